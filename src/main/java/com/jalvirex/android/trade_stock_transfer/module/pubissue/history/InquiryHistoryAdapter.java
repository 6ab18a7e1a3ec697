/*
 * Fills each row of the confirmation history list from one InquiryBean and reports row taps to an
 * optional listener.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.history;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

public class InquiryHistoryAdapter extends BaseRvAdapter<InquiryBean> {

    private InquiryHistoryAdapter.OnItemClickListener onItemClickListener;

    public InquiryHistoryAdapter(Context context) {
        // Every row is inflated from item_inquiry_history, which must contain each id set in
        // convert.
        super(context, R.layout.item_inquiry_history);
    }

    @Override
    protected void convert(ViewHolder holder, final InquiryBean stock, int position) {
        // Each value is shown as the bean returns it, with no formatting.
        holder.setText(R.id.tv_stock_code, stock.getIssue_code())
                .setText(R.id.tv_stock_name, stock.getIssue_name())
                .setText(R.id.tv_business_price, stock.getBusiness_price())
                .setText(R.id.tv_amount, stock.getConfirm_amount())
                .setText(R.id.tv_trade_time,stock.getBusiness_time())
                .setText(R.id.tv_max_double,stock.getBusiness_amount2())
                .setText(R.id.tv_deal_date,stock.getBusiness_date());
        // A fresh listener is set on every bind so a reused row reports the bean it currently
        // shows; taps do nothing while no listener is set.
        holder.getConvertView().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(stock);
            }
        });
    }

    public void setOnItemClickListener(InquiryHistoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(InquiryBean stock);
    }
}
