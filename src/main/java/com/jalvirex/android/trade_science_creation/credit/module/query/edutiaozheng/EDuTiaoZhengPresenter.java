/*
 * Runs the quota adjustment query for the date range chosen in the view. It passes either the
 * result list or the error text back to that view.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.edutiaozheng;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.XinYongErDuTiaoZhengShenQingBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class EDuTiaoZhengPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {

    @Override
    public void query() {
        // The begin and end dates are read from the view each time query() runs, and a new
        // repository is created for every call.
        new QueryRepository()
                .queryXinYongErDuTiaoZhengShenQing(
                        "",
                        getView().getBeginDate(),
                        getView().getEndDate()
                )
                .subscribe(new TradeBaseDisposableSubscriber<List<XinYongErDuTiaoZhengShenQingBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException exception) {
                        // Both callbacks check that the view is still attached, so a response that
                        // arrives after the view is gone is dropped instead of updating it.
                        if (isViewAttached()) {
                            getView().setQueryError(exception.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<XinYongErDuTiaoZhengShenQingBean> dataList) {
                        if (isViewAttached()) {
                            getView().onGetDataList(dataList);
                        }
                    }
                });
    }
}
