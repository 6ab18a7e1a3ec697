/*
 * Fetches trade calendar records for the date range the view currently holds, then sends either
 * the list or the error text back to the view. query reads the begin and end date from the view
 * and calls the repository singleton. Each callback checks isViewAttached first, so a response
 * that arrives after the view is detached is dropped.
 */
package com.jalvirex.android.hksc.module.query.trade_calendar;

import com.jalvirex.android.hksc.data.bean.TradeCalendarQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class TradeCalendarQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // getView() is called here with no attachment check, so query must only be invoked while a
        // view is attached.
        HKSCRepository.getInstance()
                .queryTradeCalendar(getView().getBeginDate(), getView().getEndDate())
                .subscribe(new TradeBaseDisposableSubscriber<List<TradeCalendarQueryBean>>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            // Only the error_info text reaches the view; the exception itself is
                            // not passed on.
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<TradeCalendarQueryBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
