/*
 * Loads fund-detail records for the shared query view. query reads the begin and end dates from
 * the view and passes them to the repository's queryFundDetail, then subscribes. A failure sends
 * error_info to setQueryError, and a success sends the list to onGetDataList. Both callbacks check
 * isViewAttached before they touch the view.
 */
package com.jalvirex.android.hksc.module.query.fund_detail;

import com.jalvirex.android.hksc.data.bean.FundDetailQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class FundDetailQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {


    @Override
    public void query() {
        // getView() is read here before subscribing, with no attach check, so query has to be
        // called while a view is attached. Only the callbacks below guard against a detached view.
        HKSCRepository.getInstance().queryFundDetail(getView().getBeginDate(),getView().getEndDate()).subscribe(new TradeBaseDisposableSubscriber<List<FundDetailQueryBean>>() {
            @Override
            public void onFailed(NetResultErrorException netResultErrorException) {
                if (isViewAttached()) {
                    getView().setQueryError(netResultErrorException.getError_info());
                }
            }

            @Override
            public void onNext(List<FundDetailQueryBean> fundDetailQueryBeans) {
                if (isViewAttached()) {
                    getView().onGetDataList(fundDetailQueryBeans);
                }
            }
        });
    }
}
