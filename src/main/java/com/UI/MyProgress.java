/*
 * Progress bar that paints its progress as a white percentage label centered over the bar.
 */
package com.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgress extends ProgressBar {
	Paint paint;
	String text;

	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);

		paint.setTextSize(18);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	public MyProgress(Context context) {
		super(context);
		System.out.println("1");
		initPaint();
	}

	public MyProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		System.out.println("2");
		initPaint();
	}

	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		System.out.println("3");
		initPaint();
	}

	private void setText(int progress) {
		// Integer percent of the maximum. For example, progress 37 with max 200 gives 3700 / 200 =
		// 18, shown as 18%.
		int i = (progress * 100) / this.getMax();
		text = String.valueOf(i) + "%";
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
		// Subtracting the text bounds' center from the view's center centers the label both ways,
		// whatever the bounds' offset from the baseline.
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();
		canvas.drawText(this.text, x, y, this.paint);
	}

	@Override
	public synchronized void setProgress(int progress) {
		// The text is updated before super.setProgress, so the redraw it requests shows the new
		// value.
		setText(progress);
		super.setProgress(progress);
	}
}
