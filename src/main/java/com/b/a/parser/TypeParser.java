/*
 * Turns a paged JSON response into a TypePage. parseObject reads the optional "total" count and
 * maps each object in "rows" to a TypeItem with id and typename. parse(JSONObject) returns that
 * page as a ParseResult.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.TypeItem;
import com.net.data.model.TypePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TypeParser
 */
public class TypeParser extends BaseParser {

    /**
     * Null input yields a page with no total or rows set. Otherwise rows is assigned, and it is
     * empty when "rows" is missing.
     */
    public TypePage parseObject(JSONObject jsonobject) throws JSONException {
        TypePage page = new TypePage();

        List<TypeItem > list = new ArrayList<TypeItem >();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // Integer.parseInt throws NumberFormatException if the text is not an integer,
                // e.g. "4.0".
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                // getJSONArray throws JSONException when "rows" is not an array.
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    JSONObject item = jsonarray.getJSONObject(i);
                    TypeItem typeitem  = new TypeItem();

                    if(item.has("id")){
                        typeitem.setId(item.getString("id"));
                    }

                    if(item.has("typename")){
                        typeitem.setTypename(item.getString("typename"));
                    }

                    list.add(typeitem);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public TypePage parseArray(JSONArray jsonarray) {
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
