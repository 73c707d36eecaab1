/*
 * Callback set that MyWebView's chrome and view clients forward page events to, letting an
 * activity such as WebViewActivity track progress, errors and link clicks without subclassing
 * either client.
 */
package com.dorlevex.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebEventListener {
    //加载进度变化时响应
    void onProgressChanged(WebView webView, int newProgress);
    //加载出错时响应
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
    //页面结束时响应
    void onPageFinished(WebView webView, String url);
    //页面开始时响应
    void onPageStarted(WebView webView, String url, Bitmap favicon);
    //地址链接重载
    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
