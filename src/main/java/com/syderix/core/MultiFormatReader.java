package com.syderix.core;

import com.syderix.core.aztec.AztecReader;
import com.syderix.core.datamatrix.DataMatrixReader;
import com.syderix.core.maxicode.MaxiCodeReader;
import com.syderix.core.oned.OneDimensionalReader;
import com.syderix.core.pdf417.PDF417Reader;
import com.syderix.core.qrcode.QrCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Tries each configured reader in order and returns the first result.
 */
public final class MultiFormatReader implements Reader {

    private Map hints;
    private Reader[] readers;

    /**
     * Decode an image using the hints provided. Does not honor existing state.
     *
     * @param image The pixel data to decode
     * @param hints The hints to use, clearing the previous state.
     * @return The decoded barcode
     * @throws NotFoundException Any errors which occurred
     */
    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException {
        // Rebuilds the reader list on every call, so hints from an earlier call never linger.
        setHints(hints);
        return decodeInternal(image);
    }

    /**
     * Decode an image using the current state, setting up the default readers if none
     * have been configured yet.
     *
     * @param image The pixel data to decode
     * @return The decoded barcode
     * @throws NotFoundException Any errors which occurred
     */
    public Result decode(BinaryBitmap image) throws NotFoundException {
        // Readers are built with default hints only once. Later calls keep whatever setHints
        // configured.
        if (readers == null) {
            setHints(null);
        }
        return decodeInternal(image);
    }  

    /**
     * This method adds state to the MultiFormatReader. By setting the hints once, subsequent calls
     * to decode(image) can reuse the same set of readers without reallocating memory.
     *
     * @param hints The set of hints to use for subsequent calls to decode(image)
     */
    public void setHints(Map hints) {
        this.hints = hints;

        // TRY_HARDER only needs to be present as a key. Its value is ignored.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        Collection formats =
            hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection readers = new ArrayList();
        if (formats != null) {
            // Any of these formats brings in the single OneDimensionalReader, which also receives
            // the hints.
            boolean addOneDReader =
                formats.contains(BarcodeFormat.UPC_A) ||
                formats.contains(BarcodeFormat.UPC_E) ||
                formats.contains(BarcodeFormat.EAN_13) ||
                formats.contains(BarcodeFormat.EAN_8) ||
                formats.contains(BarcodeFormat.CODABAR) ||
                formats.contains(BarcodeFormat.CODE_39) ||
                formats.contains(BarcodeFormat.CODE_93) ||
                formats.contains(BarcodeFormat.CODE_128) ||
                formats.contains(BarcodeFormat.ITF) ||
                formats.contains(BarcodeFormat.RSS_14) ||
                formats.contains(BarcodeFormat.RSS_EXPANDED);
            // Put 1D readers upfront in "normal" mode
            if (addOneDReader && !tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers.add(new QrCodeReader());
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers.add(new DataMatrixReader());
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers.add(new AztecReader());
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers.add(new PDF417Reader());
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers.add(new MaxiCodeReader());
            }
            // At end in "try harder" mode
            if (addOneDReader && tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
        }
        // Also reached when POSSIBLE_FORMATS holds no format matched above, so every reader is
        // used rather than none.
        if (readers.isEmpty()) {
            // Without TRY_HARDER the 1D reader goes first. With it, the 1D reader goes last, so
            // the 2D readers get the first attempt.
            if (!tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }

            readers.add(new QrCodeReader());
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new PDF417Reader());
            readers.add(new MaxiCodeReader());

            if (tryHarder) {
                readers.add(new OneDimensionalReader(hints));
            }
        }
        this.readers = (Reader[]) readers.toArray(new Reader[readers.size()]);
    }

    @Override
    public void reset() {
        if (readers != null) {
            for (Reader reader : readers) {
                reader.reset();
            }
        }

    }

    private Result decodeInternal(BinaryBitmap image) throws NotFoundException {
        if (readers != null) {
            for (Reader reader : readers) {
                try {
					// The first success wins. Checksum and format failures are ReaderExceptions
					// too, so they also move on to the next reader.
					return reader.decode(image, hints);
				} catch (ReaderException re) {
					// continue
				}
            }	
        }
        // Every failure becomes the shared NotFoundException instance, and the individual reader's
        // error is lost. Also reached when readers is null.
        throw NotFoundException.getInstance();
    }

}
