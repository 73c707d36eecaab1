/*
 * Opens the help page in the app's own web view screen, passing the page address as the "url"
 * extra.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.dorlevex.hongdun.WebViewActivity;

class OpenHelpListener implements View.OnClickListener {
	final VCardPage page;

	OpenHelpListener(VCardPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		try {
			Intent intent = new Intent(page.getActivity(),
					WebViewActivity.class);
			// The intent targets an explicit class, so the resolution failure caught below is not
			// expected in normal use.
			intent.putExtra("url", "http://www.qinghe.example/html/app.htm");
			page.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
