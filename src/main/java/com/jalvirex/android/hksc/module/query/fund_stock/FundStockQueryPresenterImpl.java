/*
 * Loads the fund-stock holdings for the query screen. query() asks the HKSCRepository singleton
 * for queryFundStock and subscribes; a failure's error_info goes to setQueryError and a received
 * list goes to onGetDataList. Each callback first checks isViewAttached, so results that arrive
 * after the view detaches are dropped. No dates are taken from the view.
 */
package com.jalvirex.android.hksc.module.query.fund_stock;

import com.jalvirex.android.hksc.data.bean.FundStockQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class FundStockQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        HKSCRepository.getInstance()
                      .queryFundStock()
                      .subscribe( new TradeBaseDisposableSubscriber<List<FundStockQueryBean>>() {
                          @Override
                          public void onFailed( NetResultErrorException exception ) {
                              if ( isViewAttached() ) {
                                  getView().setQueryError( exception.getError_info() );
                              }
                          }

                          @Override
                          public void onNext( List<FundStockQueryBean> fundStockQueryBeans ) {
                              // The emitted list is passed on whole, so an empty list reaches the
                              // view as an empty result rather than as an error.
                              if ( isViewAttached() ) {
                                  getView().onGetDataList( fundStockQueryBeans );
                              }
                          }
                      } );
    }
}
