/*
 * Bridges this package's writing API to a zxing writer. encode maps the format by name, builds
 * zxing hints with toZxingHints and copies the zxing matrix into a BitMatrix. Subclasses only
 * choose the zxing writer.
 */
package com.syderix.core.common;

import com.google.zxing.EncodeHintType;
import com.syderix.core.BarcodeFormat;
import com.syderix.core.Writer;
import com.syderix.core.WriterException;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A Writer that hands encoding on to a zxing writer, converting the format (by name), the hints,
 * the matrix and the exception. Like zxing, it throws IllegalArgumentException for a format the
 * writer does not make or contents the format cannot hold.
 */
public class ZxingWriter implements Writer {

    private final com.google.zxing.Writer delegate;

    public ZxingWriter(com.google.zxing.Writer delegate) {
        this.delegate = delegate;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints)
            throws WriterException {
        try {
            // Example: EAN_13 becomes zxing's EAN_13, and the matrix zxing returns is copied bit
            // by bit.
            return BitMatrix.of(delegate.encode(contents,
                    com.google.zxing.BarcodeFormat.valueOf(format.name()), width, height,
                    toZxingHints(contents, hints)));
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage(), e);
        }
    }

    /**
     * Keeps the hints keyed by zxing's EncodeHintType (there is no other kind here). Text that
     * Latin-1 cannot hold, such as Chinese, is encoded as UTF-8 unless a character set is given,
     * so a scan reads it back unchanged.
     */
    private static Map<EncodeHintType, Object> toZxingHints(String contents, Map hints) {
        // A fresh EnumMap on each call, so the caller's map is never modified.
        Map<EncodeHintType, Object> zxingHints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        if (hints != null) {
            for (Iterator it = hints.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                // Entries with other key types are dropped without notice.
                if (entry.getKey() instanceof EncodeHintType) {
                    zxingHints.put((EncodeHintType) entry.getKey(), entry.getValue());
                }
            }
        }
        // An explicit CHARACTER_SET always wins, and null contents get no hint. A new encoder is
        // made per call, since a CharsetEncoder keeps state between uses. Example: "ABC" and "é"
        // fit Latin-1 and get no hint, while "€" does not and gets UTF-8.
        if (contents != null && !zxingHints.containsKey(EncodeHintType.CHARACTER_SET)
                && !StandardCharsets.ISO_8859_1.newEncoder().canEncode(contents)) {
            zxingHints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        return zxingHints;
    }
}
