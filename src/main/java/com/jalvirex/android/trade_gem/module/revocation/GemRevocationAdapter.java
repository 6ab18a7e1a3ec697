/*
 * Backs the cancellable-orders list: convert fills one item_gem_revocation row per
 * GemRevocationBean and wires that row's cancel button to an optional OnRevocationClickListener.
 * The owner registers the listener with setOnRevocationClickListener. Each click passes the bean
 * and position bound to that row; with no listener set, clicks do nothing. The direction label is
 * hidden when the bean has no direction name.
 */
package com.jalvirex.android.trade_gem.module.revocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

/**
 * 创业板 可撤单 列表适配器
 */
public class GemRevocationAdapter extends BaseRvAdapter<GemRevocationBean> {

    /**
     * Callback for the cancel button; position is the adapter position at the time the row was
     * bound.
     */
    public interface OnRevocationClickListener {
        void onClick ( GemRevocationBean revocationBean, int position );
    }

    private OnRevocationClickListener mListener;

    public GemRevocationAdapter ( Context context ) {
        super(context, R.layout.item_gem_revocation);
    }

    public void setOnRevocationClickListener ( OnRevocationClickListener listener ) {
        mListener = listener;
    }

    @Override
    protected void convert ( ViewHolder holder, GemRevocationBean bean, int position ) {
        String ntsName = bean.getEntrust_name();
        holder.setText(R.id.tv_entrust_name, ntsName);
        String ntsType = bean.getEntrust_bs();
        // Visibility depends on the name, but styling depends on the code: transEntrustBs maps
        // entrust_bs to -1, 0 or 1 for the grey, buy or sell style. Any other return value leaves
        // the label's color and background as they were.
        if ( !TextUtils.isEmpty(ntsName)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            switch (NormalTradeTool.transEntrustBs(ntsType)) {
                case -1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.text_999999);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_zero);
                    break;
                case 0:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.entrust_bs_buy);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_red);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.entrust_bs_sell);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_blue);
                    break;
            }
        } else {
            holder.setVisible(R.id.tv_entrust_name, false);
        }

        holder.setText(R.id.tv_stock_name, bean.getStock_name());
        holder.setText(R.id.tv_stock_code, bean.getStock_code());
        // Both prices pass through DataFormatUtil.formatDouble3 before display; the amounts, time,
        // state and order number are shown as received.
        holder.setText(R.id.tv_entrust_price, DataFormatUtil.formatDouble3(bean.getEntrust_price()));
        holder.setText(R.id.tv_business_price, DataFormatUtil.formatDouble3(bean.getBusiness_price()));
        holder.setText(R.id.tv_entrust_amount, bean.getEntrust_amount());
        holder.setText(R.id.tv_business_amount, bean.getBusiness_amount());
        holder.setText(R.id.tv_entrust_time, bean.getEntrust_time());
        holder.setText(R.id.tv_entrust_state, bean.getEntrust_state_name());
        holder.setText(R.id.tv_entrust_no, bean.getEntrust_no());
        // Each bind sets a new click listener, replacing the one left from the row's earlier item,
        // so the captured bean and position belong to the row now shown. mListener is read when
        // the click happens, so a listener registered after binding still receives it.
        holder.getView(R.id.tv_revocation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(bean, position);
                }
            }
        });

    }



}
