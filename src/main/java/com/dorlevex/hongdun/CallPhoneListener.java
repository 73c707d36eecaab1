/*
 * Dialog button handler that starts a phone call to the number captured at construction;
 * WebViewActivity uses it as the positive button of its call prompt.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// 确定调用打电话点击监听
class CallPhoneListener implements DialogInterface.OnClickListener {
    final WebViewActivity activity;
    /**
     * Holds the full tel: link as received, not the bare number, so Uri.parse yields a call URI
     * directly.
     */
    private final String phoneNumber;

    CallPhoneListener(final WebViewActivity activity, final String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phoneNumber));
        activity.startActivity(intent);
    }
}
