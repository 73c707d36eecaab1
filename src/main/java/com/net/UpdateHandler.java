package com.net;

import android.os.Handler;
import android.os.Message;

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
			updater.progressDialog.dismiss();
			updater.installApk();
		default:
			break;
		}
	}
}
