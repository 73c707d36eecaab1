package com.syderix.core;

import com.syderix.core.common.BitArray;
import com.syderix.core.common.BitMatrix;

/**
 * This class is the core bitmap class used to represent 1 bit data. Reader objects
 * accept a BinaryBitmap and attempt to decode it.
 */
public final class BinaryBitmap {

    private final Binarizer binarizer;
    /**
     * Filled on the first getBlackMatrix call and then reused. It is never cleared, so one bitmap
     * always returns the same matrix.
     */
    private BitMatrix cachedBinary;

    public BinaryBitmap(Binarizer binarizer) {
        // Rejected early, so every delegating method can rely on a binarizer.
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }

    /**
     * @return The width of the bitmap.
     */
    public int getWidth() {
        return binarizer.getWidth();
    }

    /**
     * @return The height of the bitmap.
     */
    public int getHeight() {
        return binarizer.getHeight();
    }

    /**
     * Converts one row of luminance data to 1 bit data. May actually do the conversion, or return
     * cached data. This method is intended for decoding 1D barcodes.
     *
     * @param y The row to fetch, which must be in [0, bitmap height).
     * @param row An optional preallocated array. Always use the returned object.
     * @return The array of bits for this row (true means black).
     * @throws NotFoundException if row can't be binarized
     */
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        // Rows are not cached here. Any row caching is up to the binarizer.
        return binarizer.getBlackRow(y, row);
    }

    /**
     * Converts a 2D array of luminance data to 1 bit. This method is intended for decoding
     * 2D barcodes.
     *
     * @return The 2D array of bits for the image (true means black).
     * @throws NotFoundException if image can't be binarized to make a matrix
     */
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The matrix is created on demand the first time it is requested, then cached.
        if (cachedBinary == null) {
            cachedBinary = binarizer.getBlackMatrix();
        }
        return cachedBinary;
    }

    /**
     * @return Whether this bitmap can be cropped.
     */
    public boolean isCropSupported() {
        return binarizer.getLuminanceSource().isCropSupported();
    }

    /**
     * Returns a new object with cropped image data. Only callable if isCropSupported() is true.
     *
     * @return A cropped version of this object.
     */
    public BinaryBitmap crop() {
        // A fresh binarizer of the same type wraps the cropped source, so this bitmap's cached
        // matrix does not carry over.
        LuminanceSource newSource = binarizer.getLuminanceSource().crop();
        return new BinaryBitmap(binarizer.createBinarizer(newSource));
    }

}
