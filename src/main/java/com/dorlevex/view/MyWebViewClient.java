/*
 * Web view client for MyWebView that forwards page start, finish, error and link events to the
 * view's listener when one is set, then still runs the default handling. Link handling differs:
 * the listener's answer replaces the default.
 */
package com.dorlevex.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient {
    final MyWebView webView;

    MyWebViewClient(final MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        // The listener is notified before the default handling runs.
        if(this.webView.listener != null)
        {
            this.webView.listener.onPageFinished(webView, url);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if(this.webView.listener != null)
        {
            this.webView.listener.onPageStarted(webView, url, favicon);
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        if(this.webView.listener != null)
        {
            this.webView.listener.onReceivedError(webView, errorCode, description, failingUrl);
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        if(this.webView.listener != null)
        {
            // The listener decides alone; WebViewActivity's version always returns true, so link
            // loads go through its own loadUrl call.
            return this.webView.listener.shouldOverrideUrlLoading(webView, url);
        }
        // Without a listener, the default result lets the WebView load the link normally.
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
