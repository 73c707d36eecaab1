/*
 * Click handler on the notice marquee that opens whichever notice is showing at click time as an
 * HtmlPage fragment on MainActivity.
 */
package com.dorlevex.hongdun;

import android.os.Bundle;
import android.view.View;

import com.UI.HtmlPage;
import com.UI.marquee.MarqueeView;

// 打开当前公告详情
class NoticeItemClickListener implements View.OnClickListener {
    final NoticeLoadCallback parent;
    private final MarqueeView view;

    NoticeItemClickListener(final NoticeLoadCallback parent, final MarqueeView view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", view.getCurText().getTitle());
        // The body is the content, a newline and a time line, e.g. "Closed\n时间：10:00", all read
        // from the marquee's current item.
        String data = view.getCurText().getContent() + "\n" + "时间：" + view.getCurText().getTime();
        HtmlPage htmlPage = new HtmlPage(parent.activity, bundle, data);
        parent.activity.pushFragment(htmlPage);
    }
}
