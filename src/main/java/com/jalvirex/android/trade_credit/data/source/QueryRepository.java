/*
 * QueryRepository meets the QuerySource contract by passing every query to a single
 * QueryStandardRepository that its constructor builds. Each method forwards its arguments in the
 * order it received them and returns the delegate's Flowable unchanged. It adds no operators,
 * caching, validation or thread switching, so emission, errors and scheduling are whatever that
 * Flowable does. The concrete source sits behind an interface-typed field, so the constructor is
 * the only place that decides which implementation answers the queries.
 */
package com.jalvirex.android.trade_credit.data.source;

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

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONArray;

/**
 * @name com.jalvirex.android.trade_credit.data.source
 * @class name：QueryRepository
 */
public class QueryRepository implements QuerySource {
    /**
     * The field is typed as the interface rather than the concrete class, so every forwarding
     * method below compiles against QuerySource alone. Changing the backing implementation only
     * touches the constructor. The field is final and assigned in the constructor, so it holds the
     * same delegate for the lifetime of the instance.
     */
    private final QuerySource mRepository;

    /**
     * Each QueryRepository builds its own QueryStandardRepository, so two instances of this class
     * do not share a delegate through this code.
     */
    public QueryRepository() {
        mRepository = new QueryStandardRepository();
    }

