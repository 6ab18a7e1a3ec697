/*
 * Binds each pending order to one row of item_kc_revocation_new. The entrust name is shown as a
 * tag coloured by buy, sell or other. Below it go the prices formatted with formatDouble3 and the
 * amounts, time, state and order number as given. The row's cancel button passes the order and its
 * position to the listener that the fragment sets.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

public class RevocationNewAdapter extends BaseRvAdapter<RevocationBean> {
    private OnRevocationClickListener mListener;

    public RevocationNewAdapter(Context context) {
        super(context, R.layout.item_kc_revocation_new);
    }

    @Override
    protected void convert(ViewHolder holder, RevocationBean revocationBean, int position) {
        String bs = revocationBean.getEntrust_name();
        // The text is set before the empty check, so the view gets it even when it ends up hidden.
        holder.setText(R.id.tv_entrust_name, bs);
        String entrustBs = revocationBean.getEntrust_bs();
        if (!TextUtils.isEmpty(bs)) {
            holder.setVisible(R.id.tv_entrust_name, true);
            // The style comes from the buy/sell flag, not from the displayed name. Any value other
            // than 0, 1 or -1 leaves the colour and background as they were.
            int entrustType = NormalTradeTool.transEntrustBs(entrustBs);
            // 0 = buy, 1 = sell, -1 = other
            switch (entrustType) {
                case 0:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_tk_buy_main_color);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.kc_color_blue);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.kc_corner);
                    break;

                case -1:
                    holder.setTextColorRes(R.id.tv_entrust_name, R.color.trade_text_666);
                    holder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner);
                    break;
            }
        } else {
            holder.setVisible(R.id.tv_entrust_name, false);
        }

        holder.setText(R.id.tv_stock_name, revocationBean.getStock_name());
        holder.setText(R.id.tv_stock_code, revocationBean.getStock_code());
        // Only the two prices are formatted. The amounts, time, state and order number are shown
        // as received.
        holder.setText(R.id.tv_entrust_price, DataFormatUtil.formatDouble3(revocationBean.getEntrust_price()));
        holder.setText(R.id.tv_business_price, DataFormatUtil.formatDouble3(revocationBean.getBusiness_price()));
        holder.setText(R.id.tv_entrust_amount, revocationBean.getEntrust_amount());
        holder.setText(R.id.tv_business_amount, revocationBean.getBusiness_amount());
        holder.setText(R.id.tv_entrust_time, revocationBean.getEntrust_time());
        holder.setText(R.id.tv_entrust_state, revocationBean.getEntrust_state_name());
        holder.setText(R.id.tv_entrust_no, revocationBean.getEntrust_no());
        // The listener is set again on each bind. This replaces the previous one, so the captured
        // bean and bind-time position match the row currently shown.
        holder.getView(R.id.tv_revocation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap is ignored.
                if (mListener != null) {
                    mListener.onClick(revocationBean, position);
                }
            }
        });
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mListener = listener;
    }

    public interface OnRevocationClickListener {
        void onClick(RevocationBean itemData, int position);
    }
}
