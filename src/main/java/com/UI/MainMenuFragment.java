/*
 * Shows the main menu as a grid. MenuAdapter supplies the cells, and one MenuItemClickListener,
 * built with the fragment, handles taps on them. Each time the page resumes, it sets the
 * navigator's back button text to 退出.
 */
package com.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorlevex.hongdun.R;

public class MainMenuFragment extends BaseFragment {
    /**
     * Captured in onCreateView, so it stays null until the first view is created.
     */
    Activity activity;

    AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);

    public MainMenuFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.activity = getActivity();
        View inflate = layoutInflater.inflate(R.layout.layout_main, viewGroup, false);
        GridView gridView = (GridView) inflate.findViewById(R.id.gv);
        gridView.setAdapter(new MenuAdapter(this));
        gridView.setOnItemClickListener(this.itemClickListener);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the label is set again whenever this page comes back to
        // the front.
        this.navigator.setBackButtonText("退出");
    }
}
