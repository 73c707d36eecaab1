/*
 * Handles the submit button of ReportPage. Once hasEmptyField passes, it reads the four fields by
 * page.fieldIds, escapes quotes through StringUtil, and builds a single-quoted parameter string
 * with the device id and a fixed ctype. It sends that string as a COMPLAINTS request, and the
 * reply goes to ReportSubmitCallback.
 */
package com.UI;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.net.ResultCallback;
import com.net.ServiceClient;
import com.net.StringUtil;

class ReportSubmitListener implements View.OnClickListener {
	final ReportPage page;
	/**
	 * Created once per listener and reused for every submit.
	 */
	ResultCallback callback;

	ReportSubmitListener(ReportPage page) {
		this.page = page;
		callback = new ReportSubmitCallback(this);
	}

	@Override
	public void onClick(View v) {
		// all four fields must be non-empty before any request is sent
		if (page.hasEmptyField()) {
			Toast.makeText(page.getActivity(), "请输入全部内容！", Toast.LENGTH_LONG)
					.show();
		} else {
			page.reportRequest = new ServiceClient();
			// Index order follows labels: 0 name, 1 password, 2 phone, 3 report text.
			String name = StringUtil.escapeQuotes(((EditText) page.rootView
					.findViewById(page.fieldIds[0])).getText().toString()
					.trim());
			String password = StringUtil.escapeQuotes(((EditText) page.rootView
					.findViewById(page.fieldIds[1])).getText().toString()
					.trim());
			String cellphone = StringUtil.escapeQuotes(((EditText) page.rootView
					.findViewById(page.fieldIds[2])).getText().toString()
					.trim());
			String info = StringUtil.escapeQuotes(((EditText) page.rootView
					.findViewById(page.fieldIds[3])).getText().toString()
					.trim());
			// request parameters as a single-quoted JSON-like object
			String params = "{";
			// hasEmptyField has passed and the same trimmed text is checked, so each of these
			// conditions holds and all four fields are sent
			if (!name.equals("")) {
				params += " 'name': '" + name + "',";
			}
			if (!password.equals("")) {
				params += " 'password': '" + password + "',";
			}
			if (!cellphone.equals("")) {
				params += " 'cellphone': '" + cellphone + "',";
			}
			if (!info.equals("")) {
				params += " 'info': '" + info + "',";
			}
			TelephonyManager telephonyManager = (TelephonyManager) page
					.getActivity().getSystemService(
							Context.TELEPHONY_SERVICE);
			// getDeviceId needs the READ_PHONE_STATE permission.
			String imei = telephonyManager.getDeviceId();
			// a null device id is written as the text null; ctype comes last with no trailing
			// comma, e.g. "{ 'name': 'a', ..., 'imei': 'x', 'ctype': '2'}"
			params += " 'imei': '" + imei + "',";
			params += " 'ctype': '2'";
			params += "}";
			// A static call under the COMPLAINTS name, with the activity and the shared callback.
			ServiceClient.sendRequest("COMPLAINTS", params, page.getActivity(),
					callback);
		}
	}
}
