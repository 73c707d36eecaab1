/*
 * Opens ComplaintDetailFragment for the clicked row, passing the row's Contact tag as the argument
 * and no bundle.
 */
package com.UI;

import android.view.View;

class ComplaintItemClickListener implements View.OnClickListener{

	final ComplaintListFragment outer;
	
	ComplaintItemClickListener(ComplaintListFragment clf){
		this.outer = clf;
	}
	
	@Override
	public void onClick(View v) {
		outer.navigator.pushFragment(new ComplaintDetailFragment(outer.navigator,null,v.getTag()));
	}

}
