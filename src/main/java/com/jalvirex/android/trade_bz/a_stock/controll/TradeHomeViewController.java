/*
 * Turns clicks on the ordinary-trade home entries into page types for TradeCommonFragment.
 * register attaches a click listener for event type 7974913. onClick drops any click that
 * ClickUtil.isRightClick rejects, and getPageType maps the view id to a ToPageType. The lookup is
 * static and package-visible, so it can be called without a controller instance.
 */
package com.jalvirex.android.trade_bz.a_stock.controll;

import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeCommonFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.add.ToPageType;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 普通交易首页各入口的点击，换成页面类型交给页面（未登录时页面先请求登录）
 */
public class TradeHomeViewController extends AbsBaseController implements View.OnClickListener {

    private final TradeCommonFragment mFragment;

    public TradeHomeViewController(TradeCommonFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // Views registered under any other event type get no listener.
        if (eventType == 7974913) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks rejected by ClickUtil.isRightClick for this id stop here, before the lookup, so
        // the fragment never sees them.
        if (!ClickUtil.isRightClick(id)) {
            return;
        }
        // An id with no mapping still reaches the fragment, as a null page type. The second
        // argument is always null from this controller.
        mFragment.onClickToPage(getPageType(id), null);
    }

    /**
     * @return 入口对应的页面类型；没有对应页面的入口为 null
     */
    static ToPageType getPageType(int id) {
        // A plain if-else chain checked top to bottom, with one page type per id. For example,
        // R.id.ll_new_stock gives NEW_STOCK_BUY and R.id.ll_main_container_hold gives
        // BREAK_VEN_ANALYSIS. Because there is no table, a new entry needs a new branch here.
        if (id == R.id.tv_buying) {
            return ToPageType.BUY;
        } else if (id == R.id.tv_sell) {
            return ToPageType.SELL;
        } else if (id == R.id.tv_revocation) {
            return ToPageType.REVOCATION;
        } else if (id == R.id.tv_hold) {
            return ToPageType.MY_HOLD;
        } else if (id == R.id.tv_entrust) {
            return ToPageType.TODAY_ENTRUST;
        } else if (id == R.id.tv_trade) {
            return ToPageType.TODAY_DONE;
        } else if (id == R.id.tv_query) {
            return ToPageType.QUERY;
        } else if (id == R.id.ll_new_stock) {
            return ToPageType.NEW_STOCK_BUY;
        } else if (id == R.id.tv_home_g_g_t) {
            return ToPageType.GGT;
        } else if (id == R.id.tv_out_fun_trade) {
            return ToPageType.OUT_FUND;
        } else if (id == R.id.tv_level_fun_trade) {
            return ToPageType.LEVEL_FUND;
        } else if (id == R.id.tv_trade_otc) {
            return ToPageType.OTC;
        } else if (id == R.id.tv_oneKey_collection) {
            return ToPageType.ONE_KEY_COLLECTION;
        } else if (id == R.id.tv_transfer_account) {
            return ToPageType.TRANSFER;
        } else if (id == R.id.tv_modified_trade_password) {
            return ToPageType.CHANGE_PASSWORD;
        } else if (id == R.id.ll_main_container_hold) {
            return ToPageType.BREAK_VEN_ANALYSIS;
        } else if (id == R.id.tv_stock_transfer) {
            return ToPageType.NEW_THIRD_BOARD;
        } else if (id == R.id.tv_gz_reverse) {
            return ToPageType.GZ_REVERSE;
        } else if (id == R.id.tv_slof) {
            return ToPageType.SLOF;
        } else if (id == R.id.tv_etf) {
            return ToPageType.ETF;
        } else if (id == R.id.tv_hlof) {
            return ToPageType.HLOF;
        } else if (id == R.id.tv_network_voting) {
            return ToPageType.NETWORK_VOTING;
        } else if (id == R.id.tv_fund_money) {
            return ToPageType.FUND_MONEY;
        } else if (id == R.id.tv_hksc) {
            return ToPageType.HKSC;
        }
        return null;
    }
}
