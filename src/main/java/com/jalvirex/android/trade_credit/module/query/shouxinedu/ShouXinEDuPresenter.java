/*
 * Builds the credit-quota summary from the asset and liability query. `query` requests the records
 * and reads only the first one. It turns five of that record's quota fields into labelled
 * `KeyValueBean` pairs and passes the list to the view. Failures pass the error text to
 * `setQueryError`; a detached view or an empty result ends the callback without touching the view.
 */
package com.jalvirex.android.trade_credit.module.query.shouxinedu;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.ArrayList;
import java.util.List;

public class ShouXinEDuPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView>{

    @Override
    public void query() {
        new QueryRepository().queryZiCangFuZhai("").subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if(isViewAttached()){
                            getView().setQueryError(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<ZiCangFuZhaiBean> ziCangFuZhaiBeans) {
                        // This stops before any view call if the view detached while the request
                        // was in flight.
                        if(!isViewAttached()){
                            return;
                        }
                        // A null or empty list returns without calling either `onGetDataList` or
                        // `setQueryError`, so the view is told nothing in that case.
                        if(null == ziCangFuZhaiBeans || ziCangFuZhaiBeans.size() <= 0){
                            return;
                        }
                        // Only the first record is read. A result of three records yields the same
                        // five pairs as a result of one, and the rest are ignored.
                        ZiCangFuZhaiBean totalBean = ziCangFuZhaiBeans.get(0);
                        List<KeyValueBean> keyValueBeans = new ArrayList<>();
                        // The pairs go in display order: total credit line, total available, total
                        // frozen, financing frozen and securities-lending frozen. Each value is
                        // the matching getter's result, passed through as is.
                        keyValueBeans.add(new KeyValueBean("总授信额度",totalBean.getTotal_max_quota()));
                        keyValueBeans.add(new KeyValueBean("总可用额度",totalBean.getTotal_enable_quota()));
                        // The frozen labels take their values from the `*_used_quota` getters, so
                        // a label change here does not change which field is shown.
                        keyValueBeans.add(new KeyValueBean("总冻结额度",totalBean.getTotal_used_quota()));
                        keyValueBeans.add(new KeyValueBean("融资冻结额度",totalBean.getFin_used_quota()));
                        keyValueBeans.add(new KeyValueBean("融券冻结额度",totalBean.getSlo_used_quota()));
                        // The view always receives exactly five pairs on this path, whatever the
                        // record's values are.
                        getView().onGetDataList(keyValueBeans);
                    }
                });
    }
}
