/*
 * Binds each InquiryBean to an item_inquiry_recent row, showing name, code and three "low - high"
 * ranges for price, amount and inquiry dates. It forwards the row's inquiry button to a single
 * listener. The listener is read at click time, so setting it after rows are bound still takes
 * effect.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

/**
 * 近期询价列表：每行一个发行，显示代码、名称、价格区间与申报数量区间，"询价"按钮交给 OnInquiryClickListener
 */
public class RecentInquiryAdapter extends BaseRvAdapter<InquiryBean> {

    private OnInquiryClickListener mListener;

    public RecentInquiryAdapter(Context context) {
        super(context, R.layout.item_inquiry_recent);
    }

    @Override
    protected void convert(ViewHolder holder, InquiryBean bean, int position) {
        // Each range joins the raw strings: down_price "3.5" and up_price "4.2" give "3.5 - 4.2",
        // and a null value prints as "null".
        holder.setText(R.id.tv_stock_name, bean.getIssue_name())
                .setText(R.id.tv_stock_code, bean.getIssue_code())
                .setText(R.id.tv_price_range, String.format("%s - %s", bean.getDown_price(), bean.getUp_price()))
                .setText(R.id.tv_amount_range, String.format("%s - %s", bean.getLow_amount(), bean.getHigh_amount()))
                .setText(R.id.tv_inquiry_date, String.format("%s - %s", bean.getStart_date(), bean.getEnd_date()));
        // A new click listener is set on every bind, so a recycled row always reports the bean it
        // currently shows.
        holder.getView(R.id.tv_inquiry).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onInquiryClick(bean);
            }
        });
    }

    public void setOnInquiryClickListener(OnInquiryClickListener listener) {
        mListener = listener;
    }

    public interface OnInquiryClickListener {
        void onInquiryClick(InquiryBean data);
    }
}
