/*
 * Base class for the app's fragments. The constructor stores the host, a Bundle and an extra
 * object for subclasses to read. onCreateView builds a ScreenScale from the attached activity, so
 * subclasses that call super first can use screen. onResume resets the host's back-button text and
 * shows btn_setting.
 */
package com.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlevex.hongdun.R;

public class BaseFragment extends Fragment{
	public BaseFragment(FragmentHost navigator,Bundle bundle,Object arg)
	{
		this.navigator = navigator;
		this.bundle = bundle;
		this.extra = arg;
	}
	protected FragmentHost navigator;
	protected ScreenScale screen;
	protected Bundle bundle;
	
	protected Object extra;
	protected Object argument;
	
	protected View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Built here rather than in the constructor because getActivity() returns null until the
		// fragment is attached.
		screen=new ScreenScale(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Every subclass shows the "返回" title and btn_setting unless it overrides onResume without
		// calling super.
		navigator.setBackButtonText("返回");
		navigator.showButton(R.id.btn_setting);
	}
}
