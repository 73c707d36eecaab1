package com.syderix.core;

/**
 * Keys of the hints map passed to Reader.decode.
 */
public enum DecodeHintType {

    /**
     * Spend more time to find a barcode. Only its presence as a key counts.
     */
    TRY_HARDER,

    /**
     * The formats to look for, as a Collection of BarcodeFormat.
     */
    POSSIBLE_FORMATS
}
