/*
 * Enterprise search form. onCreateView inflates R.layout.qiyechaxun_new, and initViews appends to
 * R.id.layout one label-and-EditText row per entry in labels, then a submit button. Each
 * EditText's id is replaced with the matching entry of eteIds. QuerySubmitListener and
 * QueryResultCallback use those ids to read the fields and to hide the keyboard. The submit button
 * is wired to QuerySubmitListener.
 */
package com.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorlevex.hongdun.R;

/**企业查询界面*/
@SuppressLint("ValidFragment")
public class EnterpriseQueryFragment extends BaseFragment {
	public EnterpriseQueryFragment(FragmentHost navigator,Bundle bundle,Object extra)
	{
		super(navigator, bundle, extra);
	}
	/**
	 * labels and eteIds are paired by index. Loops run over labels.length, so only the first
	 * labels.length entries of eteIds are given to fields.
	 */
	String[] labels={"公司名称：","法人代表：","经营范围：","地        址："};
	int[] eteIds={R.id.qiyemingcheng,R.id.farendaibiao,R.id.jingyingfanwei,R.id.zhucehao,R.id.dizhi};
	/**
	 * Set in onCreateView. QueryResultCallback uses it to hide the keyboard after a search returns
	 * results.
	 */
	InputMethodManager inputManager;
	/**
	 * Created during field initialization, before the constructor body runs, and held for the
	 * lifetime of the fragment.
	 */
	View.OnClickListener submitListener = new QuerySubmitListener(this);
	
	private void initViews(View rv)
	{
		ScreenScale screen = new ScreenScale(getActivity());
		int pd_common_horizontal = screen.scaleWidth(15);
		int pd_common_vertical = screen.scaleHeight(15);
		
		//title
		TextView title=(TextView) rv.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, pd_common_vertical, 0, pd_common_vertical);
		
		//content
		LinearLayout layout=(LinearLayout) rv.findViewById(R.id.layout);
		layout.setPadding(pd_common_horizontal, pd_common_vertical, pd_common_horizontal,pd_common_vertical);
	
		// For each label: inflate R.layout.query_item, style its label text, give its EditText its
		// own id, add the row, then add a blank spacer 10 scaled units high.
		for (int i = 0;i<labels.length; i++) {
			
			
			// Inflated with a null parent, so the row's layout params come from the addView call
			// below.
			View item=LayoutInflater.from(getActivity()).inflate(R.layout.query_item, null);
			TextView tag=(TextView) item.findViewById(R.id.tag);
			
			tag.setPadding(0, screen.scaleHeight(10),0,screen.scaleHeight(10));
			tag.setTextSize(screen.scaleText(15));
			tag.setText(labels[i]);
			
			EditText et=(EditText) item.findViewById(R.id.et);
			et.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
			et.setTextSize(screen.scaleText(15));
			// Every inflated query_item carries an EditText with the same id R.id.et. Giving each
			// its own id lets rootView.findViewById reach one field. Example: the second row's
			// field becomes R.id.farendaibiao, which QuerySubmitListener reads as the legal
			// person.
			et.setId(eteIds[i]);
			
			
			layout.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			View blank=new View(getActivity());
			layout.addView(blank, new LayoutParams(LayoutParams.MATCH_PARENT, screen.scaleHeight(10)));
		}
		
		//提交按钮
		Button button = new Button(getActivity());
		button.setText("提      交");
		button.setGravity(Gravity.CENTER);
		button.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
		button.setTextSize(screen.scaleText(15));
		button.setTextColor(Color.WHITE);
		button.setBackgroundResource(R.drawable.submit);
		layout.addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		button.setOnClickListener(submitListener);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		initViews(rootView);
		return rootView;
	}
	
	
}
