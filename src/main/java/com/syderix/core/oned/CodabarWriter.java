/*
 * Binds ZxingWriter to a new zxing CodaBarWriter; format, hints and matrix are converted there.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes Codabar barcodes (zxing's CodaBarWriter).
 */
public final class CodabarWriter extends ZxingWriter {

    public CodabarWriter() {
        super(new com.google.zxing.oned.CodaBarWriter());
    }
}
