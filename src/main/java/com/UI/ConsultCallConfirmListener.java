/*
 * Handles the positive button of the consult call dialog. It starts an ACTION_CALL intent for the
 * number it was built with, and reaches the activity through the owning phone click listener's
 * consultCallback fragment.
 */
package com.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Places the call after the user confirms in the dialog.
 */
class ConsultCallConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The activity that starts the call is found through this owner's consultCallback.fragment.
     */
    final ConsultPhoneClickListener clickOwner;
    /**
     * Used as given and simply appended to "tel:", so "12345" becomes the URI tel:12345.
     */
    private final String phone;

    ConsultCallConfirmListener(ConsultPhoneClickListener consultPhoneClickListener, String phone) {
        this.clickOwner = consultPhoneClickListener;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // ACTION_CALL dials straight away without showing the dialer, so it needs the CALL_PHONE
        // permission.
        this.clickOwner.consultCallback.fragment.getActivity().startActivity(new Intent("android.intent.action.CALL",
                Uri.parse("tel:" +this.phone)));
    }
}
