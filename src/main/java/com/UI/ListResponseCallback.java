/*
 * Handles the reply to a list request for the owning fragment: a null page shows a no-data toast
 * and goes back, while a page with a non-null list is stored on the fragment and turned into
 * buttons.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.ClassPage;

import java.util.List;

class ListResponseCallback implements ResultCallback {
	final ConvenienceServiceFragment owner;

	ListResponseCallback(ConvenienceServiceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result, String error) {
		// Replies arriving after the fragment has lost its activity are dropped, since the toast
		// and the back navigation both need it.
		if (owner.getActivity() != null) {
			ClassPage classPage = (ClassPage) result;
			if (classPage == null) {
				Toast.makeText(owner.getActivity(), "未查询到数据！",
						Toast.LENGTH_LONG).show();
				owner.getActivity().onBackPressed();
			} else {
				List classList = classPage.getList();
				// A page with a null list is ignored. Argument is stored before addButtons
				// runs.
				if (classList != null) {
					owner.argument = classList;
					owner.addButtons(classList);
				}
			}
		}
	}

}
