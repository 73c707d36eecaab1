package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.dorlevex.database.BarcodeDbHelper;
import com.dorlevex.model.BarcodeRecord;
import com.syderix.core.BarcodeCoreTest;
import com.syderix.core.BarcodeFormat;
import com.zxing.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Scanning through the camera into the stored, listed records. */
public class ScanTest extends AppTestSupport {
	ErweimaActivity erweima;

	/** The scanner ErweimaActivity opened sees these camera frames; its result goes back. */
	Intent scan(byte[]... frames) {
		ShadowActivity.IntentForResult request = shadowOf(erweima).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
		for (byte[] frame : frames) {
			assertFalse(capture.isFinishing());
			shadowOf(capture.getCamera()).invokePreviewCallback(frame);
		}
		assertTrue(capture.isFinishing());
		shadowOf(erweima).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		return shadowOf(erweima).getNextStartedActivity();
	}

	void openErweima() {
		launch();
		tapHome("二维码");
		erweima = Robolectric.buildActivity(ErweimaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void scannedLinksAndCardsAreStoredListedEditedAndDeleted() throws Exception {
		openErweima();
		Intent web = scan(new byte[BarcodeCoreTest.WIDTH * BarcodeCoreTest.HEIGHT * 3 / 2],
				BarcodeCoreTest.frame("http://qr.example/a", BarcodeFormat.QR_CODE));
		assertEquals("http://qr.example/a", web.getStringExtra("url"));

		erweima.scanBarcode(null);
		Intent contact = scan(BarcodeCoreTest.frame("BEGIN:VCARD\nN:李雷;\nTEL:13800000000\nORG:红盾\nEND:VCARD", BarcodeFormat.QR_CODE));
		assertEquals(Intent.ACTION_INSERT, contact.getAction());
		assertEquals("李雷", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));

		ListView list = erweima.findViewById(R.id.listView);
		shadowOf(list).populateItems();
		String shown = shown(list);
		assertTrue(shown, shown.contains("http://qr.example/a"));
		assertTrue(shown, shown.contains("姓名：李雷\n电话：13800000000\n邮箱：\n地址：\n单位：红盾"));

		clickRow(list, "http://qr.example/a");
		assertEquals("http://qr.example/a", shadowOf(erweima).getNextStartedActivity().getStringExtra("url"));

		longPress(list, "http://qr.example/a");
		((EditText) dialog().findViewById(R.id.editText)).setText("官网");
		press(YES);
		shadowOf(list).populateItems();
		assertTrue(shown(list).contains("官网"));

		longPress(list, "姓名：李雷");
		press(DialogInterface.BUTTON_NEUTRAL);
		List<BarcodeRecord> stored = new BarcodeDbHelper(erweima).queryAll();
		assertEquals(1, stored.size());
		assertEquals("官网", stored.get(0).getRemark());
		assertEquals(1, list.getAdapter().getCount());
	}

	private static byte[] png() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	private static void longPress(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shown(list.getChildAt(i)).contains(text)) {
				list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(i), i, i);
				idle();
				return;
			}
		}
	}

	@Test
	public void vCardNamesAreJoinedAndOnlyPlainPropertiesRead() {
		openErweima();
		Intent request = shadowOf(erweima).getNextStartedActivityForResult().intent;
		shadowOf(erweima).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra("SCAN_RESULT", "BEGIN:VCARD\nN:Doe;Jane\nTEL;TYPE=CELL:123\nEMAIL:\nURL:http://m.example\nNOTE:会议: 9:30\nEND:VCARD")
				.putExtra("SCAN_RESULT_BYTES", png()));
		Intent contact = shadowOf(erweima).getNextStartedActivity();
		assertEquals("JaneDoe", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
		assertEquals("姓名：JaneDoe\n电话：\n邮箱：\n地址：\n单位：\n职位：\n网站：http://m.example\n备注：会议: 9:30",
				((BarcodeRecord) new BarcodeDbHelper(erweima).queryAll().get(0)).getContent());
	}

	@Test
	public void recordsListNewestFirstAndRemarksMatchFileAndTime() {
		BarcodeDbHelper db = new BarcodeDbHelper(Robolectric.buildActivity(Activity.class).get());
		BarcodeRecord older = new BarcodeRecord("a", "f1.png", "2016-01-02 10:00:00");
		db.insert(older);
		db.insert(new BarcodeRecord("b", "f2.png", "2016-03-01 09:00:00"));
		db.insert(new BarcodeRecord("c", "f1.png", "2016-02-01 09:00:00"));
		db.updateRemark("r", older);
		db.delete(new BarcodeRecord("x", "f2.png", "2016-01-02 10:00:00"));
		List<BarcodeRecord> all = db.queryAll();
		assertEquals(3, all.size());
		assertEquals("b", all.get(0).getContent());
		assertEquals("c", all.get(1).getContent());
		assertEquals(null, all.get(1).getRemark());
		assertEquals("r", all.get(2).getRemark());
		db.delete(older);
		assertEquals(2, db.queryAll().size());
	}
}
