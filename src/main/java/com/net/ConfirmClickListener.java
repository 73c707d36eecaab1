/*
 * Positive button of the update prompt: closes the prompt, then opens the progress dialog, which
 * also starts the download thread.
 */
package com.net;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;
	ConfirmClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.showDownloadDialog(); // 显示下载对话框
	}
}
