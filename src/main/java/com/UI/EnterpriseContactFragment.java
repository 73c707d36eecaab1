/*
 * Builds a detail screen from one Enterprise. onCreateView inflates the layout, then populateViews
 * sizes the title and adds one row per field through addInfoItem. addInfoItem wires the phone row
 * to a confirm-and-call dialog and the mobile-site row to one of two site listeners. openUrl opens
 * a given url in WebViewActivity.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.data.model.Enterprise;
import com.dorlevex.hongdun.R;
import com.dorlevex.hongdun.WebViewActivity;

/**
 * Shows one enterprise's details as label and value rows. The argument must be an Enterprise or
 * null.
 */
public class EnterpriseContactFragment extends BaseFragment {

	/**
	 * Set once in the constructor and read only by populateViews.
	 */
	Enterprise enterpriseInfo;

	public EnterpriseContactFragment(FragmentHost host, Bundle data,
			Object argument) {
		super(host, data, argument);
		// Any other non-null type throws ClassCastException here. Null shows only the title.
		this.enterpriseInfo = (Enterprise) argument;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		populateViews(rootView);
		return rootView;
	}

	private void populateViews(View root) {
		ScreenScale ss = new ScreenScale(getActivity());
		// The title gets this scaled value as both top and bottom padding.
		int margin = ss.scaleHeight(15);

		// 使用Bundle中的参数填充视图
		TextView title = (TextView) root.findViewById(R.id.title);
		title.setTextSize(ss.scaleText(15));
		title.setPadding(0, margin, 0, margin);

		// The title comes from the bundle's "title" key, and is set only when a bundle was given.
		if (bundle != null)
			title.setText(bundle.getString("title"));

		// Rows are appended to this LinearLayout in the order of the calls below.
		LinearLayout parent = (LinearLayout) root.findViewById(R.id.layout);
		String[] items = { "单位名称", "经营地址", "联系电话", "手机网站", "企业简介" };
		if(enterpriseInfo ==null){
			return;
		}
		// addInfoItem matches these labels again to decide which rows are clickable, so the
		// strings in items must stay identical.
		addInfoItem(items[0],enterpriseInfo.getName(), parent);
		addInfoItem(items[1],enterpriseInfo.getAddress(), parent);
		addInfoItem(items[2],enterpriseInfo.getPhone(), parent);
		addInfoItem(items[3],enterpriseInfo.getMobileSite(), parent);
		addInfoItem(items[4],enterpriseInfo.getIntroduction(), parent);
	}

	/**
	 * Adds one label/value row plus a divider to parent: unitname is the label and name the value.
	 * Each call builds its own ScreenScale and inflater from the activity.
	 */
	private void addInfoItem(String unitname, String name,
			LinearLayout parent) {
		// A null field gets no row at all, while the literal string "null" is shown as a
		// placeholder.
		if(name==null){
			return;
		}
		ScreenScale ss = new ScreenScale(getActivity());
		LayoutInflater mInflater = LayoutInflater.from(getActivity());

		// Inflated with a null parent, so the layout params given to addView below decide its
		// size.
		View item = mInflater.inflate(R.layout.query_defult_item, null);

		item.setPadding(ss.scaleWidth(10), 0, ss.scaleWidth(10), 0);

		TextView unit = (TextView) item.findViewById(R.id.item1);
		unit.setText(unitname);
		unit.setPadding(ss.scaleWidth(10), ss.scaleHeight(10), ss.scaleWidth(10),
				ss.scaleHeight(10));
		unit.setTextSize(ss.scaleText(15));
		
		// 信息内容
		TextView companyName = (TextView) item
				.findViewById(R.id.item2);
		companyName.setText(name.equals("null") ? "未登记" : name);

		companyName.setPadding(ss.scaleWidth(10), ss.scaleHeight(10),
				ss.scaleWidth(10), ss.scaleHeight(10));
		companyName.setTextSize(ss.scaleText(15));

		// 是联系电话
		if (unitname.equals("联系电话")) {
			companyName.setTextColor(Color.BLUE);
			companyName.setOnClickListener(new ContactPhoneClickListener(this, name));
		}
		
		//是手机网站
		if (unitname.equals("手机网站")) {
			if(name.startsWith("http://")&&name.endsWith("hongdunwang.net")){
				companyName.setTextColor(Color.BLUE);
				companyName.setText("红盾二维码尊享，点击访问。");
				companyName.setOnClickListener(new  InternalSiteClickListener(this,name));
			}else if(name.startsWith("http://")&&!name.endsWith("hongdunwang.net")){
				companyName.setTextColor(Color.BLUE);
				companyName.setOnClickListener(new  ExternalSiteClickListener(this,name));
			}
		}
		
		// The row fills the parent's width and wraps its height, so a long introduction makes a
		// taller row.
		parent.addView(item, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Every row is followed by a 2-pixel-high divider.
		TextView line = new TextView(getActivity());
		line.setBackgroundResource(R.drawable.line_white);
		line.setPadding(ss.scaleWidth(30), 0, ss.scaleWidth(30), 0);
		parent.addView(line, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 2));
	}
	
	
	/**
	 * Opens the url in the in-app WebViewActivity. A url not starting with "http" is ignored, and
	 * a missing activity is swallowed.
	 */
	void openUrl(String url){
		if(url.startsWith("http")){
			try{
				Intent surIntent=new Intent(getActivity(),WebViewActivity.class);
				// The address travels under the "url" extra key.
				surIntent.putExtra("url", url);
				startActivity(surIntent);
			}catch(ActivityNotFoundException i){
			}
		}
	}

}
