/*
 * Handles the reply to the report submission started by ReportSubmitListener. It casts the result
 * to MessageResult, then either confirms and closes the report page or shows a failure toast.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.MessageResult;

class ReportSubmitCallback implements ResultCallback {
	final ReportSubmitListener submitListener;

	ReportSubmitCallback(ReportSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void onResult(Object result, String message) {
		// the reply can arrive after the page has left its activity; nothing is shown then
		if (submitListener.page.getActivity() != null) {
			// The message string parameter is never read; only the parsed MessageResult decides
			// the outcome.
			MessageResult r = (MessageResult) result;
			// only this exact message counts as success and closes the page; a null result or any
			// other message shows the failure toast
			if (r != null && r.getMessage().equals("提交成功")) {
				Toast.makeText(submitListener.page.getActivity(), "提交成功",
						Toast.LENGTH_LONG).show();
				submitListener.page.getActivity().onBackPressed();
			} else {
				Toast.makeText(submitListener.page.getActivity(), "提交失败",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
