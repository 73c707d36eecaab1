/*
 * Click handler that opens the settings screen by pushing a new SettingFragment onto MainActivity
 * on every click.
 */
package com.dorlevex.hongdun;

import android.view.View;

import com.UI.SettingFragment;

// 打开菜单点击监听
class ShowMenuListener implements View.OnClickListener {
    final MainActivity activity;

    ShowMenuListener(final MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        activity.pushFragment(new SettingFragment(activity, null, null));
    }
}
