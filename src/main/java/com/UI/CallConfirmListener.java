/*
 * Dialog button listener that places a phone call to the number it was given.
 */
package com.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallConfirmListener implements DialogInterface.OnClickListener {
	final PhoneCallClickListener owner;
	private final String phone;

	CallConfirmListener(PhoneCallClickListener phoneCallClickListener,
			String phone) {
		this.owner = phoneCallClickListener;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reaches a context through the click listener's owning fragment and starts a direct call
		// with a tel: URI built from the stored number.
		this.owner.owner
				.getContext()
				.startActivity(
						new Intent("android.intent.action.CALL",
								Uri.parse("tel:" + this.phone)));
	}
}
