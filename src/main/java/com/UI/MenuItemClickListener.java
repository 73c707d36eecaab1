/*
 * Item-click handler for the main-menu grid. It reads the label stored as the clicked view's tag
 * and compares it, ignoring case, with each menu label in turn. Seven labels push a new fragment
 * onto the host. 服务中心 starts WebViewActivity with a url extra, and 二维码 starts ErweimaActivity. A
 * tag that matches no label does nothing.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorlevex.hongdun.ErweimaActivity;
import com.dorlevex.hongdun.WebViewActivity;

/**
 * 菜单点击切换界面
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final MainMenuFragment fragment;
	MenuItemClickListener(MainMenuFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView< ?> parent, View view, int position, long id)
	{
		// Matches on the tag text, not on position. Changing a label in MenuAdapter without
		// changing it here leaves that grid item doing nothing.
		String text = view.getTag().toString();
		if ("企业查询".equalsIgnoreCase(text))
		{
			fragment.navigator.pushFragment(new EnterpriseQueryFragment(fragment.navigator, null, null));
		}
		else if ("在线投诉".equalsIgnoreCase(text))
		{
			// The complaint and report pages receive the menu fragment's own bundle. The other
			// pages get a new bundle or null.
			fragment.navigator.pushFragment(new ComplaintFragment(fragment.navigator, fragment.bundle, null));
		}
		else if ("在线举报".equalsIgnoreCase(text))
		{
			fragment.navigator.pushFragment(new ReportPage(fragment.navigator, fragment.bundle, null));
		}
		else if ("政策法规".equalsIgnoreCase(text))
		{
			// Screens read their title from the bundle's "title" entry. The spaced-out characters
			// are the text that gets displayed.
			Bundle bundle = new Bundle();
			bundle.putString("title", "政  策  法  规");
			fragment.navigator.pushFragment(new RegulationListFragment(fragment.navigator, bundle, null));
		}
		else if ("便民服务".equalsIgnoreCase(text))
		{
			fragment.navigator.pushFragment(new ConvenienceServiceFragment(fragment.navigator, null, null));
		}
		else if ("服务中心".equalsIgnoreCase(text))
		{
			// An ActivityNotFoundException from startActivity is caught and ignored, and the tap
			// then has no effect.
			try
			{
				Intent intent1 = new Intent(fragment.getActivity(), WebViewActivity.class);
				intent1.putExtra("url", "http://www.serviceportal.example/html/fuwuzhongxin.htm");
				fragment.startActivity(intent1);
			}
			catch (ActivityNotFoundException e)
			{
			}
		}
		else if ("在线咨询".equalsIgnoreCase(text))
		{
			fragment.navigator.pushFragment(new OnlineConsultFragment(fragment.navigator, null, null));
		}
		else if ("二维码".equalsIgnoreCase(text))
		{
			Intent intent = new Intent();
			intent.setClass(fragment.activity, ErweimaActivity.class);
			fragment.startActivity(intent);
		}
		else if ("电子名片".equalsIgnoreCase(text))
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", "电  子  名  片");
			fragment.navigator.pushFragment(new QrCodeFragment(fragment.navigator, bundle, null));
		}
		
	}
}
