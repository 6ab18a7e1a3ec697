/*
 * Shows the after-hours trading menu and turns each tap into a presenter call plus a statistics
 * event. The presenter comes from newInstance or is created when the view is built; it is attached
 * to this fragment there and detached in onDestroyView. After the activity is created, the views
 * are looked up, the historical-transaction row is shown or hidden from the counter type in the
 * trade config, and click listeners are registered. A page-visit event is recorded on creation and
 * closed when the view is destroyed.
 */
package com.jalvirex.android.trade_science_creation.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

/**
 * 盘后交易fragment
 */
public class AfterHoursTradingFragment extends TradeBaseFragment implements AfterHoursTradingContract.IView,View.OnClickListener{


    /**
     * Root view, inflated at most once and kept, so a later view rebuild returns the same instance
     * instead of inflating again.
     */
    private View mView;

    private LinearLayout mLlBuy;

    private LinearLayout mLlSell;

    private LinearLayout mLlWithdrawal;

    private LinearLayout mLlTodayEntrust;

    private LinearLayout mLlTodayTransaction;

    private LinearLayout mLlHistoricalEntrust;

    private LinearLayout mLlHistoricalTransaction;

    /**
     * Divider that findViews shows or hides together with the historical-transaction row.
     */
    private View mLineView;

    /**
     * Set by setPresenter; onClick uses it without a null check, so it relies on
     * createRabbetFragmentView having run first.
     */
    private AfterHoursTradingContract.IPresenter mPresenter;

    private TextView tvAfterTrade;

    private TextView mTvTradeQuery;

    /**
     * Use this factory to create the fragment. It sets mPresenter; a fragment recreated by the
     * system through the no-argument constructor gets its presenter in createRabbetFragmentView.
     */
    public static AfterHoursTradingFragment newInstance(Bundle argument) {
        AfterHoursTradingFragment afterHoursTradingFragment = new AfterHoursTradingFragment();
        afterHoursTradingFragment.setArguments(argument);
        AfterHoursTradingPresenter afterHoursTradingPresenter = new AfterHoursTradingPresenter();
        afterHoursTradingFragment.setPresenter(afterHoursTradingPresenter);
        return afterHoursTradingFragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment restored by the system skips newInstance, so the presenter is created here if
        // absent. attachView runs on both paths, so the presenter refers to this view.
        if (mPresenter == null) {
            setPresenter(new AfterHoursTradingPresenter());
        }
        mPresenter.attachView(this);
        // Reusing mView keeps the earlier hierarchy. Inflating with a null parent means container
        // supplies no layout parameters to the layout root.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_after_hours_trading, null);
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: findViews must fill the view fields before setListeners uses them, or
        // setListeners throws a NullPointerException. The visit event here is paired with
        // visitPageFinish in onDestroyView.
        initData();
        findViews(mView);
        initViews();
        setListeners();
        TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101136");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        mLlBuy.setOnClickListener(this);
        mLlSell.setOnClickListener(this);
        mLlWithdrawal.setOnClickListener(this);
        mLlTodayEntrust.setOnClickListener(this);
        mLlTodayTransaction.setOnClickListener(this);
        mLlHistoricalEntrust.setOnClickListener(this);
        mLlHistoricalTransaction.setOnClickListener(this);
        tvAfterTrade.setOnClickListener(this);
        mTvTradeQuery.setOnClickListener(this);
    }

    /**
     * Assigns every field that setListeners uses. mView must already be inflated, since
     * onActivityCreated passes it in.
     */
    @Override
    protected void findViews(View parentView) {
        mLlBuy = parentView.findViewById(R.id.ll_after_hours_trading_buy);
        mLlSell = parentView.findViewById(R.id.ll_after_hours_trading_sell);
        mLlWithdrawal = parentView.findViewById(R.id.ll_after_hours_trading_withdrawal);
        mLlTodayEntrust = parentView.findViewById(R.id.ll_after_hours_trading_today_entrust);
        mLlTodayTransaction = parentView.findViewById(R.id.ll_after_hours_trading_today_transaction);
        mLlHistoricalEntrust = parentView.findViewById(R.id.ll_after_hours_trading_historical_entrust);
        mLineView = parentView.findViewById(R.id.line_view);
        mLlHistoricalTransaction = parentView.findViewById(R.id.ll_after_hours_trading_historical_transaction);
        //柜台类型为0时隐藏历史成交入口
        if (TradeConfigManager.getInstance().getItemConfig().getCounterType() == 0){
            // Counter type 0 hides the row and its divider together. GONE views take no space and
            // get no clicks, so the listener later set on the row cannot fire in that case. Any
            // other value shows both.
            mLineView.setVisibility(View.GONE);
            mLlHistoricalTransaction.setVisibility(View.GONE);
        }else {
            mLineView.setVisibility(View.VISIBLE);
            mLlHistoricalTransaction.setVisibility(View.VISIBLE);
        }
        tvAfterTrade = parentView.findViewById(R.id.tv_after_trade);
        mTvTradeQuery = parentView.findViewById(R.id.tv_trade_query);
    }

    @Override
    public void setPresenter(AfterHoursTradingContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter but keeps the reference and mView, so a recreated view reuses
        // both and reattaches in createRabbetFragmentView.
        super.onDestroyView();
        if (mPresenter != null){
            mPresenter.detachView();
        }
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }

    @Override
    public void onClick(View v) {
        // Each branch first hands navigation to the presenter, then records a statistics event
        // with a per-action id, a shared group id and a readable label. An id other than these
        // nine does nothing. For example, tapping the sell row calls startFixedPriceSell and logs
        // the fixed-price sell label.
        int id = v.getId();
        if (id == R.id.ll_after_hours_trading_buy) {
            mPresenter.startFixedPriceBuy();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101137", "hldjnew.cfb.0.103", "i_group_name", "盘后固定价格买入");
        } else if (id == R.id.ll_after_hours_trading_sell) {
            mPresenter.startFixedPriceSell();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101138", "hldjnew.cfb.0.103", "i_group_name", "盘后固定价格卖出");
        } else if (id == R.id.ll_after_hours_trading_withdrawal) {
            mPresenter.startWithdrawal();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101139", "hldjnew.cfb.0.103", "i_group_name", "撤单");
        } else if (id == R.id.ll_after_hours_trading_today_entrust) {
            mPresenter.startTodayEntrust();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101140", "hldjnew.cfb.0.103", "i_group_name", "当日委托");
        } else if (id == R.id.ll_after_hours_trading_today_transaction) {
            mPresenter.startTodayBusiness();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101141", "hldjnew.cfb.0.103", "i_group_name", "当日成交");
        } else if (id == R.id.ll_after_hours_trading_historical_entrust) {
            mPresenter.startHistoryEntrust();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101142", "hldjnew.cfb.0.103", "i_group_name", "历史委托");
        } else if (id == R.id.ll_after_hours_trading_historical_transaction) {
            mPresenter.startHistoryBusiness();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101143", "hldjnew.cfb.0.103", "i_group_name", "历史成交");
        } else if (id == R.id.tv_after_trade) {
            mPresenter.startAfterTrade();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101145", "hldjnew.cfb.0.103", "i_group_name", "一分钟了解盘后交易");
        } else if (id == R.id.tv_trade_query) {
            mPresenter.startTradeQuery();
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101144", "hldjnew.cfb.0.103", "i_group_name", "去普通交易查询");
        }
    }
}
