/*
 * Lists complaint records, showing the person complained about and that person's address.
 * loadRecords sets the title from the bundle. When a list is passed as the argument, it goes
 * straight to showRecords; otherwise a request built from the device id is sent and
 * ListLoadCallback receives the response. showRecords adds a header row and then one clickable row
 * per Contact, each tagged with its Contact so ComplaintItemClickListener can open the detail
 * screen for it.
 */
package com.UI;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.ServiceClient;
import com.net.data.model.Contact;
import com.dorlevex.hongdun.R;

import java.util.List;

public class ComplaintListFragment extends BaseFragment{
	public ComplaintListFragment(FragmentHost nc, Bundle bd, Object arg) {
		super(nc,bd,arg);
	}
	
	private void loadRecords(View view){
		ScreenScale scale = new ScreenScale(getActivity());
		int topPadding = scale.scaleHeight(15);
		// Reads rootView, which onCreateView assigns before calling this method.
		TextView title = (TextView) rootView.findViewById(R.id.title);
		title.setTextSize(scale.scaleText(15));
		title.setPadding(0, topPadding, 0, topPadding);
		// The bundle must carry a "title" entry; ComplaintRecordClickListener supplies one.
		title.setText(bundle.getString("title"));
		
		if(argument!= null){
			// The argument is cast without a check and must be a List of Contact.
			showRecords((List<Contact>) argument);
		} else{
			ServiceClient client = new ServiceClient();
			ListLoadCallback callback = new ListLoadCallback(this);
			// Builds a single-quoted JSON-like body, e.g. { 'ctype': '1', 'imei': '<device id>'},
			// with the same ctype and imei keys that ComplaintSubmitListener sends.
			String json = "{";
			
			json += " 'ctype': '1',";
		
			TelephonyManager tel = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
	        String imei = tel.getDeviceId();
	        
	        json += " 'imei': '" + imei + "'";
			
			json = json + "}";
			
			client.sendRequest(8, json, getActivity(), callback);
		}
	}
	
	View.OnClickListener itemClickListener = new ComplaintItemClickListener(this);
	
	/**
	 * Rows are appended to the existing layout, so an empty list leaves only the header row.
	 */
	void showRecords(List<Contact> cs){
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		View titleBar = inflater.inflate(R.layout.querylist_title, null);
		TextView tag = (TextView) titleBar.findViewById(R.id.title1);
		int topPadding = screen.scaleHeight(5);
		tag.setPadding(0, topPadding, 0, topPadding);
		tag.setTextSize(screen.scaleText(15));
		tag.setText("被投诉人");
		// One zero-width, weight-1 params object is shared by both header cells and every row
		// cell, which splits each row into two equal columns.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1);
		tag.setLayoutParams(lp);
		
		TextView tag2 = (TextView) titleBar.findViewById(R.id.title2);
		tag2.setPadding(0, topPadding, 0, topPadding);
		tag2.setTextSize(screen.scaleText(15));
		tag2.setText("被投诉人地址");
		tag2.setLayoutParams(lp);
		
		layout.addView(titleBar,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		for(int i =0;i<cs.size();i++){
			Contact co = cs.get(i);
			View item = inflater.inflate(R.layout.querylist_item, null);
			// ComplaintItemClickListener forwards this tag as the detail fragment's argument.
			item.setTag(co);
			
			TextView tag1 = (TextView) item.findViewById(R.id.item1);
			tag1.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
			tag1.setTextSize(screen.scaleText(15));
			tag1.setText(co.getPersonName());
			tag1.setLayoutParams(lp);
			
			TextView tag2_1 = (TextView) item.findViewById(R.id.item2);
			tag2_1.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
			tag2_1.setTextSize(screen.scaleText(15));
			tag2_1.setText(co.getPersonAddress());
			tag2_1.setLayoutParams(lp);
			
			layout.addView(item,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			
			TextView blackLine = new TextView(getActivity());
			blackLine.setBackgroundColor(Color.BLACK);
			// A black divider 1 pixel high follows each row.
			layout.addView(blackLine, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,1));
			
			item.setOnClickListener(itemClickListener);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		loadRecords(rootView);
		
		return rootView;
	}
}
