/*
 * Confirms before dialing the number held in the clicked view's tag; only the positive button
 * dials, through CallConfirmListener.
 */
package com.UI;

import android.app.AlertDialog;
import android.view.View;

class PhoneCallClickListener implements View.OnClickListener {
	final CompanyQueryFragment owner;

	PhoneCallClickListener(CompanyQueryFragment myfragment) {
		this.owner = myfragment;
	}

	@Override
	public void onClick(View v) {
		if (v != null) {
			String phone = v.getTag().toString().trim();
			// The negative button has no listener, so it only closes the dialog.
			new AlertDialog.Builder(this.owner.getContext()).setTitle(
					"打电话给" + phone + "？").setPositiveButton("确定",
					new CallConfirmListener(this, phone)).setNegativeButton(
					"取消", null).show();
		}
	}
}
