/*
 * Keeps a row in a BitSet of fixed logical size and copies it to and from zxing's BitArray for the
 * readers; only set bits are copied.
 */
package com.syderix.core.common;

import java.util.BitSet;

/**
 * A row of bits, such as one binarized row of an image (true means black).
 */
public final class BitArray {

    private final int size;
    private final BitSet bits;

    public BitArray(int size) {
        this.size = size;
        this.bits = new BitSet(size);
    }

    /**
     * @param i bit to set, in [0, getSize())
     */
    public void set(int i) {
        bits.set(i);
    }

    /**
     * Copies a zxing row.
     */
    static BitArray of(com.google.zxing.common.BitArray row) {
        int size = row.getSize();
        BitArray copy = new BitArray(size);
        // zxing's getNextSet returns size once no set bit is left, which ends the loop.
        for (int i = row.getNextSet(0); i < size; i = row.getNextSet(i + 1)) {
            copy.set(i);
        }
        return copy;
    }

    /**
     * @return A zxing copy of this row.
     */
    com.google.zxing.common.BitArray toZxing() {
        com.google.zxing.common.BitArray row = new com.google.zxing.common.BitArray(size);
        // nextSetBit returns -1 at the end, and bits at or above size are not copied.
        for (int i = bits.nextSetBit(0); i >= 0 && i < size; i = bits.nextSetBit(i + 1)) {
            row.set(i);
        }
        return row;
    }
}
