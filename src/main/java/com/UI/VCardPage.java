/*
 * Shows a titled form page whose content depends on a numeric mode passed as the constructor
 * argument: mode 0 builds an eight-field contact card form, and mode 1 builds a key and pid form
 * with a help link. Both forms prefill their fields from the private "vcard" shared preferences
 * and add a save button whose listener reads the fields back through rootView. Those listeners end
 * by calling shareContent, which replaces this fragment with a QR code fragment carrying the text
 * and a file name. setupViews runs from onCreateView after rootView is assigned, so the listeners
 * and buildVCardForm can rely on it.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.dorlevex.hongdun.R;

public class VCardPage extends BaseFragment {
	/**
	 * Only 0 and 1 build a form; any other value leaves the page with just its title.
	 */
	private int mode = -1;

	/**
	 * The padded spacing is part of the text, and buildVCardForm compares against the phone label
	 * exactly, so changing it would drop the numeric input type.
	 */
	String[] labels = { "姓        名：", "电        话：", "单        位：",
			"职        位：", "邮        箱：", "地        址：", "网        站：",
			"备        注：" };

	/**
	 * The listeners are created during field initialisation and keep this page so they can read
	 * rootView and call shareContent later.
	 */
	View.OnClickListener helpListener = new OpenHelpListener(this);

	View.OnClickListener saveKeyListener = new SaveKeyListener(this);

	View.OnClickListener saveCardListener = new SaveVCardListener(this);

	public VCardPage(FragmentHost navigator, Bundle bundle, Object argument) {
		super(navigator, bundle, argument);
		// The argument's string form must be a decimal integer; otherwise Integer.parseInt throws
		// and the page cannot be created.
		mode = Integer.parseInt(argument.toString());
	}

	/**
	 * Sets up the title and padding for both modes, then builds the form that the mode selects.
	 */
	private void setupViews(View view) {
		ScreenScale screen = new ScreenScale(this.getActivity());
		int x = screen.scaleWidth(15);
		int y = screen.scaleHeight(15);
		TextView tv = (TextView) view.findViewById(R.id.title);
		tv.setTextSize(screen.scaleText(15));
		tv.setPadding(0, y, 0, y);
		tv.setText("电    子    名    片");
		LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout);
		ll.setPadding(x, y, x, y);
		if (mode == 0) {
			buildVCardForm();
		} else if (mode == 1) {
			SharedPreferences sp = this.getActivity().getSharedPreferences(
					"vcard", Context.MODE_PRIVATE);
			String key = sp.getString("hongdunkey", "");
			// Blank views with a fixed scaled height act as vertical spacers between rows.
			View v = new View(this.getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(50)));
			LayoutInflater inflater = LayoutInflater.from(this.getActivity());
			// Inflated without a parent, so each child's layout parameters are set explicitly
			// before the row is added.
			View o = inflater.inflate(R.layout.query_item, null);
			TextView tag = (TextView) o.findViewById(R.id.tag);
			tag.setPadding(0, 0, 0, 0);
			tag.setTextSize(screen.scaleText(15));
			tag.setGravity(Gravity.RIGHT);
			tag.setSingleLine(true);
			tag.setText("青禾二维码key：");
			tag.setBackgroundColor(Color.TRANSPARENT);
			tag.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			EditText et = (EditText) o.findViewById(R.id.et);
			et.setTextSize(screen.scaleText(15));
			// Both rows inflate the same layout with the same R.id.et, so each field gets its own
			// id. That lets SaveKeyListener find the key and the pid separately.
			et.setId(R.id.et_bianming);
			et.setText(key);
			et.setBackgroundResource(R.drawable.edittext);
			et.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			ll.addView(o, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			v = new View(this.getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(20)));
			String pid = sp.getString("hongdunpid", "");
			o = inflater.inflate(R.layout.query_item, null);
			tag = (TextView) o.findViewById(R.id.tag);
			tag.setPadding(0, 0, 0, 0);
			tag.setTextSize(screen.scaleText(15));
			tag.setGravity(Gravity.RIGHT);
			tag.setSingleLine(true);
			tag.setText("青禾二维码pid：");
			tag.setBackgroundColor(Color.TRANSPARENT);
			tag.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			et = (EditText) o.findViewById(R.id.et);
			et.setTextSize(screen.scaleText(15));
			et.setId(R.id.et_pid);
			et.setText(pid);
			et.setBackgroundResource(R.drawable.edittext);
			et.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			ll.addView(o, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			v = new View(this.getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(20)));
			TextView help = new TextView(this.getActivity());
			help.setPadding(0, 0, 0, 0);
			help.setTextSize(screen.scaleText(15));
			help.setGravity(Gravity.CENTER_HORIZONTAL);
			help.setSingleLine(true);
			help.setText("点击获取青禾二维码KEY");
			help.setTextColor(Color.BLUE);
			help.setBackgroundColor(Color.TRANSPARENT);
			ll.addView(help, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// A tap opens the help page through OpenHelpListener.
			help.setOnClickListener(helpListener);
			v = new View(this.getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(20)));
			Button btnSubmit = new Button(this.getActivity());
			btnSubmit.setText("保        存");
			btnSubmit.setGravity(Gravity.CENTER);
			btnSubmit.setPadding(0, screen.scaleHeight(10), 0, screen
					.scaleHeight(10));
			btnSubmit.setTextSize(screen.scaleText(15));
			btnSubmit.setTextColor(Color.WHITE);
			btnSubmit.setBackgroundResource(R.drawable.submit);
			ll.addView(btnSubmit, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			// The save button builds the address from the two fields, shows its QR code and stores
			// the values.
			btnSubmit.setOnClickListener(saveKeyListener);
		}
	}

	/**
	 * Called only for mode 0, after rootView is set. It adds one labelled row per entry in labels,
	 * prefilled from preferences, then a save button.
	 */
	private void buildVCardForm() {
		int x = screen.scaleWidth(15);
		int y = screen.scaleHeight(15);
		LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.layout);
		ll.setPadding(x, y, x, y);
		SharedPreferences sp = this.getActivity().getSharedPreferences("vcard",
				Context.MODE_PRIVATE);
		String name = sp.getString("name", "");
		String tel = sp.getString("tel", "");
		String email = sp.getString("email", "");
		String adr = sp.getString("adr", "");
		// The order must match labels and the ids SaveVCardListener reads: name, phone,
		// organisation, title, email, address, website, note.
		String[] values = { name, tel, sp.getString("org", ""),
				sp.getString("title", ""), email, adr, sp.getString("url", ""),
				sp.getString("note", "") };
		for (int i = 0; i < labels.length; i++) {
			LayoutInflater inflater = LayoutInflater.from(this.getActivity());
			View o = inflater.inflate(R.layout.query_item, null);
			TextView tag = (TextView) o.findViewById(R.id.tag);
			tag.setPadding(0, 0, 0, 0);
			tag.setTextSize(screen.scaleText(15));
			tag.setGravity(Gravity.RIGHT);
			tag.setSingleLine(true);
			tag.setText(labels[i]);
			tag.setBackgroundColor(Color.TRANSPARENT);
			tag.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			EditText et = (EditText) o.findViewById(R.id.et);
			// Only the phone field takes numeric input; the other fields accept free text.
			if (labels[i].equals("电        话：")) {
				et.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			et.setTextSize(screen.scaleText(15));
			// the field index is the view id; SaveVCardListener reads the fields back by it
			et.setId(i);
			et.setText(values[i]);
			et.setBackgroundResource(R.drawable.edittext);
			et.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			// Rows wrap their content except the last (note) row, which gets height 0 and weight
			// 1, so it stretches to fill the vertical space left in the layout.
			int h = LinearLayout.LayoutParams.WRAP_CONTENT, w = 0;
			if (i == labels.length - 1) {
				h = 0;
				w = 1;
			}
			ll.addView(o, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, h, w));
			// A 5-unit scaled spacer follows every row, including the last one before the button.
			View v = new View(this.getActivity());
			ll.addView(v, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, screen
							.scaleHeight(5)));
		}
		Button btnSubmit = new Button(this.getActivity());
		btnSubmit.setText("保        存");
		btnSubmit.setGravity(Gravity.CENTER);
		btnSubmit
				.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
		btnSubmit.setTextSize(screen.scaleText(15));
		btnSubmit.setTextColor(Color.WHITE);
		btnSubmit.setBackgroundResource(R.drawable.submit);
		ll.addView(btnSubmit, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Saving stores all eight fields and shows the vCard as a QR code.
		btnSubmit.setOnClickListener(saveCardListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// rootView must be assigned before setupViews, because buildVCardForm and the listeners
		// look up views through it.
		rootView = inflater.inflate(R.layout.zaixianjubao, container, false);
		setupViews(rootView);
		return rootView;
	}

	/**
	 * Packs the text to encode as "content" and a name as "filename" in a new bundle. It then asks
	 * the host to replace this page with a QR code fragment built from that bundle.
	 */
	public void shareContent(String content, String filename) {
		try {
			Bundle data = new Bundle();
			data.putString("content", content);
			data.putString("filename", filename);
			navigator.replaceFragment(this, new QrCodeImageFragment(navigator,
					data, null));
		} catch (ActivityNotFoundException e) {

		}
	}
}
