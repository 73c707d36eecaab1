/*
 * Opens the detail page for a tapped article row. The row's tag, set to the Article in showItems,
 * becomes the detail fragment's object, and a null bundle is passed.
 */
package com.UI;

import android.view.View;

class RegulationCategoryClickListener implements View.OnClickListener {
    final RegulationCategoryFragment fragment;

    RegulationCategoryClickListener(RegulationCategoryFragment regulationCategoryFragment) {
        this.fragment = regulationCategoryFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigator.pushFragment(new RegulationDetailFragment(this.fragment.navigator, null, view.getTag()));
    }
}
