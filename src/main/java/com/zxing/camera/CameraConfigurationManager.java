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
 * Picks the largest supported preview size of at most MAX_PREVIEW_PIXELS, and turns the preview
 * upright when the screen is in portrait.
 */
final class CameraConfigurationManager {

    /**
     * Bigger frames take longer to decode and gain little for a code held up to the camera.
     */
    private static final int MAX_PREVIEW_PIXELS = 1280 * 720;

    private final Context context;
    private Point previewSize;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    void setDesiredCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = findBestPreviewSize(parameters);
        parameters.setPreviewSize(size.width, size.height);
        camera.setParameters(parameters);
        // The size the camera took, which frames will have.
        Camera.Size actual = camera.getParameters().getPreviewSize();
        previewSize = new Point(actual.width, actual.height);
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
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
        if (supported == null || supported.isEmpty()) {
            return parameters.getPreviewSize();
        }
        List sizes = new ArrayList(supported);
        // Largest first.
        Collections.sort(sizes, new CameraSizeComparator(this));
        for (Object o : sizes) {
            Camera.Size size = (Camera.Size) o;
            if (size.width * size.height <= MAX_PREVIEW_PIXELS) {
                return size;
            }
        }
        return (Camera.Size) sizes.get(sizes.size() - 1);
    }
}
