/*
 * Handles the feedback submit button. It reads the typed text and rejects only an empty string.
 * Otherwise it sends the text with the device id to the SUGGESTION service, and the reply goes to
 * the single FeedbackResponseCallback created in the constructor.
 */
package com.UI;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorlevex.hongdun.R;
import com.net.ResultCallback;
import com.net.ServiceClient;
import com.net.StringUtil;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackFragment feedback;

    ResultCallback callback;

    FeedbackSubmitListener(FeedbackFragment feedbackFragment) {
        this.feedback = feedbackFragment;
        this.callback = new FeedbackResponseCallback(this);
    }

    @Override
    public void onClick(View view) {
        String text = ((EditText) this.feedback.rootView.findViewById(R.id.et)).getText().toString();
        // Only the exact empty string is rejected, so whitespace such as three spaces passes and
        // is sent.
        if (text.equals("")) {
            Toast.makeText(this.feedback.getActivity(), "请输入内容！", Toast.LENGTH_LONG).show();
            return;
        }
        this.feedback.request = new ServiceClient();
        String deviceId = ((TelephonyManager) this.feedback.getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // The body is built by hand in single-quoted form. For example, device 123 and text hi
        // give { 'imei': '123', 'content': 'hi'}. A null device id is concatenated as the text
        // null.
        String prefix = "{ 'imei': '" + deviceId + "',";
        // escape backslashes and quotes so the text stays a single value
        String content = StringUtil.escapeQuotes(text);
        ServiceClient.sendRequest("SUGGESTION", prefix + " 'content': '" + content + "'}", this.feedback.getActivity(), this.callback);
    }
}
