/*
 * Static helpers for marquee text: scaleSize delegates to ScreenScale.scaleText for the given
 * activity, and getTextWidth returns the paint's measured width of the text.
 */
package com.UI.marquee;

import android.app.Activity;
import android.graphics.Paint;

import com.UI.ScreenScale;

public class MarqueeTextUtils {

	/**
	 * 按屏幕宽度缩放字体大小（基准480）
	 */
	public static int scaleSize(Activity act, int size) {
		return new ScreenScale(act).scaleText(size);
	}

	/**
	 * 文字绘制后的宽度
	 */
	public static float getTextWidth(Paint paint, String text) {
		return paint.measureText(text);
	}
}
