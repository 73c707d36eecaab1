/*
 * Opens EnterpriseContactFragment for the Enterprise stored in the clicked view's tag. It gives
 * that fragment a bundle whose "title" is the convenience-service title and pushes it onto the
 * host of EnterpriseInfoFragment.
 */
package com.UI;

import android.os.Bundle;
import android.view.View;

class InfoItemClickListener implements View.OnClickListener
{
	final EnterpriseInfoFragment fragment;
	InfoItemClickListener(EnterpriseInfoFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		Bundle bundle=new Bundle();
		bundle.putString("title", "便  民  服  务");
		fragment.navigator.pushFragment(new EnterpriseContactFragment(fragment.navigator, bundle, v.getTag()));
	}
	
}
