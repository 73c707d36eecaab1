/*
 * Builds a PersonPage from a paged JSON response. parseObject reads the optional "total" count and
 * maps each object in "rows" to a Person with id, name and telephone, all kept as strings.
 * parse(JSONObject) returns the page as a ParseResult.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.Person;
import com.net.data.model.PersonPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PersonParser
 */
public class PersonParser extends BaseParser {

    /**
     * A null argument leaves total and rows unset. A present but empty "rows" array, like a
     * missing one, yields an empty list.
     */
    public PersonPage parseObject(JSONObject jsonobject) throws JSONException {
        PersonPage page = new PersonPage();

        List<Person > list = new ArrayList<Person >();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // "total" is parsed with Integer.parseInt, so "25" gives 25 and any non-integer
                // text throws NumberFormatException.
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    JSONObject item = jsonarray.getJSONObject(i);
                    Person person = new Person();

                    if(item.has("id")){
                        person.setId(item.getString("id"));
                    }

                    if(item.has("name")){
                        person.setName(item.getString("name"));
                    }

                    if(item.has("telephone")){
                        // Unlike EnterpriseParser, the telephone is stored unchanged, with no
                        // placeholder for text that reads as null.
                        person.setTelephone(item.getString("telephone"));
                    }

                    list.add(person);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public PersonPage parseArray(JSONArray jsonarray) {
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
