package com.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Places the call after the user confirms in the dialog.
 */
class CallConfirmListener2 implements DialogInterface.OnClickListener {
    final PhoneCallClickListener2 clickOwner;
    private final String phone;

    CallConfirmListener2(PhoneCallClickListener2 phoneCallClickListener2, String str) {
        this.clickOwner = phoneCallClickListener2;
        this.phone = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // ACTION_CALL dials straight away without showing the dialer, so it needs the CALL_PHONE
        // permission.
        this.clickOwner.consultCallback.fragment.getActivity().startActivity(new Intent("android.intent.action.CALL",
                Uri.parse("tel:" +this.phone)));
    }
}
