/*
 * Receives the regulation type list for RegulationListFragment. A non-empty page is saved in
 * argument and drawn with showItems. A null page or a zero count shows the no-data toast and
 * navigates back. A reply that arrives after the fragment has lost its activity is dropped.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.TypePage;

import java.util.List;

class RegulationListCallback implements ResultCallback {
    final RegulationListFragment fragment;

    RegulationListCallback(RegulationListFragment regulationListFragment) {
        this.fragment = regulationListFragment;
    }

    @Override
    public void onResult(Object o, String status) {
        if (this.fragment.getActivity() != null) {
            TypePage typePage = (TypePage) o;
            if (typePage != null && typePage.getCount() != 0) {
                List list = typePage.getList();
                if (this.fragment.getActivity() != null) {
                    // Saving before drawing means a later bindViews finds the list and skips
                    // request 3.
                    this.fragment.argument = list;
                    this.fragment.showItems(list);
                    return;
                }
                return;
            }
            Toast.makeText(this.fragment.getActivity(), "未查询到数据！", Toast.LENGTH_LONG).show();
            this.fragment.getActivity().onBackPressed();
        }
    }
}
