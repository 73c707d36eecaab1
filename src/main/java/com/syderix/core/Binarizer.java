package com.syderix.core;

import com.syderix.core.common.BitArray;
import com.syderix.core.common.BitMatrix;

/**
 * This class hierarchy provides a set of methods to convert luminance data to
 * 1 bit data. It allows the algorithm to vary polymorphically.
 */
public abstract class Binarizer {
    /**
     * Fixed for the life of this instance. createBinarizer is the way to work on another source,
     * such as a cropped one.
     */
    private final LuminanceSource source;

    protected Binarizer(LuminanceSource source) {
        this.source = source;
    }

    /**
     * Converts one row of luminance data to 1 bit data. May actually do the conversion, or return
     * cached data. This method is intended for decoding 1D barcodes.
     *
     * @param y the row to fetch, which must be in [0, bitmap height)
     * @param row An optional preallocated array. Always use the returned object.
     * @return The array of bits for this row (true means black).
     * @throws NotFoundException if row can't be binarized
     */
    public abstract BitArray getBlackRow(int y, BitArray row) throws NotFoundException;

    /**
     * Converts a 2D array of luminance data to 1 bit data. This method is intended for
     * decoding 2D barcodes.
     *
     * @return The 2D array of bits for the image (true means black).
     * @throws NotFoundException if image can't be binarized to make a matrix
     */
    public abstract BitMatrix getBlackMatrix() throws NotFoundException;

    /**
     * Creates a new object with the same type as this Binarizer implementation, but with pristine
     * state.
     *
     * @param source The LuminanceSource this Binarizer will operate on.
     * @return A new concrete Binarizer implementation object.
     */
    public abstract Binarizer createBinarizer(LuminanceSource source);

    public final LuminanceSource getLuminanceSource() {
        return source;
    }

    /**
     * Width and height always come from the source, so there is no separate size state to keep in
     * sync.
     */
    public final int getWidth() {
        return source.getWidth();
    }

    public final int getHeight() {
        return source.getHeight();
    }
}
