/*
 * Shows a list-style text message as a tappable card with a title and description. It inflates its
 * own layout, finds the card container and two text views once, and on each refresh fills the
 * texts and makes the whole card open the message's link through the base holder's click helper.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.im.push.message.ListTextMessageBean;
import com.jalvirex.investdtzq.R;

public class ListTxtMessageItemHolder extends BaseMessageViewHolder<ListTextMessageBean> {

    private TextView mTitleTv;
    private TextView mDescriptionTv;
    private LinearLayout mSmsLL;

    public ListTxtMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        // Inflated without a parent, so the layout's root layout parameters are not applied at
        // this point.
        View view = View.inflate(mContext, R.layout.item_chatting_msg_info_sms, null);
        return view;
    }

    @Override
    protected void onAssignMsgBodyViews(View contentView) {

        mSmsLL = (LinearLayout) contentView.findViewById(R.id.ll_sms);
        mTitleTv = (TextView) contentView.findViewById(R.id.tv_title);
        mDescriptionTv = (TextView) contentView.findViewById(R.id.tv_description);
    }

    @Override
    protected void onRefreshMsgBodyView(ListTextMessageBean data, int position) {

        mTitleTv.setText(data.getTitle());
        mDescriptionTv.setText(data.getDescription());
        // The listener is replaced on every refresh, so a reused holder opens the link of the
        // message it currently shows, using the title as the target screen's title.
        setInfoItemListener(data.getUrl(),data.getTitle(), mSmsLL );
    }
}
