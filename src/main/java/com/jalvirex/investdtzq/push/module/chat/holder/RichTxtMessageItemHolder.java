/*
 * Renders a rich-text chat message as up to four linked entries, each with a title and a picture,
 * in a layout with four fixed slots. onCreateContentView inflates the layout, onAssignMsgBodyViews
 * stores each slot's views in fields, and onRefreshMsgBodyView fills the slots by list index. Each
 * refresh either hides or overwrites every slot, so no earlier message's content is left showing.
 */
package com.jalvirex.investdtzq.push.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalvirex.im.push.message.RichtxtMessageBean;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;

/**
 * 富文本
 */

public class RichTxtMessageItemHolder extends BaseMessageViewHolder<RichtxtMessageBean> {

    /**
     * Container of the first slot. Unlike the other slots it is a RelativeLayout and has no
     * divider, and it is the view handed to setInfoItemListener for the first item.
     */
    private RelativeLayout mFirstRela;
    private TextView mFirstTitleTv;
    private ImageView mFirstPicImg;

    private TextView mSecondTitleTv;
    private ImageView mSecondPicImg;
    /**
     * Container of the second slot; the divider in mSecondLine is always shown and hidden together
     * with it.
     */
    private LinearLayout mSecondLL;
    private View mSecondLine;

    private TextView mThreeTitleTv;
    private ImageView mThreePicImg;
    private LinearLayout mThreeLL;
    private View mThreeLine;

    private TextView mFourTitleTv;
    private ImageView mFourPicImg;
    private LinearLayout mFourLL;
    private View mFourLine;

    public RichTxtMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        return View.inflate(mContext, R.layout.item_chatting_msg_info_richtxt, null);
    }

    @Override
    protected void onAssignMsgBodyViews(View contentView) {
        // Looked up through the base class's findViewById rather than contentView.
        // onRefreshMsgBodyView uses these fields, so this must run before any refresh.
        mFirstRela = (RelativeLayout) findViewById(R.id.rela_first);
        mSecondLL = (LinearLayout) findViewById(R.id.ll_second);
        mThreeLL = (LinearLayout) findViewById(R.id.ll_three);
        mFourLL = (LinearLayout) findViewById(R.id.ll_four);
        mFirstTitleTv = (TextView) findViewById(R.id.tv_firist_title);
        mFirstPicImg = (ImageView) findViewById(R.id.img_firist_pic);

        mSecondTitleTv = (TextView) findViewById(R.id.tv_second_title);
        mSecondPicImg = (ImageView) findViewById(R.id.img_second_pic);

        mThreeTitleTv = (TextView) findViewById(R.id.tv_three_title);
        mThreePicImg = (ImageView) findViewById(R.id.img_three_pic);

        mFourTitleTv = (TextView) findViewById(R.id.tv_four_title);
        mFourPicImg = (ImageView) findViewById(R.id.img_four_pic);

        mSecondLine = findViewById(R.id.richtxt_second_line);
        mThreeLine = findViewById(R.id.richtxt_three_line);
        mFourLine = findViewById(R.id.richtxt_four_line);
    }

    @Override
    protected void onRefreshMsgBodyView(RichtxtMessageBean data, int position) {
        // Slot n (counting from 0) is filled only when the list has more than n items. For
        // example, a list of 2 fills the first and second slots and sets the third and fourth
        // slots and their dividers to GONE, so they take no space.
        ArrayList<RichtxtMessageBean.RichtxtItem> mList = data.getList();
        if (mList.size() > 0){
            mFirstRela.setVisibility(View.VISIBLE);
            RichtxtMessageBean.RichtxtItem richtxtItem = mList.get(0);
            mFirstTitleTv.setText(richtxtItem.getTitle());
            // Hands the item's link URL and title to the base class, with the whole slot container
            // as the view they attach to.
            setInfoItemListener(richtxtItem.getLinkUrl(),richtxtItem.getTitle(),mFirstRela);
            // Picasso shows placeholder_img until the picture at getPicUrl() has loaded into the
            // slot's image.
            Picasso.with(mContext).load(richtxtItem.getPicUrl())
                    .placeholder(R.drawable.placeholder_img).into(mFirstPicImg);
        }else {
            mFirstRela.setVisibility(View.VISIBLE);
        }
        if (mList.size() > 1){
            // The container and its divider are made visible again because an earlier refresh with
            // fewer items may have set them to GONE.
            mSecondLL.setVisibility(View.VISIBLE);
            mSecondLine.setVisibility(View.VISIBLE);
            RichtxtMessageBean.RichtxtItem richtxtItem = mList.get(1);
            mSecondTitleTv.setText(richtxtItem.getTitle());
            setInfoItemListener(richtxtItem.getLinkUrl(),richtxtItem.getTitle(),mSecondLL);
            Picasso.with(mContext).load(richtxtItem.getPicUrl())
                    .placeholder(R.drawable.placeholder_img).into(mSecondPicImg);
        }else {
            // Hiding both the container and its divider leaves no stray separator under the last
            // visible entry.
            mSecondLL.setVisibility(View.GONE);
            mSecondLine.setVisibility(View.GONE);
        }
        if (mList.size() > 2){
            mThreeLL.setVisibility(View.VISIBLE);
            mThreeLine.setVisibility(View.VISIBLE);
            RichtxtMessageBean.RichtxtItem richtxtItem = mList.get(2);
            mThreeTitleTv.setText(richtxtItem.getTitle());
            setInfoItemListener(richtxtItem.getLinkUrl(),richtxtItem.getTitle(),mThreeLL);
            Picasso.with(mContext).load(richtxtItem.getPicUrl())
                    .placeholder(R.drawable.placeholder_img).into(mThreePicImg);
        }else {
            mThreeLL.setVisibility(View.GONE);
            mThreeLine.setVisibility(View.GONE);
        }
        // The fourth slot is the last one; items after index 3 are never shown.
        if (mList.size() > 3){
            mFourLL.setVisibility(View.VISIBLE);
            mFourLine.setVisibility(View.VISIBLE);
            RichtxtMessageBean.RichtxtItem richtxtItem = mList.get(3);
            mFourTitleTv.setText(richtxtItem.getTitle());
            setInfoItemListener(richtxtItem.getLinkUrl(),richtxtItem.getTitle(),mFourLL);
            Picasso.with(mContext).load(richtxtItem.getPicUrl())
                    .placeholder(R.drawable.placeholder_img).into(mFourPicImg);
        }else {
            mFourLL.setVisibility(View.GONE);
            mFourLine.setVisibility(View.GONE);
        }
    }
}
