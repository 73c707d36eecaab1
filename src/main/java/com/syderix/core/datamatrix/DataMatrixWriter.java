/*
 * Binds ZxingWriter to a new zxing DataMatrixWriter; format, hints and matrix are converted there.
 */
package com.syderix.core.datamatrix;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes Data Matrix codes (zxing's DataMatrixWriter).
 */
public final class DataMatrixWriter extends ZxingWriter {

    public DataMatrixWriter() {
        super(new com.google.zxing.datamatrix.DataMatrixWriter());
    }
}
