/*
 * Receives the enterprise search reply for QuerySubmitListener and ignores it if the fragment has
 * no activity. A non-null EnterprisePage with a non-zero count hides the keyboard for each query
 * field and pushes QueryListFragment with the page. Anything else shows a long toast saying no
 * data was found.
 */
package com.UI;

import android.widget.EditText;
import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.EnterprisePage;

class QueryResultCallback implements ResultCallback
{
	final QuerySubmitListener listener;
	QueryResultCallback(QuerySubmitListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onResult(Object result, String msg)
	{					
		// getActivity() is null once the fragment is detached. In that case the reply is dropped
		// before any view or toast is touched.
		if (listener.fragment.getActivity() != null)
		{
			// A result of any other type throws ClassCastException here.
			EnterprisePage page = (EnterprisePage) result;
			if (page != null && page.getCount() != 0)
			{
				// 收起键盘
				for (int i = 0; i < listener.fragment.labels.length; i++)
					listener.fragment.inputManager.hideSoftInputFromWindow(((EditText) listener.fragment.rootView
							.findViewById(listener.fragment.eteIds[i])).getWindowToken(),
							0);
				// 显示结果
				listener.fragment.navigator.pushFragment(new QueryListFragment(listener.fragment.navigator, null, page));
			}
			else
				Toast.makeText(listener.fragment.getActivity(), "未查询到数据！", Toast.LENGTH_LONG).show();
		}
	}
}
