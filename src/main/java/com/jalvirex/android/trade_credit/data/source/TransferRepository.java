/*
 * Turns the transfer HTTP calls into RxJava streams for the credit module's transfer screens. Each
 * request runs on the io scheduler and its result reaches subscribers on the Android main thread.
 * A single lazily created instance shares one API client whose public parameters add the
 * normal-account customer code, fund account and password read from TransferUtils. loginNormal is
 * the call that fills that shared state: it uses its own client without those fields and, on
 * success, stores the returned user with its password and marks the normal login as done. Each
 * query maps the response envelope to its result list or first entry, and a null body becomes a
 * NetResultErrorException with code -1024.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_credit.data.api.TransferApi;
import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;
import com.jalvirex.android.trade_credit.module.transfer.TransferUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferRepository implements TransferSource {
    /**
     * Built once in the constructor; every method except loginNormal goes through it, so all of
     * their requests carry the public params added below.
     */
    private TransferApi mTransferApi;


    /**
     * Holder idiom: INSTANCE is created when getInstance first touches Holder, and JVM class
     * initialization makes that creation happen once even with concurrent callers.
     */
    private static class Holder {
        private static final TransferSource INSTANCE = new TransferRepository();
    }

    private TransferRepository() {
        mTransferApi = new NetWorkBuilder()
                .setNetFactory(new TradeBaseNetWorkFactory() {
                    @Override
                    protected HashMap<String, String> getPublicParams() {
                        // Starts from the login module's public params for type "B" and adds the
                        // normal-account fields on top. getCreditNormalUserInfo is read for each
                        // field, so the values are whatever loginNormal last stored when the
                        // factory asks for these params.
                        HashMap<String , String> params= TradeLogin.getPublicParams("B");
                        params.put("channel","1");
                        params.put("cust_code_nor",TransferUtils.getCreditNormalUserInfo().getCust_code());
                        params.put("fund_account_nor",TransferUtils.getCreditNormalUserInfo().getFund_account());
                        params.put("password_nor",TransferUtils.getCreditNormalUserInfo().getPassword());
                        return params;
                    }
                }).create(TransferApi.class);
    }

    public static TransferSource getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Flowable<List<TransferInBean>> queryTransferIn() {
        // Pipeline shared by the list queries below: the request subscribes on the io scheduler,
        // the envelope is unwrapped in map on that thread, and subscribers receive the list on the
        // main thread.
        return mTransferApi.reqQueryTransferIn()
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferInBean>, List<TransferInBean>>() {
                    @Override
                    public List<TransferInBean> apply(BaseResultBean<TransferInBean> result) throws Exception {
                        // A null envelope becomes an error with code -1024 so the subscriber's
                        // error path runs instead of onNext. A non-null envelope is passed on as
                        // its result list with no further checks.
                        if (result == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return result.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<TransferOutBean>> queryTransferOut() {
        return mTransferApi.reqQueryTransferOut()
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferOutBean>, List<TransferOutBean>>() {
                    @Override
                    public List<TransferOutBean> apply(BaseResultBean<TransferOutBean> result) throws Exception {
                        if (result == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return result.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<TransferRevocationBean>> queryTransferRevocation() {
        return mTransferApi.reqQueryTransferRevocation("R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferRevocationBean>, List<TransferRevocationBean>>() {
                    @Override
                    public List<TransferRevocationBean> apply(BaseResultBean<TransferRevocationBean> result) throws Exception {
                        if (result == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }

                        return result.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<TransferQueryTodayBean>> queyTransferToday() {
        return mTransferApi.reqQueryTransferToday("R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferQueryTodayBean>, List<TransferQueryTodayBean>>() {
                    @Override
                    public List<TransferQueryTodayBean> apply(BaseResultBean<TransferQueryTodayBean> result) throws Exception {
                        if (result == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return result.getResults();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Flowable<List<TransferQueryHistoryBean>> queryTransferHistory(String beginDate, String endDate) {
        // The dates are passed through unchanged; no format or range check happens here.
        return mTransferApi.reqQueryTransferHistory(beginDate,endDate,"R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferQueryHistoryBean>, List<TransferQueryHistoryBean>>() {
                    @Override
                    public List<TransferQueryHistoryBean> apply(BaseResultBean<TransferQueryHistoryBean> result) throws Exception {
                        if (result == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return result.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TransferLinkBean> queryTransferLink(String stockCode, String stockAccount, String exchangeType, String lastPrice, String entrustBs, String costPrice) {
        return mTransferApi.reqQueryTransferLink(stockCode,stockAccount, exchangeType, lastPrice, entrustBs, costPrice)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferLinkBean>, TransferLinkBean>() {
                    @Override
                    public TransferLinkBean apply(BaseResultBean<TransferLinkBean> result) throws Exception {
                        // Unlike the list queries, a missing or empty result list is also an
                        // error, because only the first entry is emitted; any further entries are
                        // dropped.
                        if (result == null || result.getResults() == null || result.getResults().size() <= 0) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        return result.getResults().get(0);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> orderTransfer(String seatNo,String seatNoNor,String exchangeType, String stockAccount, String stockAccountNor, String stockCode, String entrustAmount, String costPrice, String lastPrice, String entrustBs) {
        // Receives the raw JSONObject rather than a BaseResultBean, so error_no and error_info are
        // checked here.
        return mTransferApi.reqOrderTransfer(seatNo,seatNoNor,exchangeType, stockAccount, stockAccountNor, stockCode, entrustAmount, costPrice, lastPrice, entrustBs)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        if (jsonObject == null) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                        // error_no "0" means success. Any other value goes to the error branch,
                        // including the empty string optString returns when the field is absent.
                        String error_no = jsonObject.optString("error_no");
                        if (!"0".equals(error_no)) {
                            // Integer.valueOf needs a numeric error_no. A non-numeric one such as
                            // "" throws NumberFormatException, which reaches the subscriber as
                            // that exception rather than as a NetResultErrorException.
                            throw new NetResultErrorException(jsonObject.optString("error_info"),Integer.valueOf(error_no));
                        } else {
                            // Defaults to empty so a success with no results still emits a value.
                            // For example, {"error_no":"0","results":[{"entrust_no":"123"}]} emits
                            // "123", and {"error_no":"0"} emits "".
                            String entrust_no = "";
                            JSONArray results = jsonObject.optJSONArray("results");
                            if (results != null && results.length() > 0) {
                                if (results.optJSONObject(0) != null) {
                                    entrust_no = results.optJSONObject(0).optString("entrust_no");
                                }
                            }
                            return entrust_no;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<TransferLoginUserInfoBean> loginNormal(final String input_content, final String custCode, final String input_type, final String password, String fund_account) {
        // Builds a separate client whose public params hold only channel, entrust_way and
        // op_station. This way the login request does not depend on the stored normal-account info
        // that the shared client reads.
        return new NetWorkBuilder()
                .setNetFactory(new TradeBaseNetWorkFactory() {
                    @Override
                    protected HashMap<String, String> getPublicParams() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("channel", "1");
                        params.put("entrust_way", "5");
                        params.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
                        return params;
                    }
                })
                .create(TransferApi.class)
                .loginNormal(input_content, "1", input_type, password)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferLoginUserInfoBean>, TransferLoginUserInfoBean>() {
                    @Override
                    public TransferLoginUserInfoBean apply(BaseResultBean<TransferLoginUserInfoBean> baseResult) throws Exception {
                        // Requires at least one user entry; only the first is emitted.
                        if (baseResult == null || baseResult.getResults() == null || baseResult.getResults().size() <= 0) {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }

                        return baseResult.getResults().get(0);
                    }
                })
                .doOnNext(new Consumer<TransferLoginUserInfoBean>() {
                    @Override
                    public void accept(TransferLoginUserInfoBean tradeUserInfo) throws Exception {
                        if (tradeUserInfo != null) {
                            tradeUserInfo.setPassword(password);
                        }
                        TransferUtils.setCreditNoamalUserInfo(tradeUserInfo);
                        TransferUtils.setNormalLoginState(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
