/*
 * Runs the entrust-list query through GemQueryRepository and hands the result to the attached
 * view. A failure delivers an empty list instead of an error, so the view clears its list and
 * stops refreshing just as on success. Both callbacks check isViewAttached first, because the
 * response can arrive after the view is gone.
 */
package com.jalvirex.android.trade_gem.module.query;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;

import java.util.ArrayList;
import java.util.List;

public class QueryListPresenter extends TBPresenter<QueryListContract.IView> implements QueryListContract.IPresenter {

    @Override
    public void query(String funcNo, String beginDate, String endDate) {
        GemQueryRepository.getInstance().queryEntrustList(funcNo, beginDate, endDate)
                .subscribe(new TradeBaseDisposableSubscriber<List<EntrustBean>>() {
                    @Override
                    public void onNext(List<EntrustBean> entrustBeans) {
                        if (isViewAttached()) {
                            getView().onGetList(entrustBeans);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException t) {
                        if (isViewAttached()) {
                            getView().onGetList(new ArrayList<EntrustBean>());
                        }
                    }

                });
    }
}
