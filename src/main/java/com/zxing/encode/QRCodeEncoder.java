/*
 * Turns an intent's format, type and data extras into a square black and white Bitmap of a
 * barcode. The constructor resolves the format and builds the text to encode once. E-mail, phone
 * and SMS data get their URI scheme in front. encodeAsBitmap then asks the core MultiFormatWriter
 * for a BitMatrix of the requested size and copies it, pixel by pixel, into an ARGB_8888 bitmap.
 * Missing or empty data is kept as null and fails only when encodeAsBitmap is called.
 */
package com.zxing.encode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.syderix.core.BarcodeFormat;
import com.syderix.core.MultiFormatWriter;
import com.syderix.core.common.BitMatrix;

/**
 * 生成二维码图片
 * <p>
 * Reads from the intent ENCODE_FORMAT (a BarcodeFormat name), ENCODE_TYPE (TEXT_TYPE,
 * EMAIL_TYPE, PHONE_TYPE or SMS_TYPE; anything else is text) and ENCODE_DATA, and encodes them
 * as a black and white Bitmap.
 */
public final class QRCodeEncoder {

    /**
     * Fully opaque ARGB colours: WHITE for unset modules, BLACK for set ones.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final int dimension;
    private final BarcodeFormat format;
    private final String contents;

    /**
     * @param context the caller (nothing is read from it)
     * @param intent carries ENCODE_FORMAT, ENCODE_TYPE and ENCODE_DATA
     * @param dimension the side of the square bitmap in pixels
     * @param useVCard how a contact would be written; contacts come here as ready vCard text
     *        (TEXT_TYPE), so it changes nothing
     */
    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.dimension = dimension;
        this.format = BarcodeFormat.valueOf(intent.getStringExtra("ENCODE_FORMAT"));
        this.contents = contentsOf(intent.getStringExtra("ENCODE_TYPE"),
                intent.getStringExtra("ENCODE_DATA"));
    }

    /**
     * Maps the type to a URI prefix. PHONE_TYPE with 5551234 gives tel:5551234, and an unknown or
     * null type returns the data as it is. Null or empty data returns null, so encodeAsBitmap can
     * refuse it.
     */
    private static String contentsOf(String type, String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        if ("EMAIL_TYPE".equals(type)) {
            return "mailto:" + data;
        } else if ("PHONE_TYPE".equals(type)) {
            return "tel:" + data;
        } else if ("SMS_TYPE".equals(type)) {
            return "sms:" + data;
        }
        return data;
    }

    /**
     * @return The code as a Bitmap, dimension pixels square (wider if the code needs more).
     * @throws WriterException if there is nothing to encode or the format cannot hold it
     */
    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null) {
            throw new WriterException("No contents to encode");
        }
        BitMatrix matrix;
        try {
            // The core's writers encode Chinese text as UTF-8, so it scans back unchanged.
            matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, null);
        } catch (com.syderix.core.WriterException e) {
            // The core's own exception is wrapped, so callers deal only with
            // com.google.zxing.WriterException.
            throw new WriterException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major copy: module (x, y) lands at y * width + x, so in a matrix 200 wide, (3, 2) is
        // index 403. The same width is passed to setPixels as the stride.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
