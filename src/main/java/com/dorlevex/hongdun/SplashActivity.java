/*
 * Posts NavigateToMainRunnable to a Handler created on the UI thread, to run 2000 ms after
 * onCreate.
 */
package com.dorlevex.hongdun;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 启动页：稍后打开主菜单
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new NavigateToMainRunnable(this), 2000);
	}
}
