/*
 * Handles clicks on views that carry a phone number as their tag. A click opens a confirm dialog,
 * and its positive button hands that number to ConsultCallConfirmListener.
 */
package com.UI;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before calling the number stored in a row's tag.
 */
class ConsultPhoneClickListener implements View.OnClickListener {
    /**
     * Supplies the fragment whose activity hosts both the dialog and the later call.
     */
    final ConsultResultCallback consultCallback;

    ConsultPhoneClickListener(ConsultResultCallback consultResultCallback) {
        this.consultCallback = consultResultCallback;
    }

    @Override
    public void onClick(View view) {
        // Rows whose phone was null carry no tag, so they open no dialog.
        if (view.getTag() != null) {
            // The tag's toString is used untrimmed, both in the title and for dialing.
            String phone = view.getTag().toString();
            new AlertDialog.Builder(this.consultCallback.fragment.getActivity()).setTitle("打电话给" + phone + "？").setPositiveButton("确定", new ConsultCallConfirmListener(this, phone)).setNegativeButton("取消", null).show();
        }
    }
}
