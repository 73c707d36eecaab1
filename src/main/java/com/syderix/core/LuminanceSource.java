/*
 * Base for luminance sources: it holds the fixed size, and subclasses supply the bytes through
 * getRow and getMatrix. HybridBinarizer wraps a source so that zxing reads the same bytes. It
 * calls getRow for single rows and getMatrix for the whole image. Cropping is off by default: crop
 * throws unless a subclass overrides both isCropSupported and crop.
 */
package com.syderix.core;

/**
 * The luminance of an image, one unsigned byte per pixel (0 is black, 255 is white), row after
 * row. Binarizers read it to decide which pixels are black.
 */
public abstract class LuminanceSource {

    /**
     * Set once in the constructor; the bytes from getRow and getMatrix must agree with width and
     * height.
     */
    private final int width;
    private final int height;

    protected LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @param y The row to fetch, which must be in [0, getHeight())
     * @param row An optional preallocated array. Always use the returned object.
     * @return The row's width luminance bytes.
     */
    public abstract byte[] getRow(int y, byte[] row);

    /**
     * @return All rows, width * height bytes, row after row. Callers must not modify it.
     */
    public abstract byte[] getMatrix();

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * @return Whether crop() is supported. None of the sources here supports it.
     */
    public boolean isCropSupported() {
        return false;
    }

    /**
     * Returns a cropped copy of this source. Only callable if isCropSupported() is true.
     */
    public LuminanceSource crop() {
        throw new UnsupportedOperationException("This luminance source does not support cropping.");
    }
}
