/*
 * Reads the "msg" text out of a JSON object into a MessageResult, which parse(JSONObject) returns
 * as a ParseResult.
 */
package com.b.a.parser;

import com.b.a.result.ParseResult;
import com.net.data.model.MessageResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MessageParser
 */
public class MessageParser extends BaseParser {

    /**
     * Unlike the paged parsers there is no null check, so the argument must be non-null. A missing
     * "msg" leaves the message unset.
     */
    public MessageResult parseObject(JSONObject jsonobject) throws JSONException {
        MessageResult result = new MessageResult();

        // 解析返回消息
        if (jsonobject.has("msg")) {
            result.setMsg(jsonobject.getString("msg"));
        }

        return result;
    }

    public MessageResult parseArray(JSONArray jsonarray) {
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
