/*
 * Converts dp to pixels with rounding: 3dp at density 1.5 gives 4.5, plus 0.5 casts to 5.
 */
package com.UI.marquee;

import android.content.Context;

public class DisplayUtil {

	/**
	 * dp转换为像素
	 */
	public static int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
