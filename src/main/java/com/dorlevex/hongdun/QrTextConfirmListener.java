/*
 * Confirm button of the text-input dialog that passes the typed text to
 * ErweimaActivity.openGenerator to build a barcode.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;
import android.widget.EditText;

// 确定生成条码点击监听
class QrTextConfirmListener implements
        DialogInterface.OnClickListener {
    final ErweimaActivity activity;
    private final EditText textInput;

    QrTextConfirmListener(final ErweimaActivity activity, final EditText text) {
        this.activity = activity;
        this.textInput = text;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // The text is passed untrimmed; an empty field passes an empty string.
        final String text = textInput.getEditableText().toString();

        activity.openGenerator(text);
    }
}
