/*
 * Opens EnterpriseContactFragment for the tapped row, with a title in the bundle and the view's
 * tag (the Enterprise set by CompanyQueryFragment) as data.
 */
package com.UI;

import android.os.Bundle;
import android.view.View;

class QueryItemClickListener implements View.OnClickListener {
	final CompanyQueryFragment owner;

	QueryItemClickListener(CompanyQueryFragment myfragment) {
		this.owner = myfragment;
	}

	@Override
	public void onClick(View v) {
		Bundle data = new Bundle();
		data.putString("title", "便  民  服  务");
		this.owner.navigator.pushFragment(new EnterpriseContactFragment(
				this.owner.navigator, data, v.getTag()));
	}
}
