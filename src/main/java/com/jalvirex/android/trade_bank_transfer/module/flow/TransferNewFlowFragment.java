/*
 * Shows today's transfer flow as an embedded list, plus a link to the full history screen.
 * initViews places a TitleTradeListFragment, driven by a TransferFlowPresenter, into
 * fl_transfer_flow. The tv_more_flow view opens TransferFlowMoreActivity. The presenter is kept in
 * a field so that setUserVisibleHint can run a fresh query each time the fragment becomes visible
 * after its view exists.
 */
package com.jalvirex.android.trade_bank_transfer.module.flow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.basefragment.TitleTradeListFragment;
import com.jalvirex.android.trade_base.tool.TradeTool;

public class TransferNewFlowFragment extends TradeBaseFragment {

    private TextView mMoreFlow;
    private TransferFlowPresenter transferFlowPresenter;
    private View mView;

    public static TransferNewFlowFragment newInstance(Bundle argument) {
        TransferNewFlowFragment fragment = new TransferNewFlowFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once and cached, so the child transaction in initViews runs only the first time
        // the view is created.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_trade_flow, null);
            // findViews must run before setListeners, which sets a click listener on mMoreFlow.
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
        mMoreFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TradeTool.startActivity(TransferFlowMoreActivity.class);
            }
        });
    }

    @Override
    protected void findViews(View parent) {
        mMoreFlow = parent.findViewById(R.id.tv_more_flow);
        RelativeLayout rlFlow = parent.findViewById(R.id.rl_transfer_flow);
        // The rl_transfer_flow block in this layout is always hidden on this screen.
        rlFlow.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        TitleTradeListFragment<TransferFlowBean> tradeListDateSelectFragment = TitleTradeListFragment.getInstance(TransferFlowBean.class);
        transferFlowPresenter = new TransferFlowPresenter();
        tradeListDateSelectFragment.setPresenter(transferFlowPresenter);
        tradeListDateSelectFragment.setAdapter(new TransferFlowAdapter(_mActivity, false));

        // The list goes into fl_transfer_flow through the child fragment manager.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so any fragment already in the container is swapped out rather than
        // stacked.
        transaction.replace(R.id.fl_transfer_flow, tradeListDateSelectFragment);
        // commit is asynchronous, so the list fragment attaches on a later main-thread pass.
        transaction.commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While mView is null the view has not been built and there is no presenter yet; in a
        // pager this hint can arrive before the view is created.
        if (isVisibleToUser && mView != null) {
            if (transferFlowPresenter != null) {
                // Every switch to visible starts a new request, so coming back to this page
                // refreshes today's list.
                transferFlowPresenter.query();
            }
        }
    }
}
