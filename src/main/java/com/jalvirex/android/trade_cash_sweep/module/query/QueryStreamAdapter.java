/*
 * Binds FlowingWaterBean records to stream rows. Each row shows the transaction name, date plus
 * time, inbound bank name and a signed, colored amount. The amount's sign decides both the prefix
 * and the color. A zero or unparseable amount is shown as blank text.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;

public class QueryStreamAdapter extends BaseRvAdapter<FlowingWaterBean> {

    /**
     * Kept so that convert can look up colors from resources.
     */
    private Context mContext;

    public QueryStreamAdapter(Context context) {
        super(context, R.layout.item_tn_cash_sweep);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, FlowingWaterBean flowingWaterBean, int position) {
        viewHolder.setText(R.id.tv_trans_name, flowingWaterBean.getTrans_name());
        // Date and time are joined with a single space.
        viewHolder.setText(R.id.tv_timer, flowingWaterBean.getBusiness_date() + " " + flowingWaterBean.getBusiness_time());
        viewHolder.setText(R.id.tv_serial_no, flowingWaterBean.getBank_name_in());

        // When tranamt is null or empty, neither the amount text nor its color is set.
        String tranamt = flowingWaterBean.getTranamt();
        if (!TextUtils.isEmpty(tranamt)) {
            if (!TextUtils.isEmpty(tranamt)) {
                double money = 0;
                try {
                    // If parsing fails, money stays 0 and the row falls into the zero branch
                    // below.
                    money = Double.parseDouble(tranamt);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The comma formatting is applied to the raw string, while the sign test uses the
                // parsed value.
                tranamt = DataFormatUtil.formatSplitComma2(tranamt);
                if (money < 0) {
                    viewHolder.setTextColor(R.id.tv_tranamt, mContext.getResources().getColor(R.color.trade_down_green));
                    tranamt = "-" + tranamt + flowingWaterBean.getMoney_type_name();
                } else if (money > 0) {
                    viewHolder.setTextColor(R.id.tv_tranamt, mContext.getResources().getColor(R.color.trade_up_red));
                    tranamt = "+" + tranamt + flowingWaterBean.getMoney_type_name();
                } else {
                    viewHolder.setTextColor(R.id.tv_tranamt, mContext.getResources().getColor(R.color.trade_zero_color));
                    // A zero amount, or a string that failed to parse, is shown as empty text in
                    // the zero color.
                    tranamt = "";
                }

            }

            viewHolder.setText(R.id.tv_tranamt, tranamt);
        }
    }
}
