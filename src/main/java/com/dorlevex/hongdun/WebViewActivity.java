/*
 * Shows a web page whose address comes from the launching intent's "url" extra, in a MyWebView
 * that reports its events back to this activity through WebEventListener. The progress bar appears
 * when a load begins and hides at half progress or on error. Links starting with tel: open a
 * confirm dialog before dialing, and APK downloads go to DownloadStartListener. The back key walks
 * the web history and closes the activity once little history remains.
 */
package com.dorlevex.hongdun;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dorlevex.view.MyWebView;
import com.dorlevex.view.WebEventListener;

/**
 * 加载网页用
 */
public class WebViewActivity extends Activity implements WebEventListener {
    private MyWebView webView;
    private ProgressBar progressBar;

    String url = "";
    Activity activity;
    public static String downloadUrl = "http://www.download.example/soft/app.apk";

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Also feeds the window-level progress; the bar hides once progress reaches 50, e.g. 50
        // hides it while 49 keeps it.
        setProgress(progress);
        if (progress >= 50)
            if (progressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true always keeps navigation in this handler: tel: links never load in the
        // view, and every other link is loaded here explicitly.
        if(url.startsWith("tel:")){
            // 确认是否拨打电话
            new AlertDialog.Builder(this).setTitle("打电话给" + url.replace("tel:", "") + "？")
                    .setPositiveButton("确定", new CallPhoneListener(this, url))
                    .setNegativeButton("取消", null)
                    .show();
        }
        else {
            // Shown again for each followed link, since onProgressChanged hid it during the
            // previous load.
            progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);

        // Stored so DownloadStartListener can reach this activity as activity.activity.
        activity=this;

        webView = (MyWebView) findViewById(R.id.myWebView);
        webView.setOnWebViewListener(this);

        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The launching intent is expected to carry a "url" extra, which loads as soon as the view
        // is set up.
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

        webView.setDownloadListener(new DownloadStartListener(this));

    }


    @Override
    protected void onDestroy() {
        // Clears the view's cache, disk files included, before the activity is torn down.
        webView.clearCache(true);
        super.onDestroy();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back with history goes back one page, and back without history closes the activity; the
        // final return reports every key-up as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            progressBar.setVisibility(View.VISIBLE);

            webView.goBack(); // goBack()表示返回WebView的上一页面

            // This reads the total history size, e.g. the start page plus one followed link gives
            // 2, so that back press also closes the activity.
            if(webView.copyBackForwardList().getSize() <= 2)
                finish();

            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();

        return true;
    }
}
