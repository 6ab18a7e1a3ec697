/*
 * Exposes the credit query operations of QuerySource through one shared QueryRepository. Each
 * method hands the call, with the same arguments in the same order, to a QueryStandardRepository
 * created along with the singleton. It then returns that Flowable, or passes that callback,
 * without transforming anything. The only state is the final delegate reference, so threading,
 * caching, parsing and error signalling all come from the delegate rather than from this class.
 * Replacing the delegate in one place therefore redirects every query at once.
 */
package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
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
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements QuerySource purely by delegation, so adding a method to the interface requires a
 * matching forwarding override here, or this non-abstract class stops compiling.
 */
public class QueryRepository implements QuerySource {
    /**
     * Built during field initialization of each QueryRepository instance and typed as the
     * interface, so another QuerySource could be assigned here without touching any forwarding
     * method; being final, it stays the same for every call on one instance.
     */
    private final QuerySource mRepository = new QueryStandardRepository();

    /**
     * Initialization-on-demand holder: this nested class is loaded, and INSTANCE constructed, only
     * when getInstance first reads Holder.INSTANCE, not when QueryRepository itself is loaded.
     */
    private static class Holder {
        /**
         * JVM class initialization runs this at most once, even if several threads call
         * getInstance at the same moment, so every caller receives the same object.
         */
        private static final QueryRepository INSTANCE = new QueryRepository();
    }

    /**
     * Returns the shared instance; the class still has the implicit public constructor, so code
     * that writes new QueryRepository() gets a separate object with its own delegate instead of
     * this one.
     */
    public static QueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Flowable<List<StockLinkageBean>> queryStockLinkage(String stockCode, String stockAccount,
            String exchangeType, String entrustBs, String entrustType, String entrustPrice) {
        return mRepository.queryStockLinkage(stockCode, stockAccount, exchangeType, entrustBs, entrustType, entrustPrice);
    }

    /**
     * Takes the arguments of queryStockLinkage plus chaIsKCB, but the result stays an org.json
     * JSONArray, so reading individual fields is left to the subscriber.
     */
    @Override
    public Flowable<JSONArray> queryStockLinkageJson(String stockCode, String stockAccount,
            String exchangeType, String entrustBs, String entrustType, String entrustPrice, String chaIsKCB) {
        return mRepository.queryStockLinkageJson(stockCode, stockAccount, exchangeType, entrustBs,
                entrustType, entrustPrice, chaIsKCB);
    }

