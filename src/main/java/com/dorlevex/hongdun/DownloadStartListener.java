/*
 * Handles downloads started inside the embedded web page: only APK links are accepted and handed
 * to AppUpdater, and anything else shows a toast and is ignored.
 */
package com.dorlevex.hongdun;

import android.webkit.DownloadListener;
import android.widget.Toast;

import com.net.AppUpdater;

// 下载apk内嵌网页监听
class DownloadStartListener implements
        DownloadListener {
    final WebViewActivity activity;

    DownloadStartListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
            final String mimetype, final long contentLength) {
        // The check is case-sensitive on the raw URL, so "app.APK" or "app.apk?v=2" is rejected.
        if (!url.endsWith(".apk")) {
            Toast.makeText(activity.getApplicationContext(), "不支持下载该文件格式！", Toast.LENGTH_LONG).show();
            return;
        }

        // activity.activity is the WebViewActivity itself, assigned in its onCreate before this
        // listener is installed.
        AppUpdater appUpdater = new AppUpdater(activity.activity);
        appUpdater.promptUpdate(false, url);
    }
}
