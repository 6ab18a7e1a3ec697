/*
 * Serves as the base for chat message rows: it finds the shared time label, progress bar and
 * failure icon, then lets each subclass find its own body views in the same content view. A
 * refresh sets the status indicators from the message status before handing the message and
 * position to the subclass body refresh. Subclasses can attach a click handler that opens a link,
 * with PDF links going to a PDF screen and any other non-empty link to a web view.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.thinkive.framework.storage.MemoryStorage;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.mvc.BaseViewHolder;
import com.jalvirex.investdtzq.activities.WebViewActivity;
import com.jalvirex.investdtzq.push.core.utils.TimeUtils;
import com.jalvirex.investdtzq.ui.activitys.PDFActivity;

import java.util.Date;

public abstract class BaseMessageViewHolder<M extends MessageBean> extends BaseViewHolder<M>{

    protected TextView mTvTime;
    protected ProgressBar mPbMessage;
    protected ImageView mIvMessageStatus;

    public BaseMessageViewHolder(Context context) {
        super(context);
    }

    /**
     * Visibility and text are handled separately: the timestamp text is written whenever data is
     * bound, even when the label is hidden, and only visibility depends on the flag.
     */
    public void showTime(boolean show) {

        if(mTvTime != null) {
            mTvTime.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if(mTvTime != null && mData != null) {
            mTvTime.setText(TimeUtils.getTimestampString(new Date(mData.getTime())));
        }
    }

    @Override
    protected void onAssignViews( View contentView ) {

        // The views are looked up through the base class's findViewById, and subclasses look up
        // their body views only after these.
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mPbMessage = (ProgressBar) findViewById(R.id.pb_message);
        mIvMessageStatus = (ImageView) findViewById(R.id.img_status_fail);
        onAssignMsgBodyViews(contentView);
    }

    /**
     * The single-argument refresh does nothing; all status and body updates happen in the
     * positional overload below.
     */
    @Override
    protected void onRefreshView( M data) {

    }

    @Override
    protected void onRefreshView( M data, int position ) {

        MessageBean.Status status = data.getStatus();
        // A failed message shows the failure icon and hides the progress bar, a successful one
        // hides both, and an in-progress one hides only the icon, leaving the bar as it was; any
        // other status changes neither.
        if(status == MessageBean.Status.fail) {
            mIvMessageStatus.setVisibility(View.VISIBLE);
            mPbMessage.setVisibility(View.GONE);
        } else if(status == MessageBean.Status.success) {
            mIvMessageStatus.setVisibility(View.GONE);
            mPbMessage.setVisibility(View.GONE);
        } else if(status == MessageBean.Status.inprogress) {
            mIvMessageStatus.setVisibility(View.GONE);
        }
        onRefreshMsgBodyView(data, position);
    }

    protected abstract void onRefreshMsgBodyView(M message, int position);

    protected abstract void onAssignMsgBodyViews(View contentView);

    /**
     * Returns the bound data as its base message type, or null before any data is bound.
     */
    public MessageBean getMessage(){
        return (MessageBean) mData;
    }

    protected void onReceiveClick() {

    }

    /**
     * A null or empty link makes the click do nothing. The PDF test is case-sensitive on the
     * suffix: "report.PDF" and "report.pdf" open the PDF screen, while "report.Pdf" goes to the
     * web view.
     */
    protected void setInfoItemListener(final String linkUrl, final String title, View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick( View v ) {

                if (!TextUtils.isEmpty(linkUrl)) {

                    if (linkUrl.endsWith(".pdf") || linkUrl.endsWith(".PDF")) {

                        Intent intent = new Intent(mContext, PDFActivity.class);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("title", title);
                        mContext.startActivity(intent);

                    } else {
                        // Only the web-view branch writes "0" under the "ismessage" key before the
                        // screen starts; the PDF branch leaves that key untouched.
                        MemoryStorage memoryStorage = new MemoryStorage();
                        memoryStorage.saveData("ismessage","0");

                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("title", title);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }
}
