/*
 * Binds one BusinessBean per row into the history deal layout, filling in the stock name, code,
 * status, account, deal price, amount, balance and deal time. The entrust name label is shown only
 * when the name is non-empty. Its text colour and background come from
 * NormalTradeTool.transEntrustBs applied to the buy/sell flag.
 */
package com.jalvirex.android.trade_normal.module.query.history.business;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

/**
 * 功能描述：历史成交填充适配器
 */
public class HistoryDealAdapter extends BaseRvAdapter<BusinessBean> {
    
    public HistoryDealAdapter(Context context) {
        super(context, R.layout.item_tn_history_deal);
    }
    
    @Override
    protected void convert(ViewHolder holder, BusinessBean viewModel, int position) {
        // The text is set before the visibility check, so the label is filled even when it ends up
        // hidden.
        String entrustName = viewModel.getEntrust_name();
        holder.setText(R.id.tv_entrust_name, entrustName);
        String entrustBs = viewModel.getEntrust_bs();
        // TextUtils.isEmpty is true for both null and an empty string, and either one hides the
        // label.
        if (!TextUtils.isEmpty(entrustName)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // -1: neither buy nor sell, 0: buy, 1: sell
            switch (NormalTradeTool.transEntrustBs(entrustBs)) {
                
                case -1:
                    // A neutral grey and a neutral outline mark an entry that is neither a buy nor
                    // a sell.
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.trade_text_666);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner);
                    break;
                case 0:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_buy_main_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_sell_main_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_sell_hollow_corner);
                    break;
                // Any other result leaves the label's colour and background as they already were
                // on this holder.
                default:
                    break;
            }
        } else {
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        
        holder.setText(R.id.tv_stock_name, viewModel.getStock_name());
        holder.setText(R.id.tv_stock_code, viewModel.getStock_code());
        // The view with id tv_revocation_submit receives the real status name.
        holder.setText(R.id.tv_revocation_submit, viewModel.getReal_status_name());
        holder.setText(R.id.tv_stock_account, viewModel.getStock_account());
        // Price, amount and balance are bound as they come from the bean, without formatting.
        holder.setText(R.id.tv_business_price, viewModel.getBusiness_price());
        holder.setText(R.id.tv_business_amount, viewModel.getBusiness_amount());
        holder.setText(R.id.tv_business_balance, viewModel.getBusiness_balance());
        // The deal date and time are joined with one space into a single field.
        holder.setText(R.id.tv_entrust_time, viewModel.getBusiness_date() + " " + viewModel.getBusiness_time());
    }
}
