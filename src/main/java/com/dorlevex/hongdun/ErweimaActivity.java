/*
 * Scans QR codes through the bundled zxing capture screen, stores each result and shows all past
 * scans in a list. onCreate builds the database helper, adapter and list, then starts a scan at
 * once; onActivityResult saves the scanned image as a PNG under saveDir, and handleScanResult
 * turns a vCard into an insert-contact request plus a readable summary, stores the record, opens
 * http content in WebViewActivity and refreshes the list. Tapping a row opens its content as a
 * link, and a long press opens a dialog that edits the remark or deletes the record. The
 * external-storage folder and the database are shared with BarcodeAdapter, which loads images from
 * saveDir by file name.
 */
package com.dorlevex.hongdun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlevex.adapter.BarcodeAdapter;
import com.dorlevex.database.BarcodeDbHelper;
import com.dorlevex.model.BarcodeRecord;
import com.zxing.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码扫描和识别
 *
 */
public class ErweimaActivity extends Activity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	private ListView listView;
	private LayoutInflater inflater;
	BarcodeAdapter adapter;
    BarcodeDbHelper dbHelper;

    /**
     * Read by BarcodeAdapter to find each record's image; saveBarcodeImage writes into it, and
     * initViews creates it if it is missing.
     */
    public static String saveDir = Environment.getExternalStorageDirectory() + "/hongdun/barcode/";
	/**
	 * With Android's DateFormat, kk is the hour from 1 to 24; this fixed-width form lets queryAll
	 * sort timestamps as text.
	 */
	public final String timeFormat = "yyyy-MM-dd kk:mm:ss";

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		
		if (item != null) {
			// openUrl ignores content that does not start with "http", so a tap on a text or vCard
			// record does nothing.
			String url = ((BarcodeRecord) item).getContent();
			
			//URL识别
			openUrl(url);
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		
		if (item != null) {
			// Returning true consumes the long press so the normal click does not fire as well.
			showRecordDialog((BarcodeRecord) item);
			return true;
		}
		
		return false;
	}

	//弹出框，对二维码进行：修改（保存）、删除、取消操作
	private void showRecordDialog(BarcodeRecord record) {
		// inflater is set in initViews, which onCreate runs before any row can be long-pressed.
		View textEntryView = inflater.inflate(R.layout.dlg_barcode, null);		
		final EditText editText = (EditText) textEntryView.findViewById(R.id.editText);
		editText.setText(record.getRemark());
		new AlertDialog.Builder(this)
			.setTitle("记录操作")
			.setView(textEntryView)
			.setPositiveButton("修改", new SaveTextListener(this, editText, record))
			.setNeutralButton("删除", new DeleteItemListener(this, record))
			.setNegativeButton("取消", null)
			.show();
	}

    /**
     * 保存二维码内容
     * @param bitmap 需要保存的二维码扫描结果
     * @return 返回存放在sdcard上的二维码文件名，返回空字符串表示出错。
     */
    private String saveBarcodeImage(Bitmap bitmap) {
        // Stays empty on an IOException, and the empty name is still stored with the record by the
        // caller.
        String filename="";
        try {
            File savedir = new File(saveDir);
            // createTempFile is used only to get a unique name, and the temp file is deleted. The
            // image is written to a file of the same name under saveDir.
            File file = File.createTempFile("barcode", ".png"); //创建临时二维码文件
            // The temp file, e.g. "barcode123.png", only supplies a unique name; a same-named file
            // already in saveDir would be overwritten.
            filename = file.getName();
            file.delete();
            file = new File(savedir, filename);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            //operation to prevent being forced close
            filename = "";
        }

        return filename;
    }

	/**
	 * 对二维码识别后（onActivityResult事件）并对其进行处理
	 * @param content 二维码扫描内容
	 * @param savefilename 二维码扫描的bitmap文件名
	 */
	private void handleScanResult(String content, String savefilename) {		
		if (content==null) {
			return;
		}
		
		// The timestamp, with the image file name, later identifies this record for remark edits
		// and deletes.
		String currentTime = currentTime().toString();
		
		//Scanned VCARD
        if (content.startsWith("BEGIN:VCARD")) {
        		
    		String name="";
    		String phone="";
    		String email="";
    		String address="";
    		String org="";
    		String title="";
    		String url="";
    		String note="";
    		// Lines are split on "\n" only; each field is matched by an exact prefix such as
    		// "TEL:", so a line like "TEL;TYPE=CELL:" is not read, and a key with an empty value
    		// is skipped.
    		String[] contents = content.split("\n");
    		for (int i = 0; i < contents.length; i++) {
    			String temp = contents[i];    			
    			if (temp.startsWith("N:") && !temp.endsWith(":")) {
    				// Limit 2 keeps any further colons inside the value, which matters for fields
    				// such as URL.
    				String[] nameSet = temp.split(":", 2);
    					name = nameSet[1];
        				// Family;Given becomes Given followed by Family: "N:Zhang;San" splits into
        				// ["Zhang","San"] and gives "SanZhang". One part drops the semicolons,
        				// e.g. "Li;" gives "Li"; three or more parts keep the raw value with
        				// semicolons.
        				String[] names = name.split(";");
        				if(names.length==0||names.length==1) {
        					name=name.replace(";", "");
        				}else if(names.length==2) {
        					name=names[1]+names[0];
        				}
    			} else if (temp.startsWith("TEL:") && !temp.endsWith(":")) {
    				phone = temp.split(":", 2)[1];
    			} else if (temp.startsWith("EMAIL:") && !temp.endsWith(":")) {
    				email = temp.split(":", 2)[1];
    			} else if (temp.startsWith("ADR:") && !temp.endsWith(":")) {
    				address = temp.split(":", 2)[1];
    			} else if (temp.startsWith("ORG:") && !temp.endsWith(":")) {
    				org = temp.split(":", 2)[1];
    			} else if (temp.startsWith("TITLE:") && !temp.endsWith(":")) {
    				title = temp.split(":", 2)[1];
    			} else if (temp.startsWith("URL:") && !temp.endsWith(":")) {
    				url = temp.split(":", 2)[1];
    			} else if (temp.startsWith("NOTE:") && !temp.endsWith(":")) {
    				note = temp.split(":", 2)[1];
    			}
    		}
        
    		// Opens the system contact editor prefilled with the parsed fields; the URL field is
    		// not passed to it and appears only in the summary below.
    		Intent it = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
    		it.putExtra(ContactsContract.Intents.Insert.NAME, name);
    		it.putExtra(ContactsContract.Intents.Insert.PHONE,
    				phone);
    		it.putExtra(ContactsContract.Intents.Insert.EMAIL,
    				email);
    		it.putExtra(ContactsContract.Intents.Insert.POSTAL,
    				address);
    		it.putExtra(ContactsContract.Intents.Insert.COMPANY,
    				org);
    		it.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
    				title);
    		it.putExtra(ContactsContract.Intents.Insert.NOTES, note);
    		
            startActivity(it);	
            
            // The stored content becomes this readable summary instead of the raw vCard, so the
            // list shows it and openUrl below never opens it.
            content="姓名："+name+"\n"
            +"电话："+phone+"\n"
            +"邮箱："+email+"\n"
            +"地址："+address+"\n"
            +"单位："+org+"\n"
            +"职位："+title+"\n"
            +"网站："+url+"\n"
            +"备注："+note;
        }
              
        // The three-argument constructor gives an empty remark.
        BarcodeRecord record = new BarcodeRecord(content, savefilename, currentTime);		
        dbHelper.insert(record);
        openUrl(content);
        // Reloads the list so the new record appears at the top.
        adapter.refresh();
        		
		return;
	}
	
	private void initViews() {
		//创建扫描二维码存放目录
		File directory = new File(saveDir);
		if (!directory.exists()) {
			// mkdirs also creates the parent hongdun folder; saveBarcodeImage needs the folder to
			// exist.
			directory.mkdirs();
		}
		
		dbHelper = new BarcodeDbHelper(this);
		adapter = new BarcodeAdapter(this, dbHelper);
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setAdapter(adapter);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected void onDestroy() {
		// Closes the shared database that the adapter's refresh also uses.
		dbHelper.close();
		super.onDestroy();
	}
			
	/**
	 * 打开URL对应的网址，若url不是URL则不起任何作用
	 * @param url 待分析的url
	 */
	private void openUrl(String url) {
		// The prefix check also accepts "https"; any other content, including the vCard summary,
		// is ignored.
		if (url.startsWith("http")) {
			try {
				Intent myIntent = new Intent(this, WebViewActivity.class);
				myIntent.putExtra("url", url);
				startActivity(myIntent);
			} catch (ActivityNotFoundException e) {
				// Show alert or something
			}
		}
	}

	/**
	 * 获取当前时间
	 * @return 当前的时间
	 */
	public CharSequence currentTime(){
		return DateFormat.format(timeFormat, System.currentTimeMillis());
	}	
    
    /**
	 * 打开二维码生成界面，用来生成二维码
	 */
	public void openGenerator(String content) {
		try {
			// ErweimaGenerateActivity reads this "content" extra and finishes at once if it is
			// empty or blank.
			Intent intent = new Intent(this, ErweimaGenerateActivity.class);
			intent.putExtra("content", content);
			startActivity(intent);				
		} catch (ActivityNotFoundException e) {
			// Show alert or something
		}
	}

    /**
     * 二维码生成：弹出对话框，提供给用户输入待编码的二维码内容
     */
    public void generateBarcode(View view) {
        // Up to five lines of text are taken; QrTextConfirmListener receives the field when the
        // user confirms.
        final EditText editText = new EditText(this);
        editText.setMaxLines(5);
        new AlertDialog.Builder(this)
                .setTitle("请输入内容")
                .setView(editText)
                .setPositiveButton("生成", new QrTextConfirmListener(this, editText))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
	 * 调用zxing二维码扫描程序，返回结果
	 * @param v 触发的视图（未使用）
	 */
	public void scanBarcode(View v) {		
		Intent intent = new Intent(this, CaptureActivity.class);
		intent.setAction("com.google.zxing.client.android.SCAN");
		// Request code 1 is the value onActivityResult checks to tell a scan result apart.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode==1) {   //对二维码进行扫描
			if (resultCode==RESULT_OK) {
				// A cancelled scan fails the RESULT_OK check and stores nothing.
				String contents = intent.getStringExtra("SCAN_RESULT");
	        		
	            //保存二维码扫描的原始Bitmap
	            byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
	            Bitmap bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.length);
	            // An empty name here means the image was not saved; the record is still stored
	            // with that name.
	            String savefilename = saveBarcodeImage(bitmap);
	            
	            handleScanResult(contents , savefilename);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}	
	
	//扫码功能页面的加载
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima);
		
		initViews();
		// A scan starts as soon as the screen opens; the list is visible after the scanner
		// returns.
		scanBarcode(null);
	}
	
}
