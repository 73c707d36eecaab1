/*
 * Plain id and type-name holder; getTypeId reads id and getTitle reads typename.
 */
package com.net.data.model;

/**
 * 政策法规分类
 */
public class TypeItem {

    private String id;
    private String typename;

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return id;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTitle() {
        return typename;
    }
}
