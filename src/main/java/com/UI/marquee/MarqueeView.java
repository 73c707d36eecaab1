/*
 * Custom view that scrolls Notice texts from right to left, one at a time. Each onDraw draws the
 * current notice at scrollX, moves it one pixel left and calls invalidate, so drawing repeats
 * continuously. Once scrollX is past minus the text width, the index advances, wrapping to zero,
 * and scrollX resets to the view width. setupPaint must run before the first draw with a non-empty
 * list, because onDraw uses the paint without a null check.
 */
package com.UI.marquee;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.net.data.model.Notice;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends View {

	private List textList;
	private Paint paint;

	private int fontSize = 50;
	private int index = 0;
	/**
	 * -9999 means no start position yet; the first draw replaces it with the view width so text
	 * enters at the right edge.
	 */
	private int scrollX = -9999;


	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public List getListTxt() {
		return textList;
	}

	public void setText(Notice holder) {
		if (textList == null) {
			textList = new ArrayList();
		}
		textList.clear();
		textList.add(holder);
		index = 0;
		invalidate();
		
	}

	public void setListTxt(List textList) {
		this.textList = textList;
		index = 0;
		invalidate();
	}

	public MarqueeView(Context context) {
		super(context);
		initialize();
	}

	// 该方法必须在Activity调用
	public void setupPaint(Activity act) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(MarqueeTextUtils.scaleSize(
				act, fontSize));
	}

	private void initialize() {
	}
	// 获取当前显示的通知
	public Notice getCurText() {
		return (Notice) textList.get(index);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (textList == null || textList.size() == 0) {
			return;
		}
		if (scrollX == -9999) {
			scrollX = getWidth();
		}

		// 取得中线以使文字显示在中央
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Shifts the baseline so the text's vertical middle sits on the view's centre; for
		// example, top -40 and bottom 10 give 25 - 10 = 15 pixels below centre.
		float baseline = (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom;
		float textY = getHeight() / 2 + baseline;

		// 显示文字
		canvas.drawText(((Notice) textList.get(index)).getText(), scrollX, textY,
				paint);
		// 判断该文字是否已完全移出控件以显示下一个文本
		if (scrollX * -1 < MarqueeTextUtils.getTextWidth(paint,
				((Notice) textList.get(index)).getText())) {
			scrollX--;
		} else {
			index++;
			scrollX = getWidth();
			if (index == textList.size()) {
				index = 0;
			}
		}
		invalidate();
	}
}
