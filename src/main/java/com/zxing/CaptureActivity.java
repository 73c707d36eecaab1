/*
 * Runs a decode loop driven by one-shot preview callbacks. onResume opens the camera, starts the
 * preview and asks for one frame. onPreviewFrame then either asks for the next frame or ends the
 * activity with the result. Only one frame is pending at a time, so decodes never overlap. The
 * surface can arrive before or after the camera opens, and hasSurface together with
 * CameraManager.setPreviewDisplay covers both orders.
 */
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.syderix.core.BinaryBitmap;
import com.syderix.core.MultiFormatReader;
import com.syderix.core.NotFoundException;
import com.syderix.core.PlanarYUVLuminanceSource;
import com.syderix.core.Result;
import com.syderix.core.common.HybridBinarizer;
import com.zxing.camera.CameraManager;

import java.io.ByteArrayOutputStream;

/**
 * 扫描二维码/条码：相机预览帧逐帧识别，识别成功后返回结果
 * <p>
 * Started for result. Each preview frame is decoded with MultiFormatReader; until one decodes,
 * the next frame is asked for. On success it returns RESULT_OK with "SCAN_RESULT" (the text) and
 * "SCAN_RESULT_BYTES" (the frame's luminance as a grey JPEG). Back returns RESULT_CANCELED, as
 * does a camera that cannot be opened.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * One reader serves all frames; decode resets it after every attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraManager cameraManager;
    private SurfaceView surfaceView;
    /**
     * Lets onResume attach a surface created earlier, for example when resuming after a pause that
     * kept the surface.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
        cameraManager = new CameraManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraManager.openDriver();
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot open the camera", e);
            // Nothing has set a result, so the caller gets RESULT_CANCELED.
            finish();
            return;
        }
        // Without a surface yet, the preview starts now and gets it in surfaceCreated.
        if (hasSurface) {
            cameraManager.setPreviewDisplay(surfaceView.getHolder());
        }
        cameraManager.startPreview();
        // Starts the frame chain; after this, only onPreviewFrame requests frames.
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    protected void onPause() {
        // Releases the camera before the activity pauses, and any pending frame request ends with
        // it.
        cameraManager.closeDriver();
        super.onPause();
    }

    /**
     * @return The open camera (it delivers the frames), null while paused.
     */
    public Camera getCamera() {
        return cameraManager.getCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Repeated calls while the surface exists do nothing.
        if (!hasSurface) {
            hasSurface = true;
            cameraManager.setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview size is the camera's; nothing to change.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point size = cameraManager.getPreviewSize();
        // A frame can still arrive after finish or before the preview size is known; it is dropped
        // without asking for another.
        if (isFinishing() || size == null) {
            return;
        }
        Result result = decode(data, size.x, size.y);
        if (result == null) {
            // No barcode: ask for the next frame, keeping exactly one frame in flight.
            cameraManager.requestPreviewFrame(this);
            return;
        }
        // The reply reuses the starting intent's action.
        Intent intent = new Intent(getIntent().getAction());
        intent.putExtra("SCAN_RESULT", result.getText());
        // The image is built from the same frame that decoded.
        intent.putExtra("SCAN_RESULT_BYTES", toJpeg(data, size.x, size.y));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * @return The barcode in the frame, null when there is none (or the frame is short).
     */
    private Result decode(byte[] frame, int width, int height) {
        // For 640x480 the Y plane needs at least 307200 bytes; a shorter frame counts as no
        // barcode.
        if (frame == null || frame.length < width * height) {
            return null;
        }
        BinaryBitmap image = new BinaryBitmap(
                new HybridBinarizer(new PlanarYUVLuminanceSource(frame, width, height)));
        try {
            return reader.decode(image);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * The frame's luminance as a grey JPEG, small enough to travel in the result intent.
     */
    private static byte[] toJpeg(byte[] frame, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Copies the luminance into red, green and blue with full alpha: byte 0x80 gives
            // 0xFF808080. The mask turns a negative byte such as -1 into 255.
            pixels[i] = 0xFF000000 | (frame[i] & 0xFF) * 0x010101;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // The JPEG bytes are already in out, so the bitmap's pixels can be freed.
        bitmap.recycle();
        return out.toByteArray();
    }
}
