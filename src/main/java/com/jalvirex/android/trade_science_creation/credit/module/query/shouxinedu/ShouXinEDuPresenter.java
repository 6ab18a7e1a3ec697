/*
 * Turns a ZiCangFuZhaiBean response into a fixed list of labelled quota rows for the key/value
 * screen. query fetches the list from a new QueryRepository, takes only its first element and maps
 * nine quota getters into KeyValueBean entries. ShouXinEDuAdapter then renders each entry as key
 * and value. Failures reach the view as error text while a view is attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.shouxinedu;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.KeyValueBean;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.ArrayList;
import java.util.List;

public class ShouXinEDuPresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>
{
    @Override
    public void query() {
        QueryRepository repository = new QueryRepository();
        // The response arrives as a list, but only one record from it is ever used.
        repository.queryZiCangFuZhai("")
                .subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>(){

                    @Override
                    public void onNext(List<ZiCangFuZhaiBean> ziCangFuZhaiBeans) {

                        // A null or empty response delivers nothing, so neither rows nor an error
                        // message reach the view; extra elements after the first are ignored.
                        if(isViewAttached() && ziCangFuZhaiBeans != null && ziCangFuZhaiBeans.size()>0) {
                            ZiCangFuZhaiBean zc = ziCangFuZhaiBeans.get(0);
                            List<KeyValueBean> list = new ArrayList<>();
                            // The nine rows follow a fixed order: three groups (max, enable, then
                            // used quotas), each listed as total, fin, then slo. The list shows
                            // them in exactly this order.
                            list.add(new KeyValueBean("总授信额度", zc.getTotal_max_quota()));
                            list.add(new KeyValueBean("融资授信额度", zc.getFin_max_quota()));
                            list.add(new KeyValueBean("融券授信额度", zc.getSlo_max_quota()));
                            list.add(new KeyValueBean("总可用额度", zc.getTotal_enable_quota()));
                            list.add(new KeyValueBean("融资可用额度", zc.getFin_enable_quota()));
                            list.add(new KeyValueBean("融券可用额度", zc.getSlo_enable_quota()));
                            list.add(new KeyValueBean("总冻结额度", zc.getTotal_used_quota()));
                            list.add(new KeyValueBean("融资冻结额度", zc.getFin_used_quota()));
                            list.add(new KeyValueBean("融券冻结额度", zc.getSlo_used_quota()));
                            getView().onGetDataList(list);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if(isViewAttached()) {
                            getView().setQueryError(e.getError_info());
                        }
                    }
                });
    }
}
