/*
 * Converts a paged JSON response into a NoticePage. parseObject takes the optional "total" count
 * and maps each object in "rows" to a Notice carrying title, content and lastmodified.
 * parse(JSONObject) returns that page as a ParseResult. lastmodified is stored as the raw string,
 * with no date parsing.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.Notice;
import com.net.data.model.NoticePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NoticeParser
 */
public class NoticeParser extends BaseParser {

    /**
     * With null input the page keeps no total and no rows. Without "rows" it gets an empty list,
     * so an empty response is not an error.
     */
    public NoticePage parseObject(JSONObject jsonobject) throws JSONException {
        NoticePage page = new NoticePage();

        List<Notice > list = new ArrayList<Notice >();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // Integer.parseInt throws NumberFormatException on text such as "" or "1e3".
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    // A row that is not a JSON object makes getJSONObject throw JSONException.
                    JSONObject item = jsonarray.getJSONObject(i);
                    Notice notice = new Notice();

                    if(item.has("title")){
                        notice.setTitle(item.getString("title"));
                    }

                    if(item.has("content")){
                        notice.setContent(item.getString("content"));
                    }

                    if(item.has("lastmodified")){
                        notice.setLastmodified(item.getString("lastmodified"));
                    }

                    list.add(notice);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public NoticePage parseArray(JSONArray jsonarray) {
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
