/*
 * Search button handler that reads the trimmed text from the search field and shows a warning
 * toast when it is empty. Otherwise it escapes the text, builds a quoted condition whose key
 * depends on the current search mode, and sends request 0 through ServiceClient, with
 * SearchResponseCallback handling the reply.
 */
package com.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.net.ResultCallback;
import com.net.ServiceClient;
import com.net.StringUtil;
import com.dorlevex.hongdun.R;

// 搜索点击事件处理
class SearchClickListener implements View.OnClickListener {
	final ConvenienceServiceFragment owner;

	SearchClickListener(ConvenienceServiceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		EditText searchText = (EditText) owner.rootView
				.findViewById(R.id.et_bianming);
		String queryString = searchText.getText().toString().trim();

		// 查询文本为空
		if (queryString.equals("")) {
			Toast.makeText(owner.getActivity(), "请输入内容！", Toast.LENGTH_LONG).show();
		}
		// 查询文本不为空
		else {
			// 转义引号和反斜杠，避免破坏查询条件
			String escaped = StringUtil.escapeQuotes(queryString);

			String keywords = null;
			// The mode is matched by equals against the fragment's two hint strings, which
			// SearchTypeListener copies into currentKeyword; if neither matches, keywords stays
			// null.
			if (owner.currentKeyword
					.equals(owner.unitHint)) {
				// 设置查询条件
				keywords = "{ 'enterprisename': '" + escaped + "'}";
			} else if (owner.currentKeyword
					.equals(owner.keywordHint)) {
				keywords = "{ 'searchstr': '" + escaped + "'}";
			}

			// 发送请求
			ResultCallback callback = new SearchResponseCallback(this);
			ServiceClient
					.sendRequest(0, keywords, owner.getActivity(), callback);
		}
	}
}
