/*
 * Plain holder for a notice's title, content and lastmodified strings, each null until set.
 * getTitle and getText both return title, and getTime returns lastmodified unparsed.
 */
package com.net.data.model;

/**
 * 公告，标题在滚动字幕中显示
 */
public class Notice {

    private String title;
    private String content;
    private String lastmodified;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public String getTime() {
        return lastmodified;
    }
}
