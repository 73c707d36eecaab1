/*
 * Reads the key and pid fields from the mode 1 form, builds a web address from them and hands it
 * to the page to show as a QR code. It then stores both values so the form is prefilled next time.
 */
package com.UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorlevex.hongdun.R;

class SaveKeyListener implements View.OnClickListener {
	final VCardPage page;

	SaveKeyListener(VCardPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		// R.id.et_bianming and R.id.et_pid are the ids that VCardPage assigns to the two inflated
		// rows, so these lookups depend on that form being built.
		EditText et = (EditText) page.rootView.findViewById(R.id.et_bianming);
		String key = et.getText().toString();
		et = (EditText) page.rootView.findViewById(R.id.et_pid);
		String pid = et.getText().toString();
		String url;
		// An empty key always stops here with a toast and saves nothing. Otherwise the key becomes
		// the subdomain, and a non-empty pid is added as a query parameter: key "abc" and pid "7"
		// give a host starting with abc and ending in "/?pid=7".
		if (!key.equals("") && pid.equals("")) {
			url = "http://" + key + ".qinghe.example";
		} else if (!key.equals("") && !pid.equals("")) {
			url = "http://" + key + ".qinghe.example/?pid=" + pid;
		} else {
			Toast.makeText(page.getActivity(), "请输入青禾二维码key!", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// The QR screen is opened before saving, and the preferences are still written because
		// this method keeps running after the fragment swap.
		page.shareContent(url, "qinghe");
		SharedPreferences sp = page.getActivity().getSharedPreferences("vcard",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString("hongdunkey", key);
		e.putString("hongdunpid", pid);
		e.commit();
	}
}
