/*
 * Checked exception, with a message only, for a service that answers with an error status.
 */
package com.net.rest.exception;

/**
 * 服务返回错误状态
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
