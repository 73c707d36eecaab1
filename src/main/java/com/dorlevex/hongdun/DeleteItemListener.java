/*
 * Dialog confirm handler that deletes one stored barcode record through ErweimaActivity's database
 * helper and then reloads the list.
 */
package com.dorlevex.hongdun;

import android.content.DialogInterface;

import com.dorlevex.model.BarcodeRecord;

// 删除条目点击监听
class DeleteItemListener implements
        DialogInterface.OnClickListener {
    final ErweimaActivity activity;
    private final BarcodeRecord item;

    DeleteItemListener(final ErweimaActivity activity, final BarcodeRecord item) {
        this.activity = activity;
        this.item = item;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        activity.dbHelper.delete(item);
        // The refresh runs after the delete so the reloaded list no longer contains the removed
        // row.
        activity.adapter.refresh(); // 刷新列表
    }
}
