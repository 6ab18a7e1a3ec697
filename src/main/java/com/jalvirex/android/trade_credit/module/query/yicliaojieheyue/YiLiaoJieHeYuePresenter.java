/*
 * Loads settled contracts within the date range chosen on the view and passes the list or the
 * failure text back to it. query reads the begin and end dates when it builds the request and
 * passes "1" as the last argument. Replies are dropped if the view has detached.
 */
package com.jalvirex.android.trade_credit.module.query.yicliaojieheyue;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

/**
 * 已了结合约
 */
public class YiLiaoJieHeYuePresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // getView is called here without the attach check the callbacks use, so query must run
        // while the view is attached.
        new QueryRepository().queryHeYueXinXi("","","",getView().getBeginDate(),getView().getEndDate(),"","1").subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
            @Override
            public void onFailed(NetResultErrorException throwable) {
                if (isViewAttached()) {
                    getView().setQueryError(throwable.getError_info());
                }
            }

            @Override
            public void onNext(List<HeYueXinXiBean> dataList) {
                if (isViewAttached()){
                    getView().onGetDataList(dataList);
                }
            }
        });
    }
}
