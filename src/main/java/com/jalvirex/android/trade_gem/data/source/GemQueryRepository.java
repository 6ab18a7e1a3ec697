/*
 * Routes each trading query through one shared repository, which picks between NormalQueryApi and
 * CreditQueryApi on every call according to an account type string that defaults to "A". Both
 * interfaces are built once, in the private constructor, with GemNetWorkFactory, and that factory
 * reads the same account type back through getInstance. Each method returns a Flowable that
 * subscribes on the io scheduler and delivers on the Android main thread. The three socket queries
 * also turn a nonzero error_no into an error. The interface is chosen when a method is called, not
 * when its Flowable is subscribed, so setAccountType must come before the query call.
 */
package com.jalvirex.android.trade_gem.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_gem.data.api.CreditQueryApi;
import com.jalvirex.android.trade_gem.data.api.NormalQueryApi;
import com.jalvirex.android.trade_gem.data.bean.EntrustBean;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_gem.data.bean.GemRevocationBean;
import com.jalvirex.android.trade_gem.data.bean.ProtocolResultBean;
import com.jalvirex.android.trade_gem.data.net.GemNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 查询数据仓库
 */

public class GemQueryRepository implements QuerySource {

    /**
     * Built once and reused for every query; the two fields differ only in the interface they were
     * created from.
     */
    private final NormalQueryApi mNormalQueryApi;
    private final CreditQueryApi mCreditQueryApi;
    /**
     * Only the exact string "A" selects NormalQueryApi. Any other value, including null or "a",
     * selects CreditQueryApi here and the "B" parameters in GemNetWorkFactory.
     */
    private String mAccountType = "A";

    private GemQueryRepository() {
        mNormalQueryApi = new NetWorkBuilder()
                .setNetFactory(new GemNetWorkFactory())
                .create(NormalQueryApi.class);
        mCreditQueryApi = new NetWorkBuilder()
                .setNetFactory(new GemNetWorkFactory())
                .create(CreditQueryApi.class);
    }

    public String getAccountType() {
        return mAccountType;
    }

    /**
     * The new value applies to the next query method called; Flowables already returned keep the
     * interface chosen when they were created.
     */
    public void setAccountType(String mAccountType) {
        this.mAccountType = mAccountType;
    }

    public static GemQueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes Holder once, on the first getInstance call, so the repository and its
     * two interfaces are created lazily and a single instance is shared.
     */
    private static class Holder {
        private static final GemQueryRepository INSTANCE = new GemQueryRepository();
    }

