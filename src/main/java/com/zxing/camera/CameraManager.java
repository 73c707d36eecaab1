/*
 * Owns the single Camera and its AutoFocusManager for CaptureActivity. openDriver opens and
 * configures the camera, startPreview starts the preview and focusing, requestPreviewFrame asks
 * for one frame at a time, and closeDriver undoes all of it. The other camera methods do nothing
 * while no camera is open, so calls made out of order have no effect instead of failing. The
 * preview size comes from CameraConfigurationManager.
 */
package com.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开、关闭相机，开始预览和自动对焦，请求预览帧
 * <p>
 * The preview may start before the surface exists; setPreviewDisplay then gives it the surface
 * once it is created (Camera allows this once).
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private final Context context;
    private final CameraConfigurationManager configManager;
    private Camera camera;
    /**
     * Non-null exactly while the preview runs; startPreview checks it so that the preview is never
     * started twice.
     */
    private AutoFocusManager autoFocusManager;

    public CameraManager(Context context) {
        this.context = context;
        this.configManager = new CameraConfigurationManager(context);
    }

    /**
     * Opens the back camera and sets its preview size.
     *
     * @throws RuntimeException if there is no camera or another app holds it
     */
    public void openDriver() {
        // If a camera is already open, a second call keeps the configured one.
        if (camera != null) {
            return;
        }
        // Camera.open returns null on a device without a back camera.
        Camera opened = Camera.open();
        if (opened == null) {
            throw new RuntimeException("No back-facing camera");
        }
        try {
            configManager.setDesiredCameraParameters(opened);
        } catch (RuntimeException e) {
            // Released on a failed configuration, so the camera is not left held.
            opened.release();
            throw e;
        }
        camera = opened;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // Logged only; the caller carries on without a visible preview.
            Log.w(TAG, "Cannot show the preview", e);
        }
        // Focusing may have failed while nothing was shown yet.
        if (autoFocusManager != null) {
            autoFocusManager.requestFocus();
        }
    }

    public void startPreview() {
        if (camera != null && autoFocusManager == null) {
            camera.startPreview();
            autoFocusManager = new AutoFocusManager(context, camera);
        }
    }

    /**
     * Asks for the next preview frame, delivered once to the callback.
     */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /**
     * @return The size of the preview frames (x width, y height).
     */
    public Point getPreviewSize() {
        return configManager.getPreviewSize();
    }

    /**
     * @return The open camera, null when closed.
     */
    public Camera getCamera() {
        return camera;
    }

    public void closeDriver() {
        if (camera == null) {
            return;
        }
        if (autoFocusManager != null) {
            autoFocusManager.cancelFocus();
            autoFocusManager = null;
        }
        // The callback is cleared and the preview stopped before release; camera then goes back to
        // null so that openDriver can open it again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }
}
