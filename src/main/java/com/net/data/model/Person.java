/*
 * Plain holder for a consult unit's id, name and telephone, each null until set; getPhone reads
 * telephone.
 */
package com.net.data.model;

/**
 * 在线咨询单位
 */
public class Person {

    private String id;
    private String name;
    private String telephone;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhone() {
        return telephone;
    }
}
