/*
 * Cancel button of the exit dialog; it only resets MainActivity's suppressBack flag to false and
 * does not close anything.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;

// 取消退出点击监听
class ExitCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitCancelListener(final MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        activity.suppressBack = false;
    }
}
