/*
 * View click handler holding one URL, given at construction, that it forwards to the owning
 * fragment's openUrl on every tap.
 */
package com.UI;

import android.view.View;

class InternalSiteClickListener implements View.OnClickListener {

	final EnterpriseContactFragment owner;
	final String url;
	
	InternalSiteClickListener(EnterpriseContactFragment owner,String url) {
		super();
		this.owner=owner;
		this.url=url;
	}

	@Override
	public void onClick(View v) {

		owner.openUrl(url);
		
	}

}
