/*
 * Background step of the focus loop: waits two seconds, then asks AutoFocusManager to focus again
 * if the loop is still active.
 */
package com.zxing.camera;

import android.os.AsyncTask;

final class AutoFocusTask extends AsyncTask<Object,Object,Object> {
    final AutoFocusManager manager;

    AutoFocusTask(final AutoFocusManager manager) {
        this.manager = manager;
    }

    @Override
    protected Object doInBackground(final Object... voids) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // continue
        }

        // An interrupt from cancelFocus ends the wait early, and the flag check under the
        // manager's lock then stops the retry.
        synchronized (manager) {
            if (manager.focusing) {
                manager.requestFocus();
            }
        }

        return null;
    }
}
