/*
 * Loads today's deal list through QueryRepository and passes either the list or the error message
 * to the query view. Each callback checks isViewAttached first, so a response that arrives after
 * the view has detached is dropped.
 */
package com.jalvirex.android.trade_science_creation.module.query.today.business;

import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_science_creation.data.source.QueryRepository;

import java.util.List;

public class TodoyDealPresenter extends TBPresenter<TradeQueryContract.IView>
        implements TradeQueryContract.IPresenter<TradeQueryContract.IView> {
    @Override
    public void query() {
        // Each call starts a new repository request. Nothing here cancels an earlier request or
        // merges results.
        QueryRepository.getInstance().queryTodayDealList(new TKValueCallback<List<EntrustBean>>() {
            @Override
            public void onSuccess(List<EntrustBean> data) {
                if (isViewAttached()) {
                    getView().onGetDataList(data);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (isViewAttached()) {
                    // getMessage can return null for a throwable created without a message, and
                    // that null is passed on unchanged.
                    getView().setQueryError(error.getMessage());
                }
            }
        });
    }
}
