/*
 * Polls the securities holdings on a timer while its view is attached and pushes each result or
 * error message to the view. query restarts the poll, taking the period in seconds from
 * TradeConfigManager's position refresh interval.
 */
package com.jalvirex.android.trade_credit.module.order.collateral;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 担保品买入卖出分组查询P层
 */
public class CollateralBuyOrSellPresenter extends TBPresenter<CollateralBuyOrSellContract.IView> implements CollateralBuyOrSellContract.IPresenter {

    /**
     * Handle of the running timer, disposed when query is called again or when a tick finds the
     * view detached.
     */
    private Disposable mSubscribe;

    @Override
    public void query() {
        // Disposing first keeps only one timer alive, so repeated query calls never poll in
        // parallel.
        if(mSubscribe != null){
            mSubscribe.dispose();
        }
        // An initial delay of 0 fires the first query at once; with an interval of 5, the queries
        // run at 0, 5, 10 seconds and so on.
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer stops itself lazily: once the view is gone, the next tick
                        // disposes it and sends no request.
                        if(!isViewAttached()){
                            //View已经销毁，不再继续查询
                            if(mSubscribe != null){//取消定时查询
                                mSubscribe.dispose();
                            }
                            return;
                        }
                        QueryRepository repository = new QueryRepository();
                        repository.queryZhengQuanChiCang()
                                .subscribe(new TradeBaseDisposableSubscriber<List<ZhengQuanChiCangBean>>() {

                                    @Override
                                    public void onFailed(NetResultErrorException throwable) {
                                        if(isViewAttached()){
                                            getView().setQueryError(throwable.getError_info());
                                        }
                                    }

                                    @Override
                                    public void onNext(List<ZhengQuanChiCangBean> dataList) {
                                        if(isViewAttached()){
                                            getView().onGetDataList(dataList);
                                        }
                                    }
                                });
                    }
                }).subscribe();
    }
}
