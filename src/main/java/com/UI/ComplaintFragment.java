/*
 * Builds the online complaint form and reports whether any of its fields is blank.
 * buildComplaintForm inflates one label/edit-text row per entry in labels and gives each EditText
 * the matching id from fieldIds, so hasEmptyField and ComplaintSubmitListener can find it in
 * rootView later. Two buttons close the form: submit goes to ComplaintSubmitListener, and the
 * record button goes to ComplaintRecordClickListener. Both listeners are created with the fragment
 * but only read its views when clicked, so onCreateView must have run first.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevex.hongdun.R;
import com.net.ServiceClient;

public class ComplaintFragment extends BaseFragment{
	public ComplaintFragment(FragmentHost nc, Bundle bd, Object arg) {
		super(nc,bd,arg);
	}
	
	/**
	 * labels and fieldIds are read by the same index and must keep the same length and order.
	 * Index 1 gets numeric input, index 2 gets phone input, and the last entry becomes the
	 * multi-line content box.
	 */
	String labels[] = {"姓                名：","密                码：","联   系  电   话：","被   投  诉   人：","被投诉人地址：","投   诉  内   容："};
	int[] fieldIds = {R.id.qiyemingcheng,R.id.farendaibiao,R.id.jingyingfanwei,R.id.dizhi,R.id.tousuren,R.id.tousuren_add};
	
	private void buildComplaintForm(View view){
		ScreenScale scale = new ScreenScale(getActivity());
		int lp = scale.scaleWidth(15), tp = scale.scaleHeight(15);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setTextSize(scale.scaleText(15));
		title.setPadding(0, tp, 0, tp);
		title.setText("在  线  投  诉");
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		layout.setPadding(lp, tp, lp, tp);
		
		for(int i = 0;i<labels.length;i++){
			View item = LayoutInflater.from(getActivity()).inflate(R.layout.query_item, null);
			TextView tag = (TextView) item.findViewById(R.id.tag);
			tag.setPadding(0, scale.scaleHeight(10), 0, scale.scaleHeight(10));
			tag.setTextSize(scale.scaleText(15));
			tag.setGravity(Gravity.TOP | Gravity.CENTER);
			tag.setText(labels[i]);
			tag.setBackgroundColor(Color.TRANSPARENT);
			
			tag.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			
			EditText et = (EditText) item.findViewById(R.id.et);
			et.setPadding(0, scale.scaleHeight(10), 0, scale.scaleHeight(10));
			et.setTextSize(scale.scaleText(15));
			// Replacing the inflated id lets several copies of query_item sit in one layout and
			// still be reached one by one by id.
			et.setId(fieldIds[i]);
			et.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1));
			if(i == labels.length-1){
				et.setMinLines(4);
				et.setGravity(Gravity.TOP | Gravity.LEFT);
			}
			if(i == 1 )et.setInputType(InputType.TYPE_CLASS_NUMBER);
			if(i == 2 )et.setInputType(InputType.TYPE_CLASS_PHONE);
			et.setBackgroundResource(R.drawable.edittext);
			// The last row gets height 0 with weight 1, so it stretches into whatever height the
			// other rows leave and the content box grows on tall screens; every other row wraps
			// its content.
			layout.addView(item,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, i == labels.length-1?0:LayoutParams.WRAP_CONTENT, i == labels.length-1?1:0));
			// An empty view serves as a spacer of 10 scaled units between rows.
			layout.addView(new View(getActivity()),new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scale.scaleHeight(10)));
		}
		
		Button btn = new Button(getActivity());
		btn.setText("提      交");
		btn.setGravity(Gravity.CENTER);
		btn.setPadding(0, scale.scaleHeight(10), 0, scale.scaleHeight(10));
		btn.setTextSize(scale.scaleText(15));
		btn.setTextColor(Color.WHITE);
		btn.setBackgroundResource(R.drawable.submit);
		layout.addView(btn, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btn.setOnClickListener(submitClickListener);
		
		layout.addView(new View(getActivity()),new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scale.scaleHeight(10)));
		
		btn = new Button(getActivity());
		btn.setText("投诉记录");
		btn.setGravity(Gravity.CENTER);
		btn.setPadding(0, scale.scaleHeight(10), 0, scale.scaleHeight(10));
		btn.setTextSize(scale.scaleText(15));
		btn.setTextColor(Color.WHITE);
		btn.setBackgroundResource(R.drawable.submit);
		layout.addView(btn, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		btn.setOnClickListener(recordClickListener);
	}
	
	/**
	 * Returns true at the first field that is blank after trimming, so input of only spaces counts
	 * as empty; it returns false only when all six fields are filled.
	 */
	final boolean hasEmptyField(){
		boolean has = false;
		for(int i = 0;i< fieldIds.length;i++){
			EditText et = (EditText) rootView.findViewById(fieldIds[i]);
			String txt = et.getText().toString().trim();
			if(txt.equals("")){
				has = true;
				break;
			}
		}
		return has;
	}
	
	View.OnClickListener recordClickListener = new ComplaintRecordClickListener(this);
	
	View.OnClickListener submitClickListener = new ComplaintSubmitListener(this);
	
	/**
	 * ComplaintSubmitListener sets this to a new ServiceClient on each submit that passes the
	 * blank check.
	 */
	ServiceClient request;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.zaixianjubao, container, false);
		buildComplaintForm(rootView);
		return rootView;
	}
}
