/*
 * Binds ZxingWriter to a new zxing AztecWriter; all conversion happens in ZxingWriter.
 */
package com.syderix.core.aztec;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes Aztec codes (zxing's AztecWriter).
 */
public final class AztecWriter extends ZxingWriter {

    public AztecWriter() {
        super(new com.google.zxing.aztec.AztecWriter());
    }
}
