/*
 * Compact stream view: it embeds the stream list (queried with no date range) into a container of
 * its layout and offers a link to the full history screen. The root view is inflated and set up
 * only once. initViews creates a TitleTradeListFragment with HistoryStreamPresenter and
 * QueryStreamAdapter and commits it into fl_transfer_flow. Clicking tv_more_flow starts
 * HistoryStreamActivity.
 */
package com.jalvirex.android.trade_cash_sweep.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.tool.TradeTool;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;

public class QueryStreamNewFragment extends TradeBaseFragment {

    private TextView mMoreFlow;
    /**
     * Cached root view; it makes the setup below, including the fragment transaction, run only on
     * the first creation.
     */
    private View mView ;

    public static QueryStreamNewFragment newInstance(Bundle argument) {
        QueryStreamNewFragment fragment = new QueryStreamNewFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if(mView == null){
            mView = layoutInflater.inflate(R.layout.fragment_trade_flow, null);
            findViews(mView);
            initData();
            setListeners();
            initViews();
        }
        return mView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // Opens the separate history screen, where a date range can be chosen.
        mMoreFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradeTool.startActivity(HistoryStreamActivity.class);
            }
        });
    }

    @Override
    protected void findViews(View parentView) {
        mMoreFlow = parentView.findViewById(R.id.tv_more_flow);
    }

    @Override
    protected void initViews() {
        // Must run after the layout is inflated, because the transaction targets fl_transfer_flow
        // inside it.
        TitleTradeListFragment<FlowingWaterBean> tradeListDateSelectFragment = TitleTradeListFragment.getInstance(FlowingWaterBean.class);
        tradeListDateSelectFragment.setPresenter(new HistoryStreamPresenter());
        tradeListDateSelectFragment.setAdapter(new QueryStreamAdapter(_mActivity));

        // Uses getFragmentManager rather than the child fragment manager, so the embedded list is
        // managed by the enclosing manager.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking a second
        // list.
        transaction.replace(R.id.fl_transfer_flow,tradeListDateSelectFragment);
        transaction.commit();
    }
}
