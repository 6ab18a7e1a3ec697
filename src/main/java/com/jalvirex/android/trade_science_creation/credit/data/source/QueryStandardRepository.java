/*
 * Wraps one QueryApi client in RxJava 2 chains so that each credit query runs its request off the
 * main thread and hands its result to the main thread. Most methods follow one pattern: call a
 * single mApi request, map the BaseResultBean reply to its result list on the IO thread, then
 * switch to AndroidSchedulers.mainThread() for the subscriber. queryStockLinkageJson instead reads
 * the raw JSONObject, checks error_no itself and emits the results array or fails with a
 * NetResultErrorException. queryCreditTIRights is the only method that subscribes by itself; it
 * picks a function number from TradeConfigManager and reports through a TKValueCallback. The only
 * shared state is the final mApi field, set once in the constructor.
 */
package com.jalvirex.android.trade_science_creation.credit.data.source;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_science_creation.credit.data.api.QueryApi;
import com.jalvirex.android.trade_science_creation.credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.DanBaoPinHuaZhuanKeCheWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.DanBaoPinHuaZhuanLiShiWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.DanBaoPinHuaZhuanWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiMingXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.JiaoGeDanBean;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.LiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.QuanShangRongQuanZhangHuTouCunBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ShenQingTiaoEKeQuXiaoBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ShiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_credit.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TiShiXinXiBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.XinYongErDuTiaoZhengShenQingBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanKuanLianDongBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiJinZhangHuBean;
import com.jalvirex.android.trade_science_creation.credit.data.net.CreditNetworkFactory;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>Title: 普通查询</p>
 */
public class QueryStandardRepository implements QuerySource {
    /**
     * The one request interface that every query in this class goes through; it is final and
     * assigned only in the constructor, so all calls on one repository instance share the same
     * client.
     */
    private final QueryApi mApi;

    /**
     * Package-private, so only code in this package can create the repository; it builds mApi by
     * giving NetWorkBuilder a CreditNetworkFactory and creating a QueryApi implementation, so
     * every request here uses whatever setup that factory provides.
     */
    QueryStandardRepository() {
        mApi = new NetWorkBuilder()
                .setNetFactory(new CreditNetworkFactory())
                .create(QueryApi.class);
    }

