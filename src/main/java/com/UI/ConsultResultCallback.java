/*
 * Fills the online-consult list once the server replies. If the fragment is still attached and the
 * page is non-null with a non-zero count, it appends a header row to the fragment's R.id.layout
 * container. It then adds one row per non-null Person, each followed by a 1-pixel black divider.
 * All padding and text sizes go through the shared ScreenScale. A null or zero-count page instead
 * shows a no-data toast and navigates back. Each row is tagged with the raw phone value and gets
 * its own ConsultPhoneClickListener.
 */
package com.UI;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.Person;
import com.net.data.model.PersonPage;
import com.dorlevex.hongdun.R;

import java.util.List;

@SuppressWarnings("unchecked")
class ConsultResultCallback implements ResultCallback {
    final OnlineConsultFragment fragment;
    private final ScreenScale sizer;

    ConsultResultCallback(OnlineConsultFragment onlineConsultFragment, ScreenScale screenScale) {
        this.fragment = onlineConsultFragment;
        this.sizer = screenScale;
    }

    @Override
    public void onResult(Object o, String status) {
        // A null activity means the fragment is no longer attached when the reply arrives, so the
        // result is dropped. Toasts, inflation and onBackPressed all need the activity.
        if (this.fragment.getActivity() != null) {
            PersonPage personPage = (PersonPage) o;
            // Rows are built only for a non-null page with a non-zero count. A positive count with
            // an empty list still shows the header alone. Anything else falls through to the toast
            // below.
            if (personPage != null && personPage.getCount() != 0) {
                LinearLayout linearLayout = (LinearLayout) this.fragment.rootView.findViewById(R.id.layout);
                LayoutInflater layoutInflater = LayoutInflater.from(this.fragment.getActivity());
                View inflate = layoutInflater.inflate(R.layout.querylist_title, null);
                TextView textView = (TextView) inflate.findViewById(R.id.title1);
                // Header cells get 5 scaled units of vertical padding, half the 10 used on the
                // data rows below.
                int scaleHeight = this.sizer.scaleHeight(5.0f);
                textView.setPadding(0, scaleHeight, 0, scaleHeight);
                textView.setTextSize(this.sizer.scaleText(15.0f));
                textView.setText("单位名称");
                // Zero width plus a weight splits the row 3:2, so the name column takes three
                // fifths of the width and the phone column two fifths. The data rows use the same
                // weights, so the columns line up.
                textView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3.0f));
                TextView textView2 = (TextView) inflate.findViewById(R.id.title2);
                textView2.setPadding(0, scaleHeight, 0, scaleHeight);
                textView2.setTextSize(this.sizer.scaleText(15.0f));
                textView2.setText("联系电话");
                textView2.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2.0f));
                linearLayout.addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // These are shared by every row. Both cells fill the row height.
                LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 3.0f);
                LayoutParams layoutParams2 = new LayoutParams(0, LayoutParams.MATCH_PARENT, 2.0f);
                List list = personPage.getList();
                for (int i = 0; i < list.size(); i++) {
                    Person person = (Person) list.get(i);
                    if (person != null) {
                        View inflate2 = layoutInflater.inflate(R.layout.querylist_item, null);
                        TextView textView3 = (TextView) inflate2.findViewById(R.id.item1);
                        textView3.setPadding(0, this.sizer.scaleHeight(10.0f), 0, this.sizer.scaleHeight(10.0f));
                        textView3.setTextSize(this.sizer.scaleText(15.0f));
                        textView3.setText(person.getName());
                        textView3.setLayoutParams(layoutParams);
                        TextView textView4 = (TextView) inflate2.findViewById(R.id.item2);
                        textView4.setPadding(0, this.sizer.scaleHeight(10.0f), 0, this.sizer.scaleHeight(10.0f));
                        textView4.setTextSize(this.sizer.scaleText(15.0f));
                        // A missing phone is shown as the placeholder 未登记, but the tag set next
                        // keeps the raw value, so the click listener sees null rather than the
                        // placeholder.
                        textView4.setText(person.getPhone() == null ? "未登记" : person.getPhone());
                        textView4.setLayoutParams(layoutParams2);
                        inflate2.setTag(person.getPhone());
                        linearLayout.addView(inflate2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                        inflate2.setOnClickListener(new ConsultPhoneClickListener(this));
                        TextView textView5 = new TextView(this.fragment.getActivity());
                        textView5.setBackgroundColor(Color.BLACK);
                        // A plain TextView with a black background and a height of 1 pixel serves
                        // as the divider under each row.
                        linearLayout.addView(textView5, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                    }
                }
                // Returning here skips the no-data toast and the back navigation below.
                return;
            }
            Toast.makeText(this.fragment.getActivity(), "未查询到数据！", Toast.LENGTH_LONG).show();
            this.fragment.getActivity().onBackPressed();
        }
    }
}
