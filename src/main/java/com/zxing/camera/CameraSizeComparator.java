/*
 * Orders camera preview or picture sizes by pixel count, largest first.
 */
package com.zxing.camera;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {
    final CameraConfigurationManager owner;

    CameraSizeComparator(final CameraConfigurationManager owner) {
        this.owner = owner;
    }

    public int compareSizes(final Camera.Size a, final Camera.Size b) {
        final int aPixels = a.height * a.width;
        final int bPixels = b.height * b.width;
        // Reversed order: 1920x1080 (2073600 pixels) against 1280x720 (921600) gives -1; equal
        // areas such as 640x480 and 480x640 give 0.
        if (bPixels < aPixels) {
            return -1;
        } else if (bPixels > aPixels) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(final Object a, final Object b) {
        // Raw Comparator, so any element that is not a Camera.Size fails with ClassCastException.
        return compareSizes((Camera.Size) a, (Camera.Size) b);
    }
}
