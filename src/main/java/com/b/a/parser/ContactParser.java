/*
 * Builds a ContactPage from a paged JSON response. parseObject reads the optional "total" count
 * and turns every object under "rows" into a Contact. It copies name, cellphone, personname,
 * personaddress, info and replyinfo when present. parse(JSONObject) exposes the result through the
 * ResponseParser interface. Row order is kept, and a row lacking some keys still yields a Contact
 * with those fields unset.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.Contact;
import com.net.data.model.ContactPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ContactParser
 */
public class ContactParser extends BaseParser {

    /**
     * A null argument returns the page untouched. Only a non-null one gets rows, which is an empty
     * list when "rows" is absent.
     */
    public ContactPage parseObject(JSONObject jsonobject) throws JSONException {
        ContactPage page = new ContactPage();

        List<Contact> list = new ArrayList<Contact>();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // The count arrives as text and goes through Integer.parseInt, so "7" gives 7
                // while "7.0" throws NumberFormatException.
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                // getJSONArray throws JSONException if "rows" holds anything other than an array.
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    JSONObject item = jsonarray.getJSONObject(i);
                    Contact contact = new Contact();

                    if(item.has("name")){
                        contact.setName(item.getString("name"));
                    }

                    if(item.has("cellphone")){
                        contact.setCellphone(item.getString("cellphone"));
                    }

                    if(item.has("personname")){
                        contact.setPersonname(item.getString("personname"));
                    }

                    if(item.has("personaddress")){
                        contact.setPersonaddress(item.getString("personaddress"));
                    }

                    if(item.has("info")){
                        contact.setInfo(item.getString("info"));
                    }

                    if(item.has("replyinfo")){

                        contact.setReplyinfo(item.getString("replyinfo"));
                    }

                    list.add(contact);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public ContactPage parseArray(JSONArray jsonarray) {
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