    @Override
    public Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String stockCode, String poststr) {
        return mRepository.queryDanBaoPinXinXi(stockCode, poststr);
    }

    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang() {
        return mRepository.queryZhengQuanChiCang();
    }

    @Override
    public Flowable<List<ZhengQuanChiCangBean>> queryCreditZhengQuanChiCang() {
        return mRepository.queryCreditZhengQuanChiCang();
    }

    /**
     * Unlike the two position queries above it, this one yields PositionBean from the trade_normal
     * bean package rather than ZhengQuanChiCangBean, so its subscribers handle a different row
     * type.
     */
    @Override
    public Flowable<List<PositionBean>> queryCreditKCZhengQuanChiCang() {
        return mRepository.queryCreditKCZhengQuanChiCang();
    }

    /**
     * Overload that appends randNum; the value is forwarded untouched, and whatever effect it has
     * is decided by the delegate.
     */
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

    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount,
            String exchangeType, String beginDate, String endDate, String compactType, String queryType) {
        return mRepository.queryHeYueXinXi(stockCode, stockAccount, exchangeType, beginDate, endDate,
                compactType, queryType);
    }

    /**
     * Identical to the seven-argument form above except for the trailing randNum, which is passed
     * through as is.
     */
    @Override
    public Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount,
            String exchangeType, String beginDate, String endDate, String compactType, String queryType, String randNum) {
        return mRepository.queryHeYueXinXi(stockCode, stockAccount, exchangeType, beginDate,
                endDate, compactType, queryType, randNum);
    }

    @Override
    public Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String stockCode, String stockAccount,
            String exchangeType, String compactId, String compactType, String queryType) {
        return mRepository.queryShiShiHeYueLiuShui(stockCode, stockAccount, exchangeType, compactId,
                compactType, queryType);
    }

    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType) {
        return mRepository.queryZiCangFuZhai(moneyType);
    }

    @Override
    public Flowable<List<ZiCangFuZhaiBean>> queryKCZiCangFuZhai(String moneyType, String queryFlag) {
        return mRepository.queryKCZiCangFuZhai(moneyType, queryFlag);
    }

    /**
     * Takes the same two arguments as queryKCZiCangFuZhai, yet its result type is AssetsInfoBean
     * instead of ZiCangFuZhaiBean, so callers cannot swap one method for the other.
     */
    @Override
    public Flowable<List<AssetsInfoBean>> queryKCCreditZiCangFuZhai(String moneyType, String queryFlag) {
        return mRepository.queryKCCreditZiCangFuZhai(moneyType, queryFlag);
    }

    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType) {
        return mRepository.queryZhiJieHuanKuanLianDong(moneyType);
    }

    /**
     * Like the other randNum overloads, the extra argument is only passed along; the list element
     * type matches the one-argument form.
     */
    @Override
    public Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType , String randNum) {
        return mRepository.queryZhiJieHuanKuanLianDong(moneyType , randNum);
    }

    @Override
    public Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String stockCode) {
        return mRepository.queryZhiJieHuanQuanLianDong(stockCode);
    }

    @Override
    public Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo() {
        return mRepository.queryDangRiWeiTuo();
    }

    /**
     * 查询当日可撤单委托
     */
    @Override
    public Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo() {
        return mRepository.queryDangRiKeCheDanWeiTuo();
    }

    /**
     * 查询当日成交
     */
    @Override
    public Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao() {
        return mRepository.queryDangRiChengJiao();
    }

    /**
     * 查询历史委托
     */
    @Override
    public Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginTime, String endTime) {
        return mRepository.queryLiShiWeiTuo(beginTime, endTime);
    }

    /**
     * Arguments are forwarded by position, so compactId has to stay between compactType and
     * queryType to match the interface; swapping two String parameters would still compile but
     * send the wrong values.
     */
    @Override
    public Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String stockCode, String stockAccount, String exchangeType,
                                                String beginDate, String endDate, String compactType, String compactId, String queryType) {
        return mRepository.queryHeYueXinXiMingXi(stockCode, stockAccount, exchangeType, beginDate,
                endDate, compactType, compactId, queryType);
    }

    @Override
    public Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginDate, String endDate) {
        return mRepository.queryLiShiHeYueLiuShui(beginDate, endDate);
    }

    /**
     * 查询当日担保品化转委托
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo() {
        return mRepository.queryDanBaoPinHuaZhuanWeiTuo();
    }

    /**
     * 查询当日担保品化转可撤单委托
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo() {
        return mRepository.queryDanBaoPinHuaZhuanKeCheWeiTuo();
    }

    /**
     * 查询历史担保品化转委托流水
     */
    @Override
    public Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginTime, String endTime) {
        // Date range strings go through unchanged: this class checks neither their format nor
        // whether beginTime comes before endTime, so any such validation happens in the delegate
        // or its callers.
        return mRepository.queryDanBaoPinHuaZhuanLiShiWeiTuo(beginTime, endTime);
    }

    @Override
    public Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType, String exchangeType) {
        return mRepository.queryTiShiXinXi(moneyType, exchangeType);
    }

    @Override
    public Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginTime, String endTime){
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
    public Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String stockCode,
            String exchangeType) {
        return mRepository.queryQuanShangRongQuanZhangHuTouCun(stockCode, exchangeType);
    }

    @Override
    public Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String extendStatus,
                                                                                                    String exchangeType, String beginDate, String endDate) {
        return mRepository.queryHeYueZhanQiShenQingTongGuoHeYue(extendStatus, exchangeType, beginDate, endDate);
    }

    @Override
    public Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType) {
        return mRepository.queryShenQingTiaoEKeQuXiao(moneyType);
    }

    /**
     * The one query that returns no Flowable: the result reaches the caller only through the
     * callback. When, and on which thread, that callback runs depends on the delegate, because
     * nothing here wraps or guards it.
     */
    @Override
    public void queryCreditTIRights(TKValueCallback<JSONObject> callback) {
        mRepository.queryCreditTIRights(callback);
    }
}
