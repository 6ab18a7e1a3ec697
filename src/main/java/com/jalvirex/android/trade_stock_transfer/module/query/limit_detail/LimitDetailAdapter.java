/*
 * Binds each limit detail record's stock code, stock account and fund account into a list row and
 * forwards row taps to an optional listener.
 */
package com.jalvirex.android.trade_stock_transfer.module.query.limit_detail;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;

public class LimitDetailAdapter extends BaseRvAdapter<LimitDetailBean> {
    public LimitDetailAdapter(Context context) {
        super(context, R.layout.item_limit_detail);
    }

    /**
     * Null until set; while it is null, taps do nothing. The field is read at tap time, so a
     * listener set after binding still applies.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    protected void convert(ViewHolder holder, LimitDetailBean bean, int position) {
        holder.setText(R.id.tv_code, bean.getStock_code())
                .setText(R.id.tv_stock_account, bean.getStock_account())
                .setText(R.id.tv_fund_account, bean.getFund_account());
        // Reinstalled on every bind with this position's bean, so a recycled row reports the item
        // it now shows.
        holder.getConvertView().setOnClickListener(view -> {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean);
                    }
                }
        );
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LimitDetailBean limitDetailBean);
    }
}
