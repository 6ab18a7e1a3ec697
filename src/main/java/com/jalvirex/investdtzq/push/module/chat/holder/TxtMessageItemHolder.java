/*
 * Shows a plain text chat message in a single TextView.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.im.push.message.TextMessageBean;
import com.jalvirex.investdtzq.R;

public class TxtMessageItemHolder extends BaseMessageViewHolder<TextMessageBean> {
    private TextView mTvContent;

    public TxtMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(mContext, R.layout.item_chatting_msg_text_left, null);
    }

    @Override
    protected void onAssignMsgBodyViews(View contentView) {
        mTvContent = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onRefreshMsgBodyView(TextMessageBean data, int position) {
        // Each literal "<br/>" becomes a newline, and trim() then drops leading and trailing
        // whitespace. For example, "Hi<br/>there<br/>" is shown as "Hi" and "there" on two lines,
        // with no blank line after them.
        String msg=data.getMsg().replaceAll("<br/>", "\n");
        mTvContent.setText(msg.trim());
    }
}
