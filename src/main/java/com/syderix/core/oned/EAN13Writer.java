/*
 * Binds ZxingWriter to a new zxing EAN13Writer; format, hints and matrix are converted there.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes EAN-13 barcodes (zxing's EAN13Writer).
 */
public final class EAN13Writer extends ZxingWriter {

    public EAN13Writer() {
        super(new com.google.zxing.oned.EAN13Writer());
    }
}
