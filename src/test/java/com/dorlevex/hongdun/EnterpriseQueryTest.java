/*
 * Walks the 企业查询 flow against the stub's enterprises. It covers validation of the four search
 * fields, the result list and the nine-label detail page. It then follows the contact page reached
 * from the legal person's name, with its call and web site actions. Missing values read 未登记 and
 * start nothing when tapped.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** 企业查询 → result list → 9-row detail → contact page → call / mobile site. */
public class EnterpriseQueryTest extends AppTestSupport {

	/** Types the four fields (name, legal person, scope, address), taps 提交 and waits for the list or a toast. */
	private void query(String... fields) {
		type(fields);
		click(top(), "提交");
	}

	private void waitForTop(String text) {
		waitUntil(() -> shown(top()).contains(text));
	}

	@Test
	public void queryListDetailContactCallAndSite() {
		launch();
		tapHome("企业查询");
		// Spaces alone count as empty, so four blank fields are refused.
		query(" ", "", "  ", "");
		assertEquals("请至少输入一个查询条件", toast());

		// Searching legal person 张 lists two enterprises and leaves out one whose legal person
		// does not match.
		query("", "张", "", "");
		waitForTop("张敏");
		String list = shown(top());
		assertTrue(list, list.contains("法人代表") && list.contains("红盾餐饮有限公司\n张伟") && list.contains("西湖茶餐厅\n张敏"));
		assertFalse(list, list.contains("红盾科技"));

		tapRow("红盾餐饮有限公司");
		List<String> labels = new ArrayList<>();
		for (TextView view : texts(top())) {
			// Labels are the texts ending in a full-width colon; their values sit in separate
			// TextViews.
			if (view.getText().toString().endsWith("：")) {
				labels.add(view.getText().toString());
			}
		}
		assertEquals(Arrays.asList("企业名称：", "法人代表：", "注册资本：", "企业地址：", "企业类型：", "属地监管：", "登记机关：",
				"成立日期：", "经营范围："), labels);
		assertTrue(shown(top()), shown(top()).contains("注册资本：\n50万元\n") && shown(top()).contains("企业类型：\n有限责任公司\n"));

		// Tapping the legal person's name opens the contact page.
		click(top(), "张伟");
		assertEquals("便  民  服  务\n单位名称\n红盾餐饮有限公司\n经营地址\n杭州市西湖区文三路1号\n联系电话\n0571-88001234\n"
				+ "手机网站\nhttp://m.hongdun-food.example\n企业简介\n中式快餐，提供外卖。\n", shown(top()).replaceAll("\n+", "\n"));

		click(top(), "0571-88001234");
		confirmCall(main, "0571-88001234");

		click(top(), "http://m.hongdun-food.example");
		// The site opens inside WebViewActivity, with the address passed in the url extra.
		Intent site = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), site.getComponent().getClassName());
		assertEquals("http://m.hongdun-food.example", site.getStringExtra("url"));
	}

	/** 102 has a telephone but no cellphone and "null" texts: its phone is kept, the rest reads 未登记. */
	@Test
	public void noMatchThenAnEnterpriseWithoutCellphoneKeepsItsTelephone() {
		launch();
		tapHome("企业查询");
		query("不存在的公司", "", "", "");
		waitUntil(() -> "未查询到数据！".equals(toast()));

		query("", "", "维修", "");
		waitForTop("老王家电维修部");
		tapRow("老王家电维修部");
		click(top(), "王强");
		String contact = shown(top()).replaceAll("\n+", "\n");
		assertTrue(contact, contact.contains("联系电话\n0571-88005678\n手机网站\n未登记\n企业简介\n未登记\n"));
		// Tapping 未登记 starts no activity.
		click(top(), "未登记");
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The fields given are all sent, as one condition: name 红盾 and legal person 张 leave only 101. */
	@Test
	public void fieldsGivenTogetherMustAllMatch() {
		launch();
		tapHome("企业查询");
		// With a name and a legal person together, only enterprises matching both are listed.
		query("红盾", "张", "", "");
		waitForTop("红盾餐饮有限公司");
		assertFalse(shown(top()).contains("浙江红盾科技有限公司"));
		assertFalse(shown(top()).contains("西湖茶餐厅"));
	}
}
