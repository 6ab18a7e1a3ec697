/*
 * Turns view requests into QueryRepository calls and routes the results back to the view. The
 * account query goes to onGetCashSweepList, and both submit calls go to
 * onGetSubmitOneKeyCollectionList. Errors show a short toast with the exception message. Every
 * callback checks isViewAttached first, so a detached view gets nothing, not even the toast or
 * hideLoading.
 */
package com.jalvirex.android.trade_cash_sweep.module;

import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;
import com.jalvirex.android.trade_cash_sweep.source.QueryRepository;

import java.util.List;

public class CashSweepPresenter extends TBPresenter<CashSweepConstract.IView> implements CashSweepConstract.IPresenter {
    @Override
    public void queryCashSweepList(String money_type_type) {
        // No loading indicator is shown for this query, unlike the two submits.
        QueryRepository.getInstance().queryRevocationList(money_type_type, new TKValueCallback<List<AccountBean>>() {
            @Override
            public void onSuccess(List<AccountBean> value) {
                if (isViewAttached()) {
                    getView().onGetCashSweepList(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // The toast uses the initializer's application context, so it does not depend
                    // on the view's activity.
                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void requestSubmitOneKeyCollection(String money_type_type) {
        // getView is called before any attach check, so a view must be attached when a submit
        // starts.
        getView().showLoading();
        QueryRepository.getInstance().SubmitOneKeyCollection(money_type_type, new TKValueCallback<List<SubmitOneKeyCollectionBean>>() {
            @Override
            public void onSuccess(List<SubmitOneKeyCollectionBean> value) {
                if (isViewAttached()) {
                    // hideLoading runs before the results are delivered, so the view is never left
                    // showing the loading state once a result arrives.
                    getView().hideLoading();
                    getView().onGetSubmitOneKeyCollectionList(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    Toast.makeText(JalvirexInitializer.getInstance().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void requestSubmitTransfer(String outAccount, String inAccount, String money_type_type, String tranamt) {
        getView().showLoading();
        // The transfer reuses the one-key-collection result type and view callback, so the view
        // can only tell which request finished from its own state.
        QueryRepository.getInstance().SubmitTransfer(outAccount, inAccount, money_type_type,
                tranamt, new TKValueCallback<List<SubmitOneKeyCollectionBean>>() {
                    @Override
                    public void onSuccess(List<SubmitOneKeyCollectionBean> value) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onGetSubmitOneKeyCollectionList(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            Toast.makeText(JalvirexInitializer.getInstance().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
}
