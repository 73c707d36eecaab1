/*
 * Builds an online report form at runtime. onCreateView inflates the page, and setupViews adds one
 * label/EditText row per labels entry, gives each EditText its id from fieldIds, then adds a
 * submit button bound to submitListener. ReportSubmitListener checks hasEmptyField, reads the
 * fields by those ids from rootView, and stores its ServiceClient in reportRequest.
 * ReportSubmitCallback then handles the reply.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.ServiceClient;
import com.dorlevex.hongdun.R;

/**
 * online report form: four required fields are sent with the device id to the COMPLAINTS
 * service
 */
public class ReportPage extends BaseFragment {

	/**
	 * Inner spaces pad the shorter labels, and the number of labels sets how many rows setupViews
	 * builds.
	 */
	String[] labels = { "姓        名：", "密        码：", "联系电话：", "举报内容：" };

	/**
	 * view id for each field, by index into labels; ReportSubmitListener reads fields through
	 * these ids, so both arrays must keep the same length and order
	 */
	int[] fieldIds = { R.id.qiyemingcheng, R.id.farendaibiao,
			R.id.jingyingfanwei, R.id.dizhi };

	/**
	 * ReportSubmitListener assigns a new ServiceClient here on each submit.
	 */
	ServiceClient reportRequest;

	/**
	 * Created during construction, so it already exists when setupViews binds it to the button.
	 */
	View.OnClickListener submitListener = new ReportSubmitListener(this);

	public ReportPage(FragmentHost navigator, Bundle bundle, Object argument) {
		super(navigator, bundle, argument);
	}

	/**
	 * Called once from onCreateView; running it again would append a second set of rows to the
	 * same layout.
	 */
	private void setupViews(View view) {
		ScreenScale screen = new ScreenScale(getActivity());
		int x = screen.scaleWidth(15);
		int y = screen.scaleHeight(15);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setTextSize(screen.scaleText(15));
		title.setPadding(0, y, 0, y);
		title.setText("在  线  举  报");
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout);
		ll.setPadding(x, y, x, y);
		// Each pass inflates one query_item row, then adds it followed by a spacer view of scaled
		// height 10.
		for (int i = 0; i < labels.length; i++) {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			// Inflated without a parent, so the params passed to ll.addView below set its size.
			View o = inflater.inflate(R.layout.query_item, null);
			TextView tv = (TextView) o.findViewById(R.id.tag);
			tv.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
			tv.setTextSize(screen.scaleText(15));
			tv.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.TOP);
			tv.setText(labels[i]);
			tv.setBackgroundColor(Color.TRANSPARENT);
			tv.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			EditText et = (EditText) o.findViewById(R.id.et);
			et.setPadding(0, screen.scaleHeight(10), 0,
					screen.scaleHeight(10));
			et.setTextSize(screen.scaleText(15));
			// Replacing the layout's id with fieldIds[i] is what lets hasEmptyField and
			// ReportSubmitListener find this field from rootView.
			et.setId(fieldIds[i]);
			// width 0 with weight 1 lets the edit text take the row width left beside the label
			et.setLayoutParams(new LinearLayout.LayoutParams(
					0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			// the last field shows at least four lines, with text starting top-left
			if (i == labels.length - 1) {
				et.setMinLines(4);
				et.setGravity(Gravity.LEFT | Gravity.TOP);
			}
			// index 1 gets a numeric keyboard and index 2 a phone keyboard
			if (i == 1) {
				et.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			if (i == 2) {
				et.setInputType(InputType.TYPE_CLASS_PHONE);
			}
			et.setBackgroundResource(R.drawable.edittext);
			// h and w are the row's height and weight; by default a row wraps its content and
			// takes no extra space.
			int h = LinearLayout.LayoutParams.WRAP_CONTENT, w = 0;
			// the last row gets height 0 and weight 1 so it fills the remaining vertical space
			if (i == labels.length - 1) {
				h = 0;
				w = 1;
			}
			ll.addView(o, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h, w));
			View v = new View(getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(10)));
		}
		// The button goes after all rows, so it sits below the stretched last row.
		Button btnSubmit = new Button(getActivity());
		btnSubmit.setText("提      交");
		btnSubmit.setGravity(Gravity.CENTER);
		btnSubmit
				.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
		btnSubmit.setTextSize(screen.scaleText(15));
		btnSubmit.setTextColor(Color.WHITE);
		btnSubmit.setBackgroundResource(R.drawable.submit);
		ll.addView(btnSubmit, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		btnSubmit.setOnClickListener(submitListener);
		// spacer below the button
		View v = new View(getActivity());
		ll.addView(v, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screen
						.scaleHeight(10)));
	}

	/**
	 * true as soon as any field is empty after trimming, so whitespace-only input counts as empty
	 */
	final boolean hasEmptyField() {
		boolean empty = false;
		for (int i = 0; i < fieldIds.length; i++) {
			// Each lookup goes through rootView, so this only works after onCreateView has run.
			if (((EditText) rootView.findViewById(fieldIds[i])).getText()
					.toString().trim().equals("")) {
				empty = true;
				break;
			}
		}
		return empty;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView is assigned before setupViews, so later lookups by field id find these views.
		rootView = inflater.inflate(R.layout.zaixianjubao, container, false);
		setupViews(rootView);
		return rootView;
	}
}
