/*
 * Binds ZxingWriter to a new zxing QRCodeWriter; format, hints and matrix are converted there.
 */
package com.syderix.core.qrcode;

import com.syderix.core.common.ZxingWriter;

/**
 * Encodes QR codes (zxing's QRCodeWriter).
 */
public final class QrCodeWriter extends ZxingWriter {

    public QrCodeWriter() {
        super(new com.google.zxing.qrcode.QRCodeWriter());
    }
}
