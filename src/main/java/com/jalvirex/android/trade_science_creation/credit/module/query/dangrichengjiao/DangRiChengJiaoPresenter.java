/*
 * Loads DangRiChengJiaoBean records with no input parameters and delivers them to the
 * TradeQueryContract view. query() builds a new QueryRepository on each call and subscribes.
 * onNext forwards the list and onFailed forwards the error's info text, each only while the view
 * is still attached, so a late response makes no view call.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.dangrichengjiao;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class DangRiChengJiaoPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        QueryRepository queryRepository = new QueryRepository();
        // Nothing is read from the view first, because the repository call takes no stock code or
        // filter.
        queryRepository.queryDangRiChengJiao().subscribe(new TradeBaseDisposableSubscriber<List<DangRiChengJiaoBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                if (isViewAttached()) {
                    getView().setQueryError(exception.getError_info());
                }
            }

            @Override
            public void onNext(List<DangRiChengJiaoBean> dangRiChengJiaoBeans) {
                if (isViewAttached()) {
                    getView().onGetDataList(dangRiChengJiaoBeans);
                }
            }
        });
    }
}
