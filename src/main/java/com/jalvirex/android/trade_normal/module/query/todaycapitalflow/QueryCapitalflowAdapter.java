/*
 * Binds each HistoryCapitalFlowBean of today's fund flow list into one item_tn_history_capitalflow
 * row. convert styles the business name label the same way the order adapters do, using the bean's
 * entrust_bs through NormalTradeTool.transEntrustBs. It then copies the date, serial number,
 * currency name, occurred amount and post balance strings into their views.
 */
package com.jalvirex.android.trade_normal.module.query.todaycapitalflow;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

public class QueryCapitalflowAdapter extends BaseRvAdapter<HistoryCapitalFlowBean> {

    public QueryCapitalflowAdapter(Context context) {
        super(context, R.layout.item_tn_history_capitalflow);
    }

    @Override
    protected void convert(ViewHolder holder, HistoryCapitalFlowBean bean, int position) {
        //业务名称
        String business_name = bean.getBusiness_name();
        // The text is set before the emptiness check, so a label that gets hidden still holds the
        // empty value.
        holder.setText(R.id.tv_business_name, business_name);
        String entrust_bs = bean.getEntrust_bs();
        if (!TextUtils.isEmpty(business_name)) {
            holder.setVisible(R.id.tv_business_name, true);
            // Codes -1, 0 and 1 pick the neutral, buy and sell color, each with a matching
            // outline. Other codes leave the label's earlier styling in place. The label shows the
            // business name, but its color comes only from entrust_bs.
            switch (NormalTradeTool.transEntrustBs(entrust_bs)) {
                case -1:
                    holder.setTextColorRes(R.id.tv_business_name, R.color.trade_text_666);
                    holder.setBackgroundRes(R.id.tv_business_name, R.drawable.tn_shape_non_hollow_corner);
                    break;
                case 0:
                    holder.setTextColorRes(R.id.tv_business_name, R.color.tn_buy_main_color);
                    holder.setBackgroundRes(R.id.tv_business_name, R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_business_name, R.color.tn_sell_main_color);
                    holder.setBackgroundRes(R.id.tv_business_name, R.drawable.tn_shape_sell_hollow_corner);
                    break;
                default:
                    break;
            }
        } else {
            // A null or empty business name hides the label.
            holder.setVisible(R.id.tv_business_name, false);
        }
        //时间
        holder.setText(R.id.tv_business_date, bean.getBusiness_date());
        //资金流水号
        holder.setText(R.id.tv_serial_no, bean.getSerial_no());
        //币种名称
        holder.setText(R.id.tv_money_type_name, bean.getMoney_type_name());
        //入金/出金
        holder.setText(R.id.tv_occur_balance, bean.getOccur_balance());
        //可用资金
        holder.setText(R.id.tv_post_balance, bean.getPost_balance());
    }
}
