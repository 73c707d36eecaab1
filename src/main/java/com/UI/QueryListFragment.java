/*
 * Result list for an enterprise search. The EnterprisePage passed as extra is kept in result, and
 * onCreateView inflates R.layout.qiyechaxun_new and has bindViews fill R.id.layout. bindViews adds
 * a header row, then one row per non-null Enterprise in the page's list, showing name and legal
 * person, each followed by a black divider 1 pixel high. Each row carries its Enterprise as its
 * tag, and QueryListItemClickListener opens the detail screen for it.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.net.data.model.Enterprise;
import com.net.data.model.EnterprisePage;
import com.dorlevex.hongdun.R;

import java.util.List;

/**
 * 查询结果列表界面
 */
public class QueryListFragment extends BaseFragment
{
	private EnterprisePage result;
	
	public QueryListFragment(FragmentHost navigator,Bundle bundle,Object extra)
	{
		super(navigator, bundle, extra);
		// An extra that is not an EnterprisePage throws ClassCastException here. A null extra
		// leaves only the header on screen.
		result=(EnterprisePage) extra;
	}
	
	private void bindViews(View rv)
	{
		ScreenScale screen = new ScreenScale(getActivity());
		int pd_common_vertical = screen.scaleHeight(15);
		
		// title
		TextView title = (TextView) rv.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, pd_common_vertical, 0, pd_common_vertical);
		
		//content
		LinearLayout layout=(LinearLayout) rv.findViewById(R.id.layout);
		
		//查询结果条目
		LayoutInflater inflater=LayoutInflater.from(getActivity());
		// The header is added even when there are no results. title2 is set here to the
		// legal-person heading, while title1 keeps its text from the layout.
		View temp=inflater.inflate(R.layout.querylist_title, null);
		TextView title1=(TextView) temp.findViewById(R.id.title1);
		title1.setPadding(0, screen.scaleHeight(5),0,screen.scaleHeight(5));
		title1.setTextSize(screen.scaleText(15));
		TextView title2=(TextView) temp.findViewById(R.id.title2);
		title2.setPadding(0, screen.scaleHeight(5),0,screen.scaleHeight(5));
		title2.setTextSize(screen.scaleText(15));
		title2.setText("法人代表");
		
		layout.addView(temp, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		// A null page, a null list and null entries are each skipped, so only real enterprises
		// become rows.
		if(result!=null)
		{
			List<Enterprise> list=result.getList();
			if(list!=null)
			{
				for (int i = 0; i < list.size(); i++)
				{
					Enterprise enterprise=list.get(i);
					if(enterprise!=null)
					{
						// temp is reassigned for each row. This is after the header it held has
						// already been added to layout.
						temp=inflater.inflate(R.layout.querylist_item, null);
						// QueryListItemClickListener passes this tag on as the extra of
						// EnterpriseInfoFragment.
						temp.setTag(enterprise);
						TextView item1=(TextView) temp.findViewById(R.id.item1);
						item1.setPadding(0, screen.scaleHeight(10),0, screen.scaleHeight(10));
						item1.setTextSize(screen.scaleText(15));
						item1.setText(enterprise.getName());
						
						TextView item2=(TextView) temp.findViewById(R.id.item2);
						item2.setPadding(0, screen.scaleHeight(10),0, screen.scaleHeight(10));
						item2.setTextSize(screen.scaleText(15));
						item2.setText(enterprise.getLegalPerson());
						layout.addView(temp,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
						// Each row gets its own listener, and every one of them refers to this
						// fragment.
						temp.setOnClickListener(new QueryListItemClickListener(this));
						
						TextView line=new TextView(getActivity());
						line.setBackgroundColor(Color.BLACK);
						// The height 1 is raw pixels and is not scaled by screen.
						layout.addView(line,new LayoutParams(LayoutParams.MATCH_PARENT,1));
					}
				}
			}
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
