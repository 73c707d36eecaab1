/*
 * Builds the settings screen as a vertical column of buttons, one per entry in menuTitles, with
 * scaled spacers between them. Every button shares one MenuClickListener and carries its title as
 * its tag, so the listener can tell which entry was pressed. onResume asks the navigator to hide
 * the btn_setting view each time this screen comes back to the front.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlevex.hongdun.R;

public class SettingFragment extends BaseFragment{
	public SettingFragment(FragmentHost nc,Bundle bd,Object arg) {
		super(nc,bd,arg);
	}
	
	String[] menuTitles = {"系统更新","使用帮助","意见反馈","服务热线","关于我们","免责声明"};
	View.OnClickListener menuClickListener = new MenuClickListener(this);
	
	private void addMenuButtons(View view){
		ScreenScale scale = new ScreenScale(getActivity());
		int leftPadding = scale.scaleWidth(15),topPadding = scale.scaleHeight(15);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		layout.setPadding(leftPadding, scale.scaleHeight(20), leftPadding, topPadding);
		for(int i = 0;i<menuTitles.length;i++){
			Button button = new Button(getActivity());
			// Left padding is 30 scaled units and right padding is 0.
			button.setPadding(scale.scaleWidth(30),scale.scaleHeight(10),0, scale.scaleHeight(10));
			button.setTextSize(scale.scaleText(15));
			button.setTextColor(Color.WHITE);
			button.setText(menuTitles[i]);
			// The tag equals the displayed text, so renaming a title also changes the value the
			// listener receives.
			button.setTag(menuTitles[i]);
			button.setGravity(Gravity.CENTER);
			button.setBackgroundResource(R.drawable.set_item_bg);
			button.setOnClickListener(menuClickListener);
			layout.addView(button,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			layout.addView(new View(getActivity()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, scale.scaleHeight(15)));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.layout_setting, container, false);
		addMenuButtons(rootView);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, not only on first display, so the hide request is made again
		// after returning from a screen pushed on top.
		navigator.hideButton(R.id.btn_setting);
	}
}
