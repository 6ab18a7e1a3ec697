/*
 * Implements CDRSource for credit accounts by calling CDRCreditApi through a NetWorkBuilder proxy
 * built on CreditNetworkFactory, so each request carries that factory's public parameters. Both
 * methods run the request on the io scheduler, deliver on the main thread and unwrap the
 * BaseResultBean.
 */
package com.jalvirex.android.trade_cdr.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_cdr.data.api.CDRCreditApi;
import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.android.trade_cdr.data.net.CreditNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CDRCreditRepository implements CDRSource {

    private final CDRCreditApi mApi;

    CDRCreditRepository() {
        mApi = new NetWorkBuilder()
                .setNetFactory(new CreditNetworkFactory())
                .create(CDRCreditApi.class);
    }

    @Override
    public Flowable<List<CdrAndInnovateResult>> signAgreement(int type, String accountType,
                                                              String stockAccount, String exchangeType,
                                                              String accountList) {
        Flowable<BaseResultBean<CdrAndInnovateResult>> flowable = null;
        // The permission type picks the request. Type 0 calls reqCdrSign and type 1 calls
        // reqInnovateSign, both with the stock account and exchange type. Type 2 calls
        // reqCdrAndInnovateSign with only the account list. Any other type leaves flowable null,
        // and the method returns null.
        if (type == 0) {
            flowable = mApi.reqCdrSign(stockAccount, exchangeType);
        } else if (1 == type) {
            flowable = mApi.reqInnovateSign(stockAccount, exchangeType);
        } else if (2 == type) {
            flowable = mApi.reqCdrAndInnovateSign(accountList);
        }
        if (flowable != null) {
            // observeOn comes before map here, so unwrapping to the results list runs on the main
            // thread, and the list is passed on without the emptiness check that
            // queryAgreementContent makes.
            return flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<BaseResultBean<CdrAndInnovateResult>, List<CdrAndInnovateResult>>() {
                        @Override
                        public List<CdrAndInnovateResult> apply(BaseResultBean<CdrAndInnovateResult> result) throws Exception {
                            return result.getResults();
                        }
                    });
        } else {
            return null;
        }
    }

    @Override
    public Flowable<AgreementContent> queryAgreementContent(String accountType, String queryType) {
        // Here map sits between subscribeOn and observeOn, so unwrapping runs on the io thread.
        // accountType is ignored because this repository already serves the credit side.
        return mApi.reqAgreementContent(queryType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<AgreementContent>, AgreementContent>() {
                    @Override
                    public AgreementContent apply(BaseResultBean<AgreementContent> result) throws Exception {
                        AgreementContent data = null;
                        // Only the first result is kept. A null or empty result list becomes a
                        // NetResultErrorException, which reaches the subscriber as an error on the
                        // main thread.
                        if (result.getResults() != null && result.getResults().size() > 0) {
                            data = result.getResults().get(0);
                        } else {
                            throw new NetResultErrorException("未请求到正确数据", -102499);
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
