/*
 * Detail screen for one enterprise. The Enterprise passed as extra is kept in info, and
 * onCreateView inflates R.layout.qiyechaxun_new and lets bindViews fill it. bindViews sets the
 * title from the bundle's "title" entry when a bundle exists. It then adds one labelled row per
 * non-null field through addRow, in the order of the labels array. Each value view is clickable
 * through InfoItemClickListener.
 */
package com.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.net.data.model.Enterprise;
import com.dorlevex.hongdun.R;

public class EnterpriseInfoFragment extends BaseFragment {
	
	public EnterpriseInfoFragment(FragmentHost navigator,Bundle bundle,Object extra)
	{
		super(navigator, bundle, extra);
		// An extra that is not an Enterprise throws ClassCastException here. A null extra stays
		// null, and bindViews then adds no rows.
		info=(Enterprise) extra;
	}
	Enterprise info;
	
	private void bindViews(View rv)
	{
		ScreenScale screen = new ScreenScale(getActivity());
		int pd_common_vertical = screen.scaleHeight(15);
		
		//title
		TextView title=(TextView) rv.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, pd_common_vertical, 0, pd_common_vertical);
		// QueryListItemClickListener passes a null bundle, so on that path setText is skipped and
		// the title keeps whatever text the layout defines.
		if(bundle!=null)
		title.setText(bundle.getString("title"));
		
		//content
		LinearLayout layout=(LinearLayout) rv.findViewById(R.id.layout);
		
		// Labels are used by index, so the addRow calls below must stay in the same order as this
		// array.
		String labels[]={"企业名称：","法人代表：","注册资本：","企业地址：","企业类型：","属地监管：","登记机关：","成立日期：","经营范围："};
		
		if(info!=null)
		{
			addRow(labels[0],info.getName(),layout);
			addRow(labels[1],info.getLegalPerson(),layout);
			addRow(labels[2],info.getRegisteredCapital(),layout);
			addRow(labels[3],info.getAddress(),layout);
			addRow(labels[4],info.getType(),layout);
			addRow(labels[5],info.getSupervision(),layout);
			addRow(labels[6],info.getRegistrationAuthority(),layout);
			addRow(labels[7],info.getFoundedDate(),layout);
			addRow(labels[8],info.getScope(),layout);
		}
		
	}
	
	/**
	 * Adds nothing when data is null, so a missing field leaves neither an empty row nor a
	 * divider. Otherwise it inflates R.layout.query_defult_item, puts the label in item1 and the
	 * value in item2, and appends the row followed by a divider 2 pixels high.
	 */
	private void addRow(String name,String data,LinearLayout layout)
	{
		if(data!=null)
		{
			// Each row builds its own ScreenScale, and each one reads the same display metrics.
			ScreenScale screen=new ScreenScale(getActivity());
			// Inflated with a null parent, so the row's layout params come from the addView call
			// below.
			View temp=LayoutInflater.from(getActivity()).inflate(R.layout.query_defult_item, null);
			temp.setPadding(screen.scaleWidth(10), 0,screen.scaleWidth(10),0);
			
			TextView item1=(TextView) temp.findViewById(R.id.item1);
			item1.setText(name);
			item1.setPadding(screen.scaleWidth(10), screen.scaleHeight(10), screen.scaleWidth(10), screen.scaleHeight(10));
			item1.setTextSize(screen.scaleText(15));
			
			
			TextView item2=(TextView) temp.findViewById(R.id.item2);
			item2.setText(data);
			item2.setPadding(screen.scaleWidth(10), screen.scaleHeight(10), screen.scaleWidth(10), screen.scaleHeight(10));
			item2.setTextSize(screen.scaleText(15));
			
			// The whole Enterprise is attached so a tap on any value opens EnterpriseContactFragment
			// for that enterprise.
			item2.setTag(info);
			item2.setOnClickListener(new InfoItemClickListener(this));
			
			
			layout.addView(temp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			TextView line=new TextView(getActivity());
			line.setBackgroundResource(R.drawable.line_white);
			line.setPadding(screen.scaleWidth(30), 0, screen.scaleWidth(30), 0);
			// The height 2 is raw pixels and is not scaled by screen.
			layout.addView(line,new LayoutParams(LayoutParams.MATCH_PARENT, 2));
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		
		bindViews(rootView);
		
		return rootView;
	}
	
}
