/*
 * Checks the notice marquee on MainActivity. It covers the two notices loaded from the stub,
 * opening the one currently shown, and replacing the list after the marquee has moved past its
 * first entry. It also covers the single failure line shown when the service cannot be reached.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import com.UI.marquee.MarqueeView;
import com.net.data.model.Notice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The notices in the marquee, and the current one opened as a page. */
public class NoticeTest extends AppTestSupport {

	private MarqueeView marquee() {
		return (MarqueeView) ((ViewGroup) main.findViewById(R.id.marqueelayout)).getChildAt(0);
	}

	@Test
	public void marqueeHoldsTheNoticesAndOpensTheCurrentOne() {
		launch();
		List<String> titles = new ArrayList<>();
		for (Object notice : marquee().getListTxt()) {
			titles.add(((Notice) notice).getTitle());
		}
		assertEquals(Arrays.asList("关于开展企业年报公示的通知", "红盾二维码服务上线"), titles);

		// Taken before the click, since the marquee keeps moving.
		Notice current = marquee().getCurText();
		marquee().performClick();
		idle();
		String page = shown(top());
		assertTrue(page, page.startsWith(current.getTitle() + "\n"));
		assertTrue(page, page.contains(current.getContent()));
		assertTrue(page, page.contains("时间：" + current.getTime()));
	}

	/** After the marquee has moved on to the second notice, a notice put in place of the list is shown. */
	@Test
	public void newContentStartsAtItsFirstNotice() {
		launch();
		Notice first = marquee().getCurText();
		Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		// Each draw moves the marquee along. The loop stops once a different notice is current, or
		// after 100000 draws.
		for (int i = 0; i < 100000 && marquee().getCurText() == first; i++) {
			marquee().draw(canvas);
		}
		assertNotSame(first, marquee().getCurText());
		Notice notice = new Notice();
		notice.setTitle("公告加载失败！");
		// setText replaces the list, and the new notice is current at once instead of the old
		// second position carrying over.
		marquee().setText(notice);
		assertSame(notice, marquee().getCurText());
	}

	@Test
	public void noAnswerShowsLoadFailure() throws Exception {
		serviceUnreachable();
		try {
			// launch still returns, because the failure line fills the list it waits for.
			launch();
		} finally {
			stub.useAsProxy();
		}
		assertEquals(1, marquee().getListTxt().size());
		assertEquals("公告加载失败！", marquee().getCurText().getTitle());
		// the failure line is not a notice: tapping it opens nothing
		assertFalse(marquee().hasOnClickListeners());
	}
}
