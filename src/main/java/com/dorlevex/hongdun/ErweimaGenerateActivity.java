/*
 * Shows a QR code for the "content" text passed in the starting intent and saves it as a PNG on
 * external storage. onCreate rejects empty content, picks the image size from the smaller screen
 * side and calls generateBarcode, which passes the text, its detected type and the QR format to
 * ZXing's QRCodeEncoder. A generated image is shown and then written by saveBitmap, with failures
 * reported as short toasts.
 */
package com.dorlevex.hongdun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.zxing.encode.QRCodeEncoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 生成二维码，包括：
 * <ul>
 * <li>1. 判断二维码的类型，包括：
 * <ul>
 * <li> TEXT_TYPE: 明文文本类型，默认类型</li>
 * <li> EMAIL_TYPE: 电子邮件格式</li>
 * <li> PHONE_TYPE: 电话号码格式</li>
 * <li> SMS_TYPE: 短信格式</li>
 * </ul>
 * </li>
 * <li>2. 生成二维码</li>
 * <li>3. 将生成的二维码保存到sdcard上</li>
 * </ul>
 * <p>
 * 该代码中的二维码生成功能主要依赖于ZXing类库
 * </p>
 *
 */
public class ErweimaGenerateActivity extends Activity {

	ImageView imageView;

	//判断文本的类型
	private String detectType(String text) {

		// The text is wrapped in a TextParsedResult and the switch maps its type to an encoder
		// type name; any type not listed becomes TEXT_TYPE.
		ParsedResult result = new TextParsedResult(text, null);

		switch (result.getType()) {
		case EMAIL_ADDRESS:
			return "EMAIL_TYPE";
		case TEL:
			return "PHONE_TYPE";
		case SMS:
			return "SMS_TYPE";
		default:
			return "TEXT_TYPE";
		}

	}

	//保存bmp到指定文件中
	private void saveBitmap(Bitmap bitmap, String filename) {
		// The file goes to the hongdun folder, e.g. "abc" becomes hongdun/abc.png; with no
		// "filename" extra, string concatenation names it null.png.
		String path = Environment.getExternalStorageDirectory() + "/hongdun";
		String qrFile = path + "/" + filename + ".png";

		if (!new File(path).exists()) {
			// mkdir creates only this last folder, so the external storage root must already
			// exist.
			new File(path).mkdir();
		}

		// try-with-resources closes the stream even when compress or flush throws.
		try (BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(new File(qrFile)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			bos.flush();
		} catch (Exception ex) {
			// A write failure is printed and the user told that the code was not saved.
			ex.printStackTrace();
			showToast("保存二维码出错了");
		}
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 生成二维码
	 * @param content 二维码内容
	 * @param dimension 二维码图片的长宽（最长边）
	 * @return 生成二维码Bitmap对象
	 */
	public Bitmap generateBarcode(String content, int dimension) {

		Bitmap bitmap = null;
		try {
			// The intent is never started; it only carries the encoding options that QRCodeEncoder
			// reads.
			Intent intent = new Intent("com.google.zxing.client.android.ENCODE");
			intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
			intent.putExtra("ENCODE_TYPE", detectType(content));
			intent.putExtra("ENCODE_DATA", content);

			QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(this, intent, dimension, false);
			bitmap = qrCodeEncoder.encodeAsBitmap();

		} catch (WriterException e) {
			// no operation
		}
		// null means encoding failed, which onCreate reports with a toast.
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_generate);

		imageView = (ImageView) findViewById(R.id.imageView);

		String content = getIntent().getStringExtra("content");
		// Blank text such as "   " counts as empty, so nothing is encoded or saved.
		if (content == null || content.trim().equals("")) {
			showToast("没有内容哦");
			finish();
			return;
		}

		//自适应屏幕/采用最小长宽值
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// The smaller side is used so the square code fits: a 1080x1920 screen gives 1080.
		int dimension = width < height ? width : height;

		/**
		 * 生成二维码 
		 * 说明：调用ZXing的QRCodeEncoder
		 */
		Bitmap qrcode = generateBarcode(content, dimension);
		if (qrcode == null) {
			showToast("生成二维码出错了");
		} else {
			imageView.setImageBitmap(qrcode);
			// The file name comes from the optional "filename" extra of the starting intent.
			saveBitmap(qrcode, getIntent().getStringExtra("filename"));
		}
	}

}
