/*
 * Handles taps on the phone row of EnterpriseContactFragment: it shows a confirm dialog titled
 * with the trimmed number and passes the untrimmed number to CallDialogListener.
 */
package com.UI;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation first. Only the positive button starts the call.
 */
class ContactPhoneClickListener implements View.OnClickListener {
	private final String phone;
	final  EnterpriseContactFragment owner;

	ContactPhoneClickListener(EnterpriseContactFragment owner, String phone) {
		this.owner=owner;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.getActivity())
				.setTitle("打电话给" + phone.trim() + "？")
				.setPositiveButton("确定", new CallDialogListener(this, phone))
				.setNegativeButton("取消", null).show();
	}
}
