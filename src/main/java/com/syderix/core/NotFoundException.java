/*
 * One instance is created in advance and thrown through getInstance, so frames without a barcode
 * create no exception; its stack trace is the one captured when the class loaded.
 */
package com.syderix.core;

/**
 * Thrown when no barcode was found in the image. One shared instance is used.
 */
public final class NotFoundException extends ReaderException {

    private static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super("No barcode was found in the image");
    }

    public static NotFoundException getInstance() {
        return INSTANCE;
    }
}
