/*
 * Turns each menu choice into an activity launch through TradeTool and never touches the attached
 * view. Two activities are shared by two entries each. Today's entrusts and today's business both
 * open QueryToDayActivity with an "index" extra of 0 or 1. History entrusts and history business
 * both open QueryHistoryActivity with a "today_trade_type" extra of 0 or 1. The statement screen
 * and the three capital-flow screens are started with no extras.
 */
package com.jalvirex.android.trade_normal.module.query;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_normal.module.query.capitalflow.CapitalFlowActivity;
import com.jalvirex.android.trade_normal.module.query.history.QueryHistoryActivity;
import com.jalvirex.android.trade_normal.module.query.historycapitalflow.QueryHistoryCapitalFlowActivity;
import com.jalvirex.android.trade_normal.module.query.statement.QueryStatementActivity;
import com.jalvirex.android.trade_normal.module.query.today.QueryToDayActivity;
import com.jalvirex.android.trade_normal.module.query.todaycapitalflow.QueryTodayCapitalFlowActivity;

public class QueryPresenter extends TBPresenter<QueryConstract.IView> implements QueryConstract.IPresenter {

    @Override
    public void startTodayEntrust() {
        Bundle bundle = new Bundle();
        // 0 selects entrusts and 1 selects business within QueryToDayActivity; the key and values
        // must match what that activity reads.
        bundle.putInt("index", 0);
        TradeTool.startActivity(bundle,QueryToDayActivity.class);
    }

    @Override
    public void startTodayBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        TradeTool.startActivity(bundle,QueryToDayActivity.class);
    }

    @Override
    public void startHistoryEntrust() {
        Bundle bundle = new Bundle();
        // The history screen reads a different key than the today screen, with the same 0 for
        // entrusts and 1 for business.
        bundle.putInt("today_trade_type", 0);
        TradeTool.startActivity(bundle, QueryHistoryActivity.class);
    }

    @Override
    public void startHistoryBusiness() {
        Bundle bundle = new Bundle();
        bundle.putInt("today_trade_type", 1);
        TradeTool.startActivity(bundle, QueryHistoryActivity.class);
    }

    @Override
    public void startStatement() {
        TradeTool.startActivity(QueryStatementActivity.class);
    }

    @Override
    public void startTodayCapitalFlow() {
        TradeTool.startActivity(QueryTodayCapitalFlowActivity.class);
    }

    @Override
    public void startHistoryCapitalFlow() {
        TradeTool.startActivity(QueryHistoryCapitalFlowActivity.class);
    }

    @Override
    public void startCapitalFlow() {
        TradeTool.startActivity(CapitalFlowActivity.class);
    }
}
