/*
 * Renders one conversation row: it inflates the item layout and binds its views, then fills the
 * avatar, name, last message, time and unread badge from a conversation bean each time the row is
 * refreshed.
 */
package com.jalvirex.investdtzq.push.module.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.push.core.mvc.BaseViewHolder;
import com.jalvirex.investdtzq.push.core.utils.FormatUtils;

public class ConversationItemHolder extends BaseViewHolder<TKConversationBean> {
    @BindView(R.id.tv_unread_msg_number)
    TextView mTvUnread;
    @BindView(R.id.img_head)
    ImageView mHeadView;
    @BindView(R.id.tv_username)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_msg)
    TextView mTvMessage;

    public ConversationItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(mContext, R.layout.item_conversation, null);
    }

    @Override
    protected void onAssignViews(View contentView) {
        ButterKnife.bind(this, mContentView);
    }

    @Override
    protected void onRefreshView(TKConversationBean data) {

        // Loads the icon into the avatar scaled to fill, and falls back to the default friend
        // image when loading fails.
        Glide.with(mContext)
                .load(data.getIcon())
                .centerCrop()
                .crossFade()
                .error(R.mipmap.default_friend)
                .into(mHeadView);

        mTvName.setText(data.getName());

        mTvMessage.setText(data.getLast_msg_title());

        String time = data.getLast_msg_date();
        // A null or empty date falls back to the current time formatted by FormatUtils, so the
        // time column is filled rather than left blank.
        if (TextUtils.isEmpty(time)) {
            time = FormatUtils.getCurrentDate(System.currentTimeMillis());
        }
        mTime.setText(time);

        // The badge shows only for a positive count: 3 makes it visible with "3", while 0 hides
        // it, though its text is still set to "0".
        mTvUnread.setVisibility(data.getNo_read_number() > 0 ? View.VISIBLE : View.GONE);
        mTvUnread.setText(String.valueOf(data.getNo_read_number()));
    }
}
