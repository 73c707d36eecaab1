/*
 * Radio group handler that switches the search mode: type1 and type2 set the fragment's
 * currentKeyword to unitHint or keywordHint and change the field's hint text; any other id leaves
 * both unchanged.
 */
package com.UI;

import android.widget.RadioGroup;

import com.dorlevex.hongdun.R;

class SearchTypeListener implements RadioGroup.OnCheckedChangeListener {
	final ConvenienceServiceFragment owner;

	SearchTypeListener(ConvenienceServiceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.type1) {
			owner.currentKeyword = owner.unitHint;
			owner.et_bianming.setHint("输入单位名称");
		} else if (checkedId == R.id.type2) {
			owner.currentKeyword = owner.keywordHint;
			owner.et_bianming.setHint("输入关键词");
		}
	}
}
