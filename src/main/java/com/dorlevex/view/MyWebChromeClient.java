/*
 * Chrome client for MyWebView that leaves JavaScript dialogs to the default behavior and forwards
 * load progress to the WebEventListener held in the view's listener field. The JS dialog overrides
 * only call super, so they change nothing.
 */
package com.dorlevex.view;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {
    /**
     * The owning view, whose listener is read on every event; the WebView passed into each
     * callback is forwarded unchanged.
     */
    final MyWebView webView;

    MyWebChromeClient(final MyWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsBeforeUnload(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url,
            String message, String defaultValue, final JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }


    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // The listener may be unset, and then progress reaches only the default handler, which
        // runs in both cases after the forward.
        if(this.webView.listener != null)
        {
            this.webView.listener.onProgressChanged(webView, newProgress);
        }
        super.onProgressChanged(webView, newProgress);
    }


}
