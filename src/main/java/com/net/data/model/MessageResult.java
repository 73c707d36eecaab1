/*
 * Holds a single msg string that both getMessage and getStatus return, so the two always agree.
 */
package com.net.data.model;

import com.b.a.result.ParseResult;

/**
 * 提交或版本检测的返回消息
 */
public class MessageResult implements ParseResult {

    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return msg;
    }

    public String getStatus() {
        return msg;
    }
}
