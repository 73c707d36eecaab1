/*
 * Plain holder for an article's title and text; the setters follow the raw key names, and
 * getContent returns the pcontent field.
 */
package com.net.data.model;

/**
 * 政策法规文章
 */
public class Article {

    private String title;
    private String pcontent;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPcontent(String pcontent) {
        this.pcontent = pcontent;
    }

    public String getContent() {
        return pcontent;
    }
}
