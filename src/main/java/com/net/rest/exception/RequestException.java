/*
 * Checked exception, with a message only, thrown by a RestClient when a request cannot be sent.
 */
package com.net.rest.exception;

/**
 * 请求无法发送
 */
public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
