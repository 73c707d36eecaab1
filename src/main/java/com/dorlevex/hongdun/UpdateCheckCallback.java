/*
 * Callback for the version check that prompts the user to update only when the server reports a
 * status other than "true".
 */
package com.dorlevex.hongdun;

import com.net.AppUpdater;
import com.net.ResultCallback;
import com.net.data.model.MessageResult;

// 检查新版本回调函数
class UpdateCheckCallback implements ResultCallback {
    final MainActivity activity;

    UpdateCheckCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o, String errorMessage) {
        if (activity == null) return;
        MessageResult messageResult = (MessageResult) o;
        // A null result or null status returns silently; the compare is case-sensitive, so "false"
        // or "TRUE" both lead to the update prompt.
        if (messageResult == null || messageResult.getStatus() == null || messageResult.getStatus().equals("true"))
            return;
        AppUpdater appUpdater = new AppUpdater(MainActivity.instance);
        appUpdater.promptUpdate(true, null);
    }
}
