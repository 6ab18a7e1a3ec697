/*
 * Fetches statement rows for the date range the view currently holds, through the HKSCRepository
 * singleton. On success the list goes to onGetDataList, and on failure the exception's error_info
 * goes to setQueryError. Both callbacks check isViewAttached first, so results that arrive after
 * the view detaches are dropped.
 */
package com.jalvirex.android.hksc.module.query.statement;

import com.jalvirex.android.hksc.data.bean.StatementQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

/**
 * 股数单查询
 *
 */
public class StatementQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    public void query()
    {
        // getView() is called here before any attach check, so query() needs an attached view. The
        // dates are read once per call, so a later change to the range only applies to the next
        // query().
        HKSCRepository.getInstance().queryStatement(getView().getBeginDate(),getView().getEndDate()).subscribe(new TradeBaseDisposableSubscriber<List<StatementQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                if(isViewAttached()){
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext( List<StatementQueryBean> list)
            {
                if(isViewAttached()){
                    getView().onGetDataList(list);
                }
            }
        });
    }
}
