/*
 * Shows a menu of query entries and passes each tap to its presenter, which opens the matching
 * screen. newInstance sets the presenter, and it must be set before the view is created, because
 * createRabbetFragmentView attaches the fragment to it and onDestroyView detaches it. The layout
 * is inflated once and cached in mView, so a later call returns the same view. onActivityCreated
 * then looks up the rows, wires their clicks and chooses which capital-flow entries to show from
 * the configured counter type.
 */
package com.jalvirex.android.trade_normal.module.query;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.util.Log4Trade;

public class QueryFragment extends TradeBaseFragment implements QueryConstract.IView, View.OnClickListener {

  private TextView mTvHistoryCapitalFlow;
  private View mViewLine;
  private TextView mTvCapitalFlow;
  private TextView mTvTodayCapitalFlow;
  private QueryConstract.IPresenter mPresenter;

  private View mView;

  /**
   * The presenter is created and set here, so a fragment built through this factory has mPresenter
   * ready before its view is created.
   */
  public static QueryFragment newInstance(Bundle argument){
    QueryFragment fragment = new QueryFragment();
    fragment.setArguments(argument);
    QueryPresenter presenter = new QueryPresenter();
    fragment.setPresenter(presenter);
    return fragment;
  }

  @Nullable
  @Override
  public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // currentThreadTimeMillis counts this thread's CPU time rather than wall time, so the logged
    // duration leaves out time spent blocked or waiting.
    long curTime = SystemClock.currentThreadTimeMillis();
    mPresenter.attachView(this);
    if (null == mView){
      // Inflated only when nothing is cached yet; it has no parent, so the root's own layout
      // params from the XML are not applied.
      mView = inflater.inflate(R.layout.fragment_tn_query,null);
    }
    Log4Trade.d("devuser_查询页面初始化时间："+(SystemClock.currentThreadTimeMillis() - curTime));
    return mView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initData();
    // findViews has to run before initViews, because initViews sets visibility on the fields that
    // findViews fills.
    findViews(mView);
    initViews();
    setListeners();
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.d("devuser_查询页面可见");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void setListeners() {

  }

  @Override
  protected void findViews(View view) {
    mTvHistoryCapitalFlow = ((TextView) view.findViewById(R.id.tv_History_capital_flow));
    mViewLine = view.findViewById(R.id.view_line);
    mTvCapitalFlow = ((TextView) view.findViewById(R.id.tv_capital_flow));
    mTvTodayCapitalFlow = ((TextView) view.findViewById(R.id.tv_today_capital_flow));
    // All eight rows get a click listener, including those initViews may hide; a hidden row simply
    // cannot be tapped.
    mTvCapitalFlow.setOnClickListener(this);
    mTvHistoryCapitalFlow.setOnClickListener(this);
    mTvTodayCapitalFlow.setOnClickListener(this);
    view.findViewById(R.id.tv_delivery).setOnClickListener(this);
    view.findViewById(R.id.tv_today_entrust).setOnClickListener(this);
    view.findViewById(R.id.tv_today_business).setOnClickListener(this);
    view.findViewById(R.id.tv_history_entrust).setOnClickListener(this);
    view.findViewById(R.id.tv_history_business).setOnClickListener(this);
  }

  @Override
  protected void initViews() {
    // Example: counterType 0 shows the history flow row, its divider and today's flow; 1 hides
    // history and the divider and shows only the combined flow; any other value hides history and
    // the combined flow and shows today's flow.
    int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
    if (0 == counterType){
      mTvHistoryCapitalFlow.setVisibility((View.VISIBLE));
      mViewLine.setVisibility(View.VISIBLE);
    }else {
      mTvHistoryCapitalFlow.setVisibility((View.GONE));
      mViewLine.setVisibility(View.GONE);
    }

    if (1 == counterType){
      mTvCapitalFlow.setVisibility(View.VISIBLE);
      mTvTodayCapitalFlow.setVisibility(View.GONE);
    }else {
      mTvCapitalFlow.setVisibility(View.GONE);
      mTvTodayCapitalFlow.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void setPresenter(QueryConstract.IPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with attachView in createRabbetFragmentView, so the presenter stops holding this view
    // once its hierarchy is gone.
    mPresenter.detachView();
  }

  @Override
  public void onClick(View v) {
    // Library resource ids are not constants, so no switch here
    int id = v.getId();
    // An id that matches none of these branches is ignored.
    if (id == R.id.tv_today_entrust) {
      mPresenter.startTodayEntrust();
    } else if (id == R.id.tv_today_business) {
      mPresenter.startTodayBusiness();
    } else if (id == R.id.tv_history_entrust) {
      mPresenter.startHistoryEntrust();
    } else if (id == R.id.tv_history_business) {
      mPresenter.startHistoryBusiness();
    } else if (id == R.id.tv_History_capital_flow) {
      mPresenter.startHistoryCapitalFlow();
    } else if (id == R.id.tv_today_capital_flow) {
      mPresenter.startTodayCapitalFlow();
    } else if (id == R.id.tv_delivery) {
      mPresenter.startStatement();
    } else if (id == R.id.tv_capital_flow) {
      mPresenter.startCapitalFlow();
    }
  }
}
