/*
 * Result callback for the notice request that fills a MarqueeView: a missing or empty page shows
 * one placeholder notice, otherwise the whole list scrolls and becomes clickable through
 * NoticeItemClickListener.
 */
package com.dorlevex.hongdun;

import java.util.List;

import com.UI.marquee.MarqueeView;
import com.net.ResultCallback;
import com.net.data.model.Notice;
import com.net.data.model.NoticePage;

// 公告加载回调函数
class NoticeLoadCallback implements ResultCallback {
    final MainActivity activity;

    private final MarqueeView view;

    NoticeLoadCallback(final MainActivity activity, final MarqueeView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResult(Object o, String errorMessage) {
        // Skips all work when the callback was built without an activity.
        if (activity == null) return;
        NoticePage noticePage = (NoticePage) o;
        // A null result or a count of 0 both take the placeholder path; the list itself is not
        // checked.
        if (noticePage == null || noticePage.getCount() == 0) {
            Notice notice = new Notice();
            notice.setTitle("公告加载失败！");
            view.setText(notice);
        } else {
            List<Notice> noticeList = noticePage.getList();
            view.setListTxt(noticeList);
            // No click listener is attached on the placeholder path.
            view.setOnClickListener(new NoticeItemClickListener(this, view));
        }
    }
}
