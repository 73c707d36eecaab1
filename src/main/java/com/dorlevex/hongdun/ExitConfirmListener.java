/*
 * Confirm button of the exit dialog, which sets suppressBack and then re-enters MainActivity's
 * back handling.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;

// 确认退出点击监听
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(final MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // The flag is set first so the following onBackPressed call already sees it as true.
        activity.suppressBack = true;
        activity.onBackPressed();
    }
}
