/*
 * A WebView that installs its own MyWebViewClient and MyWebChromeClient, each given this view so
 * they can reach the listener field. That field stays null until setOnWebViewListener is called.
 */
package com.dorlevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 把页面事件转给WebEventListener的WebView
 */
public class MyWebView extends WebView {
    WebEventListener listener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new MyWebViewClient(this));
        setWebChromeClient(new MyWebChromeClient(this));
    }

    public void setOnWebViewListener(WebEventListener listener) {
        this.listener = listener;
    }
}
