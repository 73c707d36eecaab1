/*
 * Opens ComplaintListFragment with no argument, so the list loads records by request; its title
 * comes from the bundle's "title" entry.
 */
package com.UI;

import android.os.Bundle;
import android.view.View;

class ComplaintRecordClickListener implements View.OnClickListener{
	final ComplaintFragment outer;
	
	ComplaintRecordClickListener(ComplaintFragment cfr){
		outer = cfr;
	}

	@Override
	public void onClick(View v) {
		Bundle bd = new Bundle();
		bd.putString("title", "投  诉  记  录");
		outer.navigator.pushFragment(new ComplaintListFragment(outer.navigator,bd,null));
	}
}
