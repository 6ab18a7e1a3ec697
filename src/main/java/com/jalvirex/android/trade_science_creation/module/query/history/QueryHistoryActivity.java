/*
 * Shows one query fragment that lists either past deals or past orders, picked by the integer
 * intent extra under TODAY_TRADE_TYPE. initData picks the matching presenter and adapter, titles
 * the fragment, adds a date selector and stores a tag string in its arguments, then hands it to
 * putFragment. finish records a back event whose id depends on the same choice.
 */
package com.jalvirex.android.trade_science_creation.module.query.history;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.module.query.history.business.HistoryDealAdapter;
import com.jalvirex.android.trade_science_creation.module.query.history.business.HistoryDealPresenter;
import com.jalvirex.android.trade_science_creation.module.query.history.entrust.HengShengHistoryEntrustAdapter;
import com.jalvirex.android.trade_science_creation.module.query.history.entrust.HistoryEntrustAdapter;
import com.jalvirex.android.trade_science_creation.module.query.history.entrust.HistoryEntrustPresenter;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

/**
 * 历史查询 activity
 */

public class QueryHistoryActivity extends TradeBaseActivity {

    /**
     * Intent extra key read in initData. A value of 1 selects past deals; any other value,
     * including a missing extra that defaults to 0, selects past orders.
     */
    public static final String TODAY_TRADE_TYPE = "today_trade_type";
    /**
     * Choice read from the intent in initData and read again by finish to pick the statistic event
     * id. initData must run before finish for the id to follow the intent.
     */
    private int mIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData()
    {
        super.initData();
        // Reuses whatever findFragment returns and creates a new fragment only when that is null.
        // Either way the fragment gets a fresh presenter, adapter and arguments below.
        TradeQueryFragment<BusinessBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
        mIndex = getIntent().getIntExtra(TODAY_TRADE_TYPE, 0);
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }

        Bundle args = new Bundle();
        if (mIndex == 1) {
            fragment.setPresenter(new HistoryDealPresenter());
            fragment.setAdapter(new HistoryDealAdapter(this));
            fragment.setTitle("历史成交").addDateSelector().create();
            args.putString("tag", "kc_history_deal");
        } else {
            fragment.setPresenter(new HistoryEntrustPresenter());
            // Counter type 0 from the item config gets the adapter whose row leaves out the deal
            // price and shows only the order date. Every other counter type gets the adapter that
            // also shows the deal price and the order time.
            if(TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0){
                fragment.setAdapter(new HengShengHistoryEntrustAdapter(this));
            }else {
                fragment.setAdapter(new HistoryEntrustAdapter(this));
            }
            fragment.setTitle("历史委托").addDateSelector().create();
            args.putString("tag", "kc_history_entrust");
        }
        // The arguments carry only the tag string set in the branch above.
        fragment.setArguments(args);
        putFragment(fragment);
    }

    @Override
    public void finish() {
        super.finish();
        // Only mIndex 0 logs the first event id; any other value logs the second.
        if (mIndex == 0) {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101271",
                    "hldjnew.cfb.0.103",
                    "i_group_name",
                    "返回");
        } else {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101261",
                    "hldjnew.cfb.0.103",
                    "i_group_name",
                    "返回");
        }
    }
}
