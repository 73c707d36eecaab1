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
	/**
	 * Holds the menu fragment for its navigator, bundle and the calls used to start activities.
	 */
	final MainMenuFragment activity;
	MenuItemClickListener(MainMenuFragment activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView< ?> parent, View view, int position, long id)
	{
		// The tag is the label string set in MenuAdapter.getView, so each branch below must match
		// an entry of MenuAdapter.labels exactly. A tag matching no branch does nothing.
		String text = view.getTag().toString();
		if ("企业查询".equalsIgnoreCase(text))
		{
			activity.navigator.pushFragment(new EnterpriseQueryFragment(activity.navigator, null, null));
		}
		else if ("在线投诉".equalsIgnoreCase(text))
		{
			// The complaint and report pages receive the menu fragment's own bundle. The other
			// pages get a new bundle or null.
			activity.navigator.pushFragment(new ComplaintFragment(activity.navigator, activity.bundle, null));
		}
		else if ("在线举报".equalsIgnoreCase(text))
		{
			activity.navigator.pushFragment(new ReportPage(activity.navigator, activity.bundle, null));
		}
		else if ("政策法规".equalsIgnoreCase(text))
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", "政  策  法  规");
			activity.navigator.pushFragment(new RegulationListFragment(activity.navigator, bundle, null));
		}
		else if ("便民服务".equalsIgnoreCase(text))
		{
			activity.navigator.pushFragment(new ConvenienceServiceFragment(activity.navigator, null, null));
		}
		else if ("服务中心".equalsIgnoreCase(text))
		{
			// If WebViewActivity cannot be resolved, the exception is swallowed and the tap has no
			// effect.
			try
			{
				Intent intent1 = new Intent(activity.getActivity(), WebViewActivity.class);
				intent1.putExtra("url", "http://www.serviceportal.example/html/fuwuzhongxin.htm");
				activity.startActivity(intent1);
			}
			catch (ActivityNotFoundException e)
			{
			}
		}
		else if ("在线咨询".equalsIgnoreCase(text))
		{
			activity.navigator.pushFragment(new OnlineConsultFragment(activity.navigator, null, null));
		}
		else if ("二维码".equalsIgnoreCase(text))
		{
			Intent intent = new Intent();
			intent.setClass(activity.activity, ErweimaActivity.class);
			activity.startActivity(intent);
		}
		else if ("电子名片".equalsIgnoreCase(text))
		{
			Bundle bundle = new Bundle();
			bundle.putString("title", "电  子  名  片");
			activity.navigator.pushFragment(new QrCodeFragment(activity.navigator, bundle, null));
		}
		
	}
}
