/*
 * Maps a paged JSON response of enterprise records into an EnterprisePage. parseObject reads the
 * optional "total" count and walks "rows", building one Enterprise per object. Most fields are
 * copied as plain strings, but some are rewritten on the way. Registered address, introduction,
 * telephone and mobile URL values that read as null become the placeholder 未登记. The registered
 * capital gets the suffix 万元, and the type name is pulled from a nested "typeModel" object.
 * parse(JSONObject) returns the page as a ParseResult.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.Enterprise;
import com.net.data.model.EnterprisePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EnterpriseParser
 */
public class EnterpriseParser extends BaseParser {

    /**
     * A null argument gives back the page with no total or rows set. A missing "rows" key gives an
     * empty list.
     */
    public EnterprisePage parseObject(JSONObject jsonobject) throws JSONException {
        EnterprisePage page = new EnterprisePage();

        List<Enterprise > list = new ArrayList<Enterprise >();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // Integer.parseInt rejects non-integer text such as "3.5" with
                // NumberFormatException, which aborts the whole parse.
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    // Rows are handled in order. The first row that fails a lookup throws out of
                    // parseObject, and the rows parsed so far are discarded with the page.
                    JSONObject item = jsonarray.getJSONObject(i);
                    Enterprise enterprise = new Enterprise();

                    if(item.has("id")){
                        enterprise.setId(item.getString("id"));
                    }

                    if(item.has("enterprisename")){
                        enterprise.setEnterprisename(item.getString("enterprisename"));
                    }

                    if(item.has("shortname")){
                        enterprise.setShortname(item.getString("shortname"));
                    }

                    if(item.has("registno")){
                        enterprise.setRegistno(item.getString("registno"));
                    }

                    if(item.has("regaddress")){

                        String value = item.getString("regaddress");
                        // Both a Java null and the literal text null count as no value and are
                        // replaced. For example, "null" becomes 未登记, while "" is kept as an empty
                        // string.
                        if(value == null || value.equals("null")){
                            value = "未登记";
                        }
                        enterprise.setRegaddress(value);
                    }

                    if(item.has("introduce")){
                        String value = item.getString("introduce");
                        if(value == null || value.equals("null")){
                            value = "未登记";
                        }
                        enterprise.setIntroduce(value);
                    }

                    if(item.has("legalperson")){
                        enterprise.setLegalperson(item.getString("legalperson"));
                    }


                    if(item.has("address")){
                        enterprise.setAddress(item.getString("address"));
                    }

                    if (item.has("typeModel")) {
                        // "typeModel" must be a JSON object that contains "typename". Otherwise
                        // getJSONObject or getString throws JSONException and no page is returned.
                        enterprise.setTypename(item.getJSONObject("typeModel").getString("typename"));
                    }

                    if(item.has("supervisor")){
                        enterprise.setSupervisor(item.getString("supervisor"));
                    }

                    if(item.has("scope")){
                        enterprise.setScope(item.getString("scope"));
                    }

                    if(item.has("regmoney")){
                        // The raw string is concatenated with the unit, so "500" becomes "500万元".
                        // The value is neither checked nor converted to a number.
                        enterprise.setRegmoney(item.getString("regmoney") + "万元");
                    }

                    if(item.has("regauthority")){
                        enterprise.setRegauthority(item.getString("regauthority"));
                    }

                    if(item.has("createdate")){
                        enterprise.setCreatedate(item.getString("createdate"));
                    }

                    if(item.has("telephone")){
                        // Same placeholder rule as regaddress: a telephone that reads as null is
                        // stored as 未登记.
                        String value = item.getString("telephone");
                        if(value == null || value.equals("null")){
                            value = "未登记";
                        }
                        enterprise.setTelephone(value);
                    }

                    if(item.has("mobileurl")){
                        String value = item.getString("mobileurl");
                        if(value == null || value.equals("null")){
                            value = "未登记";
                        }
                        enterprise.setMobileurl(value);
                    }

                    list.add(enterprise);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public EnterprisePage parseArray(JSONArray jsonarray) {
        return null;
    }

    @Override
    public ParseResult parse(JSONObject jsonobject) throws JSONException {
        return this.parseObject(jsonobject);
    }

    @Override
    public ParseResult parse(JSONArray jsonarray) {
        return this.parseArray(jsonarray);
    }
}
