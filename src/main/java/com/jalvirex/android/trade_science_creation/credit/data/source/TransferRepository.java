/*
 * Supplies the credit-transfer screens with Rx streams that query transfers in and out, revocable
 * entries, today's and historical records and a link quote, place a transfer order, and log into
 * the normal account. Each call goes through a TransferApi, runs the request on the io scheduler,
 * unwraps the reply in map, and delivers on the Android main thread. loginNormal stores the
 * returned account, with its password, in TransferUtils. The shared API reads that stored account
 * when it builds its public parameters.
 */
package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseNetWorkFactory;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_science_creation.credit.data.api.TransferApi;
import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;
import com.jalvirex.android.trade_science_creation.credit.module.transfer.TransferUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferRepository implements TransferSource{
    /**
     * Built once in the private constructor and used by every query and by orderTransfer;
     * loginNormal builds its own instance instead.
     */
    private TransferApi mTransferApi;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE when Holder is first loaded, which
     * is the first getInstance call, and class initialization runs that creation once even across
     * threads.
     */
    private static class Holder{
        private static final TransferSource INSTANCE = new TransferRepository();
    }

    public static TransferSource getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Private so getInstance is the only way to reach the repository, which keeps a single shared
     * TransferApi and its parameter factory.
     */
    private TransferRepository() {
        mTransferApi = new NetWorkBuilder().setNetFactory(new TradeBaseNetWorkFactory() {

            @Override
            protected HashMap<String, String> getPublicParams() {
                // Starts from the login module's parameters for "B", then adds channel and the
                // normal-account customer code, fund account and password from TransferUtils;
                // those three reflect whatever account loginNormal last stored.
                HashMap<String, String> publicParams = TradeLogin.getPublicParams("B");
                publicParams.put("channel", "1");
                publicParams.put("cust_code_nor", TransferUtils.getCreditNormalUserInfo().getCust_code());
                publicParams.put("fund_account_nor", TransferUtils.getCreditNormalUserInfo().getFund_account());
                publicParams.put("password_nor", TransferUtils.getCreditNormalUserInfo().getPassword());
                return publicParams;
            }
        }).create(TransferApi.class);
    }

    /**
     * subscribeOn puts the request and this map on the io scheduler, and observeOn hands the
     * result to main-thread subscribers. A null envelope becomes a NetResultErrorException with
     * code -1024; a non-null envelope yields its results list as is, and RxJava 2 turns a null
     * value from map into an error.
     */
    @Override
    public Flowable<List<TransferInBean>> queryTransferIn() {
        return mTransferApi.reqQueryTransferIn()
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferInBean>, List<TransferInBean>>() {
                    @Override
                    public List<TransferInBean> apply(BaseResultBean<TransferInBean> transferInBeanBaseResultBean) throws Exception {
                        if(transferInBeanBaseResultBean != null){
                            return transferInBeanBaseResultBean.getResults();
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same envelope unwrapping and threading as queryTransferIn, applied to transfer-out records.
     */
    @Override
    public Flowable<List<TransferOutBean>> queryTransferOut() {
        return mTransferApi.reqQueryTransferOut()
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferOutBean>, List<TransferOutBean>>() {
                    @Override
                    public List<TransferOutBean> apply(BaseResultBean<TransferOutBean> transferOutBeanBaseResultBean) throws Exception {
                        if(transferOutBeanBaseResultBean != null){
                            return transferOutBeanBaseResultBean.getResults();
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the fixed "R1" value with the request; unwrapping and threading match queryTransferIn.
     */
    @Override
    public Flowable<List<TransferRevocationBean>> queryTransferRevocation() {
        return mTransferApi.reqQueryTransferRevocation("R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferRevocationBean>, List<TransferRevocationBean>>() {
                    @Override
                    public List<TransferRevocationBean> apply(BaseResultBean<TransferRevocationBean> transferRevocationBeanBaseResultBean) throws Exception {
                        if(transferRevocationBeanBaseResultBean != null){
                            return transferRevocationBeanBaseResultBean.getResults();
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also sends the fixed "R1" value; an empty list reaches the subscriber as an empty list, not
     * an error.
     */
    @Override
    public Flowable<List<TransferQueryTodayBean>> queyTransferToday() {
        return mTransferApi.reqQueryTransferToday("R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferQueryTodayBean>, List<TransferQueryTodayBean>>() {
                    @Override
                    public List<TransferQueryTodayBean> apply(BaseResultBean<TransferQueryTodayBean> transferQueryTodayBeanBaseResultBean) throws Exception {
                        if(transferQueryTodayBeanBaseResultBean != null){
                            return transferQueryTodayBeanBaseResultBean.getResults();
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * begin_date and end_date go to the API unchanged, with no format or order check here,
     * alongside the same "R1" value.
     */
    @Override
    public Flowable<List<TransferQueryHistoryBean>> queryTransferHistory(String begin_date, String end_date) {
        return mTransferApi.reqQueryTransferHistory(begin_date, end_date, "R1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferQueryHistoryBean>, List<TransferQueryHistoryBean>>() {
                    @Override
                    public List<TransferQueryHistoryBean> apply(BaseResultBean<TransferQueryHistoryBean> transferQueryHistoryBeanBaseResultBean) throws Exception {
                        if(transferQueryHistoryBeanBaseResultBean != null){
                            return transferQueryHistoryBeanBaseResultBean.getResults();
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the list queries this needs at least one result: a null envelope, a null list or an
     * empty list all become the -1024 error, and only the first entry is emitted while any further
     * entries are dropped.
     */
    @Override
    public Flowable<TransferLinkBean> queryTransferLink(String stock_code_out, String stock_account_out
            , String m_ExchangeType_out, String now_price, String entrust_bs, String standard_price) {
        return mTransferApi.reqQueryTransferLink(stock_code_out, stock_account_out, m_ExchangeType_out, now_price, entrust_bs, standard_price)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferLinkBean>, TransferLinkBean>() {
                    @Override
                    public TransferLinkBean apply(BaseResultBean<TransferLinkBean> transferLinkBeanBaseResultBean) throws Exception {
                        if(transferLinkBeanBaseResultBean != null && transferLinkBeanBaseResultBean.getResults() != null && transferLinkBeanBaseResultBean.getResults().size() > 0){
                            return transferLinkBeanBaseResultBean.getResults().get(0);
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses a raw JSONObject rather than a result bean. Example:
     * {"error_no":"0","results":[{"entrust_no":"123"}]} emits "123"; error_no "0" with no results,
     * or with a first result lacking entrust_no, emits the empty string.
     */
    @Override
    public Flowable<String> orderTransfer(String p_SeatNo, String p_SeatNo_nor, String m_ExchangeType_out
            , String stock_account_out, String stock_account_nor, String stock_code_out, String entrust_amount_out
            , String sneu_locate_price_out, String present_price_out, String m_Direction_out) {
        return mTransferApi.reqOrderTransfer(p_SeatNo, p_SeatNo_nor, m_ExchangeType_out, stock_account_out, stock_account_nor
                , stock_code_out, entrust_amount_out, sneu_locate_price_out, present_price_out, m_Direction_out)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        if(jsonObject != null){
                            // optString returns "" for a missing key, so a reply without error_no
                            // does not equal "0" and takes the failure branch.
                            String error_no = jsonObject.optString("error_no");
                            if("0".equals(error_no)){
                                String entrust_no = "";
                                JSONArray resultsArr = jsonObject.optJSONArray("results");
                                if(resultsArr != null && resultsArr.length() > 0){
                                    JSONObject resultsObj = resultsArr.optJSONObject(0);
                                    if(resultsObj != null){
                                        entrust_no = resultsObj.optString("entrust_no");
                                    }
                                }
                                return entrust_no;
                            } else {
                                String error_info = jsonObject.optString("error_info");
                                try {
                                    // Example: error_no "-5" throws the server's error_info with
                                    // code -5. A non-numeric error_no makes Integer.valueOf throw
                                    // NumberFormatException, which is caught here, so execution
                                    // falls through to the generic -1024 error below.
                                    throw new NetResultErrorException(error_info, Integer.valueOf(error_no));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Reached for a null reply or for a failure whose error_no is not an
                        // integer.
                        throw new NetResultErrorException("请求数据异常", -1024);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a fresh TransferApi whose public parameters hold only channel, entrust_way and the
     * device op_station, without the normal-account fields the shared API adds. The reply must
     * contain at least one result; its first entry is emitted, otherwise the -1024 error is
     * raised.
     */
    @Override
    public Flowable<TransferLoginUserInfoBean> loginNormal(String fundAcct1, String nor_password, String cust_code1
            , String password, String yybid1) {

        return new NetWorkBuilder().setNetFactory(new TradeBaseNetWorkFactory() {
            @Override
            protected HashMap<String, String> getPublicParams() {
                HashMap<String, String> publicParams = new HashMap<>();
                publicParams.put("channel", "1");
                publicParams.put("entrust_way", "5");
                publicParams.put("op_station", TradeLogin.getOpStation(JalvirexInitializer.getInstance().getContext()));
                return publicParams;
            }
        }).create(TransferApi.class)
                .loginNormal(fundAcct1, "1", cust_code1, password)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TransferLoginUserInfoBean>, TransferLoginUserInfoBean>() {
                    @Override
                    public TransferLoginUserInfoBean apply(BaseResultBean<TransferLoginUserInfoBean> transferLoginUserInfoBeanBaseResultBean) throws Exception {
                        if(transferLoginUserInfoBeanBaseResultBean != null && transferLoginUserInfoBeanBaseResultBean.getResults() != null && transferLoginUserInfoBeanBaseResultBean.getResults().size() > 0){
                            return transferLoginUserInfoBeanBaseResultBean.getResults().get(0);
                        } else {
                            throw new NetResultErrorException("请求数据异常", -1024);
                        }
                    }
                }).doOnNext(new Consumer<TransferLoginUserInfoBean>() {
                    @Override
                    public void accept(TransferLoginUserInfoBean tradeInBean) throws Exception {
                        // Runs on the io thread before observeOn, so the account is stored with
                        // the caller's password and the login flag is set before any main-thread
                        // subscriber sees the bean. The shared API's public parameters then read
                        // the customer code, fund account and password from this stored account.
                        if(tradeInBean != null){
                            tradeInBean.setPassword(password);
                        }
                        TransferUtils.setCreditNoamalUserInfo(tradeInBean);
                        TransferUtils.setNormalLoginState(true);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
