package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

/** Settings, and back and exit. */
public class SettingsTest extends AppTestSupport {
	private static final String MENU = "系统更新\n使用帮助\n意见反馈\n服务热线\n关于我们\n免责声明\n";

	private Button titleButton() {
		return main.findViewById(R.id.btn_back);
	}

	private void openSettings() {
		launch();
		((Button) main.findViewById(R.id.btn_setting)).performClick();
		idle();
	}

	private void backKey() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void settingsOpenTheirPagesAndBackGoesBackOnePage() {
		openSettings();
		assertEquals(MENU, shown(top()));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_setting).getVisibility());
		String[][] pages = {
				{"使用帮助", "一、企业查询"},
				{"服务热线", "电话：000-0000000"},
				{"关于我们", "示例软件公司简介"},
				{"免责声明", "四、法律法规规定的其它有关免责规定。"}};
		for (String[] page : pages) {
			tap(page[0]);
			String text = shown(top());
			assertTrue(text, text.startsWith(page[0] + "\n") && text.contains(page[1]));
			assertEquals("返回", titleButton().getText().toString());
			backKey();
			assertEquals(MENU, shown(top()));
		}
		backKey();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_setting).getVisibility());
		assertEquals("退出", titleButton().getText().toString());
		backKey();
		assertEquals("是否退出？", dialogTitle());
	}

	@Test
	public void feedbackNeedsTextAndIsSubmitted() {
		openSettings();
		tap("意见反馈");
		int before = stub.suggestions().size();
		tap("提交");
		assertEquals("请输入内容！", toast());

		type("价格标签与结账金额不一致");
		tap("提交");
		waitUntil(() -> "提交成功".equals(toast()));
		assertEquals(MENU, shown(top()));
		assertEquals(before + 1, stub.suggestions().size());
		assertEquals("价格标签与结账金额不一致", stub.suggestions().get(before).optString("content"));
	}

	@Test
	public void exitOnTheHomePageIsAskedFirst() {
		launch();
		backKey();
		assertEquals("是否退出？", dialogTitle());
		press(NO); // 取消
		assertFalse(main.isFinishing());

		assertEquals("退出", titleButton().getText().toString());
		titleButton().performClick();
		idle();
		assertEquals("是否退出？", dialogTitle());
		press(YES); // finishes MainActivity; only a destroy would end the process
		assertTrue(main.isFinishing());
	}
}
