/*
 * Shows one currency's funds (total assets, market value, available, withdrawable and profit/loss)
 * for the money type given in the MONEY_TYPE argument. onCreateView binds the five text views and
 * creates MyholdPagerServicesImpl with this fragment. Every onResume asks the service again, so
 * the figures refresh whenever the screen comes back into view, and the results arrive through
 * getMoneyAccountData.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.MoneySelectBean;
import com.jalvirex.android.trade_bz.a_stock.bll.MyholdPagerServicesImpl;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 持仓页上方一个币种（参数 "moneyType"，0 人民币）的资金：总资产、市值、可用、可取、盈亏
 */
public class HoldPagerFragment extends AbsBaseFragment {

    /**
     * Argument key for the currency code; a missing argument or a missing key both mean 0.
     */
    public static final String MONEY_TYPE = "moneyType";

    private TextView mTvAssert;
    private TextView mTvMarket;
    private TextView mTvEnable;
    private TextView mTvFetch;
    private TextView mTvIncome;
    private MyholdPagerServicesImpl mService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_hold_pager, container, false);
        findViews(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mService is created in onCreateView, which runs before the first onResume.
        if (mService != null) {
            Bundle args = getArguments();
            mService.requestMyHoldPager(args == null ? 0 : args.getInt(MONEY_TYPE, 0));
        }
    }

    @Override
    protected void findViews(View view) {
        mTvAssert = (TextView) view.findViewById(R.id.tv_assert_val);
        mTvMarket = (TextView) view.findViewById(R.id.tv_market_val);
        mTvEnable = (TextView) view.findViewById(R.id.tv_enable_balance);
        mTvFetch = (TextView) view.findViewById(R.id.tv_fetch_balance);
        mTvIncome = (TextView) view.findViewById(R.id.tv_income_balance);
    }

    @Override
    protected void initData() {
        mService = new MyholdPagerServicesImpl(this);
    }

    @Override
    protected void setListeners() {
    }

    public void getMoneyAccountData(MoneySelectBean bean) {
        // A null bean or a detached fragment leaves the previously shown figures in place.
        if (!isAdded() || bean == null) {
            return;
        }
        // Each value is formatted with TradeUtils.formatDouble2 before it is displayed.
        mTvAssert.setText(TradeUtils.formatDouble2(bean.getAssert_val()));
        mTvMarket.setText(TradeUtils.formatDouble2(bean.getMarket_val()));
        mTvEnable.setText(TradeUtils.formatDouble2(bean.getEnable_balance()));
        mTvFetch.setText(TradeUtils.formatDouble2(bean.getFetch_balance()));
        mTvIncome.setText(TradeUtils.formatDouble2(bean.getIncome_balance()));
    }
}
