/*
 * Row click handler for QueryListFragment. It pushes an EnterpriseInfoFragment with a null bundle
 * and the row's tagged Enterprise as the extra.
 */
package com.UI;

import android.view.View;

class QueryListItemClickListener implements View.OnClickListener
{
	final QueryListFragment fragment;
	QueryListItemClickListener(QueryListFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.navigator.pushFragment(new EnterpriseInfoFragment(fragment.navigator, null, v.getTag()));
	}
}
