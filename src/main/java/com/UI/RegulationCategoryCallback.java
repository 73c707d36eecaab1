/*
 * Loads one category's articles into RegulationCategoryFragment. A non-empty page is cached in
 * argument and drawn with showItems. A null or zero-count page shows the no-data toast and
 * navigates back. Nothing is done once the fragment has no activity.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.ArticlePage;

import java.util.List;

class RegulationCategoryCallback implements ResultCallback {
    final RegulationCategoryFragment fragment;

    RegulationCategoryCallback(RegulationCategoryFragment regulationCategoryFragment) {
        this.fragment = regulationCategoryFragment;
    }

    @Override
    public void onResult(Object o, String status) {
        if (fragment.getActivity() == null) {
            return;
        }
        ArticlePage articlePage = (ArticlePage) o;
        if (articlePage == null || articlePage.getCount() == 0) {
            Toast.makeText(fragment.getActivity(), "未查询到数据！", Toast.LENGTH_LONG).show();
            fragment.getActivity().onBackPressed();
        } else if (fragment.getActivity() != null) {
            List list = articlePage.getList();
            // Storing the list lets a later bindViews on this fragment build rows from it without
            // a new request.
            fragment.argument = list;
            fragment.showItems(list);
        }
    }
}
