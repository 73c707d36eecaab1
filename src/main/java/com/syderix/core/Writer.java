package com.syderix.core;

import com.syderix.core.common.BitMatrix;

import java.util.Map;

/**
 * The base class for all objects which encode/generate a barcode image.
 */
public interface Writer {

    /**
     * Encode a String into a barcode.
     *
     * @param contents The contents to encode in the barcode
     * @param format The barcode format to generate
     * @param width The preferred width in pixels
     * @param height The preferred height in pixels
     * @param hints Additional parameters to supply to the encoder
     * @return The generated barcode as a {@link BitMatrix}.
     * @throws WriterException Any errors which occurred during the writing of the barcode
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                     Map hints) throws WriterException;

}
