/*
 * Runs the two requests behind one refresh: holdings go to onGetDataList and the assets record
 * goes to onGetAssets. They are subscribed independently, so their results can arrive in either
 * order, and one can fail while the other succeeds. Each failure reports its error_info through
 * setQueryError.
 */
package com.jalvirex.android.hksc.module.position;

import com.jalvirex.android.hksc.data.bean.HKSCAssetsBean;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;

import java.util.List;

public class HKSCPositionPresenter extends TBPresenter<HKSCPositionContract.IView> implements HKSCPositionContract.IPresenter {
    @Override
    public void query() {
        HKSCRepository.getInstance().queryHKSCPosition()
                .subscribe(new TradeBaseDisposableSubscriber<List<HKSCPositionBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // Results that arrive after the view detaches are dropped.
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }
                    @Override
                    public void onNext(List<HKSCPositionBean> hkscPositionBeen) {
                        if (isViewAttached()) {
                            getView().onGetDataList(hkscPositionBeen);
                        }
                    }
                });

        HKSCRepository.getInstance().queryHkscAssets("")
                .subscribe(new TradeBaseDisposableSubscriber<List<HKSCAssetsBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }
                    @Override
                    public void onNext(List<HKSCAssetsBean> assetsBeen) {
                        if (isViewAttached()) {
                            // Only the first assets record is used; a null or empty list leaves
                            // the header unchanged.
                            if (assetsBeen != null && assetsBeen.size() > 0) {
                                HKSCAssetsBean hkscAssetsBean = assetsBeen.get(0);
                                getView().onGetAssets(hkscAssetsBean);
                            }
                        }
                    }
                });
    }
}
