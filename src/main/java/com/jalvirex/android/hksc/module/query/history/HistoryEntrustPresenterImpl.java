/*
 * Fetches past entrust records for a date range. query() reads the begin and end dates from the
 * view, passes them to HKSCRepository.queryHistoryEntrust and subscribes. A failure's error_info
 * goes to setQueryError, and each emitted list goes to onGetDataList, which HistoryEntrustAdapter
 * renders.
 */
package com.jalvirex.android.hksc.module.query.history;

import com.jalvirex.android.hksc.data.bean.HistoryEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 历史委托查询
 * */
public class HistoryEntrustPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The dates are read through getView() with no attachment check, so query() must run only
        // while the view is attached. The callbacks below do check.
        HKSCRepository.getInstance()
                      .queryHistoryEntrust( getView().getBeginDate(), getView().getEndDate() )
                      .subscribe( new TradeBaseDisposableSubscriber<List<HistoryEntrustBusinessQueryBean>>() {
                          @Override
                          public void onFailed( NetResultErrorException exception ) {
                              if ( isViewAttached() ) {
                                  getView().setQueryError( exception.getError_info() );
                              }
                          }

                          @Override
                          public void onNext( List<HistoryEntrustBusinessQueryBean> entrustQueryBeans ) {
                              if ( isViewAttached() ) {
                                  // The list is passed on whole, so an empty result reaches the
                                  // view as an empty list rather than an error.
                                  getView().onGetDataList( entrustQueryBeans );
                              }
                          }
                      } );
    }
}
