/*
 * Routed screen showing either today's entrusts or today's deals in one titled list fragment,
 * chosen by the int extra under TODAY_TRADE_TYPE. A fragment returned by findFragment is reused;
 * otherwise a new one is created. In both cases the title wrapper, presenter, adapter and
 * status-bar wrapper are added, and then putFragment installs it. In onCreate, initData runs
 * before initViews.
 */
package com.jalvirex.android.trade_normal.module.query.today;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.module.query.today.business.TodoyDealAdapter;
import com.jalvirex.android.trade_normal.module.query.today.business.TodoyDealPresenter;
import com.jalvirex.android.trade_normal.module.query.today.entrust.TodoyEntrustAdapter;
import com.jalvirex.android.trade_normal.module.query.today.entrust.TodoyEntrustPresenter;

/**
 * describe:当日委托、当日成交
 */
@Route(path = "trade_normal/query/today")
public class QueryToDayActivity extends TradeBaseActivity{
    /**
     * Intent extra key: the value 1 selects deals, and any other value, including the default 0,
     * selects entrusts.
     */
    public static final String TODAY_TRADE_TYPE ="index";
    private int mIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        TitleTradeListFragment<EntrustBean> fragment = (TitleTradeListFragment<EntrustBean>) findFragment();
        // getExtras() returns null when the intent carries no extras, so this screen expects to be
        // started with a Bundle; otherwise bundle.getInt throws.
        Bundle bundle=getIntent().getExtras();
        mIndex=bundle.getInt(TODAY_TRADE_TYPE,0);
        if (fragment == null) {
            fragment = TitleTradeListFragment.getInstance(EntrustBean.class);
        }
        // Both branches show EntrustBean rows; only the title, presenter and adapter differ.
        if (mIndex==1){
            fragment.addWrapper(new TitleFragmentWrapper(fragment,"当日成交"));
            fragment.setPresenter(new TodoyDealPresenter());
            fragment.setAdapter(new TodoyDealAdapter(this));
        }else {
            fragment.addWrapper(new TitleFragmentWrapper(fragment,"当日委托"));
            fragment.setPresenter(new TodoyEntrustPresenter());
            fragment.setAdapter(new TodoyEntrustAdapter(this));
        }
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        putFragment(fragment);
    }


}
