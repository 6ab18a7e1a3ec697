/*
 * Implements QuerySource by sending each query through a QueryApi proxy built once in the
 * constructor and reshaping the Flowable it returns. Almost every method uses the same chain:
 * subscribeOn moves the subscription to the IO scheduler, map unwraps the BaseResultBean wrapper
 * into its results list, and observeOn hands the list to subscribers on the Android main thread.
 * queryStockLinkageJson works on a raw JSONObject instead, checking the error fields itself before
 * returning the results array. The only shared state is the final mApi field, which every method
 * reads and none changes.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_credit.data.api.QueryApi;
import com.jalvirex.android.trade_credit.data.bean.BiaoDiZhengQuanBean;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinHuaZhuanKeCheWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinHuaZhuanLiShiWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinHuaZhuanWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DanBaoPinXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiKeCheDanWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.HeYueXinXiMingXiBean;
import com.jalvirex.android.trade_credit.data.bean.HeYueZhanQiShenQingTongGuoHeYueBean;
import com.jalvirex.android.trade_credit.data.bean.JiaoGeDanBean;
import com.jalvirex.android.trade_credit.data.bean.KeRongQuanXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.LiShiChengJiaoBean;
import com.jalvirex.android.trade_credit.data.bean.LiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;
import com.jalvirex.android.trade_credit.data.bean.QuanShangRongQuanZhangHuTouCunBean;
import com.jalvirex.android.trade_credit.data.bean.ShenQingTiaoEKeQuXiaoBean;
import com.jalvirex.android.trade_credit.data.bean.ShiShiHeYueLiuShuiBean;
import com.jalvirex.android.trade_credit.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_credit.data.bean.TiShiXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.XinYongErDuTiaoZhengShenQingBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanKuanLianDongBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.bean.ZiJinZhangHuBean;
import com.jalvirex.android.trade_credit.data.net.CreditNetworkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryStandardRepository implements QuerySource {
    
    /**
     * Built once in the constructor and then only read, so every query in this class goes through
     * the same QueryApi proxy.
     */
    private final QueryApi mApi;

    /**
     * Package-private, so only classes in this package can create the repository; the proxy is
     * built here rather than per call.
     */
    QueryStandardRepository() {
        mApi = new NetWorkBuilder().setNetFactory(new CreditNetworkFactory()).create(QueryApi.class);
    }

    /**
     * Forwards all six arguments unchanged and adds the literal "0" as the seventh argument to
     * reqStockLinkage.
     */
    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String security_code, String stock_account, String exchange_type, String entrust_bs, String entrust_type, String entrust_price){
        // subscribeOn sits upstream of map, so both the request and the unwrapping run on an IO
        // thread; observeOn comes last, so only the finished list crosses to the main thread. If
        // observeOn were placed before map, the unwrapping would move onto the main thread.
        return mApi.reqStockLinkage(security_code, stock_account, exchange_type, entrust_bs, entrust_type, entrust_price,"0").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<StockLinkageBean>, List<StockLinkageBean>>() {
            @Override
            public List<StockLinkageBean> apply(BaseResultBean<StockLinkageBean> bean){
                // Returns whatever list the wrapper holds; this map does no error check of its
                // own, unlike the JSON variant below.
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments and sends the same trailing "0" as queryStockLinkage, but receives
     * the raw JSONObject, so checking the error status is done here rather than left to a typed
     * bean.
     */
    @Override
    public Flowable<JSONArray> queryStockLinkageJson(String security_code, String stock_account, String exchange_type, String entrust_bs, String entrust_type, String entrust_price) {
        return mApi.reqStockLinkageJson(security_code, stock_account, exchange_type, entrust_bs, entrust_type, entrust_price,"0").subscribeOn(Schedulers.io()).map(new Function<JSONObject, JSONArray>() {
            @Override
            public JSONArray apply(JSONObject json) throws Exception {
                // optInt falls back to -1024 when error_no is missing or not numeric, which is
                // nonzero, so a reply without the key is treated as a failure.
                int error_no = json.optInt("error_no",-1024);
                // optString supplies the fixed fallback text when error_info is absent, so the
                // exception below always has a message.
                String error_info = json.optString("error_info","未知异常");
                // Example: {"error_no":5,"error_info":"x"} throws NetResultErrorException("x", 5).
                // Because the throw happens inside map, the Flowable ends with onError, and
                // observeOn delivers that error on the main thread.
                if (error_no != 0){
                    throw new NetResultErrorException(error_info,error_no);
                }
                // optJSONArray returns null both when "results" is missing and when it holds a
                // non-array value such as an object.
                JSONArray results = json.optJSONArray("results");
                if (results == null){
                    // Only reached once error_no is 0, so this exception always carries code 0.
                    // Example: {"error_no":0,"results":{}} ends here with code 0.
                    throw new NetResultErrorException("数据解析异常",error_no);
                }
                return results;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the empty string as the middle argument, between market and stock_code, so callers
     * can't set that field.
     */
    @Override
    public Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String market, String stock_code) {
        return mApi.reqDanBaoPinXinXi(market, "", stock_code).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DanBaoPinXinXiBean>, List<DanBaoPinXinXiBean>>() {
            @Override
            public List<DanBaoPinXinXiBean> apply(BaseResultBean<DanBaoPinXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overload with no paging argument; it calls the no-argument reqZhengQuanChiCang and unwraps
     * the result the same way as the paged version.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(){
        return mApi.reqZhengQuanChiCang().subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZhengQuanChiCangBean>, List<ZhengQuanChiCangBean>>() {
            @Override
            public List<ZhengQuanChiCangBean> apply(BaseResultBean<ZhengQuanChiCangBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged overload; pageNum is passed through as a string without checks, so its format is left
     * to the caller and the server.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(String pageNum){
        return mApi.reqZhengQuanChiCang(pageNum).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZhengQuanChiCangBean>, List<ZhengQuanChiCangBean>>() {
            @Override
            public List<ZhengQuanChiCangBean> apply(BaseResultBean<ZhengQuanChiCangBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * moneyType is the only argument and is passed through unchanged; the result is unwrapped into
     * a list on the IO thread.
     */
    @Override
    public Flowable<List<ZiJinZhangHuBean>> queryZiJinZhangHu(String moneyType){
        return mApi.reqZiJinZhangHu(moneyType).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZiJinZhangHuBean>, List<ZiJinZhangHuBean>>() {
            @Override
            public List<ZiJinZhangHuBean> apply(BaseResultBean<ZiJinZhangHuBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only market; the reply is unwrapped into a BiaoDiZhengQuanBean list.
     */
    @Override
    public Flowable<List<BiaoDiZhengQuanBean>> queryBiaoDiZhengQuan(String market){
        return mApi.reqBiaoDiZhengQuan(market).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<BiaoDiZhengQuanBean>, List<BiaoDiZhengQuanBean>>() {
            @Override
            public List<BiaoDiZhengQuanBean> apply(BaseResultBean<BiaoDiZhengQuanBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as queryBiaoDiZhengQuan, but calls reqKeRongQuanXinXi and yields
     * KeRongQuanXinXiBean items.
     */
    @Override
    public Flowable<List<KeRongQuanXinXiBean>> queryKeRongQuanXinXi(String market){
        return mApi.reqKeRongQuanXinXi(market).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<KeRongQuanXinXiBean>, List<KeRongQuanXinXiBean>>() {
            @Override
            public List<KeRongQuanXinXiBean> apply(BaseResultBean<KeRongQuanXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Seven-argument overload; all values, including date bounds and the two filter strings, go to
     * reqHeYueXinXi in the same order.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String pageNum, String stock_account, String market, String beginDate, String endDate, String heYueType, String heYueZhuangTai){
        return mApi.reqHeYueXinXi(pageNum, stock_account, market, beginDate, endDate, heYueType, heYueZhuangTai).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<HeYueXinXiBean>, List<HeYueXinXiBean>>() {
            @Override
            public List<HeYueXinXiBean> apply(BaseResultBean<HeYueXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same parameters and result type as the seven-argument queryHeYueXinXi, but routed to
     * reqWeiHeYueXinXi, so the two can't be swapped for each other.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryWeiHeYueXinXi(String pageNum, String stock_account, String market, String beginDate, String endDate, String heYueType, String heYueZhuangTai){
        return mApi.reqWeiHeYueXinXi(pageNum, stock_account, market, beginDate, endDate, heYueType, heYueZhuangTai).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<HeYueXinXiBean>, List<HeYueXinXiBean>>() {
            @Override
            public List<HeYueXinXiBean> apply(BaseResultBean<HeYueXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Eight-argument overload; it adds conditionHeYueZhuangTai just before heYueZhuangTai, and
     * both go to the eight-argument reqHeYueXinXi.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String pageNum, String stock_account, String market, String beginDate, String endDate, String heYueType, String conditionHeYueZhuangTai, String heYueZhuangTai){
        return mApi.reqHeYueXinXi(pageNum, stock_account, market, beginDate, endDate, heYueType, conditionHeYueZhuangTai, heYueZhuangTai).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<HeYueXinXiBean>, List<HeYueXinXiBean>>() {
            @Override
            public List<HeYueXinXiBean> apply(BaseResultBean<HeYueXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Six values are passed in declared order, with compact_id third, ahead of heYueType and
     * market.
     */
    @Override
    public Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String pageNum, String stock_account, String compact_id, String heYueType, String market, String heYueZhuangTai){
        return mApi.reqShiShiHeYueLiuShui(pageNum, stock_account, compact_id, heYueType, market, heYueZhuangTai).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ShiShiHeYueLiuShuiBean>, List<ShiShiHeYueLiuShuiBean>>() {
            @Override
            public List<ShiShiHeYueLiuShuiBean> apply(BaseResultBean<ShiShiHeYueLiuShuiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the reqZiCangFuZhai reply into a ZiCangFuZhaiBean list.
     */
    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType){
        return mApi.reqZiCangFuZhai(moneyType).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZiCangFuZhaiBean>, List<ZiCangFuZhaiBean>>() {
            @Override
            public List<ZiCangFuZhaiBean> apply(BaseResultBean<ZiCangFuZhaiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identical to queryZiCangFuZhai except that it calls reqZiCangFuZhai2; both yield the same
     * bean type.
     */
    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai2(String moneyType){
        return mApi.reqZiCangFuZhai2(moneyType).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZiCangFuZhaiBean>, List<ZiCangFuZhaiBean>>() {
            @Override
            public List<ZiCangFuZhaiBean> apply(BaseResultBean<ZiCangFuZhaiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Overload without paging; only moneyType reaches reqZhiJieHuanKuanLianDong.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType){
        return mApi.reqZhiJieHuanKuanLianDong(moneyType).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZhiJieHuanKuanLianDongBean>, List<ZhiJieHuanKuanLianDongBean>>() {
            @Override
            public List<ZhiJieHuanKuanLianDongBean> apply(BaseResultBean<ZhiJieHuanKuanLianDongBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged overload; moneyType comes before pageNum, which is the reverse of the order the other
     * paged methods here use.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType, String pageNum){
        return mApi.reqZhiJieHuanKuanLianDong(moneyType, pageNum).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZhiJieHuanKuanLianDongBean>, List<ZhiJieHuanKuanLianDongBean>>() {
            @Override
            public List<ZhiJieHuanKuanLianDongBean> apply(BaseResultBean<ZhiJieHuanKuanLianDongBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes market rather than moneyType; the reply becomes a ZhiJieHuanQuanLianDongBean list.
     */
    @Override
    public Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String market){
        return mApi.reqZhiJieHuanQuanLianDong(market).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ZhiJieHuanQuanLianDongBean>, List<ZhiJieHuanQuanLianDongBean>>() {
            @Override
            public List<ZhiJieHuanQuanLianDongBean> apply(BaseResultBean<ZhiJieHuanQuanLianDongBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and sends the empty string for all four request arguments, so the server
     * gets no filter values from this side.
     */
    @Override
    public Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo(){
        return mApi.reqDangRiWeiTuo("", "", "", "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DangRiWeiTuoBean>, List<DangRiWeiTuoBean>>() {
            @Override
            public List<DangRiWeiTuoBean> apply(BaseResultBean<DangRiWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same four empty arguments as queryDangRiWeiTuo, but calls reqDangRiKeCheDanWeiTuo.
     */
    @Override
    public Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo(){
        return mApi.reqDangRiKeCheDanWeiTuo("", "", "", "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DangRiKeCheDanWeiTuoBean>, List<DangRiKeCheDanWeiTuoBean>>() {
            @Override
            public List<DangRiKeCheDanWeiTuoBean> apply(BaseResultBean<DangRiKeCheDanWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also sends four empty strings; only the endpoint and the bean type differ from the two
     * methods above.
     */
    @Override
    public Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao(){
        return mApi.reqDangRiChengJiao("", "", "", "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DangRiChengJiaoBean>, List<DangRiChengJiaoBean>>() {
            @Override
            public List<DangRiChengJiaoBean> apply(BaseResultBean<DangRiChengJiaoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends four empty strings and then the two date bounds, which are passed on without being
     * parsed or checked for order.
     */
    @Override
    public Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginDate, String endDate){
        return mApi.reqLiShiWeiTuoBean("", "", "", "", beginDate, endDate).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<LiShiWeiTuoBean>, List<LiShiWeiTuoBean>>() {
            @Override
            public List<LiShiWeiTuoBean> apply(BaseResultBean<LiShiWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes all eight arguments straight through, including hedindId, which sits between
     * heyuetype and heYueZhuangTai.
     */
    @Override
    public Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String pageNum, String stock_account, String market, String beginDate, String endDate, String heyuetype, String hedindId, String heYueZhuangTai){
        return mApi.reqHeYueXinXiMingXi(pageNum, stock_account, market, beginDate, endDate, heyuetype, hedindId, heYueZhuangTai).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<HeYueXinXiMingXiBean>, List<HeYueXinXiMingXiBean>>() {
            @Override
            public List<HeYueXinXiMingXiBean> apply(BaseResultBean<HeYueXinXiMingXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends two empty strings ahead of beginDate and endDate, so only the date range comes from
     * the caller.
     */
    @Override
    public Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginDate, String endDate){
        return mApi.reqLiShiHeYueLiuShui("", "",beginDate,endDate).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<LiShiHeYueLiuShuiBean>, List<LiShiHeYueLiuShuiBean>>() {
            @Override
            public List<LiShiHeYueLiuShuiBean> apply(BaseResultBean<LiShiHeYueLiuShuiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and sends four empty strings to reqDanBaoPinHuaZhuanWeiTuo.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo(){
        return mApi.reqDanBaoPinHuaZhuanWeiTuo("", "", "", "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean>, List<DanBaoPinHuaZhuanWeiTuoBean>>() {
            @Override
            public List<DanBaoPinHuaZhuanWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same empty-argument pattern as the method above, but calls reqDanBaoPinHuaZhuanKeCheWeiTuo.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo(){
        return mApi.reqDanBaoPinHuaZhuanKeCheWeiTuo("", "", "", "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean>, List<DanBaoPinHuaZhuanKeCheWeiTuoBean>>() {
            @Override
            public List<DanBaoPinHuaZhuanKeCheWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends four empty strings, then the caller's date range, matching the argument layout of
     * queryLiShiWeiTuo.
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginDate, String endDate){
        return mApi.reqDanBaoPinHuaZhuanLiShiWeiTuo("", "", "", "",beginDate,endDate).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean>, List<DanBaoPinHuaZhuanLiShiWeiTuoBean>>() {
            @Override
            public List<DanBaoPinHuaZhuanLiShiWeiTuoBean> apply(BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes url on to the API call unchanged; how it is used depends on the QueryApi declaration.
     */
    @Override
    public Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType, String url){
        return mApi.reqTiShiXinXi(moneyType, url).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<TiShiXinXiBean>, List<TiShiXinXiBean>>() {
            @Override
            public List<TiShiXinXiBean> apply(BaseResultBean<TiShiXinXiBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The dates sit in the fourth and fifth positions, with three empty strings before them and
     * one after.
     */
    @Override
    public Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginDate, String endDate){
        return mApi.reqJiaoGeDan("", "", "", beginDate, endDate, "").subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<JiaoGeDanBean>, List<JiaoGeDanBean>>() {
            @Override
            public List<JiaoGeDanBean> apply(BaseResultBean<JiaoGeDanBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * from and to follow moneyType in the same order they are received.
     */
    @Override
    public Flowable<List<XinYongErDuTiaoZhengShenQingBean>> queryXinYongErDuTiaoZhengShenQing(String moneyType, String from, String to){
        return mApi.reqXinYongErDuTiaoZhengShenQing(moneyType, from, to).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<XinYongErDuTiaoZhengShenQingBean>, List<XinYongErDuTiaoZhengShenQingBean>>() {
            @Override
            public List<XinYongErDuTiaoZhengShenQingBean> apply(BaseResultBean<XinYongErDuTiaoZhengShenQingBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same argument layout as queryLiShiWeiTuo: four empty strings, then beginDate and endDate.
     */
    @Override
    public Flowable<List<LiShiChengJiaoBean>> queryLiShiChengJiao(String beginDate, String endDate){
        return mApi.reqLiShiChengJiao("", "", "", "", beginDate, endDate).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<LiShiChengJiaoBean>, List<LiShiChengJiaoBean>>() {
            @Override
            public List<LiShiChengJiaoBean> apply(BaseResultBean<LiShiChengJiaoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * market and from are passed through unchanged; the reply becomes a
     * QuanShangRongQuanZhangHuTouCunBean list.
     */
    @Override
    public Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String market, String from){
        return mApi.reqQuanShangRongQuanZhangHuTouCun(market, from).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<QuanShangRongQuanZhangHuTouCunBean>, List<QuanShangRongQuanZhangHuTouCunBean>>() {
            @Override
            public List<QuanShangRongQuanZhangHuTouCunBean> apply(BaseResultBean<QuanShangRongQuanZhangHuTouCunBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Four values are passed in declared order, with query_type between market and the from/to
     * pair.
     */
    @Override
    public Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String market, String query_type, String from, String to){
        return mApi.reqHeYueZhanQiShenQingTongGuoHeYue(market, query_type, from, to).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean>, List<HeYueZhanQiShenQingTongGuoHeYueBean>>() {
            @Override
            public List<HeYueZhanQiShenQingTongGuoHeYueBean> apply(BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The last query; it sends only moneyType and unwraps the reply the same way as the other
     * typed methods.
     */
    @Override
    public Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType){
        return mApi.reqShenQingTiaoEKeQuXiao(moneyType).subscribeOn(Schedulers.io()).map(new Function<BaseResultBean<ShenQingTiaoEKeQuXiaoBean>, List<ShenQingTiaoEKeQuXiaoBean>>() {
            @Override
            public List<ShenQingTiaoEKeQuXiaoBean> apply(BaseResultBean<ShenQingTiaoEKeQuXiaoBean> bean){
                return bean.getResults();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
