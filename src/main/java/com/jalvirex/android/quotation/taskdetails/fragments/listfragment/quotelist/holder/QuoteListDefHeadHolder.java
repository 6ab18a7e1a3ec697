/*
 * Binds the header row of a collapsible list section: a title, an expand or collapse icon, a top
 * split line, a subtitle area and a "more" icon, each set or toggled through its own method. The
 * title layout is passed to the base class as the clickable area. The first time a click listener
 * is set, the expand icon's size is reset to wrap its content. Setters for the title and icon
 * state return the holder so calls can be chained.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.tk_hq_quotation.R;

/**
 * Module :        行情列表
 * Summary :       展开，收起类型的 head，
 */
public class QuoteListDefHeadHolder extends BaseQuoteListHolder {

    private View splitLine; //顶部分割线
    private View mainRoot; //根布局
    private View subTitleLl;
    private ImageView expendImg;
    private TextView titleTv;
    private ImageView moreImg;
    /**
     * Keeps the expand icon's layout params from being rewritten more than once, however many
     * times a listener is set, for example on each rebind.
     */
    private boolean isHadSetParam = false;

    public QuoteListDefHeadHolder(@NonNull View itemView) {
        super(itemView, itemView.findViewById(R.id.module_expand_list_title_layout));
        splitLine = itemView.findViewById(R.id.module_expand_group_top_margin_line);
        mainRoot = itemView.findViewById(R.id.module_expand_group_rl);
        expendImg = itemView.findViewById(R.id.module_expand_list_title_expandimg);
        titleTv = itemView.findViewById(R.id.module_expand_list_title_title);
        moreImg = itemView.findViewById(R.id.module_expand_list_title_more);
        subTitleLl = itemView.findViewById(R.id.module_expand_list_title_text_rl);
    }

    /**
     * 显示头部栏目
     */
    public void showHead() {
        mainRoot.setVisibility(View.VISIBLE);
    }

    public void hideHead() {
        mainRoot.setVisibility(View.GONE);
    }

    public void hideHeadSplit() {
        splitLine.setVisibility(View.GONE);
    }

    public void showHeadSplit() {
        splitLine.setVisibility(View.VISIBLE);
    }

    /**
     * Null-checked because findViewById returns null when the inflated layout lacks that view; the
     * same holds in showSubTitleLl and setMoreImgClickListener.
     */
    public void hideSubTitleLl() {
        if (subTitleLl != null) {
            subTitleLl.setVisibility(View.GONE);
        }
    }

    public void showSubTitleLl() {
        if (subTitleLl != null) {
            subTitleLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as expendLayout but discards the returned holder.
     */
    public void refreshExpandIconState(boolean isExpand) {
        expendLayout(isExpand);
    }

    /**
     * true shows the hq_market_expand image, false the hq_market_received one.
     */
    public QuoteListDefHeadHolder expendLayout(boolean isExpend) {
        if (isExpend) {
            expendImg.setImageResource(R.drawable.hq_market_expand);
        } else {
            expendImg.setImageResource(R.drawable.hq_market_received);
        }
        return this;
    }

    public QuoteListDefHeadHolder setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    @Override
    public void setItemViewOnClickListener(View.OnClickListener onClickListener) {
        if (expendImg != null && !isHadSetParam) {
            isHadSetParam = true;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) expendImg.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            expendImg.setLayoutParams(params);
        }
        super.setItemViewOnClickListener(onClickListener);
    }

    /**
     * The "more" icon gets its own listener, separate from the one set on the title layout.
     */
    public void setMoreImgClickListener(View.OnClickListener clickListener) {
        if (moreImg != null) {
            moreImg.setOnClickListener(clickListener);
        }
    }
}
