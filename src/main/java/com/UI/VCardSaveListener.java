/*
 * Reads the eight contact inputs of QrCodeFragment by their numeric view ids, saves them to the
 * vcard preferences, and builds a vCard text. That text goes to sendFile under the name dianzi.
 */
package com.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

class VCardSaveListener implements View.OnClickListener {
	final QrCodeFragment owner;

	VCardSaveListener(QrCodeFragment qrCodeFragment) {
		this.owner = qrCodeFragment;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = this.owner.getContext().getSharedPreferences(
				"vcard", Context.MODE_PRIVATE);
		// These labels drop the padding spaces of QrCodeFragment.labels but keep its order. Index i
		// must equal the view id set in buildCardForm.
		String[] labels = new String[] { "姓名：", "电话：", "单位：", "职位：", "邮箱：", "地址：",
				"网站：", "备注：" };
		SharedPreferences.Editor spEditor = sp.edit();

		// The ids follow label order, which differs from the order of these reads: email is 4,
		// title 3 and org 2.
		String name = ((EditText) this.owner.rootView.findViewById(0)).getText()
				.toString();
		String tel = ((EditText) this.owner.rootView.findViewById(1)).getText()
				.toString();
		String email = ((EditText) this.owner.rootView.findViewById(4))
				.getText().toString();
		String adr = ((EditText) this.owner.rootView.findViewById(5)).getText()
				.toString();
		String title = ((EditText) this.owner.rootView.findViewById(3))
				.getText().toString();
		String org = ((EditText) this.owner.rootView.findViewById(2)).getText()
				.toString();
		String url = ((EditText) this.owner.rootView.findViewById(6)).getText()
				.toString();
		String note = ((EditText) this.owner.rootView.findViewById(7))
				.getText().toString();

		spEditor.putString("name", name);
		spEditor.putString("tel", tel);
		spEditor.putString("email", email);
		spEditor.putString("adr", adr);
		spEditor.putString("org", org);
		spEditor.putString("title", title);
		spEditor.putString("url", url);
		spEditor.putString("note", note);

		// commit writes synchronously, so the values are stored before the QR screen is pushed.
		spEditor.commit();

		// Lines are joined with \n and every field is written even when empty. For example, name
		// Li and phone 123 give BEGIN:VCARD, N:Li;, TEL:123 and so on, ending with END:VCARD and
		// no trailing newline.
		String realcard = "BEGIN:VCARD\n";
		// Each label selects its vCard property, and the input is read again by index; a label
		// with no matching branch is skipped.
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals("姓名：")) {
				realcard += "N:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + ";\n";
			} else if (labels[i].equals("电话：")) {
				realcard += "TEL:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("单位：")) {
				realcard += "ORG:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("职位：")) {
				realcard += "TITLE:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("邮箱：")) {
				realcard += "EMAIL:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("地址：")) {
				realcard += "ADR:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("网站：")) {
				realcard += "URL:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			} else if (labels[i].equals("备注：")) {
				realcard += "NOTE:"
						+ ((EditText) this.owner.rootView.findViewById(i))
								.getText().toString() + "\n";
			}
		}
		realcard += "END:VCARD";
		this.owner.sendFile(realcard, "dianzi");
	}
}
