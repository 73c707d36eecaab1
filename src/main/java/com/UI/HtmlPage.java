/*
 * Shows a titled page whose body is an HTML string passed as the constructor argument, rendered as
 * styled text. onCreateView inflates the shared page layout and setupViews fills in the title and
 * content.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevex.hongdun.R;

public class HtmlPage extends BaseFragment {
	/**
	 * Raw HTML markup; Html.fromHtml turns it into styled spans when the view is built.
	 */
	String htmlContent;

	public HtmlPage(FragmentHost navigator, Bundle bundle, Object argument) {
		super(navigator, bundle, argument);
		// The cast fails with a ClassCastException if the argument is not a String; a null
		// argument is stored as null.
		htmlContent = (String) argument;
	}

	/**
	 * Requires the inflated layout to contain R.id.title and R.id.layout. Sizes go through
	 * ScreenScale so that 15 units scale with the device.
	 */
	private void setupViews(View view) {
		ScreenScale screen = new ScreenScale(getActivity());
		int x = screen.scaleWidth(15);
		int y = screen.scaleHeight(15);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, y, 0, y);
		// The title text comes from the "title" entry of the bundle.
		title.setText(bundle.getString("title"));
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout);
		ll.setPadding(x, y, x, y);
		TextView content = new TextView(getActivity());
		content.setPadding(0, screen.scaleHeight(10), 0,
				screen.scaleHeight(10));
		content.setTextSize(screen.scaleText(15));
		content.setTextColor(Color.BLACK);
		Spanned span = Html.fromHtml(htmlContent);
		content.setText(span);
		// The content view is added below whatever the layout already holds and fills the
		// container's width and height.
		ll.addView(content, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.zaixianjubao, container, false);
		setupViews(rootView);
		return rootView;
	}
}
