/*
 * Runnable run by the splash screen that opens MainActivity and finishes the splash, so back does
 * not return to it.
 */
package com.dorlevex.hongdun;

import android.content.Intent;

class NavigateToMainRunnable implements Runnable {
    final SplashActivity activity;

    NavigateToMainRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getApplication(), MainActivity.class));
        activity.finish();
    }
}
