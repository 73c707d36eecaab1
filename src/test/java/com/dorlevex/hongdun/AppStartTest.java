package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.UI.marquee.MarqueeView;
import com.net.data.model.Notice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 1: the splash opens the home page. */
public class AppStartTest extends AppTestSupport {

	@Test
	public void splashOpensTheHomeGrid() {
		launch();
		GridView grid = main.findViewById(R.id.gv);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			labels.add(shown(grid.getChildAt(i)).trim());
			assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.iv)).getDrawable());
		}
		assertEquals(Arrays.asList("企业查询", "在线投诉", "在线举报", "政策法规", "在线咨询", "服务中心", "二维码", "电子名片", "便民服务"), labels);
		assertEquals("退出", ((Button) main.findViewById(R.id.btn_back)).getText().toString());
		assertEquals("设置", ((Button) main.findViewById(R.id.btn_setting)).getText().toString());
		// What the README's start command shows of the home screen.
		List<String> notices = new ArrayList<>();
		for (Object notice : ((MarqueeView) ((ViewGroup) main.findViewById(R.id.marqueelayout)).getChildAt(0)).getListTxt()) {
			notices.add(((Notice) notice).getText());
		}
		System.out.println("MainActivity home grid: " + labels + "\nNotices: " + notices);
	}
}
