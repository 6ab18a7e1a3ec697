/*
 * Runs the two queries behind the margin position screen and passes the results to the attached
 * view. Each call builds a new QueryRepository and subscribes to it, and every callback checks
 * isViewAttached first, so responses that arrive after detachView are dropped. Failures of both
 * the position and the asset query go to onPositionError.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

import java.util.List;

public class CreditKCPositionPresenter extends TBPresenter<CreditKCPositionContract.IView> implements CreditKCPositionContract.IPresenter {
    @Override
    public void queryPositionList(String moneyType) {


        QueryRepository queryRepository = new QueryRepository();
        queryRepository.queryCreditKCZhengQuanChiCang().subscribe(new TradeBaseDisposableSubscriber<List<PositionBean>>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    // The view shows this as a toast and switches the list to its error state.
                    getView().onPositionError(e.getMessage());
                }
            }

            @Override
            public void onNext(List<PositionBean> data) {
                if (isViewAttached()) {
                    getView().onGetPositionList(data);
                }
            }

        });

    }

    @Override
    public void queryAssetsInfo(String moneyType) {
        QueryRepository queryRepository = new QueryRepository();
        queryRepository.queryKCCreditZiCangFuZhai(moneyType, "1").subscribe(new TradeBaseDisposableSubscriber<List<AssetsInfoBean>>() {


            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().onPositionError(e.getMessage());
                }
            }


            @Override
            public void onNext(List<AssetsInfoBean> dataList) {
                // An empty asset result produces no callback, so the view's asset labels keep
                // their previous values.
                if (isViewAttached() && dataList.size() > 0) {
                    getView().setAssetsInfo(dataList);
                }
            }

        });
    }

    @Override
    public void costPrice(PositionBean positionBean, String price) {

    }
}
