package com.UI;

import android.app.Activity;
import android.util.DisplayMetrics;

/**根据实际屏幕尺寸放大或缩小UI内的图片，字体等
 * 
 *
 */
public class ScreenScale {
	//基准像素 480x800
	int heightPx;
	int widthPx;
	public ScreenScale(Activity context)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		heightPx=metrics.heightPixels;
		widthPx=metrics.widthPixels;
	}
	
	/**
	 *@param attr  480x800基准下的相对位置，图片大小
	 *@return  heightPx/800*attr
	 */				
	public int scaleHeight(float attr)
	{
		// Values are truncated toward zero. For example, on a 1280 px high screen, scaleHeight(15)
		// is 1280/800*15 = 24.
		return (int)(heightPx/800.0F*attr);
	}
	
	/**
	 * 
	 * @param attr 480x800基准下的相对位置，图片大小
	 * @return  widthPx/480*attr
	 */
	public int scaleWidth(int attr)
	{
		// For example, on a 720 px wide screen, scaleWidth(15) is 720/480*15 = 22.5, which becomes
		// 22.
		return (int)(widthPx/480.0F*attr);
	}
	
	/**
	 * @param attr 字体大小
	 * @return widthPx/480*attr
	 */
	public int scaleText(float attr)
	{
		// Text scales by width, like scaleWidth. The result is passed to setTextSize.
		return (int)(widthPx/480.0F*attr);
	}
	
}
