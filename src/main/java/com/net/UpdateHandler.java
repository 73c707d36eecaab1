/*
 * Handles the download thread's messages on the updater's handler thread: 1 moves the bar to
 * updater.progress, 2 closes the dialog and installs, 3 closes it and shows a failure toast.
 */
package com.net;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 更新下载进度Handler
 */
class UpdateHandler extends Handler {
	final AppUpdater updater;

	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 更新进度
		case 1:
			updater.progressBar.setProgress(updater.progress);
			break;
		// 下载完成
		case 2:
			// The dialog closes before installApk, so it is gone even if the file is missing.
			updater.progressDialog.dismiss();
			updater.installApk();
			break;
		// 下载失败
		case 3:
			updater.progressDialog.dismiss();
			Toast.makeText(updater.context, "下载失败！", Toast.LENGTH_SHORT).show();
		default:
			break;
		}
	}
}