    @Override
    public Flowable<JSONArray> queryZhenQuanInfo(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String sysnode_id) {
        // Both reqZhenQuanInfo signatures take the same five fields, so the arguments pass through
        // unchanged on either path.
        Flowable<JSONObject> f = "A".equals(mAccountType)
                ? mNormalQueryApi.reqZhenQuanInfo(stockCode, entrustBs, entrustPrice, exchangeType, sysnode_id)
                : mCreditQueryApi.reqZhenQuanInfo(stockCode, entrustBs, entrustPrice, exchangeType, sysnode_id);
        return f.subscribeOn(Schedulers.io()).map(new Function<JSONObject, JSONArray>() {
            @Override
            public JSONArray apply(JSONObject jsonObject) throws Exception {
                // optInt yields 0 when error_no is absent or not numeric, so a reply without that
                // key counts as success. For example, {"error_no":-1,"error_info":"x"} becomes a
                // NetResultErrorException built from "x" and -1, delivered to onError on the main
                // thread.
                int errorNo = jsonObject.optInt("error_no");
                String errorInfo = jsonObject.optString("error_info");
                if (errorNo != 0) {
                    throw new NetResultErrorException(errorInfo, errorNo);
                }
                // optJSONArray yields null when results is missing or not an array, and RxJava 2's
                // map reports a null return as a NullPointerException error rather than emitting
                // it.
                return jsonObject.optJSONArray("results");
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONArray> queryStockMaxBuy(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id) {
        // The credit call takes an extra entrust_type field, fixed here to "0", which the normal
        // call does not have.
        Flowable<JSONObject> f = "A".equals(mAccountType)
                ? mNormalQueryApi.reqStockMaxBuy(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id)
                : mCreditQueryApi.reqStockMaxBuy(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id, "0");
        // Same unwrapping as queryZhenQuanInfo: the map runs on the io thread, and only then does
        // observeOn move the array to the main thread.
        return f.subscribeOn(Schedulers.io()).map(new Function<JSONObject, JSONArray>() {
            @Override
            public JSONArray apply(JSONObject jsonObject) throws Exception {
                int errorNo = jsonObject.optInt("error_no");
                String errorInfo = jsonObject.optString("error_info");
                if (errorNo != 0) {
                    throw new NetResultErrorException(errorInfo, errorNo);
                }
                return jsonObject.optJSONArray("results");
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<JSONArray> queryStockMaxSell(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id) {
        // Mirrors queryStockMaxBuy, including the fixed "0" entrust_type on the credit path; only
        // the interface method called differs.
        Flowable<JSONObject> f = "A".equals(mAccountType)
                ? mNormalQueryApi.reqStockMaxSell(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id)
                : mCreditQueryApi.reqStockMaxSell(stockCode, entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnode_id, "0");
        return f.subscribeOn(Schedulers.io()).map(new Function<JSONObject, JSONArray>() {
            @Override
            public JSONArray apply(JSONObject jsonObject) throws Exception {
                int errorNo = jsonObject.optInt("error_no");
                String errorInfo = jsonObject.optString("error_info");
                if (errorNo != 0) {
                    throw new NetResultErrorException(errorInfo, errorNo);
                }
                return jsonObject.optJSONArray("results");
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> submitEntrust(HashMap<String, String> map) {
        // The map is sent unchanged as the request fields. No error_no check happens here, so the
        // caller must inspect the returned BaseJsonbean.
        Flowable<BaseJsonbean> f = "A".equals(mAccountType)
                ? mNormalQueryApi.reqEntrust(map)
                : mCreditQueryApi.reqEntrust(map);
        return f.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<GemRevocationBean>> queryRevocationList() {
        Flowable<BaseResultBean<GemRevocationBean>> f = "A".equals(mAccountType)
                ? mNormalQueryApi.reqRevocationList()
                : mCreditQueryApi.reqRevocationList();
        // getResults strips the BaseResultBean wrapper so subscribers receive only the list.
        return f.subscribeOn(Schedulers.io())
                .map(BaseResultBean::getResults)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseJsonbean> submitRevocation(String entrust_no, String exchange_type) {
        // Like submitEntrust, this passes the reply bean through without checking it.
        Flowable<BaseJsonbean> f = "A".equals(mAccountType)
                ? mNormalQueryApi.submitRevocation(entrust_no, exchange_type)
                : mCreditQueryApi.submitRevocation(entrust_no, exchange_type);
        return f.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<GemPositionBean>> queryPositionList() {
        Flowable<BaseResultBean<GemPositionBean>> f = "A".equals(mAccountType)
                ? mNormalQueryApi.queryPositionList()
                : mCreditQueryApi.queryPositionList();
        return f.subscribeOn(Schedulers.io())
                .map(BaseResultBean::getResults)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<ProtocolResultBean> queryRiskProtocol(String query_type) {
        // Always uses NormalQueryApi whatever the account type, since CreditQueryApi declares no
        // protocol call. The interface was still built with GemNetWorkFactory, whose parameters
        // follow the account type.
        return mNormalQueryApi.reqProtocol(query_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<List<EntrustBean>> queryEntrustList(String funcNo, String beginTime, String endTime) {
        // Also always uses NormalQueryApi, forwarding the caller's funcNo and date range, and
        // unwraps the results list as queryRevocationList does.
        return mNormalQueryApi.queryTodayEntrustList(funcNo, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .map(BaseResultBean::getResults)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
