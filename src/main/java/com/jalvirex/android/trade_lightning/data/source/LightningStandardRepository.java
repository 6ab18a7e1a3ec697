/*
 * Turns the NormalLightningApi network calls into the Flowables that LightningSource declares,
 * building the API client once per instance through NetWorkBuilder with
 * TradeLightningNetWorkFactory. Submissions receive a raw JSONObject: a non-zero error_no becomes
 * a NetResultErrorException, and on success error_info is emitted. Queries unwrap BaseResultBean
 * into its result list. Every chain subscribes on the io scheduler and delivers on the Android
 * main thread, so subscribers can update views directly.
 */
package com.jalvirex.android.trade_lightning.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_lightning.data.api.NormalLightningApi;
import com.jalvirex.android.trade_lightning.data.bean.NormalRevocationBean;
import com.jalvirex.android.trade_lightning.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_lightning.data.bean.TodayEntrustBean;
import com.jalvirex.android.trade_lightning.data.factory.TradeLightningNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * <p>闪电买卖
 * 普通委托
 * 普通撤单
 * 撤挂单列表查询
 * 今日委托
 * </p>
 */

public class LightningStandardRepository implements LightningSource {

    /**
     * Created in the constructor and reused by every call, so all requests carry the public
     * parameters that the factory supplies.
     */
    private final NormalLightningApi mApi;

    /**
     * Package-private, so code outside this package reaches it through LightningRepository.
     */
    LightningStandardRepository() {
        mApi = new NetWorkBuilder().setNetFactory(new TradeLightningNetWorkFactory()).create(NormalLightningApi.class);
    }

    /**
     * 普通委托
     *
     * @param String  stock_code, ---String  entrust_bs, -----String exchange_type,-----String  stock_account----String entrust_price-----String entrust_amount
     */
    @Override
    public Flowable<String> submitEntrust(String stock_code, String entrust_bs, String exchange_type, String stock_account, String entrust_price, String entrust_amount) {
        return mApi.reqEntrust(stock_code, entrust_bs, exchange_type, stock_account, entrust_price, entrust_amount)
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        // A missing error_no falls back to -1024199, which is non-zero, so a
                        // response without that key counts as a failure; for example,
                        // {"error_info":"ok"} still throws, with code -1024199 and message "ok".
                        int errorNo = jsonObject.optInt("error_no", -1024199);
                        //未知异常
                        String errorInfo = jsonObject.optString("error_info", "未知异常");
                        // On success the emitted value is error_info itself, or "未知异常" when that
                        // key is absent, so callers receive the server's message text rather than
                        // a status code.
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return errorInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 普通撤单
     *
     * @param String  entrust_no   ---String exchange_type
     */
    @Override
    public Flowable<String> submitRevocation(String entrust_no, String exchange_type) {
        // Follows the same error_no and error_info rule as submitEntrust; a failure reaches the
        // subscriber's onError as NetResultErrorException.
        return mApi.reqRevocation(entrust_no, exchange_type)
                .map(new Function<JSONObject, String>() {
                    @Override
                    public String apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("error_no", -1024199);
                        //未知异常
                        String errorInfo = jsonObject.optString("error_info", "未知异常");
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        return errorInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 联动查询
     */
    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stock_code, String exchange_type, String entrust_bs, String entrust_price, String stock_type) {
        return mApi.reqStockLinkage(stock_code, exchange_type, entrust_bs, entrust_price, stock_type)
                .map(new Function<BaseResultBean<StockLinkageBean>, List<StockLinkageBean>>() {
                    @Override
                    public List<StockLinkageBean> apply(BaseResultBean<StockLinkageBean> listBaseResultBean) throws Exception {
                        // Returns getResults() unchanged; if that is null, RxJava 2's map rejects
                        // it, and the subscriber gets onError instead of an empty list.
                        return listBaseResultBean.getResults();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 撤挂单列表
     */
    @Override
    public Flowable<List<NormalRevocationBean>> queryRevocationList() {
        return mApi.reqRevocationList()
                .map(new Function<BaseResultBean<NormalRevocationBean>, List<NormalRevocationBean>>() {
                    @Override
                    public List<NormalRevocationBean> apply(BaseResultBean<NormalRevocationBean> listBaseResultBean) throws Exception {
                        // Uses the same unwrapping and null behaviour as queryStockLinkage.
                        return listBaseResultBean.getResults();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 今日委托
     */
    @Override
    public Flowable<List<TodayEntrustBean>> queryTodayEntrust() {
        // Here map comes after observeOn, so the unwrapping runs on the main thread instead of io
        // as in the other queries; results still reach subscribers on the main thread.
        return mApi.reqTodayEntrust()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<TodayEntrustBean>, List<TodayEntrustBean>>() {
                    @Override
                    public List<TodayEntrustBean> apply(BaseResultBean<TodayEntrustBean> todayEntrustBeanBaseResultBean) throws Exception {
                        return todayEntrustBeanBaseResultBean.getResults();
                    }
                });
    }

}
