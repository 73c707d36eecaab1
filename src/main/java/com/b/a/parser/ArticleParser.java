/*
 * Turns a paged JSON response into an ArticlePage. parseObject reads the optional "total" count,
 * then maps each object in "rows" to an Article holding its title and pcontent. parse(JSONObject)
 * returns that page through the ResponseParser interface. A missing key is skipped, so the
 * matching field stays unset instead of failing.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.Article;
import com.net.data.model.ArticlePage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ArticleParser
 */
public class ArticleParser extends BaseParser {

    /**
     * A null argument returns a page with neither total nor rows set. A non-null one without
     * "rows" gets an empty list.
     */
    public ArticlePage parseObject(JSONObject jsonobject) throws JSONException {
        ArticlePage page = new ArticlePage();

        List<Article> list = new ArrayList<Article>();

        // 解析列表数据
        if(jsonobject != null){

            if(jsonobject.has("total")){
                // Integer.parseInt throws NumberFormatException when the text is not a whole
                // number, e.g. "12.0" or "".
                page.setTotal(Integer.parseInt(jsonobject.getString("total")));
            }

            if(jsonobject.has("rows")){
                JSONArray jsonarray = jsonobject.getJSONArray("rows");

                // 解析每一行
                for(int i = 0 ; i < jsonarray.length() ; i++){
                    JSONObject item = jsonarray.getJSONObject(i);
                    Article article = new Article();

                    if(item.has("title")){
                        article.setTitle(item.getString("title"));
                    }

                    if(item.has("pcontent")){
                        article.setPcontent(item.getString("pcontent"));
                    }

                    list.add(article);
                }
            }

            page.setRows(list);
        }

        return page;
    }

    public ArticlePage parseArray(JSONArray jsonarray) {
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
