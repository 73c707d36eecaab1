/*
 * Lists the regulation categories. bindViews sets the title from the bundle, then draws from
 * argument when a list is already held. Otherwise it sends request 3 with an empty body, and
 * RegulationListCallback saves the reply and passes it to showItems. Each row carries its type id
 * as its tag, and the shared click listener opens RegulationCategoryFragment for that id.
 */
package com.UI;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.net.ServiceClient;
import com.net.data.model.TypeItem;
import com.dorlevex.hongdun.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class RegulationListFragment extends BaseFragment {
    /**
     * One listener serves all rows and identifies the tapped row only by its tag.
     */
    View.OnClickListener itemClickListener = new RegulationItemClickListener(this);

    public RegulationListFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
    }

    private void bindViews(View view) {
        // Uses the inherited screen scaler, whereas the category page builds a local ScreenScale
        // for its title.
        int scaleHeight = this.screen.scaleHeight(15.0f);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTextSize(this.screen.scaleText(15.0f));
        textView.setPadding(0, scaleHeight, 0, scaleHeight);
        textView.setText(this.bundle.getString("title"));
        if (this.argument != null) {
            showItems((List) this.argument);
        } else {
            ServiceClient.sendRequest(3, "", getActivity(), new RegulationListCallback(this));
        }
    }

    /**
     * Appends one row per TypeItem to rootView's R.id.layout without clearing it. The items must
     * all be TypeItem, and rootView must already be set.
     */
    void showItems(List list) {
        int scaleWidth = this.screen.scaleWidth(15);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.layout);
        for (int i = 0; i < list.size(); i++) {
            TypeItem typeItem = (TypeItem) list.get(i);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zhengcefagui_item, null);
            inflate.setPadding(scaleWidth, 0, scaleWidth, 0);
            TextView textView = (TextView) inflate.findViewById(R.id.title1);
            textView.setPadding(0, this.screen.scaleHeight(5.0f), 0, this.screen.scaleHeight(5.0f));
            textView.setTextSize(this.screen.scaleText(18.0f));
            textView.setGravity(Gravity.TOP | Gravity.LEFT);
            // Widens the gap after each >> separator; for example, A>>B becomes A>>    B. A null
            // title would fail here.
            textView.setText(typeItem.getTitle().replace(">>", ">>    "));
            textView.setPadding(scaleWidth, this.screen.scaleHeight(15.0f), 0, this.screen.scaleHeight(15.0f));
            TextView textView2 = (TextView) inflate.findViewById(R.id.title2);
            textView2.setPadding(0, this.screen.scaleHeight(5.0f), 0, this.screen.scaleHeight(5.0f));
            textView2.setTextSize(this.screen.scaleText(15.0f));
            textView2.setGravity(Gravity.TOP | Gravity.LEFT);
            textView2.setPadding(scaleWidth, 0, 0, 0);
            // The subtitle and the icon below are hidden.
            textView2.setVisibility(View.GONE);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
            LayoutParams layoutParams = new LayoutParams(this.screen.scaleWidth(50), this.screen.scaleHeight(50.0f));
            imageView.setVisibility(View.GONE);
            imageView.setLayoutParams(layoutParams);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.jiantou);
            imageView2.setImageResource(R.drawable.jiantou);
            imageView2.setLayoutParams(new LayoutParams(this.screen.scaleWidth(10), this.screen.scaleHeight(10.0f)));
            linearLayout.addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The tag is the type id, not the TypeItem, and RegulationItemClickListener passes it
            // on as the category page's object.
            inflate.setTag(typeItem.getTypeId());
            inflate.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // rootView must be assigned before bindViews, since showItems finds the row container
        // through it.
        this.rootView = layoutInflater.inflate(R.layout.zaixianjubao, viewGroup, false);
        bindViews(this.rootView);
        return this.rootView;
    }
}
