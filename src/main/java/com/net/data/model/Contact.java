/*
 * Plain holder for one record's six string fields. The setters use the lowercase raw key names,
 * while several getters are named differently: getPersonName, getPersonAddress and getReply read
 * personname, personaddress and replyinfo. Every field stays null until its setter is called.
 */
package com.net.data.model;

/**
 * 投诉记录
 */
public class Contact {

    /**
     * name and personname are separate fields with separate getters.
     */
    private String name;
    private String cellphone;
    private String personname;
    private String personaddress;
    private String info;
    private String replyinfo;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getPersonName() {
        return personname;
    }

    public void setPersonaddress(String personaddress) {
        this.personaddress = personaddress;
    }

    public String getPersonAddress() {
        return personaddress;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setReplyinfo(String replyinfo) {
        this.replyinfo = replyinfo;
    }

    public String getReply() {
        return replyinfo;
    }
}
