/*
 * Turns the key and pid fields into the QR content, hands it to the fragment, then stores both
 * values in the vcard preferences.
 */
package com.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorlevex.hongdun.R;

class QrKeySubmitListener implements View.OnClickListener {
	final QrCodeFragment owner;

	QrKeySubmitListener(QrCodeFragment qrCodeFragment) {
		this.owner = qrCodeFragment;
	}

	@Override
	public void onClick(View v) {

		EditText etbm = (EditText) this.owner.rootView
				.findViewById(R.id.et_bianming);
		EditText etid = (EditText) this.owner.rootView.findViewById(R.id.et_pid);
		String bianming = etbm.getText().toString();
		String pid = etid.getText().toString();
		String content;
		if (!bianming.equals("") && pid.equals("")) {
			content = "http://" + bianming + ".cards.example";
		} else if (bianming.equals("") || pid.equals("")) {
			Toast.makeText(this.owner.getContext(), "请输入红盾二维码key!",
					Toast.LENGTH_LONG).show();
			return;
		} else {
			content = "http://" + bianming + ".cards.example/?" + "pid="
					+ pid;
		}

		this.owner.sendFile(content, "hongdun");

		SharedPreferences sharedPreferences = this.owner.getContext().getSharedPreferences(
				"vcard", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("hongdunkey", bianming);
		editor.putString("hongdunpid", pid);
		editor.commit();
	}
}
