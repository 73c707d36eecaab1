/*
 * Opens the online-consult page: it sets the title and, on every view creation, sends request 2
 * with an empty body. ConsultResultCallback then fills the list using the same ScreenScale.
 * Nothing is cached here, so each new view asks the server again.
 */
package com.UI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlevex.hongdun.R;
import com.net.ServiceClient;

public class OnlineConsultFragment extends BaseFragment {
    public OnlineConsultFragment(FragmentHost fragmentHost, Bundle bundle, Object obj) {
        super(fragmentHost, bundle, obj);
    }

    private void bindViews(View view) {
        ScreenScale screenScale = new ScreenScale(getActivity());
        int scaleHeight = screenScale.scaleHeight(15.0f);
        // Looks up rootView rather than the view argument. This works because onCreateView assigns
        // rootView first, and the callback also finds the list container through rootView.
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        textView.setTextSize(screenScale.scaleText(15.0f));
        textView.setPadding(0, scaleHeight, 0, scaleHeight);
        textView.setText("在  线  咨  询");
        ServiceClient.sendRequest(2, "", getActivity(), new ConsultResultCallback(this, screenScale));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = layoutInflater.inflate(R.layout.qiyechaxun_new, viewGroup, false);
        bindViews(this.rootView);
        return this.rootView;
    }
}
