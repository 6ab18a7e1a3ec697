/*
 * Implements the credit order calls against OrderApi, which is created through NetWorkBuilder with
 * CreditNetworkFactory. Every method subscribes on the RxJava io scheduler and delivers results on
 * the Android main thread. Several methods add a map step that reads error_no and error_info from
 * the raw JSONObject. When error_no is not zero, that step throws NetResultErrorException, which
 * turns a server rejection into an onError signal. The repay paths pass BaseJsonbean through with
 * no check, quota cancellation checks it in doOnNext, and the contract interest query unwraps its
 * result list without any code check.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_credit.data.api.OrderApi;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_credit.data.net.CreditNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStandardRepository implements OrderSource{
    /**
     * Built once per repository; all nine methods send their requests through it.
     */
    private final OrderApi mApi;

    /**
     * Package-private, so instances are created by classes in this package, such as
     * OrderRepository.
     */
    OrderStandardRepository(){
        mApi = new NetWorkBuilder().setNetFactory(new CreditNetworkFactory()).create(OrderApi.class);
    }

    @Override
    public Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount,
                                                    String exchangeType, String entrustBs,
                                                    String entrustType, String entrustPrice,
                                                    String entrustAmount, String debtlist,
                                                    String batchNo, HashMap<String, String> extras) {
        // The map below sits before observeOn, so JSON parsing and the error checks run on the io
        // thread, not the main thread.
        return mApi.reqOrderEntrust(stockCode,stockAccount,exchangeType,entrustBs,
                entrustType,entrustPrice,entrustAmount, debtlist, batchNo,extras)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, EntrustResultBean>() {
                    @Override
                    public EntrustResultBean apply(JSONObject jsonObject) throws Exception {
                        EntrustResultBean entrustResultBean = new EntrustResultBean();
                        // A response with no error_no field reads as -102401 and so is rejected
                        // below; error_info falls back to a fixed message when it is absent.
                        int error_no = jsonObject.optInt("error_no",-102401);
                        String error_info = jsonObject.optString("error_info","未知错误");
                        JSONArray results = jsonObject.optJSONArray("results");
                        // The order of checks matters: a server error takes precedence over an
                        // empty result set. For example, error_no 5 with no results reports the
                        // server's error_info, not the empty-set message.
                        if (error_no != 0){
                            throw new NetResultErrorException(error_info,error_no);
                        }else if (results ==null || results.length() <= 0){
                            throw new NetResultErrorException("数据集为空", error_no);
                        }else {
                            // Only the first row is read. For example, results
                            // [{compact_id:"C1",entrust_no:"88"},{...}] gives a bean holding C1
                            // and 88, and the second row is ignored.
                            JSONObject resultJson = results.getJSONObject(0);
                            entrustResultBean.setCompact_id(resultJson.optString("compact_id"));
                            entrustResultBean.setEntrust_no(resultJson.optString("entrust_no"));
                            // error_info is kept even on success, so the caller can show the
                            // server's message.
                            entrustResultBean.setError_info(error_info);
                        }
                        return entrustResultBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType,
                                                       String openDate, String endDate,
                                                       String compactId, HashMap<String,String> extra) {
        // Once error_no is zero, the whole response object is returned unchanged, and callers read
        // its fields themselves.
        return mApi.reqOrderContractExtension(stockCode,exchangeType,openDate,endDate,compactId,extra)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject jsonObject) throws Exception {
                int error_no = jsonObject.optInt("error_no",-102401);
                String error_info = jsonObject.optString("error_info","未知错误");
                JSONArray results = jsonObject.optJSONArray("results");
                if (error_no != 0){
                    throw new NetResultErrorException(error_info,error_no);
                }
                return jsonObject;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<ContractResult>> reqOrderContractExtensionPlus(String compactId, String compact_id_str) {
        // No error_no check happens here; whatever BaseResultBean the api emits is unwrapped to
        // its results list. A null list would make RxJava's map fail with a NullPointerException.
        return mApi.reqOrderContractExtensionPlus(compactId,compact_id_str).subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ContractResult>, List<ContractResult>>() {
                    @Override
                    public List<ContractResult> apply(BaseResultBean<ContractResult> baseResultBean)
                            throws Exception {
                        return baseResultBean.getResults();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount,
                                                  String exchangeType, String entrustAmount,
                                                  String compactId) {
        // Uses the same check as orderContractExtension: only error_no decides, and the full JSON
        // is emitted.
        return mApi.reqRepayCoupons(stockCode,stockAccount,exchangeType,entrustAmount,compactId)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        int error_no = jsonObject.optInt("error_no",-102401);
                        String error_info = jsonObject.optString("error_info","未知错误");
                        JSONArray results = jsonObject.optJSONArray("results");
                        if (error_no != 0){
                            throw new NetResultErrorException(error_info,error_no);
                        }
                        return jsonObject;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> orderCashRepay(int flag,String moneyType,String payType,String occurBalance,
                                          String compactId, String debttype,String debtsno) {
        Flowable<BaseJsonbean> flowable;
        // flag 1 calls reqCashRepayAssign, and moneyType and payType are not sent on that
        // path. Any other flag calls reqCashRepay.
        if (flag == 1){
            flowable = mApi.reqCashRepayAssign(occurBalance,compactId,"",debtsno,debttype);
        }else {
            flowable = mApi.reqCashRepay(moneyType, payType, occurBalance, compactId,debttype,debtsno);
        }
        // This method adds no error_no check, so the caller has to inspect the emitted
        // BaseJsonbean itself.
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> orderRepayFee(int flag,String moneyType,String payType,String occurBalance,
                                                 String compactId, String debttype,String debtdate,String debtsno) {
        Flowable<BaseJsonbean> flowable;
        // Uses the same endpoints as orderCashRepay. Flag 1 calls reqCashRepayAssign and here
        // sends debtdate, where orderCashRepay sends an empty date. Any other flag calls
        // reqCashRepay, which takes no date.
        if (flag == 1){
            flowable = mApi.reqCashRepayAssign(occurBalance,compactId,debtdate,debtsno,debttype);
        }else {
            flowable = mApi.reqCashRepay(moneyType, payType, occurBalance, compactId, debttype, debtsno);
        }
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType) {
        // The response check matches orderContractExtension; batchFlag and exchangeType are
        // forwarded as given.
        return mApi.reqRevocation(entrustNo,batchFlag,exchangeType).subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject apply(JSONObject jsonObject) throws Exception {
                        int error_no = jsonObject.optInt("error_no",-102401);
                        String error_info = jsonObject.optString("error_info","未知错误");
                        JSONArray results = jsonObject.optJSONArray("results");
                        if (error_no != 0){
                            throw new NetResultErrorException(error_info,error_no);
                        }
                        return jsonObject;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota) {
        return mApi.reqQuotaApply(totalApplyQuota,finApplyQuota,sloApplyQuota)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        String error_info;
                        int error_no = jsonObject.optInt("error_no",-102401);
                        error_info = jsonObject.optString("error_info","未知错误");
                        JSONArray results = jsonObject.optJSONArray("results");
                        if (error_no != 0){
                            throw new NetResultErrorException(error_info,error_no);
                        }
                        // On success, the emitted value is the server's error_info text, or the
                        // fallback message if that field is absent. The results array is not
                        // passed on.
                        return error_info;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> cancelQuota(String entrustNo) {
        // Uses doOnNext rather than map: when error_no is 0 the bean passes through untouched, and
        // a throw inside accept becomes the stream's onError.
        return mApi.reqCancelQuota(entrustNo).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseJsonbean>() {
                    @Override
                    public void accept(BaseJsonbean baseJsonbean) throws Exception {
                        if (baseJsonbean.getError_no() != 0){
                            throw new NetResultErrorException(baseJsonbean.getError_info(),baseJsonbean.getError_no());
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
