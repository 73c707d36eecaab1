/*
 * Click handler that hands a view click straight to MainActivity's back handling, so a button acts
 * like the system back key.
 */
package com.dorlevex.hongdun;

import android.view.View;

// 返回点击监听
class BackButtonListener implements
        View.OnClickListener {
    final MainActivity activity;

    BackButtonListener(final MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        activity.onBackPressed();
    }
}
