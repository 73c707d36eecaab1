package com.UI;

import android.support.v4.app.Fragment;

/**
 * The navigation contract that fragments use to push, replace and leave pages.
 */
public interface FragmentHost {
	public void replaceFragment(Fragment newFragment, Fragment rootFragment);

	public void pushFragment(Fragment newFragment);

	public void goBack(int numParams);

	public void setTitle2(String titleId);

	public void showPage(int index);

}
