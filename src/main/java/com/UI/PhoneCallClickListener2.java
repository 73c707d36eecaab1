package com.UI;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before calling the number stored in a row's tag.
 */
class PhoneCallClickListener2 implements View.OnClickListener {
    final ConsultResultCallback consultCallback;

    PhoneCallClickListener2(ConsultResultCallback consultResultCallback) {
        this.consultCallback = consultResultCallback;
    }

    @Override
    public void onClick(View view) {
        // Rows whose phone was null carry no tag, so they open no dialog.
        if (view.getTag() != null) {
            String obj = view.getTag().toString();
            new AlertDialog.Builder(this.consultCallback.fragment.getActivity()).setTitle("打电话给" + obj + "？").setPositiveButton("确定", new CallConfirmListener2(this, obj)).setNegativeButton("取消", null).show();
        }
    }
}