    /**
     * Forwards the six caller arguments in order and appends a fixed "0" as the seventh.
     * subscribeOn(Schedulers.io()) puts both the request and the map step on an IO thread, and
     * observeOn sits after map, so only the finished list crosses to the main thread. Moving
     * observeOn above map would run the unpacking on the UI thread.
     */
    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice) {
        return mApi.reqStockLinkage(stockCode, stockAccount, exchangeType,
                entrustBs, entrustType, entrustPrice, "0")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<StockLinkageBean>, List<StockLinkageBean>>() {
                    // Unpacks the reply to its result list; in RxJava 2 a null return from map
                    // ends the stream with a NullPointerException through onError rather than
                    // emitting null, so subscribers need an error path if getResults can return
                    // null.
                    @Override
                    public List<StockLinkageBean> apply(BaseResultBean<StockLinkageBean> stockLinkageBeanBaseResultBean) throws Exception {
                        return stockLinkageBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends the same six leading arguments and fixed "0" as queryStockLinkage, then chaIsKCB and
     * the current time in milliseconds as a decimal string, so two calls made at different moments
     * never send the same last argument. The reply arrives as a raw JSONObject and is checked here
     * instead of being unpacked from a bean.
     */
    @Override
    public Flowable<JSONArray> queryStockLinkageJson(String stockCode, String stockAccount, String exchangeType,
                                                     String entrustBs, String entrustType, String entrustPrice, String chaIsKCB) {
        return mApi.reqStockLinkageJson(stockCode, stockAccount, exchangeType,
                entrustBs, entrustType, entrustPrice, "0", chaIsKCB, String.valueOf(System.currentTimeMillis()))
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONObject jsonObject) throws Exception {
                        // A missing error_no falls back to -1024, which is nonzero, so a reply
                        // with no status counts as a failure. Android's optInt also turns a
                        // numeric string into a number, so {"error_no":"0"} passes the check the
                        // same way as {"error_no":0}. For {} the code becomes -1024 and the
                        // message becomes the fallback text.
                        int errorNo = jsonObject.optInt("error_no", -1024);
                        String errorInfo = jsonObject.optString("error_info", "未知异常");
                        // Throwing inside map turns into onError on the Flowable. Because
                        // observeOn comes later in the chain, the subscriber receives the
                        // NetResultErrorException on the main thread, carrying the server's
                        // error_info and error_no.
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo, errorNo);
                        }
                        JSONArray jsonArray = jsonObject.optJSONArray("results");
                        // optJSONArray returns null both when results is absent and when it is not
                        // an array. For example, {"error_no":0,"results":{}} fails here, while
                        // {"error_no":0,"results":[]} succeeds with an empty array. errorNo is
                        // always 0 at this point because every nonzero code has already thrown, so
                        // a caller cannot tell this failure from a success by the code alone, only
                        // by the message.
                        if (jsonArray == null) {
                            throw new NetResultErrorException("数据解析异常", errorNo);
                        } else {
                            return jsonArray;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes stockCode first and poststr third, with a fixed empty string between them; the
     * threading and unpacking are the same as in queryStockLinkage.
     */
    @Override
    public Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String stockCode, String poststr) {
        return mApi.reqDanBaoPinXinXi(stockCode, "", poststr)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DanBaoPinXinXiBean>, List<DanBaoPinXinXiBean>>() {
                    @Override
                    public List<DanBaoPinXinXiBean> apply(BaseResultBean<DanBaoPinXinXiBean> danBaoPinXinXiBeanBaseResultBean) throws Exception {
                        return danBaoPinXinXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the request overload that takes no arguments; the randNum overload further down
     * differs only by forwarding that value.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang() {
        return mApi.reqZhengQuanChiCang()
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhengQuanChiCangBean>, List<ZhengQuanChiCangBean>>() {
                    @Override
                    public List<ZhengQuanChiCangBean> apply(BaseResultBean<ZhengQuanChiCangBean> zhengQuanChiCangBeanBaseResultBean) throws Exception {
                        return zhengQuanChiCangBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the same bean type as queryZhengQuanChiCang but goes through a separate request that
     * receives a fixed "1", so callers can switch between the two without changing their list
     * handling.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryCreditZhengQuanChiCang() {
        return mApi.reqCreditZhengQuanChiCang("1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhengQuanChiCangBean>, List<ZhengQuanChiCangBean>>() {
                    @Override
                    public List<ZhengQuanChiCangBean> apply(BaseResultBean<ZhengQuanChiCangBean> zhengQuanChiCangBeanBaseResultBean) throws Exception {
                        return zhengQuanChiCangBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same fixed "1" pattern as queryCreditZhengQuanChiCang, but the result type is
     * PositionBean from the trade_normal package. Despite the parameter name in apply, callers get
     * a different bean from the other holdings queries.
     */
    @Override
    public Flowable<List<PositionBean>> queryCreditKCZhengQuanChiCang() {
        return mApi.reqCreditKCZhengQuanChiCang("1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<PositionBean>, List<PositionBean>>() {
                    @Override
                    public List<PositionBean> apply(BaseResultBean<PositionBean> zhengQuanChiCangBeanBaseResultBean) throws Exception {
                        return zhengQuanChiCangBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as the no-argument overload, except that randNum is forwarded unchanged; no value
     * is generated or checked here, so the caller supplies it.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(String randNum) {
        return mApi.reqZhengQuanChiCang(randNum)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhengQuanChiCangBean>, List<ZhengQuanChiCangBean>>() {
                    @Override
                    public List<ZhengQuanChiCangBean> apply(BaseResultBean<ZhengQuanChiCangBean> zhengQuanChiCangBeanBaseResultBean) throws Exception {
                        return zhengQuanChiCangBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * moneyType goes to the request unchecked, so a null or empty value reaches reqZiJinZhangHu as
     * it is.
     */
    @Override
    public Flowable<List<ZiJinZhangHuBean>> queryZiJinZhangHu(String moneyType) {
        return mApi.reqZiJinZhangHu(moneyType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZiJinZhangHuBean>, List<ZiJinZhangHuBean>>() {
                    @Override
                    public List<ZiJinZhangHuBean> apply(BaseResultBean<ZiJinZhangHuBean> ziJinZhangHuBeanBaseResultBean) throws Exception {
                        return ziJinZhangHuBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards stockCode alone and returns the unpacked list on the main thread.
     */
    @Override
    public Flowable<List<BiaoDiZhengQuanBean>> queryBiaoDiZhengQuan(String stockCode) {
        return mApi.reqBiaoDiZhengQuan(stockCode)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<BiaoDiZhengQuanBean>, List<BiaoDiZhengQuanBean>>() {
                    @Override
                    public List<BiaoDiZhengQuanBean> apply(BaseResultBean<BiaoDiZhengQuanBean> biaoDiZhengQuanBeanBaseResultBean) throws Exception {
                        return biaoDiZhengQuanBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same single-argument shape as queryBiaoDiZhengQuan, but it calls reqKeRongQuanXinXi and
     * returns KeRongQuanXinXiBean from the trade_credit package.
     */
    @Override
    public Flowable<List<KeRongQuanXinXiBean>> queryKeRongQuanXinXi(String stockCode) {
        return mApi.reqKeRongQuanXinXi(stockCode)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<KeRongQuanXinXiBean>, List<KeRongQuanXinXiBean>>() {
                    @Override
                    public List<KeRongQuanXinXiBean> apply(BaseResultBean<KeRongQuanXinXiBean> keRongQuanXinXiBeanBaseResultBean) throws Exception {
                        return keRongQuanXinXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All seven arguments are Strings passed positionally, so their order must match
     * reqHeYueXinXi; a swapped pair would still compile and would send the wrong field without any
     * error here.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType) {
        return mApi.reqHeYueXinXi(stockCode, stockAccount, exchangeType, beginDate, endDate, compactType, queryType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<HeYueXinXiBean>, List<HeYueXinXiBean>>() {
                    @Override
                    public List<HeYueXinXiBean> apply(BaseResultBean<HeYueXinXiBean> heYueXinXiBeanBaseResultBean) throws Exception {

                        return heYueXinXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identical to the seven-argument overload except that randNum is appended as the eighth
     * argument of a matching request overload.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType, String randNum) {
        return mApi.reqHeYueXinXi(stockCode, stockAccount, exchangeType, beginDate, endDate, compactType, queryType, randNum)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<HeYueXinXiBean>, List<HeYueXinXiBean>>() {
                    @Override
                    public List<HeYueXinXiBean> apply(BaseResultBean<HeYueXinXiBean> heYueXinXiBeanBaseResultBean) throws Exception {

                        return heYueXinXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards six arguments with compactId fourth and compactType fifth; note that
     * queryHeYueXinXiMingXi passes these two in the opposite order, so take care when copying
     * calls between the two.
     */
    @Override
    public Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String stockCode, String stockAccount, String exchangeType, String compactId, String compactType, String queryType) {
        return mApi.reqShiShiHeYueLiuShui(stockCode, stockAccount, exchangeType, compactId, compactType, queryType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ShiShiHeYueLiuShuiBean>, List<ShiShiHeYueLiuShuiBean>>() {
                    @Override
                    public List<ShiShiHeYueLiuShuiBean> apply(BaseResultBean<ShiShiHeYueLiuShuiBean> shiShiHeYueLiuShuiBeanBaseResultBean) throws Exception {
                        return shiShiHeYueLiuShuiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards moneyType only and unpacks ZiCangFuZhaiBean results.
     */
    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType) {
        return mApi.reqZiCangFuZhai(moneyType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZiCangFuZhaiBean>, List<ZiCangFuZhaiBean>>() {
                    @Override
                    public List<ZiCangFuZhaiBean> apply(BaseResultBean<ZiCangFuZhaiBean> ziCangFuZhaiBeanBaseResultBean) throws Exception {
                        return ziCangFuZhaiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the same ZiCangFuZhaiBean type as queryZiCangFuZhai but goes through
     * reqKCZiCangFuZhai, which takes a second argument; the list is unpacked the same way.
     */
    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryKCZiCangFuZhai(String moneyType, String queryFlag) {
        return mApi.reqKCZiCangFuZhai(moneyType, "1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZiCangFuZhaiBean>, List<ZiCangFuZhaiBean>>() {
                    @Override
                    public List<ZiCangFuZhaiBean> apply(BaseResultBean<ZiCangFuZhaiBean> ziCangFuZhaiBeanBaseResultBean) throws Exception {
                        return ziCangFuZhaiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls reqKCCreditZiCangFuZhai with moneyType followed by two fixed values and emits
     * AssetsInfoBean from trade_normal, unlike the two methods above that emit ZiCangFuZhaiBean.
     */
    @Override
    public Flowable<List<AssetsInfoBean>> queryKCCreditZiCangFuZhai(String moneyType, String queryFlag) {
        return mApi.reqKCCreditZiCangFuZhai(moneyType, "1", "0")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<AssetsInfoBean>, List<AssetsInfoBean>>() {
                    @Override
                    public List<AssetsInfoBean> apply(BaseResultBean<AssetsInfoBean> assetsInfoBeanBaseResultBean) throws Exception {
                        return assetsInfoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Forwards moneyType only; the overload below adds randNum.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType) {
        return mApi.reqZhiJieHuanKuanLianDong(moneyType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhiJieHuanKuanLianDongBean>, List<ZhiJieHuanKuanLianDongBean>>() {
                    @Override
                    public List<ZhiJieHuanKuanLianDongBean> apply(BaseResultBean<ZhiJieHuanKuanLianDongBean> zhiJieHuanKuanLianDongBeanBaseResultBean) throws Exception {
                        return zhiJieHuanKuanLianDongBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as the single-argument version but passes randNum through to a two-argument request
     * overload.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType, String randNum) {
        return mApi.reqZhiJieHuanKuanLianDong(moneyType, randNum)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhiJieHuanKuanLianDongBean>, List<ZhiJieHuanKuanLianDongBean>>() {
                    @Override
                    public List<ZhiJieHuanKuanLianDongBean> apply(BaseResultBean<ZhiJieHuanKuanLianDongBean> zhiJieHuanKuanLianDongBeanBaseResultBean) throws Exception {
                        return zhiJieHuanKuanLianDongBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards stockCode only and returns ZhiJieHuanQuanLianDongBean results.
     */
    @Override
    public Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String stockCode) {
        return mApi.reqZhiJieHuanQuanLianDong(stockCode)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ZhiJieHuanQuanLianDongBean>, List<ZhiJieHuanQuanLianDongBean>>() {
                    @Override
                    public List<ZhiJieHuanQuanLianDongBean> apply(BaseResultBean<ZhiJieHuanQuanLianDongBean> zhiJieHuanQuanLianDongBeanBaseResultBean) throws Exception {
                        return zhiJieHuanQuanLianDongBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no caller input; all four request arguments are fixed empty strings, so every call
     * sends the same request.
     */
    @Override
    public Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo() {
        return mApi.reqDangRiWeiTuo("", "", "", "")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DangRiWeiTuoBean>, List<DangRiWeiTuoBean>>() {
                    @Override
                    public List<DangRiWeiTuoBean> apply(BaseResultBean<DangRiWeiTuoBean> dangRiWeiTuoBeanBaseResultBean) throws Exception {
                        return dangRiWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same four empty strings as queryDangRiWeiTuo plus a fixed "1" as a fifth argument,
     * and returns a separate bean type.
     */
    @Override
    public Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo() {
        return mApi.reqDangRiKeCheDanWeiTuo("", "", "", "", "1")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DangRiKeCheDanWeiTuoBean>, List<DangRiKeCheDanWeiTuoBean>>() {
                    @Override
                    public List<DangRiKeCheDanWeiTuoBean> apply(BaseResultBean<DangRiKeCheDanWeiTuoBean> dangRiKeCheDanWeiTuoBeanBaseResultBean) throws Exception {
                        return dangRiKeCheDanWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends four fixed empty strings, like queryDangRiWeiTuo, so its result depends only on
     * server-side state at the time of the call.
     */
    @Override
    public Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao() {
        return mApi.reqDangRiChengJiao("", "", "", "")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DangRiChengJiaoBean>, List<DangRiChengJiaoBean>>() {
                    @Override
                    public List<DangRiChengJiaoBean> apply(BaseResultBean<DangRiChengJiaoBean> dangRiChengJiaoBeanBaseResultBean) throws Exception {
                        return dangRiChengJiaoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the first four arguments with empty strings and forwards beginDate and endDate last;
     * neither the date format nor the order of begin before end is checked here.
     */
    @Override
    public Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginDate, String endDate) {
        return mApi.reqLiShiWeiTuoBean("", "", "", "", beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<LiShiWeiTuoBean>, List<LiShiWeiTuoBean>>() {
                    @Override
                    public List<LiShiWeiTuoBean> apply(BaseResultBean<LiShiWeiTuoBean> liShiWeiTuoBeanBaseResultBean) throws Exception {
                        return liShiWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards eight arguments with compactType before compactId, the reverse of
     * queryShiShiHeYueLiuShui; all are Strings, so a wrong order compiles silently.
     */
    @Override
    public Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String compactId, String queryType) {
        return mApi.reqHeYueXinXiMingXi(stockCode, stockAccount, exchangeType, beginDate, endDate, compactType, compactId, queryType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<HeYueXinXiMingXiBean>, List<HeYueXinXiMingXiBean>>() {
                    @Override
                    public List<HeYueXinXiMingXiBean> apply(BaseResultBean<HeYueXinXiMingXiBean> heYueXinXiMingXiBeanBaseResultBean) throws Exception {
                        return heYueXinXiMingXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends two fixed empty strings and then the caller's dates, which go through unvalidated.
     */
    @Override
    public Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginDate, String endDate) {
        return mApi.reqLiShiHeYueLiuShui("", "", beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<LiShiHeYueLiuShuiBean>, List<LiShiHeYueLiuShuiBean>>() {
                    @Override
                    public List<LiShiHeYueLiuShuiBean> apply(BaseResultBean<LiShiHeYueLiuShuiBean> liShiHeYueLiuShuiBeanBaseResultBean) throws Exception {
                        return liShiHeYueLiuShuiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No caller input: four fixed empty strings, result unpacked to DanBaoPinHuaZhuanWeiTuoBean.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo() {
        return mApi.reqDanBaoPinHuaZhuanWeiTuo("", "", "", "")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean>, List<DanBaoPinHuaZhuanWeiTuoBean>>() {
                    @Override
                    public List<DanBaoPinHuaZhuanWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean> danBaoPinHuaZhuanWeiTuoBeanBaseResultBean) throws Exception {
                        return danBaoPinHuaZhuanWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same four empty strings as queryDanBaoPinHuaZhuanWeiTuo, but it calls a different request
     * and returns its own bean type.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo() {
        return mApi.reqDanBaoPinHuaZhuanKeCheWeiTuo("", "", "", "")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean>, List<DanBaoPinHuaZhuanKeCheWeiTuoBean>>() {
                    @Override
                    public List<DanBaoPinHuaZhuanKeCheWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean> danBaoPinHuaZhuanKeCheWeiTuoBeanBaseResultBean) throws Exception {
                        return danBaoPinHuaZhuanKeCheWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Four empty strings followed by beginDate and endDate, matching the argument layout of
     * queryLiShiWeiTuo.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginDate, String endDate) {
        return mApi.reqDanBaoPinHuaZhuanLiShiWeiTuo("", "", "", "", beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean>, List<DanBaoPinHuaZhuanLiShiWeiTuoBean>>() {
                    @Override
                    public List<DanBaoPinHuaZhuanLiShiWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean> danBaoPinHuaZhuanLiShiWeiTuoBeanBaseResultBean) throws Exception {
                        return danBaoPinHuaZhuanLiShiWeiTuoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards moneyType then exchangeType, in the same order the method declares them.
     */
    @Override
    public Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType, String exchangeType) {
        return mApi.reqTiShiXinXi(moneyType, exchangeType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<TiShiXinXiBean>, List<TiShiXinXiBean>>() {
                    @Override
                    public List<TiShiXinXiBean> apply(BaseResultBean<TiShiXinXiBean> tiShiXinXiBeanBaseResultBean) throws Exception {
                        return tiShiXinXiBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Dates sit in the fourth and fifth positions, with three empty strings before them and one
     * after, so the date arguments are not last here, unlike queryLiShiWeiTuo.
     */
    @Override
    public Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginDate, String endDate) {
        return mApi.reqJiaoGeDan("", "", "", beginDate, endDate, "")
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<JiaoGeDanBean>, List<JiaoGeDanBean>>() {
                    @Override
                    public List<JiaoGeDanBean> apply(BaseResultBean<JiaoGeDanBean> jiaoGeDanBeanBaseResultBean) throws Exception {
                        return jiaoGeDanBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards moneyType and the date range without checks.
     */
    @Override
    public Flowable<List<XinYongErDuTiaoZhengShenQingBean>> queryXinYongErDuTiaoZhengShenQing(String moneyType, String beginDate, String endDate) {
        return mApi.reqXinYongErDuTiaoZhengShenQing(moneyType, beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<XinYongErDuTiaoZhengShenQingBean>, List<XinYongErDuTiaoZhengShenQingBean>>() {
                    @Override
                    public List<XinYongErDuTiaoZhengShenQingBean> apply(BaseResultBean<XinYongErDuTiaoZhengShenQingBean> xinYongErDuTiaoZhengShenQingBeanBaseResultBean) throws Exception {
                        return xinYongErDuTiaoZhengShenQingBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same layout as queryLiShiWeiTuo: four empty strings, then beginDate and endDate.
     */
    @Override
    public Flowable<List<LiShiChengJiaoBean>> queryLiShiChengJiao(String beginDate, String endDate) {
        return mApi.reqLiShiChengJiao("", "", "", "", beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<LiShiChengJiaoBean>, List<LiShiChengJiaoBean>>() {
                    @Override
                    public List<LiShiChengJiaoBean> apply(BaseResultBean<LiShiChengJiaoBean> liShiChengJiaoBeanBaseResultBean) throws Exception {
                        return liShiChengJiaoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards stockCode then exchangeType and returns QuanShangRongQuanZhangHuTouCunBean results.
     */
    @Override
    public Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String stockCode, String exchangeType) {
        return mApi.reqQuanShangRongQuanZhangHuTouCun(stockCode, exchangeType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<QuanShangRongQuanZhangHuTouCunBean>, List<QuanShangRongQuanZhangHuTouCunBean>>() {
                    @Override
                    public List<QuanShangRongQuanZhangHuTouCunBean> apply(BaseResultBean<QuanShangRongQuanZhangHuTouCunBean> quanShangRongQuanZhangHuTouCunBeanBaseResultBean) throws Exception {
                        return quanShangRongQuanZhangHuTouCunBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards all four caller values in declared order, with extendStatus first and the dates
     * last.
     */
    @Override
    public Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String extendStatus, String exchangeType, String beginDate, String endDate) {
        return mApi.reqHeYueZhanQiShenQingTongGuoHeYue(extendStatus, exchangeType, beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean>, List<HeYueZhanQiShenQingTongGuoHeYueBean>>() {
                    @Override
                    public List<HeYueZhanQiShenQingTongGuoHeYueBean> apply(BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean> heYueZhanQiShenQingTongGuoHeYueBeanBaseResultBean) throws Exception {
                        return heYueZhanQiShenQingTongGuoHeYueBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards moneyType only and returns ShenQingTiaoEKeQuXiaoBean results.
     */
    @Override
    public Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType) {
        return mApi.reqShenQingTiaoEKeQuXiao(moneyType)
                .subscribeOn(Schedulers.io())
                .map(new Function<BaseResultBean<ShenQingTiaoEKeQuXiaoBean>, List<ShenQingTiaoEKeQuXiaoBean>>() {
                    @Override
                    public List<ShenQingTiaoEKeQuXiaoBean> apply(BaseResultBean<ShenQingTiaoEKeQuXiaoBean> shenQingTiaoEKeQuXiaoBeanBaseResultBean) throws Exception {
                        return shenQingTiaoEKeQuXiaoBeanBaseResultBean.getResults();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike every other query here, this returns nothing and subscribes itself, delivering the
     * raw JSONObject or the error to the callback on the main thread.
     */
    @Override
    public void queryCreditTIRights(TKValueCallback<JSONObject> callback) {
        // The function number is read from the configuration on every call, so a changed
        // configuration applies to the next request without recreating the repository.
        String funcNo = TradeConfigManager.getInstance().getItemConfig().getCreditKCPermissionFunction();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank configured value
        // makes the request use the fixed fallback number instead.
        if (TextUtils.isEmpty(funcNo)) {
            funcNo = "303577";
        }
        // observeOn comes before subscribe here, so both onFailed and onNext run on the main
        // thread.
        mApi.reqCreditTIRights(funcNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException ex) {
                        // A null callback is allowed: the request still runs, and the error is
                        // simply dropped.
                        if (callback != null) {
                            callback.onError(ex);
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // With a null callback a successful reply is discarded; otherwise the
                        // JSONObject is passed on as received, with no error_no check of the kind
                        // queryStockLinkageJson performs.
                        if (callback != null) {
                            callback.onSuccess(jsonObject);
                        }
                    }
                });
    }

}
