/*
 * Dialog button handler that places a phone call by starting an ACTION_CALL intent whose tel: URI
 * holds the stored number, trimmed of surrounding whitespace, from the activity reached through
 * the owning listener's own owner.
 */
package com.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogListener implements DialogInterface.OnClickListener {
	final ContactPhoneClickListener owner;
	private final String phone;

	CallDialogListener(ContactPhoneClickListener owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent callIntent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + phone.trim()));
		owner.owner.getActivity().startActivity(callIntent);

	}
}
