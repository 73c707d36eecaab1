/*
 * Shows the enterprises from the EnterprisePage passed as the fragment's data. The list has a
 * header row, then one row per enterprise with a name cell and a phone cell at a 3 to 2 width
 * ratio, each row followed by a 1-pixel black line. Tapping a name pushes a contact page through
 * QueryItemClickListener. Tapping a phone opens a confirmation dialog through
 * PhoneCallClickListener before dialing.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.data.model.Enterprise;
import com.net.data.model.EnterprisePage;
import com.dorlevex.hongdun.R;

import java.util.List;

public class CompanyQueryFragment extends BaseFragment {

	EnterprisePage queryResult;

	public CompanyQueryFragment(FragmentHost navigator, Bundle bundle,
			Object data) {
		super(navigator, bundle, data);
		// The constructor's data must be an EnterprisePage, or this cast throws
		// ClassCastException.
		queryResult = (EnterprisePage) data;
	}

	private void populateList(View rootView) {

		//  适配
		ScreenScale screen = new ScreenScale(getActivity());
		int pad_h = screen.scaleHeight(15);
		
		TextView tv_title = (TextView) rootView.findViewById(R.id.title);
		tv_title.setTextSize(screen.scaleText(15));
		tv_title.setPadding(0, pad_h, 0, pad_h);
		tv_title.setText("便  民  服  务");

		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View inflatedView = inflater.inflate(R.layout.bianminlist_title, null);

		// 适配
		TextView item1 = (TextView) inflatedView.findViewById(R.id.title1);
		int pad_header = screen.scaleHeight(5);
		
		item1.setPadding(0, pad_header, 0, pad_header);
		item1.setTextSize(screen.scaleText(15));
		// A width of 0 with weight 3 here and weight 2 for the second title splits the header 3:2,
		// matching the row cells below.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 3);
		item1.setLayoutParams(param);

		TextView item2 = (TextView) inflatedView.findViewById(R.id.title2);
		item2.setPadding(0, pad_header, 0, pad_header);
		item2.setText("联系电话");

		item2.setTextSize(screen.scaleText(15));
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 2);
		item2.setLayoutParams(param2);

		layout.addView(inflatedView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// These two params objects are reused by every row's cells, so each column keeps the same
		// width in every row.
		LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 3);
		LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 2);

		List<Enterprise> list = queryResult.getEnterprises();
		for (int i = 0; i < list.size(); i++) {
			Enterprise info = list.get(i);
			// add item
			View item = inflater.inflate(R.layout.querylist_item, null);
			
			TextView tv = (TextView) item.findViewById(R.id.item1);
			int pad_name = screen.scaleHeight(10);
			tv.setPadding(0, pad_name, 0, pad_name);
			tv.setTextSize(screen.scaleText(15));
			tv.setText(info.getName());
			// The Enterprise itself becomes the tag that QueryItemClickListener passes on as the
			// next fragment's data.
			tv.setTag(info);
			tv.setOnClickListener(new QueryItemClickListener(this));
			tv.setLayoutParams(param3);

			TextView tv2 = (TextView) item.findViewById(R.id.item2);
			int pad_phone = screen.scaleHeight(10);
			tv2.setPadding(0, pad_phone, 0, pad_phone);
			tv2.setTextSize(screen.scaleText(15));
			String tel = info.getPhone();
			// A null phone is shown as a placeholder text instead.
			tv2.setText(tel == null ? "未登记" : tel);
			// The tag keeps the raw phone value, which PhoneCallClickListener reads back and
			// trims.
			tv2.setTag(info.getPhone());
			tv2.setLayoutParams(param4);

			layout.addView(item, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			tv2.setOnClickListener(new PhoneCallClickListener(this));
			
			TextView divide = new TextView(getContext());
			divide.setBackgroundColor(Color.BLACK);
			// A black view 1 pixel high serves as the divider after each row.
			layout.addView(divide,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.qiyechaxun_new, container, false);
		// Fills the freshly inflated root before it is returned to the framework.
		populateList(rootView);
		return rootView;
	}
}
