/*
 * Adapts zxing's HybridBinarizer. The source is wrapped as a zxing source, and each black row or
 * matrix that zxing computes is copied into this package's BitArray or BitMatrix. zxing's
 * not-found error becomes the shared NotFoundException.
 */
package com.syderix.core.common;

import com.syderix.core.Binarizer;
import com.syderix.core.LuminanceSource;
import com.syderix.core.NotFoundException;

/**
 * The binarizer for photos and camera frames. It hands the source's luminance to zxing's
 * HybridBinarizer: local thresholds for the whole matrix (2D codes), a global histogram for
 * single rows (1D codes).
 */
public final class HybridBinarizer extends Binarizer {

    private final com.google.zxing.common.HybridBinarizer delegate;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
        delegate = new com.google.zxing.common.HybridBinarizer(new ZxingSource(source));
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        try {
            // The row argument is not reused: zxing gets null and a fresh copy is returned, so
            // callers must use the return value.
            return BitArray.of(delegate.getBlackRow(y, null));
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getInstance();
        }
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        try {
            // Each call copies the full matrix again.
            return BitMatrix.of(delegate.getBlackMatrix());
        } catch (com.google.zxing.NotFoundException e) {
            throw NotFoundException.getInstance();
        }
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // Builds a binarizer of the same kind over another source; nothing is shared with this
        // one.
        return new HybridBinarizer(source);
    }

    /**
     * zxing's view of a source: the same luminance bytes.
     */
    private static final class ZxingSource extends com.google.zxing.LuminanceSource {

        private final LuminanceSource source;

        ZxingSource(LuminanceSource source) {
            super(source.getWidth(), source.getHeight());
            this.source = source;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            // Passes zxing's row array through, so the source may fill and return it.
            return source.getRow(y, row);
        }

        @Override
        public byte[] getMatrix() {
            return source.getMatrix();
        }
    }
}
