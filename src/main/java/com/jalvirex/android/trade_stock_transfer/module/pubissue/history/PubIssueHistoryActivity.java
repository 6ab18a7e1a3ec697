/*
 * Opens one history screen chosen by the pageType intent extra, giving its fragment a title
 * wrapper and a status bar wrapper.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.history;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

/**
 * 历史查询
 */
public class PubIssueHistoryActivity extends TradeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageType 1 shows confirmation history; any other value, including the default 0 when the
        // extra is missing, shows purchase history.
        int mPageType = getIntent().getIntExtra("pageType", 0);
        /**默认是历史申报*/
        if (1 == mPageType) {
            HistoryConfirmFragment mHistoryQueryFragment =  new HistoryConfirmFragment();
            // The fragment's initViews looks up this title wrapper to show and stop its refresh
            // icon.
            mHistoryQueryFragment.addWrapper(new TitleFragmentWrapper(mHistoryQueryFragment, "历史确认"));
            mHistoryQueryFragment.addWrapper(new TradeStatusBarWrapper(mHistoryQueryFragment));
            putFragment(mHistoryQueryFragment);
        }else{
            HistoryPurchaseFragment mHistoryQueryFragment = new HistoryPurchaseFragment();
            mHistoryQueryFragment.addWrapper(new TitleFragmentWrapper(mHistoryQueryFragment, "历史申报"));
            mHistoryQueryFragment.addWrapper(new TradeStatusBarWrapper(mHistoryQueryFragment));
            putFragment(mHistoryQueryFragment);
        }
    }
}
