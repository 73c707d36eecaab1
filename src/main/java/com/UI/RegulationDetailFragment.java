/*
 * Shows one regulation article as a full page: a fixed header, the article title centred in a
 * larger font, and the body rendered from HTML. All sizes go through ScreenScale. The Article
 * arrives as the constructor's object, which RegulationCategoryClickListener takes from the tapped
 * row's tag.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorlevex.hongdun.R;
import com.net.data.model.Article;

public class RegulationDetailFragment extends BaseFragment {
    private Article item;

    public RegulationDetailFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
        // The cast happens at construction, so anything other than an Article fails here with
        // ClassCastException before any view exists. A null passes the cast but makes bindViews
        // fail on getTitle.
        this.item = (Article) obj;
    }

    private void bindViews(View view) {
        int scaleWidth;
        ScreenScale screenScale = new ScreenScale(getActivity());
        scaleWidth = screenScale.scaleWidth(15);
        int scaleHeight = screenScale.scaleHeight(15.0f);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTextSize(screenScale.scaleText(15.0f));
        textView.setPadding(0, scaleHeight, 0, scaleHeight);
        textView.setTextColor(Color.WHITE);
        // The header text is fixed here rather than read from the bundle.
        textView.setText("政  策  法  规");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        String title = this.item.getTitle();
        String content = this.item.getContent();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zhengcefagui_default, null);
        TextView textView2 = (TextView) inflate.findViewById(R.id.title);
        textView2.setPadding(0, screenScale.scaleHeight(5.0f), 0, screenScale.scaleHeight(5.0f));
        // The title uses 18 scaled text size against 15 for the body.
        textView2.setTextSize(screenScale.scaleText(18.0f));
        textView2.setGravity(Gravity.CENTER);
        textView2.setText(title);
        textView2.setPadding(0, screenScale.scaleHeight(15.0f), 0, screenScale.scaleHeight(15.0f));
        TextView textView3 = (TextView) inflate.findViewById(R.id.defaulttxt);
        textView3.setPadding(scaleWidth, scaleHeight, scaleWidth, scaleHeight);
        textView3.setTextSize(screenScale.scaleText(15.0f));
        // Html.fromHtml turns the content's HTML markup into styled text, so tags in the content
        // are rendered rather than shown literally.
        textView3.setText(Html.fromHtml(content));
        linearLayout.addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // rootView is assigned before bindViews, as on the other pages.
        this.rootView = layoutInflater.inflate(R.layout.zhengcefagui, viewGroup, false);
        bindViews(this.rootView);
        return this.rootView;
    }
}
