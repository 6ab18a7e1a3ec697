/*
 * Binds each EntrustBean of today's deal list into one row of the item_tn_todoy_deal layout for a
 * RecyclerView. BaseRvAdapter calls convert for each bound position. convert styles the direction
 * label from entrust_bs through NormalTradeTool.transEntrustBs, then copies the stock, status,
 * account and deal price, amount, balance and time strings into their views.
 */
package com.jalvirex.android.trade_normal.module.query.today.business;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

public class TodoyDealAdapter extends BaseRvAdapter<EntrustBean> {

    public TodoyDealAdapter(Context context) {
        // Hands the row layout to the base adapter, which inflates it for each holder that convert
        // fills.
        super(context, R.layout.item_tn_todoy_deal);
    }

    @Override
    protected void convert(ViewHolder holder, EntrustBean bean, int position) {
        //委托方向
        String entrust_name = bean.getEntrust_name();
        // The name is written even when empty, and the branch below then hides the label.
        holder.setText(R.id.tv_entrust_name, entrust_name);
        String entrust_bs = bean.getEntrust_bs();
        if (!TextUtils.isEmpty(entrust_name)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // The style comes from entrust_bs, not from the shown name. -1 gives grey
            // trade_text_666 text with the neutral outline, 0 gives the buy color and outline, and
            // 1 gives the sell color and outline. Any other code falls to default and keeps the
            // color and background this holder already had.
            switch (NormalTradeTool.transEntrustBs(entrust_bs)) {
                case -1:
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
                default:
                    break;
            }
        } else {
            // TextUtils.isEmpty also treats a null name as empty, so null hides the label too,
            // without restyling it.
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        //股票名称
        holder.setText(R.id.tv_stock_name, bean.getStock_name());
        //股票代码
        holder.setText(R.id.tv_stock_code, bean.getStock_code());
        //委托状态名称
        holder.setText(R.id.tv_revocation_submit, bean.getReal_status_name());
        //股东账户
        holder.setText(R.id.tv_stock_account, bean.getStock_account());
        //成交价格
        holder.setText(R.id.tv_business_price, bean.getBusiness_price());
        //成交数量
        holder.setText(R.id.tv_business_amount, bean.getBusiness_amount());
        //成交金额
        holder.setText(R.id.tv_business_balance, bean.getBusiness_balance());
        //成交时间
        holder.setText(R.id.tv_entrust_time, bean.getBusiness_time());
    }
}
