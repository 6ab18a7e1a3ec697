/*
 * Loads the unrepaid contracts for the query fragment and forwards either the list or the error
 * text to its view. query sends one repository request with six empty arguments and a final "0".
 * Both callbacks check that the view is still attached, because the reply may arrive after the
 * screen is gone.
 */
package com.jalvirex.android.trade_credit.module.query.weichanghuanheyue;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

/**
 * 未偿还合约
 */
public class WeiChangHuanHeYuePresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        new QueryRepository().queryWeiHeYueXinXi("", "", "", "", "", "", "0").subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>() {
            @Override
            public void onFailed(NetResultErrorException throwable) {
                if (isViewAttached()) {
                    // Only the error_info text of the failure reaches the view.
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
