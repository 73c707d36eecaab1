/*
 * Checks and sends the complaint form. If any field is blank, a click only shows a toast.
 * Otherwise it reads the six fields by the fragment's fieldIds, escapes quotes in each, and builds
 * a single-quoted JSON-like body that ends with the device id and ctype. It sends the body under
 * the COMPLAINTS action, and the reply goes to the single ComplaintSubmitCallback created in the
 * constructor.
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

class ComplaintSubmitListener implements View.OnClickListener{

	final ComplaintFragment outer;
	
	ComplaintSubmitListener(ComplaintFragment cfr){
		outer = cfr;
		submitCallback = new ComplaintSubmitCallback(this);
	}

	ResultCallback submitCallback;
	
	@Override
	public void onClick(View v) {
		if(outer.hasEmptyField()){
			Toast.makeText(outer.getActivity(), "请输入全部内容！", Toast.LENGTH_LONG).show();
		} else {
			outer.request = new ServiceClient();
			String json = "{";
			
			EditText et = (EditText) outer.rootView.findViewById(outer.fieldIds[0]);
			String txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			// Each field adds its key with a trailing comma, e.g. a name of abc gives " 'name':
			// 'abc',"; the closing ctype entry has no comma, so the object ends without a dangling
			// comma.
			if(!txt.equals("")) json += " 'name': '" + txt + "',";
			
			et = (EditText) outer.rootView.findViewById(outer.fieldIds[1]);
			txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			if(!txt.equals("")) json += " 'password': '" + txt + "',";
			
			et = (EditText) outer.rootView.findViewById(outer.fieldIds[2]);
			txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			if(!txt.equals("")) json += " 'cellphone': '" + txt + "',";
			
			et = (EditText) outer.rootView.findViewById(outer.fieldIds[3]);
			txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			if(!txt.equals("")) json += " 'personname': '" + txt + "',";
			
			et = (EditText) outer.rootView.findViewById(outer.fieldIds[4]);
			txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			if(!txt.equals("")) json += " 'personaddress': '" + txt + "',";
			
			et = (EditText) outer.rootView.findViewById(outer.fieldIds[5]);
			txt = StringUtil.escapeQuotes(et.getText().toString().trim());
			if(!txt.equals("")) json += " 'info': '" + txt + "',";
			
			// The TelephonyManager device id is sent under imei, the same key
			// ComplaintListFragment sends when it requests records.
			TelephonyManager tel = (TelephonyManager)outer.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
	        String imei = tel.getDeviceId();
	        
	        json += " 'imei': '" + imei + "',";
			json += " 'ctype': '1'";
			
			json = json + "}";
			ServiceClient.sendRequest("COMPLAINTS", json, outer.getActivity(), submitCallback);
		}
	}
}
