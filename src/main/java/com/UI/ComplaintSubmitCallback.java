/*
 * Handles the reply to a complaint submission. Only a message exactly equal to the success text
 * counts as success: it shows a toast and calls the activity's back handling. Any other message,
 * or a null result, shows the failure toast.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.MessageResult;

class ComplaintSubmitCallback implements ResultCallback{

	final ComplaintSubmitListener outer;
	ComplaintSubmitCallback(ComplaintSubmitListener csl){
		outer = csl;
	}
	
	@Override
	public void onResult(Object res, String action) {
		// Does nothing once the fragment is no longer attached.
		if (outer.outer.getActivity() == null) return;
		MessageResult mr = (MessageResult) res;
		if(mr!= null && mr.getMessage().equals("提交成功")){
			Toast.makeText(outer.outer.getActivity(), "提交成功", Toast.LENGTH_LONG).show();
			outer.outer.getActivity().onBackPressed();
		} else {
			Toast.makeText(outer.outer.getActivity(), "提交失败", Toast.LENGTH_LONG).show();
		}
	} 

}
