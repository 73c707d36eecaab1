/*
 * Binds ZxingWriter to a new zxing ITFWriter; format, hints and matrix are converted there.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes ITF (Interleaved Two of Five) barcodes (zxing's ITFWriter).
 */
public final class ITFWriter extends ZxingWriter {

    public ITFWriter() {
        super(new com.google.zxing.oned.ITFWriter());
    }
}
