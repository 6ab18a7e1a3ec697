/*
 * Binds each InquiryBean to a row of the item_inquiry_confirm layout, filling code, name, amount,
 * state name and placement quantity, and forwards row taps to an optional listener.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.inquery_ensure;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;

public class InquiryConfirmAdapter extends BaseRvAdapter<InquiryBean> {


    public InquiryConfirmAdapter(Context context) {
        super(context, R.layout.item_inquiry_confirm);
    }

    @Override
    protected void convert(ViewHolder holder, final InquiryBean bean, int position) {

        holder.setText(R.id.tv_stock_code, bean.getIssue_code())
                .setText(R.id.tv_stock_name, bean.getIssue_name())
                .setText(R.id.tv_amount, bean.getConfirm_amount())
                .setText(R.id.tv_state, bean.getReturnbusin_state_name())
                .setText(R.id.tv_max_double, bean.getBusiness_amount2());//配售数量

        // The click listener is set again on every bind, so the lambda captures the bean now shown
        // in this recycled row. The null check runs at tap time, so a listener set after binding
        // still receives taps.
        holder.getConvertView().setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(bean);
        });


    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {

        void onItemClick(InquiryBean bean);
    }

}
