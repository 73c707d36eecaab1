/*
 * A ReaderException with a fixed message; ZxingReader throws a new one whenever zxing reports a
 * format error.
 */
package com.syderix.core;

/**
 * Thrown when a barcode was found, but its content does not follow the rules of its format.
 */
public final class FormatException extends ReaderException {

    public FormatException() {
        super("The barcode is not valid for its format");
    }
}
