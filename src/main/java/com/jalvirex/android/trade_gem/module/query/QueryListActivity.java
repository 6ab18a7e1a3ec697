/*
 * Opens a single query list. startQueryListActivity packs pageType and pageName into the Intent.
 * onCreate unpacks them into a QueryListFragment wrapped with a title bar showing pageName and a
 * status bar.
 */
package com.jalvirex.android.trade_gem.module.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

public class QueryListActivity extends TradeBaseActivity {
    // pageType 0  当日委托  1 当日成交 2 历史委托 3 历史成交
    public static void startQueryListActivity(Context context, int pageType, String pageName) {
        Intent intent = new Intent(context, QueryListActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("pageName", pageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pageName = getIntent().getStringExtra("pageName");

        // A missing extra falls back to 0, the today's-entrust page.
        int pageType = getIntent().getIntExtra("pageType", 0);
        QueryListFragment queryListFragment = QueryListFragment.newInstance(pageType);
        // Wrappers are added before putFragment so that the fragment's initViews finds the title
        // wrapper when it scans getWrappers().
        queryListFragment.addWrapper(new TitleFragmentWrapper(queryListFragment, pageName));
        queryListFragment.addWrapper(new TradeStatusBarWrapper(queryListFragment));

        putFragment(queryListFragment);

    }

}
