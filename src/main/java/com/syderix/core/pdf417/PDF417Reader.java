/*
 * Binds ZxingReader to a new zxing PDF417Reader; hints, results and errors are converted there.
 */
package com.syderix.core.pdf417;

import com.syderix.core.common.ZxingReader;

/**
 * Finds and decodes PDF417 codes (zxing's PDF417Reader).
 */
public final class PDF417Reader extends ZxingReader {

    public PDF417Reader() {
        super(new com.google.zxing.pdf417.PDF417Reader());
    }
}