    /**
     * This method takes the same six String arguments as queryStockLinkageJson below. The two
     * differ only in whether the delegate's result arrives as StockLinkageBean lists or as a raw
     * JSONArray. Nothing here parses or checks entrustPrice or any other argument, so a null or
     * empty value reaches the delegate unchanged.
     */
    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice) {
        return mRepository.queryStockLinkage(stockCode, stockAccount, exchangeType, entrustBs, entrustType, entrustPrice);
    }

    @Override
    public Flowable<JSONArray> queryStockLinkageJson(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice) {
        return mRepository.queryStockLinkageJson(stockCode, stockAccount, exchangeType, entrustBs, entrustType, entrustPrice);
    }

    @Override
    public Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String stockCode, String poststr) {
        return mRepository.queryDanBaoPinXinXi(stockCode, poststr);
    }

    /**
     * The no-argument form and the randNum form below go to different delegate overloads. This
     * class never supplies a randNum itself, so the caller chooses which one runs.
     */
    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang() {
        return mRepository.queryZhengQuanChiCang();
    }

    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(String randNum) {
        return mRepository.queryZhengQuanChiCang(randNum);
    }

    @Override
    public Flowable<List<ZiJinZhangHuBean>> queryZiJinZhangHu(String moneyType) {
        return mRepository.queryZiJinZhangHu(moneyType);
    }

    @Override
    public Flowable<List<BiaoDiZhengQuanBean>> queryBiaoDiZhengQuan(String stockCode) {
        return mRepository.queryBiaoDiZhengQuan(stockCode);
    }

    @Override
    public Flowable<List<KeRongQuanXinXiBean>> queryKeRongQuanXinXi(String stockCode) {
        return mRepository.queryKeRongQuanXinXi(stockCode);
    }

    /**
     * queryHeYueXinXi and queryWeiHeYueXinXi take identical parameter lists and emit the same bean
     * type. Calling one where the other was meant compiles without complaint; only the delegate
     * method invoked differs.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType) {
        return mRepository.queryHeYueXinXi(stockCode, stockAccount, exchangeType,beginDate,endDate,compactType,queryType);
    }

    @Override
    public Flowable<List<HeYueXinXiBean>> queryWeiHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType) {
        return mRepository.queryWeiHeYueXinXi(stockCode, stockAccount, exchangeType,beginDate,endDate,compactType,queryType);
    }

    /**
     * randNum is added as an eighth, trailing argument. The first seven are forwarded in exactly
     * the order used by the seven-argument overload.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType, String randNum) {
        return mRepository.queryHeYueXinXi(stockCode, stockAccount, exchangeType, beginDate, endDate, compactType, queryType, randNum);
    }

    /**
     * compactId comes fourth here, before compactType, whereas queryHeYueXinXiMingXi takes it
     * after compactType. All of these are Strings, so a swapped pair compiles and is forwarded as
     * given.
     */
    @Override
    public Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String stockCode, String stockAccount, String exchangeType, String compactId, String compactType, String queryType) {
        return mRepository.queryShiShiHeYueLiuShui(stockCode, stockAccount, exchangeType, compactId, compactType, queryType);
    }

    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType) {
        return mRepository.queryZiCangFuZhai(moneyType);
    }

    /**
     * queryZiCangFuZhai2 has the same moneyType parameter and bean type as queryZiCangFuZhai but
     * calls a separately named delegate method. The two are not interchangeable here even though
     * their signatures match.
     */
    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai2(String moneyType) {
        return mRepository.queryZiCangFuZhai2(moneyType);
    }

    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType) {
        return mRepository.queryZhiJieHuanKuanLianDong(moneyType);
    }

    /**
     * This follows the same pairing as the holdings query. The randNum variant goes to the
     * two-argument delegate overload, and the moneyType-only variant goes to the one-argument one.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType, String randNum) {
        return mRepository.queryZhiJieHuanKuanLianDong(moneyType, randNum);
    }

    @Override
    public Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String stockCode) {
        return mRepository.queryZhiJieHuanQuanLianDong(stockCode);
    }

    /**
     * The three same-day queries take no arguments, so nothing from the caller narrows them at
     * this layer.
     */
    @Override
    public Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo() {
        return mRepository.queryDangRiWeiTuo();
    }

    @Override
    public Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo() {
        return mRepository.queryDangRiKeCheDanWeiTuo();
    }

    @Override
    public Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao() {
        return mRepository.queryDangRiChengJiao();
    }

    @Override
    public Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginTime, String endTime) {
        return mRepository.queryLiShiWeiTuo(beginTime, endTime);
    }

    /**
     * All eight Strings are forwarded positionally. If a caller swaps compactType and compactId,
     * the call still compiles and the delegate receives the compact id in the compactType slot.
     */
    @Override
    public Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String compactId, String queryType) {
        return mRepository.queryHeYueXinXiMingXi( stockCode,  stockAccount,  exchangeType,  beginDate,  endDate,  compactType, compactId,  queryType);
    }

    /**
     * These parameters are named beginDate and endDate here but beginTime and endTime in
     * QuerySource. Only position matters: the first argument is always forwarded as the delegate's
     * first.
     */
    @Override
    public Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginDate, String endDate) {
        return mRepository.queryLiShiHeYueLiuShui(beginDate, endDate);
    }

    @Override
    public Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo() {
        return mRepository.queryDanBaoPinHuaZhuanWeiTuo();
    }

    @Override
    public Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo() {
        return mRepository.queryDanBaoPinHuaZhuanKeCheWeiTuo();
    }

    @Override
    public Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginTime, String endTime) {
        return mRepository.queryDanBaoPinHuaZhuanLiShiWeiTuo(beginTime, endTime);
    }

    @Override
    public Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType, String exchangeType) {
        return mRepository.queryTiShiXinXi(moneyType, exchangeType);
    }

    @Override
    public Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginTime, String endTime) {
        return mRepository.queryJiaoGeDan(beginTime, endTime);
    }

    @Override
    public Flowable<List<XinYongErDuTiaoZhengShenQingBean>> queryXinYongErDuTiaoZhengShenQing(String moneyType, String beginDate, String endDate) {
        return mRepository.queryXinYongErDuTiaoZhengShenQing(moneyType, beginDate, endDate);
    }

    @Override
    public Flowable<List<LiShiChengJiaoBean>> queryLiShiChengJiao(String beginTime, String endTime) {
        return mRepository.queryLiShiChengJiao(beginTime, endTime);
    }

    @Override
    public Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String stockCode, String exchangeType) {
        return mRepository.queryQuanShangRongQuanZhangHuTouCun(stockCode, exchangeType);
    }

    /**
     * extendStatus leads the argument list, ahead of exchangeType and the date pair. This differs
     * from the other date-ranged queries, where the dates come first or follow moneyType.
     */
    @Override
    public Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String extendStatus, String exchangeType, String beginDate, String endDate) {
        return mRepository.queryHeYueZhanQiShenQingTongGuoHeYue(extendStatus, exchangeType, beginDate, endDate);
    }

    /**
     * Like every method above, this one neither subscribes to nor transforms the delegate's
     * Flowable; it hands it back unsubscribed.
     */
    @Override
    public Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType) {
        return mRepository.queryShenQingTiaoEKeQuXiao(moneyType);
    }
}
