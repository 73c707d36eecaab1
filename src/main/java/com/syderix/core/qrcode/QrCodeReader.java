/*
 * Binds ZxingReader to a new zxing QRCodeReader; hints, results and errors are converted there.
 */
package com.syderix.core.qrcode;

import com.syderix.core.common.ZxingReader;

/**
 * Finds and decodes QR codes (zxing's QRCodeReader).
 */
public final class QrCodeReader extends ZxingReader {

    public QrCodeReader() {
        super(new com.google.zxing.qrcode.QRCodeReader());
    }
}
