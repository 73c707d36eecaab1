/*
 * An immutable value that ZxingReader builds from zxing's result. It keeps only the text and the
 * format, mapped by name; the rest of zxing's result is dropped.
 */
package com.syderix.core;

/**
 * A decoded barcode: the text it encodes and its format.
 */
public final class Result {

    private final String text;
    private final BarcodeFormat format;

    public Result(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    /**
     * @return The text encoded in the barcode.
     */
    public String getText() {
        return text;
    }

    /**
     * @return The format of the barcode that was decoded.
     */
    public BarcodeFormat getBarcodeFormat() {
        return format;
    }
}
