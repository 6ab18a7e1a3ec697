/*
 * Binds one order row per RevocationBean into the item_kc_revocation layout, and passes taps on a
 * row's revocation button to a listener. For each row, convert decides whether the entrust name
 * shows and styles it from the code that NormalTradeTool.transEntrustBs returns for entrust_bs. It
 * then fills the stock, entrust and business price, amount, time, state and order-number texts and
 * attaches a click handler. KCRevocationFragment uses this adapter for any counter type other than
 * 0 and sets its listener in setListeners.
 */
package com.jalvirex.android.trade_science_creation.module.revocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;

public class RevocationAdapter extends BaseRvAdapter<RevocationBean> {

    /**
     * Stays null until setOnRevocationClickListener is called; while it is null, taps on the
     * revocation button do nothing.
     */
    private OnRevocationClickListener mListener;

    public RevocationAdapter(Context context) {
        super(context, R.layout.item_kc_revocation);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final RevocationBean revocationBean, final int position) {

        String entrustName = revocationBean.getEntrust_name();
        viewHolder.setText(R.id.tv_entrust_name, entrustName);
        String entrustBs = revocationBean.getEntrust_bs();
        // An empty or null name hides the label, and no colour or background is applied to it in
        // that case.
        if(!TextUtils.isEmpty(entrustName)) {
            viewHolder.setVisible(R.id.tv_entrust_name, true);
            int entrustBsResult = NormalTradeTool.transEntrustBs(entrustBs);
            // Only the results -1, 0 and 1 restyle the label; any other value leaves its text
            // colour and background as they were before this bind.
            switch (entrustBsResult){
                case -1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.trade_text_666);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner);
                    break;
                case 0:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_tk_buy_main_color);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner);
                    break;
                case 1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.kc_color_blue);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.kc_corner);
                    break;
                default:
                    break;
            }
        } else {
            viewHolder.setVisible(R.id.tv_entrust_name, false);
        }
        viewHolder.setText(R.id.tv_stock_name, revocationBean.getStock_name());
        viewHolder.setText(R.id.tv_stock_code, revocationBean.getStock_code());
        viewHolder.setText(R.id.tv_entrust_price, revocationBean.getEntrust_price());
        // Unlike HengShengRevocationAdapter, this row also shows the business price.
        viewHolder.setText(R.id.tv_business_price, revocationBean.getBusiness_price());
        viewHolder.setText(R.id.tv_entrust_amount, revocationBean.getEntrust_amount());
        viewHolder.setText(R.id.tv_business_amount, revocationBean.getBusiness_amount());
        viewHolder.setText(R.id.tv_entrust_time, revocationBean.getEntrust_time());
        viewHolder.setText(R.id.tv_entrust_state, revocationBean.getEntrust_state_name());
        viewHolder.setText(R.id.tv_entrust_no, revocationBean.getEntrust_no());
        // Every bind sets a new handler that replaces the one from the row's earlier item;
        // position is the value captured at bind time, and the listener is read only when the tap
        // happens.
        viewHolder.getView(R.id.tv_revocation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onClick(revocationBean, position);
                }
            }
        });
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        mListener = listener;
    }

    public interface OnRevocationClickListener{
        void onClick(RevocationBean revocationBean, int position);
    }

    
}
