/*
 * Binds each order to a row of item_kc_revocation_new: an entrust label coloured by direction,
 * stock name and code, three-decimal prices, amounts, time, state and entrust number. The cancel
 * button in each row forwards its order and position to a single OnRevocationClickListener, which
 * STRevocationFragment sets to open a confirmation dialog.
 */
package com.jalvirex.android.trade_stock_transfer.module.revocation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;

public class STRevocationAdapter extends BaseRvAdapter<STRevocationBean> {

    public STRevocationAdapter(Context context) {
        super(context, R.layout.item_kc_revocation_new);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final STRevocationBean revocationBean, final int position) {
        // The name is read first because its emptiness decides whether the label is shown at all.
        String entrust_bs_name = revocationBean.getEntrust_name();
        viewHolder.setText(R.id.tv_entrust_name, entrust_bs_name);
        String entrust_bs = revocationBean.getEntrust_bs();
        if (!TextUtils.isEmpty(entrust_bs_name)) {
            // recycled rows may have been hidden for an empty name
            viewHolder.setVisible(R.id.tv_entrust_name, true);
            // transEntrustBs maps the entrust_bs code to 1, 0 or -1 here: 1 gets the sell colour
            // on a blue background, 0 the buy colour on red, -1 grey. Any other result sets no
            // style, so a recycled row keeps the colours of its previous item.
            switch (NormalTradeTool.transEntrustBs(entrust_bs)) {
                case 1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.entrust_bs_sell);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_blue);
                    break;
                case 0:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.entrust_bs_buy);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_red);
                    break;
                case -1:
                    viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.text_999999);
                    viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.trade_select_zero);
            }
        } else {
            // An empty or null name hides the label, so the text set above is not shown.
            viewHolder.setVisible(R.id.tv_entrust_name, false);
        }
        viewHolder.setText(R.id.tv_stock_name, revocationBean.getStock_name());
        viewHolder.setText(R.id.tv_stock_code, revocationBean.getStock_code());
        // Prices go through formatDouble3; amounts, time, state and entrust number are shown as
        // returned by the bean.
        viewHolder.setText(R.id.tv_entrust_price, DataFormatUtil.formatDouble3(revocationBean.getEntrust_price()));
        viewHolder.setText(R.id.tv_business_price, DataFormatUtil.formatDouble3(revocationBean.getBusiness_price()));
        viewHolder.setText(R.id.tv_entrust_amount, revocationBean.getEntrust_amount());
        viewHolder.setText(R.id.tv_business_amount, revocationBean.getBusiness_amount());
        viewHolder.setText(R.id.tv_entrust_time, revocationBean.getEntrust_time());
        viewHolder.setText(R.id.tv_entrust_state, revocationBean.getEntrust_state_name());
        viewHolder.setText(R.id.tv_entrust_no, revocationBean.getEntrust_no());
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a tap reports the bean and position bound last.
        viewHolder.getView(R.id.tv_revocation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnRevocationClickListener is called are ignored.
                if (mListener != null) {
                    mListener.onClick(revocationBean, position);
                }
            }
        });
    }

    /**
     * One listener shared by all rows; STRevocationFragment sets it in setListeners.
     */
    private OnRevocationClickListener mListener;

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the row's bean and the position it had when bound.
     */
    public interface OnRevocationClickListener {
        void onClick(STRevocationBean revocationBean, int position);
    }
}
