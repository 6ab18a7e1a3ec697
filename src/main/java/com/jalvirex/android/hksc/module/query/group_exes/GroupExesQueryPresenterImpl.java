/*
 * Fetches GroupExesQueryBean rows for a date range. query() reads the begin and end dates from the
 * view, passes them to HKSCRepository.queryGroupExes and subscribes. A failure's error_info goes
 * to setQueryError and each emitted list goes to onGetDataList.
 */
package com.jalvirex.android.hksc.module.query.group_exes;

import com.jalvirex.android.hksc.data.bean.GroupExesQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 组合费查询
 * */
public class GroupExesQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The dates are read through getView() before any attachment check, so query() should be
        // called only while the view is attached. Only the two callbacks test isViewAttached.
        HKSCRepository.getInstance()
                      .queryGroupExes( getView().getBeginDate(), getView().getEndDate() )
                      .subscribe( new TradeBaseDisposableSubscriber<List<GroupExesQueryBean>>() {
                          @Override
                          public void onFailed( NetResultErrorException exception ) {
                              // A response arriving after the view has detached is dropped here
                              // instead of reaching a gone view.
                              if ( isViewAttached() ) {
                                  getView().setQueryError( exception.getError_info() );
                              }
                          }

                          @Override
                          public void onNext( List<GroupExesQueryBean> groupExesQueryBeans ) {
                              if ( isViewAttached() ) {
                                  getView().onGetDataList( groupExesQueryBeans );
                              }
                          }
                      } );
    }
}
