/*
 * Opens the article list for a tapped category. The row's tag, the type id set in
 * RegulationListFragment.showItems, becomes the new fragment's object, and the list page's own
 * bundle is passed along.
 */
package com.UI;

import android.view.View;

class RegulationItemClickListener implements View.OnClickListener {
    final RegulationListFragment fragment;

    RegulationItemClickListener(RegulationListFragment regulationListFragment) {
        this.fragment = regulationListFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.navigator.pushFragment(new RegulationCategoryFragment(this.fragment.navigator, this.fragment.bundle, view.getTag()));
    }
}
