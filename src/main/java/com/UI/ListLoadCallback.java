/*
 * Receives the contact page for ComplaintListFragment. A non-empty page is stored in the
 * fragment's argument field and handed to showRecords. A null page or a zero count shows the
 * no-data toast and navigates back. A reply that arrives after the fragment has lost its activity
 * is ignored.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.ContactPage;

import java.util.List;

class ListLoadCallback implements ResultCallback {
    final ComplaintListFragment fragment;

    ListLoadCallback(ComplaintListFragment complaintListFragment) {
        this.fragment = complaintListFragment;
    }

    @Override
    public void onResult(Object o, String status) {
        if (this.fragment.getActivity() != null) {
            ContactPage contactPage = (ContactPage) o;
            if (contactPage != null && contactPage.getCount() != 0) {
                if (this.fragment.getActivity() != null) {
                    List list = contactPage.getList();
                    this.fragment.argument = list;
                    this.fragment.showRecords(list);
                    return;
                }
                return;
            }
            Toast.makeText(this.fragment.getActivity(), "未查询到数据！", Toast.LENGTH_LONG).show();
            this.fragment.getActivity().onBackPressed();
        }
    }
}
