/*
 * Navigation host that fragments use to replace or push fragments and to change the buttons and
 * back-button text.
 */
package com.UI;

import android.support.v4.app.Fragment;

public interface FragmentHost {
	public void replaceFragment(Fragment oldFragment, Fragment newFragment);

	public void pushFragment(Fragment newFragment);

	public void hideButton(int buttonId);

	public void setBackButtonText(String text);

	public void showButton(int buttonId);

}
