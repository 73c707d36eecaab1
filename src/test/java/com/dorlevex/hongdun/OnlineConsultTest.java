/*
 * Lists the 在线咨询 units from the stub. It checks that tapping a unit asks before calling its
 * number. It also checks that no call starts for a unit without a phone, or when the question is
 * declined.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** 在线咨询, the units with their phones, and a call after confirmation. */
public class OnlineConsultTest extends AppTestSupport {

	private void openUnits() {
		launch();
		tapHome("在线咨询");
		waitUntil(() -> shown(top()).contains("拱墅区市场监管所"));
	}

	@Test
	public void unitsWithPhonesAndACallAfterConfirmation() {
		openUnits();
		String page = shown(top());
		assertTrue(page, page.contains("单位名称\n联系电话\n"));
		assertTrue(page, page.contains("12315投诉举报中心\n12315\n"));
		assertTrue(page, page.contains("西湖区市场监管所\n0571-87650001\n"));
		assertTrue(page, page.contains("拱墅区市场监管所\n未登记\n"));

		tapRow("西湖区市场监管所");
		confirmCall(main, "0571-87650001");
	}

	@Test
	public void noCallWithoutAPhoneOrWithoutConfirmation() {
		openUnits();
		tapRow("拱墅区市场监管所");
		assertFalse(dialog().isShowing()); // only the finished loading dialog

		tapRow("12315投诉举报中心");
		assertEquals("打电话给12315？", dialogTitle());
		press(NO);
		// Pressing NO starts no activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
