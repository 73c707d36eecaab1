/*
 * A ReaderException with a fixed message; ZxingReader throws a new one for each zxing checksum
 * failure.
 */
package com.syderix.core;

/**
 * Thrown when a barcode was found and read, but its checksum or error correction failed.
 */
public final class ChecksumException extends ReaderException {

    public ChecksumException() {
        super("The barcode failed its checksum");
    }
}
