/*
 * Reuses the parent's history-hold screen unchanged and overrides only createController, so
 * setListeners wires a different controller to the date views, the query button and the list.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 历史持仓（可下拉刷新）：与普通账户历史持仓同一页面，事件交给 AccountChartHistoryHoldController
 */
public class AccountChartHistoryHoldFragment extends AccountChartNormalHistoryHoldFragment {

    @Override
    AbsBaseController createController() {
        return new AccountChartHistoryHoldController(this);
    }
}
