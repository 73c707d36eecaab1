/*
 * Negative button of the update prompt: only closes the dialog, so the updater stays idle and
 * nothing is downloaded.
 */
package com.net;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener  {
	final AppUpdater updater;
	DismissClickListener(AppUpdater updater)
	{
		this.updater = updater;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
