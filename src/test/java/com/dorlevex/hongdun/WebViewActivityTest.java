package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.UI.MyProgress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** 服务中心 and every in-app link in WebViewActivity. */
public class WebViewActivityTest extends AppTestSupport {
	private static final String CENTRE = "http://www.serviceportal.example/html/fuwuzhongxin.htm";
	private WebViewActivity web;
	private WebView webView;
	private ProgressBar bar;

	private void open(Intent intent) {
		web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		webView = web.findViewById(R.id.myWebView);
		bar = web.findViewById(R.id.progressBar);
	}

	private void openCentre() {
		open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", CENTRE));
	}

	private boolean follow(String url) {
		return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
	}

	private void backKey() {
		web.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void serviceCentreLoadsItsUrlWithAProgressBar() {
		launch();
		tapHome("服务中心");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		open(intent);
		assertEquals(CENTRE, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, bar.getVisibility());

		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 49);
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
		assertEquals(View.GONE, bar.getVisibility());

		assertTrue(follow("http://www.serviceportal.example/html/banshi.htm"));
		assertEquals("http://www.serviceportal.example/html/banshi.htm", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	@Test
	public void telLinkAsksBeforeCalling() {
		openCentre();
		assertTrue(follow("tel:12315"));
		assertEquals(CENTRE, shadowOf(webView).getLastLoadedUrl());
		assertEquals("打电话给12315？", dialogTitle());
		assertNull(shadowOf(web).peekNextStartedActivity());
		confirmCall(web, "12315");
	}

	@Test
	public void apkDownloadStartsTheUpdateDownloadOtherFilesAreRefused() {
		openCentre();
		DownloadListener downloads = shadowOf(webView).getDownloadListener();
		downloads.onDownloadStart("http://www.serviceportal.example/files/guide.pdf", "", "", "application/pdf", 100);
		assertEquals("不支持下载该文件格式！", toast());
		assertNull(dialog());

		downloads.onDownloadStart("http://www.download.example/soft/app.apk", "", "", "application/vnd.android.package-archive", 397);
		assertEquals("软件下载中", shadowOf(dialog()).getTitle().toString());
		assertTrue(dialog().findViewById(R.id.progress) instanceof MyProgress);
		waitUntil(() -> shadowOf(web).peekNextStartedActivity() != null);
		Intent install = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getDataString(), install.getDataString().endsWith("/appupdate/app.apk"));
	}

	@Test
	public void backGoesBackInHistoryThenCloses() {
		openCentre();
		ShadowWebView history = shadowOf(webView);
		history.pushEntryToHistory(CENTRE);
		history.pushEntryToHistory("http://www.serviceportal.example/a.htm");
		history.pushEntryToHistory("http://www.serviceportal.example/b.htm");
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);

		// another key, such as volume, leaves the page open
		web.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(web.isFinishing());
		backKey();
		assertEquals("http://www.serviceportal.example/a.htm", webView.getUrl());
		assertEquals(View.VISIBLE, bar.getVisibility());
		backKey();
		assertEquals(CENTRE, webView.getUrl());
		assertFalse(web.isFinishing());
		backKey();
		assertTrue(web.isFinishing());
	}
}
