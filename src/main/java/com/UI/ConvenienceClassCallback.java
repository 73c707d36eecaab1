/*
 * Handles the result of the enterprise search started by ConvenienceSearchClickListener. It either
 * shows a no-data toast or pushes a CompanyQueryFragment, built from the owner fragment's
 * navigator and the returned page.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.EnterprisePage;

class ConvenienceClassCallback implements ResultCallback {
	final ConvenienceSearchClickListener owner;

	ConvenienceClassCallback(ConvenienceSearchClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result, String error) {
		// Nothing happens once the fragment has lost its host activity, since both the toast and
		// the navigation need it.
		if (owner.fragment.getActivity() != null) {
			// The error string is never read; a result that is not an EnterprisePage fails this
			// cast.
			EnterprisePage enterprisePage = (EnterprisePage) result;
			// A null page and a page with a zero count are both treated as no data.
			if (enterprisePage == null || enterprisePage.getCount() == 0) {
				Toast.makeText(owner.fragment.getActivity(), "未查询到数据！",
						Toast.LENGTH_LONG).show();
			} else {
				owner.fragment.navigator
						.pushFragment(new CompanyQueryFragment(
								owner.fragment.navigator, null, enterprisePage));
			}
		}
	}
}
