/*
 * Lists the articles of one regulation category. bindViews sets the title from the bundle's title
 * entry. It then either rebuilds rows from a list already held in argument or sends request 4 with
 * the category as ptype. In the second case, RegulationCategoryCallback stores the reply and calls
 * showItems. Each row is tagged with its Article and shares one click listener that opens
 * RegulationDetailFragment.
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
import com.net.data.model.Article;
import com.dorlevex.hongdun.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class RegulationCategoryFragment extends BaseFragment {
    /**
     * One listener serves every row and tells rows apart only by the Article in each view's tag.
     */
    View.OnClickListener itemClickListener = new RegulationCategoryClickListener(this);

    public RegulationCategoryFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
    }

    private void bindViews(View view) {
        ScreenScale screenScale = new ScreenScale(getActivity());
        int scaleHeight = screenScale.scaleHeight(15.0f);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTextSize(screenScale.scaleText(15.0f));
        textView.setPadding(0, scaleHeight, 0, scaleHeight);
        textView.setText(this.bundle.getString("title"));
        // argument becomes non-null once the callback has stored a list, so rebuilding the view
        // reuses that list instead of sending another request.
        if (this.argument != null) {
            showItems((List) this.argument);
        } else {
            // The category is sent as its string form; for example, an extra of 7 gives { 'ptype':
            // '7'}.
            ServiceClient.sendRequest(4, "{ 'ptype': '" + this.extra.toString() + "'}", getActivity(), new RegulationCategoryCallback(this));
        }
    }

    /**
     * Appends one row per Article to R.id.layout of rootView without clearing it, so rootView must
     * already be set. Each item is cast to Article, so the list must hold only Articles.
     */
    void showItems(List list) {
        int scaleWidth = this.screen.scaleWidth(15);
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.layout);
        for (int i = 0; i < list.size(); i++) {
            Article article = (Article) list.get(i);
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zhengcefagui_item, null);
            inflate.setPadding(scaleWidth, 0, scaleWidth, 0);
            // The Article itself is the tag, and RegulationCategoryClickListener reads it back to
            // build the detail page.
            inflate.setTag(article);
            TextView textView = (TextView) inflate.findViewById(R.id.title1);
            textView.setPadding(0, this.screen.scaleHeight(5.0f), 0, this.screen.scaleHeight(5.0f));
            textView.setTextSize(this.screen.scaleText(18.0f));
            textView.setGravity(Gravity.TOP | Gravity.LEFT);
            textView.setText(article.getTitle());
            textView.setPadding(scaleWidth, this.screen.scaleHeight(15.0f), 0, this.screen.scaleHeight(15.0f));
            TextView textView2 = (TextView) inflate.findViewById(R.id.title2);
            textView2.setPadding(0, this.screen.scaleHeight(5.0f), 0, this.screen.scaleHeight(5.0f));
            textView2.setTextSize(this.screen.scaleText(15.0f));
            textView2.setGravity(Gravity.TOP | Gravity.LEFT);
            textView2.setPadding(scaleWidth, 0, 0, 0);
            // The subtitle and the icon are GONE, so a row shows only the title and the arrow.
            textView2.setVisibility(View.GONE);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
            LayoutParams layoutParams = new LayoutParams(this.screen.scaleWidth(50), this.screen.scaleHeight(50.0f));
            imageView.setVisibility(View.GONE);
            imageView.setLayoutParams(layoutParams);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.jiantou);
            imageView2.setImageResource(R.drawable.jiantou);
            imageView2.setLayoutParams(new LayoutParams(this.screen.scaleWidth(10), this.screen.scaleHeight(10.0f)));
            linearLayout.addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            inflate.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Uses the same zaixianjubao layout as the feedback and regulation list pages, which
        // provides the title and the layout container.
        this.rootView = layoutInflater.inflate(R.layout.zaixianjubao, viewGroup, false);
        bindViews(this.rootView);
        return this.rootView;
    }
}
