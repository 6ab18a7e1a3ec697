/*
 * Hosts one TradeQueryFragment and sets it up to list either today's deals or today's entrusts,
 * based on the intent's "index" extra. initData picks the presenter from that index and the
 * adapter from the configured counter type. It then tags the fragment through its arguments and
 * hands it to putFragment. finish logs a back event whose id also depends on the stored index, so
 * initData must set mIndex before finish runs.
 */
package com.jalvirex.android.trade_science_creation.module.query.today;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_science_creation.module.query.today.business.HengShengTodoyDealAdapter;
import com.jalvirex.android.trade_science_creation.module.query.today.business.TodoyDealAdapter;
import com.jalvirex.android.trade_science_creation.module.query.today.business.TodoyDealPresenter;
import com.jalvirex.android.trade_science_creation.module.query.today.entrust.HengShengTodoyEntrustAdapter;
import com.jalvirex.android.trade_science_creation.module.query.today.entrust.TodoyEntrustAdapter;
import com.jalvirex.android.trade_science_creation.module.query.today.entrust.TodoyEntrustPresenter;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

@Route(path = "trade_kc_normal/query/today")
public class QueryToDayActivity extends TradeBaseActivity {

    /**
     * Intent extra key read in initData. The value 1 selects the deal list and every other value
     * selects the entrust list.
     */
    public static final String TODAY_TRADE_TYPE = "index";

    /**
     * Written once in initData and read again in finish. It stays 0, the entrust list, when the
     * extra is absent.
     */
    private int mIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initViews, so the fragment is already configured and placed when
        // the views are built.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // A fragment that findFragment already knows about is reconfigured instead of replaced. A
        // new instance is created only when none exists.
        TradeQueryFragment<EntrustBean, TradeQueryContract.IPresenter> fragment =
                (TradeQueryFragment<EntrustBean, TradeQueryContract.IPresenter>) findFragment();
        mIndex = getIntent().getExtras().getInt(TODAY_TRADE_TYPE, 0);
        if (fragment == null) {
            fragment = TradeQueryFragment.newInstance();
        }
        Bundle bundle = new Bundle();
        // Only the value 1 selects deals. 0, 2 or any other value falls through to the entrust
        // branch.
        if (mIndex == 1) { // 今日成交
            fragment.setPresenter(new TodoyDealPresenter());
            // Counter type 0 selects the HengSheng layout, which shows a deal number instead of
            // the balance and time columns.
            if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0) {
                fragment.setAdapter(new HengShengTodoyDealAdapter(this));
            } else {
                fragment.setAdapter(new TodoyDealAdapter(this));
            }
            bundle.putString("tag", "kc_today_deal");
            fragment.setTitle("当日成交").create();
        } else {
            fragment.setPresenter(new TodoyEntrustPresenter());
            if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0) {
                fragment.setAdapter(new HengShengTodoyEntrustAdapter(this));
            } else {
                fragment.setAdapter(new TodoyEntrustAdapter(this));
            }
            bundle.putString("tag", "kc_today_entrust");
            fragment.setTitle("当日委托").create();
        }
        // Arguments are attached after the branch, so the "tag" value matches whichever list was
        // chosen.
        fragment.setArguments(bundle);
        putFragment(fragment);
    }

    @Override
    public void finish() {
        super.finish();
        // Only index 0 logs the first event id. Any other value logs the second.
        if (mIndex == 0) {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101252",
                    "hldjnew.cfb.0.103", "i_group_name", "返回");

        } else {
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101249",
                    "hldjnew.cfb.0.103", "i_group_name", "返回");
        }
    }
}
