/*
 * Binds ZxingWriter to a new zxing Code128Writer; format, hints and matrix are converted there.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes Code 128 barcodes (zxing's Code128Writer).
 */
public final class Code128Writer extends ZxingWriter {

    public Code128Writer() {
        super(new com.google.zxing.oned.Code128Writer());
    }
}
