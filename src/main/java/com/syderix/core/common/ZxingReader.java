/*
 * Bridges this package's reading API to zxing. decode wraps the BinaryBitmap in ImageBinarizer,
 * whose rows and matrix are converted only when the zxing reader asks for them; SizeOnlySource
 * only gives that binarizer its size. Hints go through toZxingHints, the zxing result becomes a
 * Result, and each zxing exception becomes its counterpart here. Subclasses only choose the zxing
 * reader passed to the constructor.
 */
package com.syderix.core.common;

import com.syderix.core.BarcodeFormat;
import com.syderix.core.BinaryBitmap;
import com.syderix.core.ChecksumException;
import com.syderix.core.DecodeHintType;
import com.syderix.core.FormatException;
import com.syderix.core.NotFoundException;
import com.syderix.core.Reader;
import com.syderix.core.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * A Reader that hands decoding on to a zxing reader. The image's bits, the hints, the result and
 * the exceptions are converted on the way; formats are matched by name.
 */
public class ZxingReader implements Reader {

    /**
     * The zxing reader that does the work; reset forwards to it.
     */
    private final com.google.zxing.Reader delegate;

    public ZxingReader(com.google.zxing.Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decode(BinaryBitmap image, Map hints)
            throws NotFoundException, ChecksumException, FormatException {
        // A new zxing bitmap is made for each call, so nothing binarized is kept between decodes.
        com.google.zxing.BinaryBitmap zxingImage =
                new com.google.zxing.BinaryBitmap(new ImageBinarizer(image));
        try {
            com.google.zxing.Result result = delegate.decode(zxingImage, toZxingHints(hints));
            // The format is mapped by name: zxing's QR_CODE becomes QR_CODE here.
            return new Result(result.getText(),
                    BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
        } catch (com.google.zxing.NotFoundException e) {
            // No barcode maps to the shared instance, while checksum and format errors each get a
            // new exception.
            throw NotFoundException.getInstance();
        } catch (com.google.zxing.ChecksumException e) {
            throw new ChecksumException();
        } catch (com.google.zxing.FormatException e) {
            throw new FormatException();
        }
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * Converts decode hints (keys DecodeHintType) to zxing's. Null stays null.
     */
    public static Map<com.google.zxing.DecodeHintType, Object> toZxingHints(Map hints) {
        if (hints == null) {
            return null;
        }
        Map<com.google.zxing.DecodeHintType, Object> zxingHints =
                new EnumMap<com.google.zxing.DecodeHintType, Object>(com.google.zxing.DecodeHintType.class);
        // Any value, even Boolean.FALSE, turns TRY_HARDER on here.
        if (hints.containsKey(DecodeHintType.TRY_HARDER)) {
            zxingHints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        // The value must be a Collection of BarcodeFormat; anything else fails with a
        // ClassCastException. Keys other than these two are dropped.
        Collection formats = (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        if (formats != null) {
            Collection<com.google.zxing.BarcodeFormat> zxingFormats =
                    new ArrayList<com.google.zxing.BarcodeFormat>();
            for (Object format : formats) {
                // Converted by name, keeping the caller's order.
                zxingFormats.add(com.google.zxing.BarcodeFormat.valueOf(((BarcodeFormat) format).name()));
            }
            zxingHints.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, zxingFormats);
        }
        // An empty hint map gives an empty zxing map, not null.
        return zxingHints;
    }

    /**
     * zxing's view of a BinaryBitmap: its black rows and matrix, converted when asked for.
     */
    private static final class ImageBinarizer extends com.google.zxing.Binarizer {

        /**
         * The bitmap whose own binarizer does the work; its output is converted on each request.
         */
        private final BinaryBitmap image;

        ImageBinarizer(BinaryBitmap image) {
            // zxing's Binarizer needs a source for its size, so SizeOnlySource supplies only width
            // and height.
            super(new SizeOnlySource(image.getWidth(), image.getHeight()));
            this.image = image;
        }

        @Override
        public com.google.zxing.common.BitArray getBlackRow(int y, com.google.zxing.common.BitArray row)
                throws com.google.zxing.NotFoundException {
            try {
                // zxing's row argument is ignored; each call converts a fresh copy of the bitmap's
                // row.
                return image.getBlackRow(y, null).toZxing();
            } catch (NotFoundException e) {
                // Not-found is mapped back to zxing's shared instance so that the zxing reader can
                // handle it as its own.
                throw com.google.zxing.NotFoundException.getNotFoundInstance();
            }
        }

        @Override
        public com.google.zxing.common.BitMatrix getBlackMatrix() throws com.google.zxing.NotFoundException {
            try {
                return image.getBlackMatrix().toZxing();
            } catch (NotFoundException e) {
                // Mapped back to zxing's shared instance, as in getBlackRow.
                throw com.google.zxing.NotFoundException.getNotFoundInstance();
            }
        }

        @Override
        public com.google.zxing.Binarizer createBinarizer(com.google.zxing.LuminanceSource source) {
            // Only used to crop or rotate, which SizeOnlySource does not offer.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Gives zxing's Binarizer its size. The luminance stays behind the BinaryBitmap's own
     * binarizer, and zxing's readers only ask for black bits.
     */
    private static final class SizeOnlySource extends com.google.zxing.LuminanceSource {

        SizeOnlySource(int width, int height) {
            super(width, height);
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            // Any zxing path that reads luminance directly fails here with
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public byte[] getMatrix() {
            throw new UnsupportedOperationException();
        }
    }
}
