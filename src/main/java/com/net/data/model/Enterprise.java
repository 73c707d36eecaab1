/*
 * Plain holder for one enterprise's sixteen string fields, filled through setters named after the
 * raw keys. Many getters use different names, for example getName reads enterprisename and
 * getPhone reads telephone. All fields start null. EnterpriseContactFragment adds no row for a
 * null value and shows a placeholder for the text "null".
 */
package com.net.data.model;

/**
 * 企业信息
 */
public class Enterprise {

    private String id;
    private String enterprisename;
    private String shortname;
    private String registno;
    private String regaddress;
    private String introduce;
    private String legalperson;
    private String address;
    private String typename;
    private String supervisor;
    private String scope;
    private String regmoney;
    private String regauthority;
    private String createdate;
    private String telephone;
    private String mobileurl;

    public void setId(String id) {
        this.id = id;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    /**
     * Reads enterprisename, which the detail screen shows as its first row.
     */
    public String getName() {
        return enterprisename;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setRegistno(String registno) {
        this.registno = registno;
    }

    public void setRegaddress(String regaddress) {
        this.regaddress = regaddress;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Reads introduce, shown as the last detail row.
     */
    public String getIntroduction() {
        return introduce;
    }

    public void setLegalperson(String legalperson) {
        this.legalperson = legalperson;
    }

    public String getLegalPerson() {
        return legalperson;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Reads typename.
     */
    public String getType() {
        return typename;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * Reads supervisor.
     */
    public String getSupervision() {
        return supervisor;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setRegmoney(String regmoney) {
        this.regmoney = regmoney;
    }

    /**
     * Returns regmoney as stored text, with no numeric parsing.
     */
    public String getRegisteredCapital() {
        return regmoney;
    }

    public void setRegauthority(String regauthority) {
        this.regauthority = regauthority;
    }

    public String getRegistrationAuthority() {
        return regauthority;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * Returns createdate as the raw string, with no date parsing.
     */
    public String getFoundedDate() {
        return createdate;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Reads telephone; the detail screen's phone row dials this value.
     */
    public String getPhone() {
        return telephone;
    }

    public void setMobileurl(String mobileurl) {
        this.mobileurl = mobileurl;
    }

    public String getMobileSite() {
        return mobileurl;
    }
}
