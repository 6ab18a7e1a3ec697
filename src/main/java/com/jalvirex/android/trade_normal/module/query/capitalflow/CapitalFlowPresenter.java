/*
 * Runs a capital flow query for the date range the view currently shows and subscribes to the
 * repository's result stream. Begin and end dates are read from the view at call time. Each
 * emitted list goes to onGetDataList, and a network error's info goes to setQueryError, both only
 * while a view is still attached.
 */
package com.jalvirex.android.trade_normal.module.query.capitalflow;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;

import java.util.List;

public class CapitalFlowPresenter extends TBPresenter<TradeQueryContract.IView> implements
    TradeQueryContract.IPresenter<TradeQueryContract.IView> {

  @Override
  public void query() {
    // getView is used here without an attach check, so query must be called while the view is
    // attached; only the later callbacks are guarded.
    QueryRepository.getInstance()
        .queryCapitalFlowList(getView().getBeginDate(), getView().getEndDate())
        .subscribe(new TradeBaseDisposableSubscriber<List<CapitalFlowBean>>() {
          @Override
          public void onFailed(NetResultErrorException e) {
            if (isViewAttached()) {
              getView().setQueryError(e.getError_info());
            }
          }

          @Override
          public void onNext(List<CapitalFlowBean> capitalFlowBeans) {
            if (isViewAttached()) {
              getView().onGetDataList(capitalFlowBeans);
            }
          }
        });
  }
}
