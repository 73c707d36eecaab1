/*
 * Feeds the scan records from BarcodeDbHelper into a ListView, one row per record in the
 * newest-first order that queryAll returns. The record list is read once in the constructor and
 * read again by refresh, which then asks the list to redraw. getView inflates a row or reuses the
 * recycled one, and bindRow fills it with the saved barcode image from ErweimaActivity.saveDir,
 * the content text, the scan time and the remark. Rows are recycled, so bindRow sets the colour
 * and typeface on both branches.
 */
package com.dorlevex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlevex.database.BarcodeDbHelper;
import com.dorlevex.hongdun.ErweimaActivity;
import com.dorlevex.hongdun.R;
import com.dorlevex.model.BarcodeRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * 二维码扫描记录Adapter
 */
public class BarcodeAdapter extends BaseAdapter {

	private Context context;
	private int layoutId;
	private LayoutInflater inflater;
	private BarcodeDbHelper dbHelper;

	/**
	 * Raw list of BarcodeRecord; queryAll returns null rather than an empty list when there are no
	 * rows, so every reader checks for null.
	 */
	private List items;
	
	//链接类扫描结果显示的提示文字
	private String linkHint = "红盾二维码，点击打开详细内容！";

	/**
	 *
	 * @param context
	 * @param dbHelper 二维码识别数据库
	 */
	public BarcodeAdapter(Context context, BarcodeDbHelper dbHelper) {
		this.context = context;
		this.dbHelper = dbHelper;
		layoutId = R.layout.barcode_item;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 获取所有的扫描记录
		items = this.dbHelper.queryAll();
	}

	/**
	 * Inflates only when the ListView has no view to recycle; a recycled view keeps the previous
	 * row's values until bindRow overwrites them.
	 */
	private View inflateRow(int position, View convertView, ViewGroup parent,
			int resource) {
		if (convertView == null) {
			convertView = inflater.inflate(resource, parent, false);
		}
		// reuse convertView
		bindRow(position, convertView);

		return convertView;
	}

	/**
	 * @param position listview item position
	 * @param parent item视图
	 */
	private void bindRow(int position, View parent) {
		// position comes from the ListView and stays below getCount, so get() stays in range as
		// long as items is not swapped without notifyDataSetChanged.
		BarcodeRecord record = (BarcodeRecord) items.get(position);
		if(record==null){return;}

		ImageView thumbnail = (ImageView) parent.findViewById(R.id.imageView);
		TextView contentTextView = (TextView) parent.findViewById(R.id.content);
		TextView timeTextView = (TextView) parent.findViewById(R.id.timestamp);
		TextView remarkTextView = (TextView) parent.findViewById(R.id.remark);
		
		// processing bitmap
		Bitmap bitmap = loadBitmap(new File(ErweimaActivity.saveDir, record.getFilename()));
		if (bitmap != null) {
			thumbnail.setImageBitmap(bitmap);
		} else {
			// Resource id 0 clears the image, so a recycled row does not keep another record's
			// picture.
			thumbnail.setImageResource(0 /* 清空图片 */);
		}

		// processing content
		String content = record.getContent();
		// Only http links that contain "qrinfo.example" are replaced by the hint text, shown in
		// red bold. Other content is shown as stored, in plain black.
		if (content.startsWith("http://") && content.contains("qrinfo.example")) {
			// The hint replaces only the shown text; the record and its stored content keep the
			// original link.
			content = linkHint;
            contentTextView.setTextColor(Color.RED);
            contentTextView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
			contentTextView.setText(content);
		} else {
			contentTextView.setText(content);
            contentTextView.setTextColor(Color.BLACK);
            contentTextView.setTypeface(Typeface.DEFAULT);
		}

		// processing timestamp
		timeTextView.setText(record.getTimestamp());

        // processing remark
        remarkTextView.setText(record.getRemark());
	}

	/**
	 * 从文件中加载bitmap对象，并返回
	 * @param file 目标图片文件
	 * @return 成功加载的bitmap对象, null值表示加载失败
	 */
	public Bitmap loadBitmap(File file) {
		// Returns null when the file is missing, since FileNotFoundException is an IOException,
		// and also when BitmapFactory cannot decode the data.
		Bitmap bitmap=null;
		try {
			FileInputStream input = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
		} catch (IOException e) {				
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 刷新二维码扫描记录
	 */
	public void refresh() {
		// Reloads from the database after inserts, edits or deletes, then redraws the list so
		// getCount and bindRow see the new rows.
		items = dbHelper.queryAll();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {		
		// A null list, meaning no records, shows as an empty list.
		return items==null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items==null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id refers to a different record after refresh changes
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return inflateRow(position, convertView, parent, layoutId);
	}

}
