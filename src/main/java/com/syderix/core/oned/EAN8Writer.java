/*
 * Binds ZxingWriter to a new zxing EAN8Writer; all conversion happens in ZxingWriter.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes EAN-8 barcodes (zxing's EAN8Writer).
 */
public final class EAN8Writer extends ZxingWriter {

    public EAN8Writer() {
        super(new com.google.zxing.oned.EAN8Writer());
    }
}
