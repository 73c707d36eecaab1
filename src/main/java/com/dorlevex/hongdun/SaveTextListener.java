/*
 * Confirm button of the remark dialog: saves the edited text as the remark of one barcode record
 * and reloads the list to show it.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dorlevex.model.BarcodeRecord;

// 保存文本内容点击监听
class SaveTextListener implements
        DialogInterface.OnClickListener {
    final ErweimaActivity activity;
    private final EditText textInput;
    private final BarcodeRecord item;

    SaveTextListener(final ErweimaActivity activity, final EditText text, final BarcodeRecord item) {
        this.activity = activity;
        this.textInput = text;
        this.item = item;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // Trimmed, so "  note " is stored as "note" and an all-space entry becomes an empty
        // remark.
        final String text = textInput.getEditableText().toString().trim();
        activity.dbHelper.updateRemark(text, item);
        // The refresh follows the update so the list reads the new remark.
        activity.adapter.refresh();
    }
}
