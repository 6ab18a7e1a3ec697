/*
 * Asks the home repository for module info matching the attached view's account type and routes
 * each returned module to the view callback for its kind. A request starts only while a view is
 * attached, and the view is checked again when results arrive because it may have detached
 * meanwhile. onFailed leaves the view unchanged.
 */
package com.jalvirex.android.trade_home.home;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_home.data.bean.HomeModuleInfoBean;
import com.jalvirex.android.trade_home.data.source.HomeRepository;

import java.util.List;

public class TradeHomePresenter extends TBPresenter<TradeHomeContract.IView> implements TradeHomeContract.IPresenter {

    @Override
    public void queryHomeModuleInfo() {
        if (isViewAttached()) {
            // A fresh repository is built per call, so no state carries over between queries.
            HomeRepository homeRepository = new HomeRepository();
            //queryHomeModuleInfo 代表查询最新申购 最新债券申购  客户贷款现金分红信息
            homeRepository.queryHomeModuleInfo(getView().getAccountType(), "1", "1", "1")
                    .subscribe(new TradeBaseDisposableSubscriber<List<HomeModuleInfoBean>>() {
                        @Override
                        public void onNext(List<HomeModuleInfoBean> moduleInfoList) {

                            // The response can arrive after the view detached, and getView would
                            // then be unusable.
                            if (isViewAttached()) {
                                //0.最新申购,1最新债券申购,2客户贷款现金分红
                                for (HomeModuleInfoBean moduleInfoBean : moduleInfoList) {
                                    // Each entry triggers at most one callback, in list order, and
                                    // names other than "0", "1" and "2" are skipped. A list
                                    // holding two "0" entries calls onGetNewStockInfo twice.
                                    if ("0".equals(moduleInfoBean.getModule_name())) {
                                        getView().onGetNewStockInfo(moduleInfoBean.getModule_info(), moduleInfoBean.getNumber());
                                    } else if ("1".equals(moduleInfoBean.getModule_name())) {
                                        getView().onGetNewBondInfo(moduleInfoBean.getModule_info(), moduleInfoBean.getNumber());
                                    } else if ("2".equals(moduleInfoBean.getModule_name())) {
                                        getView().onGetLoanInfo(moduleInfoBean.getModule_info(), moduleInfoBean.getNumber());
                                    }
                                }
                            }
                        }

                        // Errors are not reported to the view, so it keeps whatever it showed
                        // before.
                        @Override
                        public void onFailed(NetResultErrorException e) {
                        }
                    });
        }
    }
}
