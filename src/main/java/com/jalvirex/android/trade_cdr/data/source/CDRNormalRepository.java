/*
 * Implements CDRSource for every account type except credit, calling CDRNormalApi through a
 * NetWorkBuilder proxy built on NormalNetworkFactory so each request carries its public
 * parameters. Both methods run the request on the io scheduler, deliver on the main thread and
 * unwrap the BaseResultBean.
 */
package com.jalvirex.android.trade_cdr.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_cdr.data.api.CDRNormalApi;
import com.jalvirex.android.trade_cdr.data.bean.AgreementContent;
import com.jalvirex.android.trade_cdr.data.bean.CdrAndInnovateResult;
import com.jalvirex.android.trade_cdr.data.net.NormalNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CDRNormalRepository implements CDRSource {

    private final CDRNormalApi mApi;

    CDRNormalRepository() {
        mApi = new NetWorkBuilder()
                .setNetFactory(new NormalNetworkFactory())
                .create(CDRNormalApi.class);
    }

    @Override
    public Flowable<List<CdrAndInnovateResult>> signAgreement(int type, String accountType,
                                                              String stockAccount, String exchangeType,
                                                              String accountList) {
        Flowable<BaseResultBean<CdrAndInnovateResult>> flowable = null;
        // The type selects the call. Type 0 calls reqCdrSign and type 1 calls reqInnovateSign,
        // each with the stock account and exchange type. Type 2 calls reqCdrAndInnovateSign with
        // the account list alone. For any other value flowable stays null, and null is returned
        // instead of a Flowable.
        if (type == 0) {
            flowable = mApi.reqCdrSign(stockAccount, exchangeType);
        } else if (1 == type) {
            flowable = mApi.reqInnovateSign(stockAccount, exchangeType);
        } else if (2 == type) {
            flowable = mApi.reqCdrAndInnovateSign(accountList);
        }
        if (flowable != null) {
            // Because observeOn precedes map, the results list is extracted on the main thread,
            // and it is returned as is, without the emptiness check made in queryAgreementContent.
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
        // map is placed before observeOn, so the first record is picked on the io thread.
        // accountType plays no part, since this repository is already chosen for the normal side.
        return mApi.reqAgreementContent(queryType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<AgreementContent>, AgreementContent>() {
                    @Override
                    public AgreementContent apply(BaseResultBean<AgreementContent> result) throws Exception {
                        AgreementContent data = null;
                        // A null or empty results list throws NetResultErrorException, which the
                        // subscriber receives as an error on the main thread; otherwise only the
                        // first record is returned.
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
