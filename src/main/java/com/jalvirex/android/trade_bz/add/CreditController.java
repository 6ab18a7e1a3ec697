/*
 * Receives taps on the credit-trading menu entries and drops quick repeats through ClickUtil. It
 * then maps the tapped view id to a ToPageType and hands it to the owning TradeRRFragment's
 * onClickToPage. The fragment is passed in at construction, and register decides which views get
 * this controller as their listener.
 */
package com.jalvirex.android.trade_bz.add;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.TradeRRFragment;
import com.jalvirex.invest_base.compatible.AbsBaseController;

public class CreditController extends AbsBaseController implements View.OnClickListener {

    public TradeRRFragment mFragment;
    public CreditController (TradeRRFragment tradeCreditFragment) {
        mFragment = tradeCreditFragment;
    }

    @Override
    public void register(int key, View view) {
        switch (key) {
            // Only this key attaches the click listener; views registered with any other key are
            // left without one.
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickUtil.isRightClick(id)) {
            // An id outside the list below leaves type null, and onClickToPage is still called
            // with that null.
            ToPageType type = null;
            if (id == R.id.ll_rr_rz_buy) {
                type = ToPageType.RZ_BUY;
            } else if (id == R.id.ll_rr_rq_sell) {
                type = ToPageType.RQ_SELL;
            } else if (id == R.id.ll_rr_client_withdrawals) {
                type = ToPageType.REVOCATION;
            } else if (id == R.id.ll_rr_collateral_transfer) {
                type = ToPageType.COLLATERAL;
            } else if (id == R.id.ll_rr_credit_buy) {
                type = ToPageType.XY_BUY;
            } else if (id == R.id.ll_rr_credit_sell) {
                type = ToPageType.XY_SELL;
            } else if (id == R.id.ll_rr_ticket_sell) {
                type = ToPageType.TICKET_RETURN;
            } else if (id == R.id.ll_rr_ready_money) {
                type = ToPageType.MONEY_RETURN;
            } else if (id == R.id.ll_rr_new_stock_buy) {
                type = ToPageType.NEW_STOCK_BUY;
            } else if (id == R.id.ll_rr_transfer) {
                type = ToPageType.TRANSFER;
            } else if (id == R.id.ll_rr_query) {
                type = ToPageType.QUERY;
            }
            mFragment.onClickToPage(type, null);
        }
    }
}
