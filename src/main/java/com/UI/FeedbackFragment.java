/*
 * Builds the feedback page from top to bottom: a title, a multi-line text field that takes the
 * free height, a spacer and a submit button, all sized through ScreenScale. The button's click
 * goes to FeedbackSubmitListener. That listener reads the typed text back through rootView and the
 * R.id.et id, so onCreateView must assign rootView before bindViews runs and before any click.
 */
package com.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlevex.hongdun.R;
import com.net.ServiceClient;

public class FeedbackFragment extends BaseFragment {
    ServiceClient request;

    /**
     * Created once per fragment during field initialisation. It owns one FeedbackResponseCallback,
     * so every submit from this page reports to the same callback.
     */
    View.OnClickListener submitListener = new FeedbackSubmitListener(this);

    public FeedbackFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
    }

    private void bindViews(View view) {
        int scaleWidth;
        ScreenScale screenScale = new ScreenScale(getActivity());
        // 15 scaled units of padding on all four sides frame the whole form.
        scaleWidth = screenScale.scaleWidth(15);
        int scaleHeight = screenScale.scaleHeight(15.0f);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setTextSize(screenScale.scaleText(15.0f));
        textView.setPadding(0, scaleHeight, 0, scaleHeight);
        textView.setText("意    见    反    馈");
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        linearLayout.setPadding(scaleWidth, scaleHeight, scaleWidth, scaleHeight);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.query_item, null);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tag);
        textView2.setPadding(0, screenScale.scaleHeight(10.0f), 0, screenScale.scaleHeight(10.0f));
        textView2.setTextSize(screenScale.scaleText(15.0f));
        textView2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // The query_item label is set to GONE, so it takes no space in the layout.
        textView2.setVisibility(View.GONE);
        textView2.setBackgroundColor(Color.TRANSPARENT);
        EditText editText = (EditText) inflate.findViewById(R.id.et);
        editText.setPadding(0, screenScale.scaleHeight(10.0f), 0, screenScale.scaleHeight(10.0f));
        editText.setTextSize(screenScale.scaleText(15.0f));
        // Top-left gravity starts typed text at the top corner of the tall box instead of centring
        // it.
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setBackgroundResource(R.drawable.edittext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenScale.scaleHeight(300.0f)));
        // A height of 0 with weight 1 gives the input block all the height left after the spacer
        // and the button, which keep their own heights.
        linearLayout.addView(inflate, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // An empty View 20 scaled units high separates the input from the button.
        linearLayout.addView(new View(getActivity()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenScale.scaleHeight(20.0f)));
        Button button = new Button(getActivity());
        button.setText("提      交");
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, screenScale.scaleHeight(10.0f), 0, screenScale.scaleHeight(10.0f));
        button.setTextSize(screenScale.scaleText(15.0f));
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.submit);
        linearLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(this.submitListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // rootView is set before bindViews because the submit listener later finds the edit text
        // through it.
        this.rootView = layoutInflater.inflate(R.layout.zaixianjubao, viewGroup, false);
        bindViews(this.rootView);
        return this.rootView;
    }
}
