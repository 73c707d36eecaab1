/*
 * On a long click, pushes a VCardPage with 0 as its third argument and returns false, so the event
 * is reported as not consumed.
 */
package com.UI;

import android.view.View;

class CardLongClickListener implements View.OnLongClickListener {
	final QrCodeFragment owner;

	CardLongClickListener(QrCodeFragment qrCodeFragment) {
		this.owner = qrCodeFragment;
	}

	@Override
	public boolean onLongClick(View view) {
		this.owner.navigator.pushFragment(new VCardPage(this.owner.navigator,
				null, 0));
		return false;
	}
}
