/*
 * Builds a screen with two sections, each showing a saved image from the hongdun folder of
 * external storage if that file exists, or an input form otherwise. The first section shows
 * dianzi.png or an eight-field contact form handled by VCardSaveListener. The second shows
 * hongdun.png or a key and pid form handled by QrKeySubmitListener. Both submit paths end in
 * sendFile, and long-clicking either image pushes a VCardPage. The listeners find inputs through
 * rootView by view id, so the ids set here must match what they read.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevex.hongdun.R;

import java.io.File;

public class QrCodeFragment extends BaseFragment {
	/**
	 * Row captions in field order. The phone check in buildCardForm compares against this exact
	 * padded text, so any padding edit must be made in both places.
	 */
	String[] labels = { "姓        名：", "电        话：", "单        位：", "职        位：",
			"邮        箱：", "地        址：", "网        站：", "备        注：" };

	public QrCodeFragment(FragmentHost navigator, Bundle bundle, Object data) {
		super(navigator, bundle, data);

	}

	View.OnClickListener keyFetchListener = new WebLinkClickListener(this);

	/**
	 * Reads the inputs with ids et_bianming and et_pid, which exist only when hongdun.png is
	 * absent.
	 */
	View.OnClickListener keySubmitListener = new QrKeySubmitListener(this);

	/**
	 * Reads the inputs with ids 0 to 7 that buildCardForm creates, which exist only when
	 * dianzi.png is absent.
	 */
	View.OnClickListener cardSubmitListener = new VCardSaveListener(this);

	/**
	 * Appends the card section first and the QR section second to the layout inside rootView.
	 */
	private void populateView(View rootView) {

		//  适配
		ScreenScale screen = new ScreenScale(getActivity());
		int pad_w = screen.scaleWidth(15);
		int pad_h = screen.scaleHeight(15);
		TextView tv_title = (TextView) rootView.findViewById(R.id.title);
		tv_title.setTextSize(screen.scaleText(15));
		tv_title.setPadding(0, pad_h, 0, pad_h);
		tv_title.setText(bundle.getString("title"));
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
		layout.setPadding(pad_w, pad_h, pad_w, pad_h);

		String path1 = Environment.getExternalStorageDirectory()
				+ "/hongdun/dianzi.png";
		File file1 = new File(path1);

		if (file1.exists()) {
			TextView tv = new TextView(getContext());
			tv.setText("电子名片↓");
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(screen.scaleText(16));
			tv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layout.addView(tv);

			ImageView iv = new ImageView(getContext());
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			// Decodes the whole file at its stored size; FIT_CENTER then scales it into the
			// full-width view.
			iv.setImageBitmap(BitmapFactory.decodeFile(path1));
			iv.setScaleType(ScaleType.FIT_CENTER);
			iv.setId(R.id.img_dianzi);
			layout.addView(iv);
			iv.setOnLongClickListener(new CardLongClickListener(this));
		} else {
			buildCardForm();
		}

		// The QR image gets its own exists check, independent of the first section, so both
		// images, both forms, or one of each can appear.
		String path2 = Environment.getExternalStorageDirectory()
				+ "/hongdun/hongdun.png";
		File file2 = new File(path2);
		if (file2.exists()) {
			TextView tv1 = new TextView(getContext());
			tv1.setText("红盾二维码↓");
			tv1.setGravity(Gravity.CENTER);
			tv1.setTextSize(screen.scaleText(16));
			tv1.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layout.addView(tv1);

			ImageView iv1 = new ImageView(getContext());
			iv1.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			iv1.setImageBitmap(BitmapFactory.decodeFile(path2));
			iv1.setScaleType(ScaleType.FIT_CENTER);
			iv1.setId(R.id.img_hongdun);
			layout.addView(iv1);
			// Opens VCardPage with 1 instead of the 0 used for the card image.
			iv1.setOnLongClickListener(new QrLongClickListener(this));
		} else {
			// An empty View of fixed, screen-scaled height acts as a vertical spacer.
			layout.addView(new View(getContext()),new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, screen.scaleHeight(50)));
			LayoutInflater inflater = LayoutInflater.from(getContext());
			// query_item supplies the label and input pair; inflating with a null parent lets
			// addView below apply its own layout params.
			View inflatedView1 = inflater.inflate(R.layout.query_item, null);

			TextView tv2 = (TextView) inflatedView1.findViewById(R.id.tag);
			// 适配
			tv2.setPadding(0, 0, 0, 0);
			tv2.setTextSize(screen.scaleText(15));
			
			tv2.setGravity(Gravity.RIGHT);
			tv2.setSingleLine(true);
			tv2.setText("红盾二维码key：");
			tv2.setBackgroundColor(Color.TRANSPARENT);
			tv2.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

			EditText et = (EditText) inflatedView1.findViewById(R.id.et);
			// 适配
			et.setTextSize(screen.scaleText(15));
			
			// Both rows are inflated from the same layout, so each input gets its own id to keep
			// QrKeySubmitListener's lookups from colliding.
			et.setId(R.id.et_bianming);
			et.setBackgroundResource(R.drawable.edittext);
			et.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, 1));
			layout.addView(inflatedView1, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			
			
			layout.addView(new View(getContext()),new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, screen.scaleHeight(20)));
			View inflatedView2 = inflater.inflate(R.layout.query_item, null);

			TextView tv3 = (TextView) inflatedView2.findViewById(R.id.tag);
			// 适配
			tv3.setPadding(0, 0, 0, 0);
			tv3.setTextSize(screen.scaleText(15));
			
			tv3.setGravity(Gravity.RIGHT);
			tv3.setSingleLine(true);
			tv3.setText("红盾二维码pid：");
			tv3.setBackgroundColor(Color.TRANSPARENT);
			tv3.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

			EditText et1 = (EditText) inflatedView2.findViewById(R.id.et);
			// 适配
			et1.setTextSize(screen.scaleText(15));
			
			et1.setId(R.id.et_pid);
			et1.setBackgroundResource(R.drawable.edittext);
			et1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, 1));
			layout.addView(inflatedView2, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layout.addView(new View(getContext()),new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, screen.scaleHeight(20)));

			TextView tvLink = new TextView(getContext());
			// 适配
			tvLink.setPadding(0, 0, 0, 0);
			tvLink.setTextSize(screen.scaleText(15));
			
			tvLink.setGravity(Gravity.CENTER_HORIZONTAL);
			tvLink.setSingleLine(true);
			tvLink.setText("点击获取红盾二维码KEY");
			tvLink.setTextColor(Color.BLUE);
			tvLink.setBackgroundColor(Color.TRANSPARENT);

			layout.addView(tvLink,
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
			// Opens the web page where a key is obtained.
			tvLink.setOnClickListener(keyFetchListener);
			layout.addView(new View(getContext()),new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, screen.scaleHeight(20)));

			Button bt = new Button(getContext());
			bt.setText("生      成");
			bt.setGravity(Gravity.CENTER);
			bt.setPadding(0,screen.scaleHeight(10), 0, screen.scaleHeight(10));
			bt.setTextSize(screen.scaleText(15));
			bt.setTextColor(Color.WHITE);
			bt.setBackgroundResource(R.drawable.submit);
			layout.addView(bt, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			// Builds the QR content from the key and pid and stores both values in preferences.
			bt.setOnClickListener(keySubmitListener);
		}
	}

	/**
	 * Adds one labelled input row per entry of labels, then the generate button that saves the
	 * vCard.
	 */
	private void buildCardForm() {
		//  适配
		ScreenScale screen = this.screen;
		int pad_w = screen.scaleWidth(15);
		int pad_h = screen.scaleHeight(15);
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layout);
		layout.setPadding(pad_w, pad_h, pad_w, pad_h);

		// One row per label: 8 labels give 8 rows with ids 0 to 7, each followed by a scaled
		// 5-unit spacer.
		for (int i = 0; i < labels.length; i++) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View inflatedView = inflater.inflate(R.layout.query_item, null);

			TextView tv = (TextView) inflatedView.findViewById(R.id.tag);

			// 适配
			tv.setPadding(0, 0, 0, 0);
			tv.setTextSize(screen.scaleText(15));

			
			tv.setGravity(Gravity.RIGHT);
			tv.setSingleLine(true);
			tv.setText(labels[i]);
			tv.setBackgroundColor(Color.TRANSPARENT);
			tv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

			EditText et = (EditText) inflatedView.findViewById(R.id.et);
			
			// Only the phone row gets a numeric keyboard; the test matches the padded label text,
			// not the index.
			if(labels[i].equals("电        话：")){
				et.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
			
			
			// 适配
			et.setTextSize(screen.scaleText(15));

			// the field index is the view id, read back by VCardSaveListener
			et.setId(i);
			et.setBackgroundResource(R.drawable.edittext);
			et.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT, 1));
			// Every row but the last wraps its content. The last row (i = 7 of 8) gets height 0
			// and weight 1, so it stretches to fill the space left above the button.
			layout.addView(inflatedView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (i != labels.length - 1) ? LayoutParams.WRAP_CONTENT : 0, (i != labels.length - 1) ? 0 : 1));
			
			layout.addView(new View(getContext()),new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, screen.scaleHeight(5)));
		}

		Button bt = new Button(getContext());
		bt.setText("生      成");
		bt.setGravity(Gravity.CENTER);
		bt.setPadding(0, screen.scaleHeight(10), 0, screen.scaleHeight(10));
		bt.setTextSize(screen.scaleText(15));
		bt.setTextColor(Color.WHITE);
		bt.setBackgroundResource(R.drawable.submit);
		layout.addView(bt, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		bt.setOnClickListener(cardSubmitListener);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// rootView is assigned before populateView runs, and both populateView and buildCardForm
		// look up views in it.
		rootView = inflater.inflate(R.layout.zaixianjubao, container, false);
		populateView(rootView);
		return rootView;
	}

	/**
	 * Pushes QrCodeImageFragment with the content and filename in its bundle. An
	 * ActivityNotFoundException is caught and ignored.
	 */
	public void sendFile(String content, String filename) {

		try {
			Bundle bb = new Bundle();
			bb.putString("content", content);
			bb.putString("filename", filename);
			// Content and filename travel only in the bundle; the data argument is null.
			navigator.pushFragment(new QrCodeImageFragment(navigator, bb, null));

		} catch (ActivityNotFoundException anfe) {

		}
	}

}
