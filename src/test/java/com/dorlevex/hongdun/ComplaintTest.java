/*
 * Drives the 在线投诉 and 在线举报 forms against the stub and checks what the stub stored. Each test uses
 * its own device id, because the stub is shared by the whole class, keeps every complaint and
 * lists them per device. lastStored reads the newest entry. Submissions run in the background, so
 * tests wait for the toast and for the home grid before reading the stub.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** 在线投诉 with 投诉记录, and 在线举报. */
public class ComplaintTest extends AppTestSupport {

	/** Launches the app on a device with this id; the service keeps complaints per device id. */
	private void launchOn(String deviceId) {
		launch();
		// The id is set after launch and before any submit; it is what the stub records as imei.
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
	}

	private JSONObject lastStored() {
		List<JSONObject> all = stub.complaints();
		return all.get(all.size() - 1);
	}

	private void waitForHome() {
		// After a successful submit the app returns to the home page, so the grid appearing means
		// the submit has finished.
		waitUntil(() -> top().findViewById(R.id.gv) != null);
	}

	@Test
	public void complaintIsSubmittedAndListedWithItsDetail() throws Exception {
		launchOn("860000000000061");
		tapHome("在线投诉");
		// The fifth field is left empty, so the form refuses to submit and nothing reaches the
		// stub.
		type("李明", "123456", "13912345678", "某某超市", "", "买到过期食品");
		click(top(), "提交");
		assertEquals("请输入全部内容！", toast());

		type("李明", "123456", "13912345678", "某某超市", "杭州市解放路1号", "买到过期食品");
		click(top(), "提交");
		waitUntil(() -> "提交成功".equals(toast()));
		waitForHome();
		JSONObject stored = lastStored();
		// A complaint is stored with ctype 1 and a report with ctype 2.
		assertEquals("1", stored.getString("ctype"));
		assertEquals("860000000000061", stored.getString("imei"));
		assertEquals("杭州市解放路1号", stored.getString("personaddress"));

		tapHome("在线投诉");
		click(top(), "投诉记录");
		waitUntil(() -> shown(top()).contains("某某超市"));
		// The record list starts with its spaced heading and column titles, followed by this
		// device's only record.
		assertTrue(shown(top()), shown(top()).startsWith("投  诉  记  录\n被投诉人\n被投诉人地址\n某某超市\n杭州市解放路1号\n"));
		tapRow("某某超市");
		String detail = shown(top()).replaceAll("\n+", "\n");
		assertTrue(detail, detail.contains("姓                名：\n李明\n") && detail.contains("投   诉  内   容：\n买到过期食品\n"));
		// A record not yet answered shows 无回复 as its reply.
		assertTrue(detail, detail.endsWith("回   复  内   容：\n无回复\n"));
	}

	@Test
	public void deviceWithoutComplaintsGetsNoDataAndGoesBack() {
		launchOn("860000000000062");
		tapHome("在线投诉");
		click(top(), "投诉记录");
		waitUntil(() -> "未查询到数据！".equals(toast()));
		waitUntil(() -> shown(top()).contains("在  线  投  诉"));
	}

	@Test
	public void reportIsSubmittedAsCtype2() throws Exception {
		launchOn("860000000000071");
		tapHome("在线举报");
		assertTrue(page(), shown(top()).startsWith("在  线  举  报\n"));
		// The report form has four fields; leaving the third one empty is refused.
		type("王芳", "654321", "", "无证经营");
		click(top(), "提交");
		assertEquals("请输入全部内容！", toast());

		type("王芳", "654321", "13800001111", "无证经营");
		click(top(), "提交");
		waitUntil(() -> "提交成功".equals(toast()));
		waitForHome();
		JSONObject stored = lastStored();
		assertEquals("2", stored.getString("ctype"));
		assertEquals("无证经营", stored.getString("info"));
		assertEquals("860000000000071", stored.getString("imei"));
		// Reports carry no personname field.
		assertFalse(stored.has("personname"));
	}

	/** Quotes, backslashes and braces typed into either form are stored as typed, in their own fields. */
	@Test
	public void quotesAndBracesAreSentAsTyped() throws Exception {
		launchOn("860000000000064");
		// The count is taken first, since earlier tests in the class may already have stored
		// complaints.
		int before = stub.complaints().size();
		tapHome("在线投诉");
		type("李'明", "123456", "13912345678", "某某\"超市\"", "解放路{1}号", "过期', 'ctype': '2 \\");
		click(top(), "提交");
		waitUntil(() -> stub.complaints().size() == before + 1);
		JSONObject stored = lastStored();
		assertEquals("李'明", stored.getString("name"));
		assertEquals("某某\"超市\"", stored.getString("personname"));
		assertEquals("解放路{1}号", stored.getString("personaddress"));
		// The content imitates a ctype field; ctype staying 1 shows it was not read as one.
		assertEquals("过期', 'ctype': '2 \\", stored.getString("info"));
		assertEquals("1", stored.getString("ctype"));

		waitForHome();
		tapHome("在线举报");
		type("王'芳", "654321", "13800001111", "{无证'经营}");
		click(top(), "提交");
		waitUntil(() -> stub.complaints().size() == before + 2);
		assertEquals("王'芳", lastStored().getString("name"));
		assertEquals("{无证'经营}", lastStored().getString("info"));
	}

	/** With the service unreachable the complaint is not sent: 提交失败 and the form stays. */
	@Test
	public void unreachableServiceGivesSubmitFailed() throws Exception {
		launchOn("860000000000063");
		tapHome("在线投诉");
		type("李明", "123456", "13912345678", "某某超市", "杭州市解放路1号", "买到过期食品");
		serviceUnreachable();
		try {
			click(top(), "提交");
			waitUntil(() -> "提交失败".equals(toast()));
		} finally {
			// Restored in finally, so a failure here does not leave later tests in the class cut
			// off from the stub.
			stub.useAsProxy();
		}
		assertTrue(shown(top()).contains("在  线  投  诉"));
		// No stored complaint carries this device's id.
		for (JSONObject stored : stub.complaints()) {
			assertFalse(stored.toString(), "860000000000063".equals(stored.optString("imei")));
		}
	}
}
