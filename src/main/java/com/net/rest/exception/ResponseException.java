/*
 * Checked exception, with a message only, for a response that cannot be parsed.
 */
package com.net.rest.exception;

/**
 * 返回内容无法解析
 */
public class ResponseException extends Exception {

    public ResponseException(String message) {
        super(message);
    }
}
