/*
 * Saves the eight contact fields of the mode 0 form to the "vcard" preferences, then builds a
 * vCard text from the same fields and passes it to the page to be shown as a QR code. It finds
 * each field by its index as view id, which buildVCardForm assigns in the order name, phone,
 * organisation, title, email, address, website, note.
 */
package com.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

class SaveVCardListener implements View.OnClickListener {
	final VCardPage page;

	SaveVCardListener(VCardPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		SharedPreferences sp = page.getActivity().getSharedPreferences(
				"vcard", Context.MODE_PRIVATE);
		// These labels only steer the loop below and must stay in the same order as the form's
		// rows; they do not need to match the spaced labels shown on screen.
		String[] labels = { "姓名：", "电话：", "单位：", "职位：", "邮箱：", "地址：",
				"网站：", "备注：" };
		SharedPreferences.Editor editor = sp.edit();
		// the form fields carry their index (0-7) as view id
		EditText et = (EditText) page.rootView.findViewById(0);
		String name = et.getText().toString();
		et = (EditText) page.rootView.findViewById(1);
		String tel = et.getText().toString();
		et = (EditText) page.rootView.findViewById(4);
		String email = et.getText().toString();
		et = (EditText) page.rootView.findViewById(5);
		String adr = et.getText().toString();
		et = (EditText) page.rootView.findViewById(2);
		String org = et.getText().toString();
		et = (EditText) page.rootView.findViewById(3);
		String title = et.getText().toString();
		et = (EditText) page.rootView.findViewById(6);
		String url = et.getText().toString();
		et = (EditText) page.rootView.findViewById(7);
		String note = et.getText().toString();
		// The preference keys are the same ones buildVCardForm reads for prefilling, so renaming
		// one here breaks the prefill.
		editor.putString("name", name);
		editor.putString("tel", tel);
		editor.putString("email", email);
		editor.putString("adr", adr);
		editor.putString("org", org);
		editor.putString("title", title);
		editor.putString("url", url);
		editor.putString("note", note);
		// commit writes synchronously, so the saved values are in place before the QR fragment
		// replaces this page.
		editor.commit();
		String vcard = "BEGIN:VCARD\n";
		// Each i is both a label index and a view id, so the branch picks the vCard property for
		// field i. For example, a name "Li" adds "N:Li;" and a phone "123" adds "TEL:123", each
		// followed by a newline. Values are inserted as typed, so empty fields yield empty
		// properties.
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].equals("姓名：")) {
				vcard += "N:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + ";\n";
			} else if (labels[i].equals("电话：")) {
				vcard += "TEL:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("单位：")) {
				vcard += "ORG:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("职位：")) {
				vcard += "TITLE:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("邮箱：")) {
				vcard += "EMAIL:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("地址：")) {
				vcard += "ADR:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("网站：")) {
				vcard += "URL:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			} else if (labels[i].equals("备注：")) {
				vcard += "NOTE:"
						+ ((EditText) page.rootView.findViewById(i)).getText()
								.toString() + "\n";
			}
		}
		vcard = vcard + "END:VCARD";
		// The text ends with END:VCARD and has no trailing newline.
		page.shareContent(vcard, "dianzi");
	}
}
