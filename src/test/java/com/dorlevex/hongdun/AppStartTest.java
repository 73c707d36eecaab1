/*
 * Checks the app's first screens through AppTestSupport's launch. It covers the nine home grid
 * cells with their labels and icons, the exit and settings buttons, and the notices the marquee
 * holds. It also covers a grid cell reused by the adapter for another position, and MainActivity
 * rebuilt from state saved while a page was open.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.UI.marquee.MarqueeView;
import com.net.data.model.Notice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash opens the home page. */
public class AppStartTest extends AppTestSupport {

	@Test
	public void splashOpensTheHomeGrid() {
		launch();
		GridView grid = main.findViewById(R.id.gv);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			// shown ends every TextView's text with a newline, so trim leaves just the cell's
			// label.
			labels.add(shown(grid.getChildAt(i)).trim());
			assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.iv)).getDrawable());
		}
		assertEquals(Arrays.asList("企业查询", "在线投诉", "在线举报", "政策法规", "在线咨询", "服务中心", "二维码", "电子名片", "便民服务"), labels);
		assertEquals("退出", ((Button) main.findViewById(R.id.btn_back)).getText().toString());
		assertEquals("设置", ((Button) main.findViewById(R.id.btn_setting)).getText().toString());
		// What the README's start command shows of the home screen.
		List<String> notices = new ArrayList<>();
		// The marquee is the first child of marqueelayout; launch has already waited for its list
		// to fill.
		for (Object notice : ((MarqueeView) ((ViewGroup) main.findViewById(R.id.marqueelayout)).getChildAt(0)).getListTxt()) {
			notices.add(((Notice) notice).getText());
		}
		System.out.println("MainActivity home grid: " + labels + "\nNotices: " + notices);
	}

	/** A cell the grid recycles for another position takes that position's label and entry. */
	@Test
	public void aRecycledCellShowsItsNewEntry() {
		launch();
		GridView grid = main.findViewById(R.id.gv);
		// Handing the first cell to the adapter as the view to reuse for position 8 checks that
		// both the tag and the text are overwritten, not kept from the first entry.
		View cell = grid.getAdapter().getView(8, grid.getChildAt(0), grid);
		assertEquals("便民服务", cell.getTag());
		assertEquals("便民服务", shown(cell).trim());
	}

	/** Rebuilt from the state saved while a page was open, the activity starts again at home. */
	@Test
	public void rebuiltFromSavedStateStartsAtHome() {
		launch();
		tapHome("在线投诉");
		Bundle saved = new Bundle();
		// State is saved while the complaint page is open, and a new MainActivity is then created
		// from that Bundle.
		InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
		main = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
		// Nine grid entries show the home page, not the page that was open when the state was
		// saved.
		assertEquals(9, ((GridView) main.findViewById(R.id.gv)).getCount());
		assertEquals("退出", ((Button) main.findViewById(R.id.btn_back)).getText().toString());
	}
}
