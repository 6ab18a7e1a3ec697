/*
 * Fetches asset data for one money type from the shared query repository and hands the first
 * record, or the failure message, to the view only while one is attached.
 */
package com.jalvirex.android.trade_stock_transfer.module.position.assets;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;

import java.util.List;

public class STAssetPresenter extends TBPresenter<STAssetContract.IView> implements STAssetContract.IPresenter{


    @Override
    public void queryAssetsInfo(final String moneyType) {
        // moneyType is captured by the subscriber so the view learns which currency each answer
        // belongs to.
        STQueryRepository.getInstance().queryAssetInfo(moneyType)
                .subscribe(new TradeBaseDisposableSubscriber<List<STAssetsInfoBean>>() {
                    @Override
                    public void onNext(List<STAssetsInfoBean> assetsListBeans) {
                        // An answer that arrives after detachView finds no view and is dropped.
                        if (!isViewAttached()){
                            return;
                        }
                        // Only the first record is used; a null or empty list leaves the screen
                        // unchanged and shows no toast.
                        if (assetsListBeans != null && assetsListBeans.size() > 0) {
                            getView().onGetAssetsInfo(moneyType,assetsListBeans.get(0));
                        }

                    }

                    @Override
                    public void onFailed(NetResultErrorException tx) {
                        if (!isViewAttached()){
                            return;
                        }
                        // Failures reach the user only as a toast of the exception message.
                        getView().showToast(tx.getMessage());
                    }
                });
    }
}
