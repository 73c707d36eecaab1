/*
 * The hints are converted once at construction and fix the formats this reader tries. Hints passed
 * later to decode are converted again for each call.
 */
package com.syderix.core.oned;

import com.syderix.core.common.ZxingReader;

import java.util.Map;

/**
 * Finds and decodes the 1D barcodes (UPC, EAN, Code 39/93/128, Codabar, ITF, RSS) with zxing's
 * MultiFormatOneDReader. The hints' POSSIBLE_FORMATS chooses which ones; none means all.
 */
public final class OneDimensionalReader extends ZxingReader {

    public OneDimensionalReader(Map hints) {
        super(new com.google.zxing.oned.MultiFormatOneDReader(ZxingReader.toZxingHints(hints)));
    }
}
