/*
 * Contract for turning a JSON object or JSON array response into a ParseResult.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {

    public ParseResult parse(JSONObject jsonobject) throws JSONException;

    public ParseResult parse(JSONArray jsonarray);
}
