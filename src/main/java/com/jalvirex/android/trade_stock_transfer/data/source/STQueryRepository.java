/*
 * Implements QuerySource over a QueryApi proxy that NetWorkBuilder builds once with
 * STNetWorkFactory, inside a single shared repository instance. Every method subscribes on the
 * RxJava io scheduler and observes on the Android main thread, so requests and parsing run off the
 * main thread and subscribers receive results on it. Replies are handled in four ways. Raw JSON
 * objects are checked for error_no and either thrown as NetResultErrorException or unwrapped.
 * Result beans are reduced to their results list. submitEntrust passes its bean through unchanged.
 * The two revocation calls subscribe internally and forward to a TKValueCallback.
 */
package com.jalvirex.android.trade_stock_transfer.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_stock_transfer.data.api.QueryApi;
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;
import com.jalvirex.android.trade_stock_transfer.data.net.STNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class STQueryRepository implements QuerySource {

    /**
     * Created in the constructor and shared by every method, so all calls go through this one
     * proxy.
     */
    private final QueryApi mQueryApi;

    /**
     * Private, so the only instance is the one Holder creates; the network client is built here,
     * once.
     */
    private STQueryRepository() {
        mQueryApi = new NetWorkBuilder()
                .setNetFactory(new STNetWorkFactory())
                .create(QueryApi.class);
    }

    /**
     * Holder is initialized only when getInstance first reads INSTANCE, and the JVM runs class
     * initialization once. So the repository and its QueryApi are built lazily, and every caller
     * gets the same object.
     */
    private static class Holder {
        private final static STQueryRepository INSTANCE = new STQueryRepository();
    }

    public static STQueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Flowable<JSONArray> queryZhenQuanInfo(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String sysnode_id) {
        // map sits between subscribeOn and observeOn, so the JSON check runs on the io thread and
        // only the unwrapped array is handed to the main thread.
        return mQueryApi.reqZhenQuanInfo(stockCode, entrustBs, entrustPrice, exchangeType, sysnode_id)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    // optInt yields 0 when error_no is absent or not numeric, so such a reply
                    // counts as success. Throwing inside map ends the stream with onError. For
                    // example, error_no 3 becomes NetResultErrorException(errorInfo, 3).
                    int errorNo = jsonObject.optInt("error_no");
                    String errorInfo = jsonObject.optString("error_info");
                    if (errorNo != 0) {
                        throw new NetResultErrorException(errorInfo, errorNo);
                    } else {
                        return jsonObject.optJSONArray("results");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONArray> queryStockMaxBuy(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id) {
        // Same error_no check and results unwrapping as queryZhenQuanInfo, with stock_type and
        // stock_account added to the request.
        return mQueryApi.reqStockMaxBuy(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    int errorNo = jsonObject.optInt("error_no");
                    String errorInfo = jsonObject.optString("error_info");
                    if (errorNo != 0) {
                        throw new NetResultErrorException(errorInfo, errorNo);
                    } else {
                        return jsonObject.optJSONArray("results");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONArray> queryStockMaxSell(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id) {
        // Mirrors queryStockMaxBuy against the max-sell request; errors and unwrapping behave
        // identically.
        return mQueryApi.reqStockMaxSell(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    int errorNo = jsonObject.optInt("error_no");
                    String errorInfo = jsonObject.optString("error_info");
                    if (errorNo != 0) {
                        throw new NetResultErrorException(errorInfo, errorNo);
                    } else {
                        return jsonObject.optJSONArray("results");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> submitEntrust(HashMap<String, String> pParamsMap) {
        // The map returns its input unchanged, so the BaseJsonbean reaches the subscriber as
        // received; this method adds no error_no check of its own.
        return mQueryApi.reqEntrust(pParamsMap)
                .subscribeOn(Schedulers.io())
                .map(baseJsonbean -> {
                    return baseJsonbean;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void queryRevocationList(TKValueCallback<List<STRevocationBean>> callback) {
        // Unlike the Flowable methods, this subscribes at once and returns no handle to the
        // subscription, so the caller learns the outcome only through callback.
        mQueryApi.reqRevocationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<STRevocationBean>>() {
                    @Override
                    public void onNext(BaseResultBean<STRevocationBean> data) {
                        // A null callback is accepted: the request still runs, but its result is
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException pE) {
                        // Errors delivered to onFailed are forwarded to the callback unchanged.
                        if (callback != null) {
                            callback.onError(pE);
                        }
                    }
                });
    }

    @Override
    public void submitRevocation(String entrust_no,String exchange_type, TKValueCallback<BaseJsonbean> callback) {
        // Sends entrust_no then exchange_type, and hands the whole BaseJsonbean to callback under
        // the same null-callback rule as queryRevocationList.
        mQueryApi.submitRevocation(entrust_no, exchange_type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                    @Override
                    public void onNext(BaseJsonbean baseJsonbean) {
                        if (callback != null) {
                            callback.onSuccess(baseJsonbean);
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException pE) {
                        if (callback != null) {
                            callback.onError(pE);
                        }
                    }
                });
    }

    @Override
    public Flowable<List<STPositionBean>> queryPositionList() {
        // Keeps only getResults() of the reply bean; this class inspects no error field for these
        // list reads.
        return mQueryApi.queryPositionList()
                .subscribeOn(Schedulers.io())
                .map(result -> result.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<STAssetsInfoBean>> queryAssetInfo(String money_type) {
        // money_type goes straight into the request, and the results list comes back as is.
        return mQueryApi.queryAssetByMoneyType(money_type)
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryRecentInquire() {
        return mQueryApi.queryRecentInquireList()
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryTodayPurchase() {
        // The literal "50" is sent as the first request argument here and in the purchase, confirm
        // and delivery list queries below.
        return mQueryApi.queryTodayPurchaseList("50")
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryMyPurchase() {
        return mQueryApi.queryMyPurchaseList("50")
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryInquireConfirm() {
        return mQueryApi.queryInquireConfirmList("50")
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryHistoryConfirm(String start_date, String end_date) {
        // start_date and end_date follow "50" in the request, unchanged and unchecked.
        return mQueryApi.queryHistoryConfirm("50", start_date, end_date)
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<InquiryBean>> queryHistoryPurchase(String start_date, String end_date) {
        return mQueryApi.queryPurchaseHistory("50", start_date, end_date)
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<DeliveryBean>> queryDelivery(String start_date, String end_date) {
        return mQueryApi.queryDelivery("50", start_date, end_date)
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<Appropriateness>> queryAppropriatenessType() {
        // Takes no request arguments; only the results list is kept.
        return mQueryApi.queryAppropriatenessTypeList()
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<LimitDetailBean>> queryLimitDetail() {
        return mQueryApi.queryLimitDetailList()
                .subscribeOn(Schedulers.io())
                .map(resultBean -> resultBean.getResults())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> submitPurchase(String stock_code, String stock_account, String exchange_type,
            String entrust_price, String entrust_amount) {
        // The API takes stock_account last, so the arguments are reordered from this method's
        // signature: stock_code, exchange_type, entrust_price, entrust_amount, stock_account.
        return mQueryApi.submitPurchaseEntrust(stock_code, exchange_type, entrust_price, entrust_amount, stock_account)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    // A null reply becomes a NetResultErrorException with the fixed code -1024 and
                    // never reaches the error_no check.
                    if (jsonObject == null) {
                        //获取数据失败
                        throw new NetResultErrorException("请求数据异常", -1024);
                    } else {
                        // Here error_no is read as text, and only exactly "0" passes. This differs
                        // from the queries above, where a missing value counts as 0. Any other
                        // value is parsed into the exception code, e.g. "-5" gives code -5.
                        String errorNo = jsonObject.optString("error_no");
                        if (!"0".equals(errorNo)) {
                            //获取数据失败
                            String errorInfo = jsonObject.optString("error_info");
                            throw new NetResultErrorException(errorInfo, Integer.valueOf(errorNo));
                        } else {
                            //获取数据成功
                            String entrust_no = "";
                            JSONArray results = jsonObject.optJSONArray("results");
                            // entrust_no stays "" when results is absent or empty, or its first
                            // element is not an object. optString also gives "" for a missing key,
                            // so every success emits a non-null String.
                            if (results != null && results.length() > 0 && results.optJSONObject(0) != null) {
                                entrust_no = results.optJSONObject(0).optString("entrust_no");
                            }
                            return entrust_no;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> submitInquiry(String stock_code, String stock_account, String exchange_type,
            String entrust_price, String entrust_amount) {
        // Same parsing as submitPurchase, against the inquiry request, with the same reorder that
        // moves stock_account last.
        return mQueryApi.submitInquiryEntrust(stock_code, exchange_type, entrust_price, entrust_amount, stock_account)
                .subscribeOn(Schedulers.io())
                .map(jsonObject -> {
                    if (jsonObject == null) {
                        //获取数据失败
                        throw new NetResultErrorException("请求数据异常", -1024);
                    } else {
                        String errorNo = jsonObject.optString("error_no");
                        if (!"0".equals(errorNo)) {
                            //获取数据失败
                            String errorInfo = jsonObject.optString("error_info");
                            throw new NetResultErrorException(errorInfo, Integer.valueOf(errorNo));
                        } else {
                            //获取数据成功
                            String entrust_no = "";
                            JSONArray results = jsonObject.optJSONArray("results");
                            if (results != null && results.length() > 0 && results.optJSONObject(0) != null) {
                                entrust_no = results.optJSONObject(0).optString("entrust_no");
                            }
                            return entrust_no;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
