/*
 * Keeps the camera refocusing: the constructor starts an auto-focus, each completion schedules an
 * AutoFocusTask that waits two seconds and focuses again, and cancelFocus breaks the loop.
 * Focusing runs only when the preference "preferences_auto_focus" is on (default true) and the
 * camera's current focus mode is "auto" or "macro". The focusing flag and focusTask are shared
 * with the task and guarded by this object's lock, which every method and the task take.
 */
package com.zxing.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zxing.common.executor.AsyncTaskExecutor;
import com.zxing.common.executor.AsyncTaskExecutorFactory;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 自动对焦任务
 */
final class AutoFocusManager implements Camera.AutoFocusCallback {

    private static final String TAG = AutoFocusManager.class.getSimpleName();

    /**
     * True while the focus loop should continue; AutoFocusTask reads it under this object's lock.
     */
    boolean focusing;

    private static final Collection FOCUS_MODES = new ArrayList(2);

    static {
        FOCUS_MODES.add("auto");
        FOCUS_MODES.add("macro");
    }

    private final boolean autoFocusEnabled;
    //camera
    private final Camera camera;

    private final AsyncTaskExecutor executor;

    private AutoFocusTask focusTask;

    AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        executor = new AsyncTaskExecutorFactory().build();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The mode is read once here, so later mode changes do not switch the loop; e.g.
        // "continuous-picture" leaves it disabled.
        String modes = camera.getParameters().getFocusMode();
        autoFocusEnabled = preferences.getBoolean("preferences_auto_focus", true)//执行自动对焦
                &&FOCUS_MODES.contains(modes);
        Log.i(TAG, "Current focus mode '" + modes + "'; use auto focus? " + autoFocusEnabled);
        // Starts the first focus right away, so creating the manager begins focusing.
        requestFocus();
    }

    synchronized void requestFocus() {
        if (autoFocusEnabled) {
            focusing = true;
            try {
                // Passes this object, so onAutoFocus runs when the focus attempt ends.
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                // A failing call is only logged, and focusing stays true.
                Log.w(TAG, "Unexpected exception while focusing", e);
            }
        }
    }

    synchronized void cancelFocus() {
        if (autoFocusEnabled) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected exception while cancelling focusing", e);
            }
        }

        if (focusTask != null) {
            // cancel(true) interrupts the task's two-second sleep; the task then sees focusing
            // false and does not refocus.
            focusTask.cancel(true);
            focusTask = null;
        }

        focusing = false;
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        // Ignores callbacks arriving after cancelFocus; success is not read, so a failed focus
        // also schedules a retry.
        if (focusing) {
            focusTask = new AutoFocusTask(this);
            executor.execute(focusTask);
        }
    }
}
