/*
 * Handles the search reply only while the fragment still has an activity. A missing page or a
 * count of zero shows a no-data toast. Otherwise the soft keyboard is hidden and a
 * CompanyQueryFragment built from the page is pushed onto the fragment's navigator.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.EnterprisePage;

class SearchResponseCallback implements ResultCallback {
	final SearchClickListener owner;

	SearchResponseCallback(SearchClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result, String error) {
		if (owner.owner.getActivity() != null) {
			EnterprisePage enterprisePage = (EnterprisePage) result;

			// 返回结果为空，发出警告
			if (enterprisePage == null || enterprisePage.getCount() == 0) {
				Toast.makeText(owner.owner.getActivity(), "未查询到数据！",
						Toast.LENGTH_LONG).show();
			} else {
				// 切换页面，展示查询结果列表
				owner.owner.inputManager
						.hideSoftInputFromWindow(
								owner.owner.et_bianming
										.getWindowToken(),
								0);
				owner.owner.navigator
						.pushFragment(new CompanyQueryFragment(
								owner.owner.navigator, null, enterprisePage));
			}
		}
	}
}
