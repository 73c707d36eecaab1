/*
 * A common checked base, so decode callers can catch every failure reason at once.
 */
package com.syderix.core;

/**
 * Thrown when a barcode could not be decoded from an image. The subclasses say why.
 */
public abstract class ReaderException extends Exception {

    protected ReaderException(String message) {
        super(message);
    }
}
