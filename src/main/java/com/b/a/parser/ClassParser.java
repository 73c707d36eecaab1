/*
 * Converts a paged JSON response into a ClassPage. parseObject takes the optional "total" as an
 * int and maps every object in "rows" to a ClassInfo with its id and classname. parse(JSONObject)
 * returns that page as a ParseResult. A key absent from the response or from a row leaves the
 * matching field unset.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.ClassInfo;
import com.net.data.model.ClassPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassParser
 */
public class ClassParser extends BaseParser {

    /**
     * A null argument returns the page with no total and no rows. When "rows" is missing, rows is
     * an empty list.
     */
    public ClassPage parseObject(JSONObject jsonobject) throws JSONException {
        ClassPage page = new ClassPage();

        List<ClassInfo > list = new ArrayList<ClassInfo >();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    // Each element must itself be a JSON object, or getJSONObject throws
                    // JSONException.
                    JSONObject item = jsonarray.getJSONObject(i);
                    ClassInfo ci = new ClassInfo();

                    if(item.has("id")){
                        ci.setId(item.getString("id"));
                    }

                    if(item.has("classname")){
                        ci.setClassname(item.getString("classname"));
                    }

                    list.add(ci);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public ClassPage parseArray(JSONArray jsonarray) {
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
