/*
 * Chooses and applies the preview size when the camera opens, and remembers the size the camera
 * accepted so that decoding knows the frame dimensions. CameraManager calls
 * setDesiredCameraParameters once per opened camera and reads getPreviewSize afterwards.
 */
package com.zxing.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 相机参数：选择预览尺寸
 * <p>
 * Picks the largest supported preview size, and turns the preview upright when the screen is in
 * portrait.
 */
final class CameraConfigurationManager {

    private final Context context;
    private Point previewSize;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters);
        // setParameters can throw if the camera rejects the size; CameraManager then releases the
        // camera.
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        // The size the camera took, which frames will have.
        Camera.Size actual = camera.getParameters().getPreviewSize();
        previewSize = new Point(actual.width, actual.height);
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            // Rotates only what is shown: the frame bytes keep the camera's orientation, so
            // previewSize is not swapped.
            camera.setDisplayOrientation(90);
        }
    }

    /**
     * @return The preview frame size (x width, y height), null before setDesiredCameraParameters.
     */
    Point getPreviewSize() {
        return previewSize;
    }

    private Camera.Size findBestPreviewSize(Camera.Parameters parameters) {
        List supported = parameters.getSupportedPreviewSizes();
        // Without a list, the camera's current size is kept.
        if (supported == null || supported.isEmpty()) {
            return parameters.getPreviewSize();
        }
        // Sorts a copy, leaving the parameters' own list in its order.
        List sizes = new ArrayList(supported);
        // Largest first.
        Collections.sort(sizes, new CameraSizeComparator(this));
        return (Camera.Size) sizes.get(0);
    }
}
