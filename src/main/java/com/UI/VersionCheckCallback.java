/*
 * Handles the result of a version check made from the settings menu listener. A null result or
 * null message shows a failure toast, and the message "true" means the app is current. Any other
 * message opens the update prompt through AppUpdater.
 */
package com.UI;

import android.widget.Toast;

import com.net.AppUpdater;
import com.net.ResultCallback;
import com.net.data.model.MessageResult;

class VersionCheckCallback implements ResultCallback{
	final MenuClickListener outer;
	VersionCheckCallback(MenuClickListener min){
		outer = min;
	}
	
	@Override
	public void onResult(Object res, String action) {
		// Does nothing once the fragment is detached.
		if (outer.owner.getActivity() == null) return;
		MessageResult cr = (MessageResult) res;
		if (cr == null || cr.getMessage() == null)
			Toast.makeText(outer.owner.getActivity(), "检查更新失败！", Toast.LENGTH_LONG).show();
		else if (!cr.getMessage().equals("true"))
			new AppUpdater(outer.owner.getActivity()).promptUpdate(true,null); // 更新版本
		else
			Toast.makeText(outer.owner.getActivity(), "软件是最新版本！", Toast.LENGTH_LONG).show();
	} 

}
