/*
 * Binds ZxingReader to a new zxing AztecReader; all conversion happens in ZxingReader.
 */
package com.syderix.core.aztec;

import com.syderix.core.common.ZxingReader;

/**
 * Finds and decodes Aztec codes (zxing's AztecReader).
 */
public final class AztecReader extends ZxingReader {

    public AztecReader() {
        super(new com.google.zxing.aztec.AztecReader());
    }
}
