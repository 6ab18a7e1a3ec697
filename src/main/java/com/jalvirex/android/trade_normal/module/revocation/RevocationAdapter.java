/*
 * Binds each RevocationBean to one row of the item_tn_revocation layout and reports taps on the
 * row's cancel button to a single listener. convert fills the row's text fields and picks the
 * entrust-name color and background from the result of NormalTradeTool.transEntrustBs. It then
 * attaches a click handler that passes the row's bean and position to whatever
 * OnRevocationClickListener is set at click time.
 */
package com.jalvirex.android.trade_normal.module.revocation;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;

public class RevocationAdapter extends BaseRvAdapter<RevocationBean>
{
    public RevocationAdapter( Context context )
    {
        super(context, R.layout.item_tn_revocation);
    }

    @Override
    protected void convert( ViewHolder viewHolder, RevocationBean revocationBean , final int position )
    {
        String entrustName = revocationBean.getEntrust_name();
        viewHolder.setText(R.id.tv_entrust_name, entrustName);

        String entrustBs = revocationBean.getEntrust_bs();
        // Only the results -1, 0 and 1 restyle the entrust-name label: 0 picks the tn_buy color
        // and shape, 1 the tn_sell ones, and -1 the neutral gray pair. Any other result leaves
        // color and background as they were, which on a recycled row means the styling of the
        // record it showed before.
        switch (NormalTradeTool.transEntrustBs(entrustBs))
        {
            case - 1:
                viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.trade_text_666);
                viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_non_hollow_corner);
                break;
            case 0:
                viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_buy_main_color);
                viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_buy_hollow_corner);
                break;
            case 1:
                viewHolder.setTextColorRes(R.id.tv_entrust_name, R.color.tn_sell_main_color);
                viewHolder.setBackgroundRes(R.id.tv_entrust_name, R.drawable.tn_shape_sell_hollow_corner);
                break;
            default:
                break;
        }
        viewHolder.setText(R.id.tv_stock_name, revocationBean.getStock_name());
        viewHolder.setText(R.id.tv_stock_code, revocationBean.getStock_code());
        viewHolder.setText(R.id.tv_entrust_price, revocationBean.getEntrust_price());
        viewHolder.setText(R.id.tv_business_price, revocationBean.getBusiness_price());
        viewHolder.setText(R.id.tv_entrust_amount, revocationBean.getEntrust_amount());
        viewHolder.setText(R.id.tv_business_amount, revocationBean.getBusiness_amount());
        viewHolder.setText(R.id.tv_entrust_time, revocationBean.getEntrust_time());
        viewHolder.setText(R.id.tv_entrust_state, revocationBean.getEntrust_state_name());

        // A fresh listener is set on every bind so it captures this row's bean and position.
        // mListener is read only when the click happens, so a listener registered after the rows
        // were bound still receives taps, and taps before any listener is set are dropped.
        viewHolder.getView(R.id.tv_revocation_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(revocationBean,position);
                }
            }
        });

    }

    /**
     * The single receiver for cancel-button taps; it stays null until setOnRevocationClickListener
     * is called.
     */
    private OnRevocationClickListener mListener;

    public interface OnRevocationClickListener {
        void onClick(RevocationBean revocationBean,int position);
    }

    public void setOnRevocationClickListener(OnRevocationClickListener listener) {
        this.mListener = listener;
    }
}
