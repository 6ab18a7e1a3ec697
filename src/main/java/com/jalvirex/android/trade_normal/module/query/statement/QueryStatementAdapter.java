/*
 * Binds one DeliveryBean to an item_tn_statement row of the historical trade list. The buy/sell
 * label is shown only when its name is non-empty, and is colored by the direction code that
 * NormalTradeTool.transEntrustBs derives from entrust_bs. The other fields are written as text;
 * the price goes through formatDouble3, and the business and occurred balances go through
 * formatDouble2.
 */
package com.jalvirex.android.trade_normal.module.query.statement;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

/**
 * describe:历史成交adapter
 */

public class QueryStatementAdapter extends BaseRvAdapter<DeliveryBean> {

    /**
     * The row layout is fixed to item_tn_statement; the caller supplies only the context.
     */
    public QueryStatementAdapter(Context context) {
        super(context, R.layout.item_tn_statement);
    }

    @Override
    protected void convert(ViewHolder viewHolder, DeliveryBean statementBean, int position) {
        String entrustName = statementBean.getEntrust_bs_name();
        viewHolder.setText(R.id.tv_entrust_bs_name, entrustName);
        String entrustBs = statementBean.getEntrust_bs();
        // A null or empty name hides the label. Rows are recycled, so setting visibility in both
        // branches stops a label hidden for an earlier row from staying hidden.
        if (!TextUtils.isEmpty(entrustName)) {
            viewHolder.setVisible(R.id.tv_entrust_bs_name, true);
            //买卖方向(0买入1卖出-1其他）
            switch (NormalTradeTool.transEntrustBs(entrustBs)) {
                case 0:
                    viewHolder.setTextColorRes(R.id.tv_entrust_bs_name, R.color.tn_buy_main_color);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_bs_name,
                            R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_bs_name, R.color.tn_sell_main_color);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_bs_name,
                            R.drawable.tn_shape_sell_hollow_corner);
                    break;
                case -1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_bs_name, R.color.trade_text_666);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_bs_name, R.drawable.tn_shape_non_hollow_corner);
                    break;
            }
        } else {
            viewHolder.setVisible(R.id.tv_entrust_bs_name, false);
        }

        // Date and time are joined directly, with no separator between the two strings.
        viewHolder.setText(R.id.tv_statement_entrust_date, statementBean.getBusiness_date() + statementBean.getBusiness_time());
        viewHolder.setText(R.id.tv_stock_name, statementBean.getStock_name());
        viewHolder.setText(R.id.tv_stock_code, statementBean.getStock_code());
        // The price gets three decimals and the balances two. The fee, post, account and exchange
        // fields are set as the bean returns them.
        viewHolder.setText(R.id.tv_business_price, DataFormatUtil.formatDouble3(statementBean.getBusiness_price()));
        viewHolder.setText(R.id.tv_business_amount, statementBean.getBusiness_amount());
        viewHolder.setText(R.id.business_balance, DataFormatUtil.formatDouble2(statementBean.getBusiness_balance()));
        viewHolder.setText(R.id.tv_occur_balance, DataFormatUtil.formatDouble2(statementBean.getOccur_balance()));
        viewHolder.setText(R.id.tv_fare0, statementBean.getFare0());
        viewHolder.setText(R.id.tv_fare1, statementBean.getFare1());
        viewHolder.setText(R.id.tv_tn_fare2, statementBean.getFare2());
        viewHolder.setText(R.id.tv_tn_post_amount, statementBean.getPost_amount());
        viewHolder.setText(R.id.tv_tn_post_balance, statementBean.getPost_balance());
        viewHolder.setText(R.id.tv_tn_stock_account, statementBean.getStock_account());
        viewHolder.setText(R.id.tv_tn_exchange_type_name, statementBean.getExchange_type_name());
    }
}
