/*
 * Reports the result of a feedback submit. Success requires the reply's message to equal 提交成功
 * exactly; it then shows a success toast and navigates back. A null reply or any other message
 * shows 提交失败 and stays on the page, so the text can be sent again. Nothing happens once the
 * fragment has no activity.
 */
package com.UI;

import android.widget.Toast;

import com.net.ResultCallback;
import com.net.data.model.MessageResult;

class FeedbackResponseCallback implements ResultCallback {
    final FeedbackSubmitListener submitListener;

    FeedbackResponseCallback(FeedbackSubmitListener feedbackSubmitListener) {
        this.submitListener = feedbackSubmitListener;
    }

    @Override
    public void onResult(Object o, String status) {
        if (this.submitListener.feedback.getActivity() != null) {
            MessageResult messageResult = (MessageResult) o;
            if (messageResult == null || !messageResult.getMessage().equals("提交成功")) {
                Toast.makeText(this.submitListener.feedback.getActivity(), "提交失败", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(this.submitListener.feedback.getActivity(), "提交成功", Toast.LENGTH_LONG).show();
            this.submitListener.feedback.getActivity().onBackPressed();
        }
    }
}
