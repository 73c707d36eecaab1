/*
 * Binds ZxingReader to a new zxing DataMatrixReader; hints, results and errors are converted
 * there.
 */
package com.syderix.core.datamatrix;

import com.syderix.core.common.ZxingReader;

/**
 * Finds and decodes Data Matrix codes (zxing's DataMatrixReader).
 */
public final class DataMatrixReader extends ZxingReader {

    public DataMatrixReader() {
        super(new com.google.zxing.datamatrix.DataMatrixReader());
    }
}
