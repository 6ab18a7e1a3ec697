/*
 * Shows a rich-text message that has a single entry. The entry's picture, title, date and
 * description go into one card, and the whole card is handed to the base class with the entry's
 * link. onAssignMsgBodyViews looks up the card's views before onRefreshMsgBodyView fills them.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.investdtzq.R;

/**
 * 单条富文本消息
 */

public class SingleRichTxtMessageItemHolder extends BaseMessageViewHolder<RichtxtMessageBean> {

    private LinearLayout mSingleRichtxtLL;
    private TextView mTitleTv;
    private TextView mDateTv;
    private ImageView mPicImg;
    private TextView mDescriptionTv;

    public SingleRichTxtMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(mContext, R.layout.item_chatting_msg_info_single_richtxt, null);
    }

    @Override
    protected void onAssignMsgBodyViews(View contentView) {
        mSingleRichtxtLL = (LinearLayout) findViewById(R.id.ll_single_richtxt);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mDateTv = (TextView) findViewById(R.id.tv_date);
        mPicImg = (ImageView) findViewById(R.id.img_pic);
        mDescriptionTv = (TextView) findViewById(R.id.tv_description);
    }

    @Override
    protected void onRefreshMsgBodyView(RichtxtMessageBean mRichtxtBean, int position) {
        // Precondition: the message's list must hold at least one item. Only index 0 is read, and
        // any further items are ignored.
        RichtxtMessageBean.RichtxtItem mList = mRichtxtBean.getList().get(0);
        // Picasso shows placeholder_img while the picture loads.
        Picasso.with(mContext).load(mList.getPicUrl())
                .placeholder(R.drawable.placeholder_img).into(mPicImg);
        mTitleTv.setText(mList.getTitle());
        mDateTv.setText(mList.getDate());
        mDescriptionTv.setText(mList.getDescription());
        // The whole card container is passed, not only the title, together with the item's link
        // URL and title.
        setInfoItemListener(mList.getLinkUrl(),mList.getTitle(),mSingleRichtxtLL);
    }
}
