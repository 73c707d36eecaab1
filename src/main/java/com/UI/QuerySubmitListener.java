/*
 * Submit handler for EnterpriseQueryFragment. It checks that at least one query field has text,
 * then builds a single-quoted JSON-like body from the non-empty fields. It sends that body as
 * request type 0, with a QueryResultCallback for the reply. Each field value is trimmed and passed
 * through StringUtil.escapeQuotes before it is inserted.
 */
package com.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.net.ResultCallback;
import com.net.ServiceClient;
import com.net.StringUtil;

class QuerySubmitListener implements View.OnClickListener
{
	final EnterpriseQueryFragment fragment;
	QuerySubmitListener(EnterpriseQueryFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// 判断非空
		String all = null;
		// Appends each non-blank trimmed field to all, which the check below uses to tell whether
		// any condition was entered.
		for (int i = 0; i < fragment.labels.length; i++)
		{
			String temp = ((EditText) fragment.rootView.findViewById(fragment.eteIds[i])).getText().toString()
					.trim();
			if (!StringUtil.isBlank(temp))
				all += temp;
		}
		if (StringUtil.isBlank(all))
		{
			Toast.makeText(fragment.getActivity(), "请至少输入一个查询条件", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// 发送请求
		ResultCallback callback = new QueryResultCallback(this);
		
		String requestContent;
		// Indices 0 to 3 map to name, legal person, scope and address, matching the order of
		// labels in EnterpriseQueryFragment.
		String _enterpriseName = StringUtil.escapeQuotes(((EditText) fragment.rootView.findViewById(fragment.eteIds[0])).getText().toString().trim());
		String _legalPerson = StringUtil.escapeQuotes(((EditText) fragment.rootView.findViewById(fragment.eteIds[1])).getText().toString().trim());
		String _scope = StringUtil.escapeQuotes(((EditText) fragment.rootView.findViewById(fragment.eteIds[2])).getText().toString().trim());
		String _address = StringUtil.escapeQuotes(((EditText) fragment.rootView.findViewById(fragment.eteIds[3])).getText().toString().trim());
		
		requestContent = "{";
		if (!_enterpriseName.equals(""))
			requestContent += " 'enterprisename': '" + _enterpriseName + "',";
		if (!_legalPerson.equals(""))
			requestContent += " 'legalperson': '" + _legalPerson + "',";
		if (!_scope.equals(""))
			requestContent += " 'scope': '" + _scope + "',";
		if (!_address.equals(""))
			requestContent += " 'address': '" + _address + "',";
		// Drops the trailing comma after the last field. Example: if only the name yields ABC, "{
		// 'enterprisename': 'ABC'," becomes "{ 'enterprisename': 'ABC'", and the closing brace is
		// added when sending.
		requestContent = requestContent.substring(0, requestContent.length() - 1);
		
		ServiceClient.sendRequest(0, requestContent + "}", fragment.getActivity(), callback);
	}
}
