/*
 * Click handler for the category buttons of ConvenienceServiceFragment. It sends request type 0
 * with the clicked button's tag as the convenienceclass value, and a ConvenienceClassCallback
 * receives the reply.
 */
package com.UI;

import android.view.View;

import com.net.ResultCallback;
import com.net.ServiceClient;

/**便民服务界面查询点击监听*/
class ConvenienceSearchClickListener implements View.OnClickListener
{
	final ConvenienceServiceFragment fragment;
	ConvenienceSearchClickListener(ConvenienceServiceFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// 请求结果回调
		ResultCallback callback = new ConvenienceClassCallback(this);
		
		String content = "{ 'convenienceclass': '" + v.getTag().toString() + "'}";
		ServiceClient.sendRequest(0, content, fragment.getActivity(), callback);
	}
}
