/*
 * Hosts a single date-filtered history list and decides at start-up whether it shows past deals or
 * past entrusts, based on the int extra TODAY_TRADE_TYPE. onCreate runs initData before initViews,
 * so the list fragment gets its title, presenter, adapter and status bar wrapper before any view
 * setup. initData reuses the fragment that findFragment returns when there is one, and otherwise
 * creates a new TradeListDateSelectFragment of BusinessBean. It then hands that fragment to
 * putFragment.
 */
package com.jalvirex.android.trade_normal.module.query.history;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.module.query.history.business.HistoryDealAdapter;
import com.jalvirex.android.trade_normal.module.query.history.business.HistoryDealPresenter;
import com.jalvirex.android.trade_normal.module.query.history.entrust.HistoryEntrustAdapter;
import com.jalvirex.android.trade_normal.module.query.history.entrust.HistoryEntrustPresenter;

/**
 * 功能描述：查询历史展示的Activity
 */
public class QueryHistoryActivity extends TradeBaseActivity {
    
    /**
     * Intent extra key that this activity and QueryHistoryFragment both read. The value 1 selects
     * deals, and any other value selects entrusts.
     */
    public static final String TODAY_TRADE_TYPE = "today_trade_type";
    
    private int mIndex = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }
    
    @Override
    protected void initData() {
        super.initData();
        TradeListDateSelectFragment<BusinessBean> fragment = (TradeListDateSelectFragment) findFragment();
        // The default of 0 means a missing key opens the entrust list. A value such as 2 also
        // falls through to the else branch below.
        mIndex = getIntent().getExtras().getInt(TODAY_TRADE_TYPE, 0);
        if (fragment == null) {
            fragment = TradeListDateSelectFragment.getInstance(BusinessBean.class);
        }
        // 1: 历史成交, otherwise 历史委托
        if (mIndex == 1) {
            fragment.addWrapper(new TitleFragmentWrapper(fragment, "历史成交"));
            fragment.setPresenter(new HistoryDealPresenter());
            fragment.setAdapter(new HistoryDealAdapter(this));
        } else {
            fragment.addWrapper(new TitleFragmentWrapper(fragment, "历史委托"));
            fragment.setPresenter(new HistoryEntrustPresenter());
            fragment.setAdapter(new HistoryEntrustAdapter(this));
        }
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }
    
}
