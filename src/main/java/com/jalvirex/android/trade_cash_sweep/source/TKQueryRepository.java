/*
 * Performs the module's operations over the network. The constructor builds a QueryApi proxy
 * through NetWorkBuilder with TradeNormalNetWorkFactory, so every request carries that factory's
 * public parameters. Each method runs its request on the io scheduler and delivers the outcome on
 * the Android main thread. The result list goes to the callback's onSuccess and a
 * NetResultErrorException goes to onError. A null callback still sends the request but drops the
 * outcome, and no subscription is kept, so none of these calls can be cancelled here.
 */
package com.jalvirex.android.trade_cash_sweep.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;
import com.jalvirex.android.trade_cash_sweep.net.TradeNormalNetWorkFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TKQueryRepository implements NotionalPoolingSource
{
    private final QueryApi mQueryApi;

    /**
     * Package-private, so only classes in this package, such as QueryRepository, can build the
     * proxy.
     */
    TKQueryRepository() {
        mQueryApi = new NetWorkBuilder().setNetFactory(new TradeNormalNetWorkFactory())
                .create(QueryApi.class);
    }

    @Override
    public void queryRevocationList(final String type, final TKValueCallback<List<AccountBean>> valueCallback) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so callers may touch views inside onSuccess or onError.
        mQueryApi.queryRevocationList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<AccountBean>>()
                {
                    @Override
                    public void onNext(BaseResultBean<AccountBean> data) {
                        // Only the result list is forwarded; any other fields of BaseResultBean
                        // are not passed to the caller.
                        if (valueCallback != null) {
                            valueCallback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(final NetResultErrorException e) {
                        if (valueCallback != null) {
                            valueCallback.onError(e);
                        }
                    }
                });
    }

    /**
     * 一键归集
     */
    @Override
    public void SubmitOneKeyCollection(final String money_type, final TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback) {
        // Same pattern as queryRevocationList, with money_type sent as the only request field.
        mQueryApi.SubmitOneKeyCollection(money_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<SubmitOneKeyCollectionBean>>()
                {
                    @Override
                    public void onNext(BaseResultBean<SubmitOneKeyCollectionBean> data) {
                        if (valueCallback != null) {
                            valueCallback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(final NetResultErrorException e) {
                        if (valueCallback != null) {
                            valueCallback.onError(e);
                        }
                    }
                });
    }

    /**
     * 提交从一个账户转账到另一个账户：
     * @param outFundAccount  转出资金账户
     * @param InFundAccount   转入资金账户
     * @param money_type      货币代码
     * @param tranamt         转账金额
     * @param valueCallback   结果回调
     */
    @Override
    public void SubmitTransfer(final String outFundAccount,final String InFundAccount,final String money_type,final String tranamt, final TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback) {
        // The four strings go to the request in the order received, without checks, so an empty
        // amount or account is sent as is.
        mQueryApi.SubmitTransfer(outFundAccount,InFundAccount,money_type,tranamt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<SubmitOneKeyCollectionBean>>()
                {
                    @Override
                    public void onNext(BaseResultBean<SubmitOneKeyCollectionBean> data) {
                        if (valueCallback != null) {
                            valueCallback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(final NetResultErrorException e) {
                        if (valueCallback != null) {
                            valueCallback.onError(e);
                        }
                    }
                });
    }

    /**
     * 归集流水查询(传入选择日期范围，返回数据)：
     * @param begin_date  查询日期--起始日
     * @param end_date    查询日期--截止日
     * @param valueCallback  结果回调
     */
    @Override
    public void queryHistoryStreamList(final String begin_date, final String end_date, final TKValueCallback<List<FlowingWaterBean>> valueCallback) {
        // The begin and end dates are sent as the caller formatted them; nothing here checks that
        // begin comes before end.
        mQueryApi.queryHistoryStreamList(begin_date, end_date)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<FlowingWaterBean>>()
                 {
                     @Override
                     public void onNext(BaseResultBean<FlowingWaterBean> data) {
                         if (valueCallback != null) {
                             valueCallback.onSuccess(data.getResults());
                         }
                     }

                     @Override
                     public void onFailed(final NetResultErrorException e) {
                         if (valueCallback != null) {
                             valueCallback.onError(e);
                         }
                     }
                 });
    }
}
