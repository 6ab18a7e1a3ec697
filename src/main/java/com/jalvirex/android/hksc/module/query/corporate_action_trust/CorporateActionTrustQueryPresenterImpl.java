/*
 * Presenter for the corporate action trust list. query asks the shared repository for the records,
 * with no date range, and subscribes to the result. On success the list goes to the attached query
 * view. On failure the server's error text goes to the view instead.
 */
package com.jalvirex.android.hksc.module.query.corporate_action_trust;

import com.jalvirex.android.hksc.data.bean.CorporateActionTrustQueryBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class CorporateActionTrustQueryPresenterImpl extends BasePresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        HKSCRepository.getInstance().queryCorporateActionTrust()
                .subscribe(new TradeBaseDisposableSubscriber<List<CorporateActionTrustQueryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        // Results arrive after query has returned, so the view may have been
                        // detached in the meantime. Each callback checks first and drops the
                        // outcome if no view is attached.
                        if(isViewAttached()){
                            // Only the error_info text reaches the view, not the exception itself.
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<CorporateActionTrustQueryBean> corporateActionTrustQueryBeen) {
                        if(isViewAttached()){
                            getView().onGetDataList(corporateActionTrustQueryBeen);
                        }
                    }
                });
    }
}
