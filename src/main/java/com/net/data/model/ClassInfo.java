/*
 * Plain id and class-name holder; getName returns the classname field, whose setter follows the
 * raw key name.
 */
package com.net.data.model;

/**
 * 便民服务分类
 */
public class ClassInfo {

    private String id;
    private String classname;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getName() {
        return classname;
    }
}
