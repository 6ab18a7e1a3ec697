/*
 * Fills each row of the item_tn_todoy_entrust layout from an EntrustBean in today's order list.
 * For each bound position, convert colors the direction label by the integer that
 * NormalTradeTool.transEntrustBs returns for entrust_bs. It then writes the status, contract
 * number, account, order price and amount, deal price and amount, and order time as plain strings.
 */
package com.jalvirex.android.trade_normal.module.query.today.entrust;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

public class TodoyEntrustAdapter extends BaseRvAdapter<EntrustBean> {

    public TodoyEntrustAdapter(Context context) {
        super(context, R.layout.item_tn_todoy_entrust);
    }

    @Override
    protected void convert(ViewHolder holder, EntrustBean bean, int position) {
        //委托方向
        String entrust_name = bean.getEntrust_name();
        // The name is set even when it is empty; the visibility is decided below.
        holder.setText(R.id.tv_entrust_name, entrust_name);
        String entrust_bs = bean.getEntrust_bs();
        if (!TextUtils.isEmpty(entrust_name)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // The styling depends on entrust_bs rather than the visible name. -1 gives grey text
            // with the neutral outline, 0 the buy color and outline, and 1 the sell color and
            // outline. Any other code hits default and keeps whatever color and background the
            // holder already had.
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
            // A null or empty name hides the label and leaves its styling as it was.
            holder.setVisible(R.id.tv_entrust_name, false);
        }
        //股票名称
        holder.setText(R.id.tv_stock_name, bean.getStock_name());
        //股票代码
        holder.setText(R.id.tv_stock_code, bean.getStock_code());
        //委托状态名称
        holder.setText(R.id.tv_entrust_state, bean.getEntrust_state_name());
        //合同编号
        holder.setText(R.id.tv_entrust_no, bean.getEntrust_no());
        //股东账户
        holder.setText(R.id.tv_stock_account, bean.getStock_account());
        //委托价格
        holder.setText(R.id.tv_entrust_price, bean.getEntrust_price());
        //委托数量
        holder.setText(R.id.tv_entrust_amount, bean.getEntrust_amount());
        //成交价格
        holder.setText(R.id.tv_business_price, bean.getBusiness_price());
        //成交数量
        holder.setText(R.id.tv_business_amount, bean.getBusiness_amount());
        //委托时间
        holder.setText(R.id.tv_entrust_time, bean.getEntrust_time());
    }
}
