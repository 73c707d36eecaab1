/*
 * Negative button of the progress dialog: dismisses it and raises the updater's cancelled flag,
 * which DownloadRunnable checks after each written chunk.
 */
package com.net;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;
	CancelDownloadListener(AppUpdater updater)
	{
		this.updater = updater;
	}
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.cancelled = true;
	}
}
