/*
 * Runs the query for this screen. Each query call passes the view's begin and end dates, plus
 * fixed values in the other five positions, to QueryRepository.queryHeYueXinXi. It forwards the
 * returned list or error text to the view, but only while one is attached.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.yicliaojieheyue;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.source.QueryRepository;

import java.util.List;

public class YiLiaoJieHeYuePresenter extends TBPresenter<TradeQueryContract.IView> implements TradeQueryContract.IPresenter<TradeQueryContract.IView>
{
    @Override
    public void query() {
        QueryRepository repository = new QueryRepository();
        // The dates go in the fourth and fifth positions; the empty strings and the trailing "1"
        // are constants fixed for this screen.
        repository.queryHeYueXinXi("", "", "", getView().getBeginDate(), getView().getEndDate(), "", "1")
                .subscribe(new TradeBaseDisposableSubscriber<List<HeYueXinXiBean>>(){

                    @Override
                    public void onNext(List<HeYueXinXiBean> heYueXinXiBeans) {
                        if(isViewAttached()) {
                            // The list is forwarded as received, with no null or empty check here.
                            getView().onGetDataList(heYueXinXiBeans);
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
