/*
 * Pages voting registration records for the search fragment, ten per request. query starts with an
 * empty position and hands the result to onGetDataList. queryMore sends the position_str of the
 * last record received and passes the result to addDataList. Each call writes its start time into
 * its own field, and a callback acts only if that field still holds its time, so a newer request
 * of the same kind makes an older response be ignored.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryPresenter;

import java.util.List;

/**
 * Usage : 投票信息选股 Presenter
 */
public class HKSCVotingSelectPresenter extends TradeQueryPresenter<HKSCStockSearchContract.IView> implements HKSCStockSearchContract.IPrenseter {

    /**
     * Paging cursor. "" asks for the first page; it changes only when a non-empty page arrives.
     */
    private String mPositonStr = "";
    private long mQueryMoreTime;
    private long mLastQueryTime;

    @Override
    public void query() {
        // The start time works as a request token for the check made in the callbacks.
        final long queryTime = System.currentTimeMillis();
        mLastQueryTime = queryTime;
        HKSCRepository.getInstance().queryVotingRegistrationInfo(getView().getStockCode(), "10", "")
                .subscribe(new TradeBaseDisposableSubscriber<List<VotingRegistrationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (mLastQueryTime == queryTime) {
                            if (isViewAttached()) {
                                getView().setQueryError(e.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(List<VotingRegistrationBean> dataList) {
                        // Example: a query starts at t=100 and another at t=150; when the first
                        // response arrives, mLastQueryTime is 150, not 100, so it is dropped.
                        if (mLastQueryTime == queryTime) {
                            if (isViewAttached()) {
                                getView().onGetDataList(dataList);
                                // An empty refresh keeps the old cursor.
                                if (dataList != null && dataList.size() > 0) {
                                    VotingRegistrationBean lastInfo = dataList.get(dataList.size() - 1);
                                    mPositonStr = lastInfo.getPosition_str();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void queryMore() {
        final long queryTime = System.currentTimeMillis();
        // Load-more keeps its own token, separate from query's, so a refresh and a load-more do
        // not discard each other's responses.
        mQueryMoreTime = queryTime;
        HKSCRepository.getInstance().queryVotingRegistrationInfo(getView().getStockCode(), "10", mPositonStr)
                .subscribe(new TradeBaseDisposableSubscriber<List<VotingRegistrationBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (mQueryMoreTime == queryTime) {
                            if (isViewAttached()) {
                                getView().setLoadMoreError(e.getError_info());
                            }
                        }
                    }

                    @Override
                    public void onNext(List<VotingRegistrationBean> dataList) {
                        if (mQueryMoreTime == queryTime) {
                            if (isViewAttached()) {

                                // If the page is empty the cursor stays the same, so the next
                                // load-more sends the same position again.
                                if (dataList != null && dataList.size() > 0) {
                                    VotingRegistrationBean lastInfo = dataList.get(dataList.size() - 1);
                                    mPositonStr = lastInfo.getPosition_str();
                                }
                                getView().addDataList(dataList);
                            }
                        }
                    }
                });
    }
}
