/*
 * Binds ZxingWriter to a new zxing PDF417Writer; format, hints and matrix are converted there.
 */
package com.syderix.core.pdf417;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes PDF417 codes (zxing's PDF417Writer).
 */
public final class PDF417Writer extends ZxingWriter {

    public PDF417Writer() {
        super(new com.google.zxing.pdf417.PDF417Writer());
    }
}
