/*
 * Binds ZxingReader to a new zxing MaxiCodeReader; hints, results and errors are converted there.
 */
package com.syderix.core.maxicode;

import com.syderix.core.common.ZxingReader;

/**
 * Decodes MaxiCode codes (zxing's MaxiCodeReader; the code must fill the image).
 */
public final class MaxiCodeReader extends ZxingReader {

    public MaxiCodeReader() {
        super(new com.google.zxing.maxicode.MaxiCodeReader());
    }
}
