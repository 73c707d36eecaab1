/*
 * Checks QR codes by reading back the PNG files the app saves to external storage, using ZXing's
 * QRCodeReader. It covers free text encoded by ErweimaGenerateActivity, the vCard built from the
 * 电子名片 form, and the key code built from a key and a pid. It also covers editing the last two by
 * long-pressing their image.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Generating a QR code, the electronic card and the key code. */
public class QrCodeCardTest extends AppTestSupport {

	/** Reads back the QR code saved under <external storage>/hongdun/. */
	static String scan(String name) throws Exception {
		// The file is named after the code under the hongdun folder, such as dianzi.png for the
		// card.
		File file = new File(Environment.getExternalStorageDirectory(), "hongdun/" + name + ".png");
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// RGBLuminanceSource turns the ARGB pixels into grey levels and HybridBinarizer turns
		// those into black and white; decode throws if no QR code is found.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
				.getText();
	}

	/** Back from the code and the card page to home, then 电子名片 again. */
	void reopenCard() {
		// Two back presses: one leaves the generated code, the other leaves the card page.
		main.onBackPressed();
		idle();
		main.onBackPressed();
		idle();
		tapHome("电子名片");
	}

	@Test
	public void generatesTheTypedTextAsAQrCode() throws Exception {
		launch();
		tapHome("二维码");
		// Under Robolectric a started activity is only recorded, so the test builds
		// ErweimaActivity from the intent itself.
		ErweimaActivity erweima = Robolectric.buildActivity(ErweimaActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		click(erweima.getWindow().getDecorView(), "生成");
		// The text goes into every EditText of the dialog.
		for (android.widget.TextView field : texts(dialog().getWindow().getDecorView())) {
			if (field instanceof EditText) {
				field.setText("红盾 hello");
			}
		}
		press(YES);
		Intent intent = shadowOf(erweima).getNextStartedActivity();
		assertEquals(ErweimaGenerateActivity.class.getName(), intent.getComponent().getClassName());
		ErweimaGenerateActivity generate = Robolectric.buildActivity(ErweimaGenerateActivity.class, intent).setup().get();
		assertTrue(((ImageView) generate.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
		assertEquals("红盾 hello", scan("null"));

		ErweimaGenerateActivity blank = Robolectric.buildActivity(ErweimaGenerateActivity.class,
				new Intent().putExtra("content", "  ")).setup().get();
		// Blank content gives a toast, and the activity finishes without a code.
		assertEquals("没有内容哦", toast());
		assertTrue(blank.isFinishing());
	}

	@Test
	public void electronicCardBecomesAVCardCodeAndIsEditedByLongPress() throws Exception {
		launch();
		tapHome("电子名片");
		// The eight values fill the card fields in layout order, and each appears on its own vCard
		// line: N, TEL, ORG, TITLE, EMAIL, ADR, URL, NOTE.
		type("李雷", "13800000000", "红盾科技", "经理", "li@example.com", "杭州", "http://li.example", "你好");
		tap("生成");
		assertNotNull(((ImageView) main.findViewById(R.id.imageView)).getDrawable());
		assertEquals("BEGIN:VCARD\nN:李雷;\nTEL:13800000000\nORG:红盾科技\nTITLE:经理\nEMAIL:li@example.com\n"
				+ "ADR:杭州\nURL:http://li.example\nNOTE:你好\nEND:VCARD", scan("dianzi"));

		reopenCard();
		assertTrue(page().contains("电子名片↓"));
		// Long-pressing the saved card reopens the form filled with the saved values.
		main.findViewById(R.id.img_dianzi).performLongClick();
		idle();
		assertEquals("李雷", ((EditText) main.findViewById(R.id.fragment_container).findViewById(0)).getText().toString());
		((EditText) main.findViewById(R.id.fragment_container).findViewById(0)).setText("韩梅梅");
		tap("保存");
		// Saving rebuilds the code with the new name and keeps the other values.
		assertTrue(scan("dianzi").startsWith("BEGIN:VCARD\nN:韩梅梅;\nTEL:13800000000\n"));
	}

	@Test
	public void keyCodeNeedsAKeyAndIsEditedByLongPress() throws Exception {
		launch();
		tapHome("电子名片");
		tap("点击获取红盾二维码KEY");
		// The key link opens a web page in an activity started with a url extra.
		assertEquals("http://www.portal.example/html/app.htm", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

		EditText key = main.findViewById(R.id.et_bianming);
		((EditText) main.findViewById(R.id.et_pid)).setText("7");
		// Two buttons read 生成; reduce keeps the last one, which belongs to the key code.
		View keyButton = texts(main.findViewById(R.id.fragment_container)).stream()
				.filter(v -> v.getText().toString().replace(" ", "").equals("生成")).reduce((a, b) -> b).get();
		keyButton.performClick();
		// An empty key is refused with a toast.
		assertEquals("请输入红盾二维码key!", toast());
		key.setText("abc");
		keyButton.performClick();
		idle();
		// The key becomes part of the host name and the pid becomes a query parameter.
		assertEquals("http://abc.cards.example/?pid=7", scan("hongdun"));

		reopenCard();
		assertTrue(page().contains("红盾二维码↓"));
		main.findViewById(R.id.img_hongdun).performLongClick();
		idle();
		// Long-pressing the key code reloads both the key and the pid into their fields.
		assertEquals("abc", ((EditText) main.findViewById(R.id.et_bianming)).getText().toString());
		assertEquals("7", ((EditText) main.findViewById(R.id.et_pid)).getText().toString());
	}
}
