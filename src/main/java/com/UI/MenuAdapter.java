/*
 * Adapter for the main-menu grid. labels and iconIds are parallel arrays, so position n shows
 * labels[n] with iconIds[n], and the count is labels.length. getView inflates
 * R.layout.gridview_item only when no recycled view is passed in. It sizes the icon and text with
 * ScreenScale once, at that point.
 */
package com.UI;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevex.hongdun.R;

/**
 * 菜单适配器
 */
class MenuAdapter extends BaseAdapter
{
	String[] labels = { "企业查询", "在线投诉", "在线举报", "政策法规", "在线咨询", "服务中心", "二维码", "电子名片", "便民服务" };
	/**
	 * Must keep the same length and order as labels. The icon numbers do not follow menu order;
	 * for example, position 4 uses icon7.
	 */
	int[] iconIds = { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon7,
			R.drawable.icon8, R.drawable.icon5, R.drawable.icon9, R.drawable.icon6 };
	final MainMenuFragment fragment;
	
	MenuAdapter(MainMenuFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	
	@Override
	public int getCount()
	{
		return labels.length;
	}
	
	@Override
	public Object getItem(int position)
	{
		// The item is the label string, the same value that getView sets as the view's tag.
		return labels[position];
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View reuse, ViewGroup parent)
	{	
			// Sizing happens only for newly inflated views. A recycled view keeps the sizes it was
			// given when it was first created.
			if (reuse == null)
			{
				reuse = LayoutInflater.from(fragment.activity).inflate(R.layout.gridview_item, null);
				ScreenScale screen = new ScreenScale(fragment.activity);
				ImageView imageView = (ImageView) reuse.findViewById(R.id.iv);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(screen.scaleWidth(130), screen.scaleHeight(100)));
				((TextView) reuse.findViewById(R.id.tx)).setTextSize(screen.scaleText(15));
			}
			// This tag is what MenuItemClickListener switches on. A recycled item view gets the
			// tag, icon and label of its new position.
			reuse.setTag(labels[position]);
			((ImageView) reuse.findViewById(R.id.iv)).setImageResource(iconIds[position]);
			((TextView) reuse.findViewById(R.id.tx)).setText(labels[position]);
		
			
		return reuse;
	}
	
}
