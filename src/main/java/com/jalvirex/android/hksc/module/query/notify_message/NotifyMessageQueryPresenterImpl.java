/*
 * Fetches notify messages through the HKSCRepository singleton and passes the outcome to the
 * TradeQueryContract view. On success the list goes to onGetDataList, and on failure the
 * exception's error_info goes to setQueryError. Both callbacks first check isViewAttached, so a
 * result that arrives after the view detaches is dropped.
 */
package com.jalvirex.android.hksc.module.query.notify_message;

import com.jalvirex.android.hksc.data.bean.NotifyMessageQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 通知单查询
 *
 */
public class NotifyMessageQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    public void query()
    {
        // Both arguments are empty strings, so unlike the statement query this one sends no date
        // range from the view.
        HKSCRepository.getInstance().queryNotifyMessage("","").subscribe(new TradeBaseDisposableSubscriber<List<NotifyMessageQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                // Only the error_info text reaches the view, not the exception itself.
                if(isViewAttached()){
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext( List<NotifyMessageQueryBean> list)
            {
                if(isViewAttached()){
                    getView().onGetDataList(list);
                }
            }
        });
    }
}
