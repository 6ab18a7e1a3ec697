/*
 * Binds TransferFlowBean records into bank-transfer flow rows: transaction name, time, bank,
 * state, and a signed, coloured amount followed by a currency unit. The mHistory flag is fixed at
 * construction and decides whether the time column also shows the date. The history lists pass
 * true and the today lists pass false.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

public class TransferFlowAdapter extends BaseRvAdapter<TransferFlowBean> {

    private final boolean mHistory;

    public TransferFlowAdapter(Context context, boolean history) {
        super(context, R.layout.item_tbt_transfer_flow);
        mHistory = history;
    }

    @Override
    protected void convert(ViewHolder holder, TransferFlowBean bean, int position) {
        // History rows show entrust date, a space, then entrust time; the other rows show only the
        // time.
        String entrustDate = "";
        if (mHistory) {
            entrustDate = bean.getEntrust_date() + " " + bean.getEntrust_time();
        } else {
            entrustDate = bean.getEntrust_time();
        }
        holder.setText(R.id.tv_trans_name, bean.getTrans_name());
        holder.setText(R.id.tv_time, entrustDate);
        holder.setText(R.id.tv_bank_name, bean.getBank_name());
        holder.setText(R.id.tv_entrust_state, bean.getEntrust_state_name());

        String tranamt = bean.getTranamt();
        int colorId;
        // Direction "0" forces a leading "+" and red, and "1" forces "-" and green; for example,
        // "100.00" with direction 1 shows "-100.00". Any other direction keeps the amount as
        // received, in black.
        if ("0".equals(bean.getTransfer_direction())) {
            if (tranamt != null && !tranamt.startsWith("+")) {
                tranamt = "+"+tranamt;
            }
            colorId = getColor(R.color.trade_up_red);
        } else if ("1".equals(bean.getTransfer_direction())) {
            if (tranamt != null && !tranamt.startsWith("-")) {
                tranamt = "-"+tranamt;
            }
            colorId = getColor(R.color.trade_down_green);
        } else {
            colorId = getColor(R.color.trade_black);
        }
        String currencyUnit = DataFormatUtil.transMoneyTypeUnit(bean.getMoney_type());
        // The unit comes from the bean's money type through DataFormatUtil and is appended with no
        // separator.
        holder.setText(R.id.tv_tranamt, tranamt+currencyUnit);
        holder.setTextColor(R.id.tv_tranamt, colorId);
    }

    /**
     * 通过全局Context获取颜色资源
     */
    protected final int getColor(int resId) {
        // Colours resolve against the application-wide context from JalvirexInitializer, not
        // against the adapter's own context.
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(), resId);
    }
}
