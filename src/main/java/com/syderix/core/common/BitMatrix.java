/*
 * Stores a bit matrix as one BitSet in row-major order. It copies the matrix to and from zxing's
 * BitMatrix, so that encoders and binarizers can hand their results across.
 */
package com.syderix.core.common;

import java.util.BitSet;

/**
 * A two-dimensional array of bits: a binarized image, or an encoded barcode (true means black).
 * x is the column and y the row, (0, 0) being the top left.
 */
public final class BitMatrix {

    private final int width;
    private final int height;
    private final BitSet bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new BitSet(width * height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * @return true iff the bit at column x, row y is set (black)
     */
    public boolean get(int x, int y) {
        // The bit index is y * width + x: with width 4, (1, 2) is bit 9. x must stay below width,
        // or it addresses the next row.
        return bits.get(y * width + x);
    }

    /**
     * Sets the bit at column x, row y (black).
     */
    public void set(int x, int y) {
        bits.set(y * width + x);
    }

    /**
     * Copies a zxing matrix.
     */
    static BitMatrix of(com.google.zxing.common.BitMatrix matrix) {
        BitMatrix copy = new BitMatrix(matrix.getWidth(), matrix.getHeight());
        // One zxing row is reused for every y, and getRow refills it.
        com.google.zxing.common.BitArray row = null;
        for (int y = 0; y < copy.height; y++) {
            row = matrix.getRow(y, row);
            for (int x = row.getNextSet(0); x < copy.width; x = row.getNextSet(x + 1)) {
                copy.set(x, y);
            }
        }
        return copy;
    }

    /**
     * @return A zxing copy of this matrix.
     */
    com.google.zxing.common.BitMatrix toZxing() {
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.common.BitMatrix(width, height);
        for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1)) {
            // This turns the index back into coordinates: with width 4, bit 9 is column 9 % 4 = 1
            // and row 9 / 4 = 2.
            matrix.set(i % width, i / width);
        }
        return matrix;
    }
}
