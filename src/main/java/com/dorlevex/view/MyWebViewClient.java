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
    public void onPageFinished(WebView webView, String s) {

        if(this.webView.listener != null)
        {
            this.webView.listener.onPageFinished(webView, s);
        }
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if(this.webView.listener != null)
        {
            this.webView.listener.onPageStarted(webView, s, bitmap);
        }
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {

        if(this.webView.listener != null)
        {
            this.webView.listener.onReceivedError(webView, i, s, s1);
        }
        super.onReceivedError(webView, i, s, s1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s)
    {
        if(this.webView.listener != null)
        {
            return this.webView.listener.shouldOverrideUrlLoading(webView, s);
        }
        return super.shouldOverrideUrlLoading(webView, s);
    }

}
