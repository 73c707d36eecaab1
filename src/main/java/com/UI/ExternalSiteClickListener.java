/*
 * View click handler that passes its fixed URL to the owning fragment's openUrl each time the view
 * is tapped.
 */
package com.UI;

import android.view.View;

class ExternalSiteClickListener implements View.OnClickListener {

	final EnterpriseContactFragment owner;
	final String url;
	
	ExternalSiteClickListener(EnterpriseContactFragment owner,String url) {
		super();
		this.owner=owner;
		this.url=url;
	}

	@Override
	public void onClick(View v) {

		owner.openUrl(url);
		
	}

}
