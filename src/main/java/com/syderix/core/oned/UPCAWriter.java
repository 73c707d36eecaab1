/*
 * Binds ZxingWriter to a new zxing UPCAWriter; all conversion happens in ZxingWriter.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes UPC-A barcodes (zxing's UPCAWriter).
 */
public final class UPCAWriter extends ZxingWriter {

    public UPCAWriter() {
        super(new com.google.zxing.oned.UPCAWriter());
    }
}
