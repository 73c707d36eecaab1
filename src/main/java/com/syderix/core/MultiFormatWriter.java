/*
 * Factory writer that picks a format-specific Writer for the requested BarcodeFormat and delegates
 * encoding to it, returning that writer's BitMatrix. A new writer is created on every call, so no
 * encoder state is kept between calls.
 */
package com.syderix.core;

import com.syderix.core.aztec.AztecWriter;
import com.syderix.core.datamatrix.DataMatrixWriter;
import com.syderix.core.oned.Code128Writer;
import com.syderix.core.oned.Code39Writer;
import com.syderix.core.oned.CodabarWriter;
import com.syderix.core.oned.EAN13Writer;
import com.syderix.core.oned.EAN8Writer;
import com.syderix.core.oned.ITFWriter;
import com.syderix.core.oned.UPCAWriter;
import com.syderix.core.pdf417.PDF417Writer;
import com.syderix.core.qrcode.QrCodeWriter;

import com.syderix.core.common.BitMatrix;

import java.util.Map;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map hints) throws WriterException {

        Writer writer;
        // Eleven formats have writers here. Any other format shown in this package, such as UPC_E,
        // CODE_93, RSS_14, RSS_EXPANDED or MAXICODE, reaches default and throws
        // IllegalArgumentException rather than WriterException. A null format makes the switch
        // itself throw NullPointerException.
        switch (format) {
        case EAN_8:
            writer = new EAN8Writer();
            break;
        case UPC_A:
            writer = new UPCAWriter();
            break;
        case EAN_13:
            writer = new EAN13Writer();
            break;
        case CODE_128:
            writer = new Code128Writer();
            break;
        case CODE_39:
            writer = new Code39Writer();
            break;
        case ITF:
            writer = new ITFWriter();
            break;
        case PDF_417:
            writer = new PDF417Writer();
            break;
        case CODABAR:
            writer = new CodabarWriter();
            break;
        case QR_CODE:
            writer = new QrCodeWriter();
            break;
        case AZTEC:
            writer = new AztecWriter();
            break;
        case DATA_MATRIX:
            writer = new DataMatrixWriter();
            break;
        default:
            throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // Contents, format, width, height and hints all go to the chosen writer unchanged, so
        // checking the size and reading the hints are left to that writer.
        return writer.encode(contents, format, width, height, hints);
    }

}
