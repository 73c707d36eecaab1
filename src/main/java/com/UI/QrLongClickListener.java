/*
 * Same as CardLongClickListener but passes 1 to VCardPage; returning false leaves the long click
 * unconsumed.
 */
package com.UI;

import android.view.View;

class QrLongClickListener implements View.OnLongClickListener {
	final QrCodeFragment owner;

	QrLongClickListener(QrCodeFragment qrCodeFragment) {
		this.owner = qrCodeFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.owner.navigator.pushFragment(new VCardPage(this.owner.navigator,
				null, 1));
		return false;
	}
}
