/*
 * Binds ZxingWriter to a new zxing Code39Writer; format, hints and matrix are converted there.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes Code 39 barcodes (zxing's Code39Writer).
 */
public final class Code39Writer extends ZxingWriter {

    public Code39Writer() {
        super(new com.google.zxing.oned.Code39Writer());
    }
}
