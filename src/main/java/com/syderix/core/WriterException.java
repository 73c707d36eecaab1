/*
 * Wraps zxing's WriterException, keeping its message and the original exception as the cause.
 */
package com.syderix.core;

/**
 * Thrown when the contents could not be encoded as a barcode.
 */
public final class WriterException extends Exception {

    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
