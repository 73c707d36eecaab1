/*
 * Serves the Y plane of a camera frame without converting it. The frame array is kept by
 * reference, so it must not change while decoding.
 */
package com.syderix.core;

import java.util.Arrays;

/**
 * The luminance of a camera preview frame in a planar YUV format such as NV21 (the Android
 * default), whose first width * height bytes are the Y (luminance) plane. The colour planes
 * after it are not read.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

    private final byte[] yuvData;

    public PlanarYUVLuminanceSource(byte[] yuvData, int width, int height) {
        super(width, height);
        this.yuvData = yuvData;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y * width: for width 640, row 2 is bytes 1280 to 1919.
        System.arraycopy(yuvData, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // A frame holding only the Y plane is handed out as it is.
        int area = getWidth() * getHeight();
        // For a 640x480 NV21 frame of 460800 bytes, only the first 307200 are copied.
        return yuvData.length == area ? yuvData : Arrays.copyOf(yuvData, area);
    }
}
