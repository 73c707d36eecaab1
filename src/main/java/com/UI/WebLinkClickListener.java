/*
 * Opens WebViewActivity with a fixed page address passed as the url extra.
 */
package com.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.dorlevex.hongdun.WebViewActivity;

class WebLinkClickListener implements View.OnClickListener {
	final QrCodeFragment owner;

	WebLinkClickListener(QrCodeFragment qrCodeFragment) {
		this.owner = qrCodeFragment;
	}

	@Override
	public void onClick(View view) {
		// An ActivityNotFoundException is caught and dropped, so the click then does nothing.
		try {
			Intent intent = new Intent(owner.getContext(),
					WebViewActivity.class);
			intent.putExtra("url", "http://www.portal.example/html/app.htm");
			owner.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {

		}
	}
}
