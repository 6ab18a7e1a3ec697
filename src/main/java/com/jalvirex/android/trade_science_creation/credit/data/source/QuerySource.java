/*
 * Declares the credit-account queries that the repository layer fulfils. Each takes plain String
 * filters and, with one exception, returns an RxJava Flowable emitting either a list of beans or a
 * raw JSON array. queryCreditTIRights is the exception: it delivers a JSONObject through a
 * TKValueCallback and returns nothing. Several operations come in overload pairs, where the longer
 * form appends a trailing randNum String. QueryRepository implements every method by forwarding it
 * to another implementation, so a signature change here has to be mirrored in both places.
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
 * Result beans come from three packages (this module's bean package, trade_credit and
 * trade_normal), so every implementation depends on all of them. Because every parameter is a
 * String and many sit next to each other, the compiler cannot catch arguments passed in the wrong
 * order; callers and implementations must both follow the order declared here.
 */
public interface QuerySource {

    /**
     * Returns typed StockLinkageBean rows, while queryStockLinkageJson below takes one extra
     * argument, chaIsKCB, and returns an untyped JSONArray for the same kind of request.
     */
    Flowable<List<StockLinkageBean>> queryStockLinkage(String stockCode, String stockAccount,
            String exchangeType, String entrustBs, String entrustType, String entrustPrice);

    /**
     * 查询联动信息
     */
    Flowable<JSONArray> queryStockLinkageJson(String stockCode, String stockAccount,
            String exchangeType, String entrustBs, String entrustType, String entrustPrice, String chaIsKCB);

    /**
     * 查询担保品信息
     */
    Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String stockCode, String poststr);

    /**
     * 查询持仓
     */
    Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang();

    /**
     * 查询融资融券证券持仓
     */
    Flowable<List<ZhengQuanChiCangBean>> queryCreditZhengQuanChiCang();

    /**
     * 查询科创板融资融券证券持仓
     */
    Flowable<List<PositionBean>> queryCreditKCZhengQuanChiCang();

    /**
     * Overload of the parameterless position query with randNum appended; the interface gives it
     * no meaning, so how it is used is left entirely to implementations.
     */
    Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(String randNum);

    /**
     * 查询资金账户
     */
    Flowable<List<ZiJinZhangHuBean>> queryZiJinZhangHu(String moneyType);

    /**
     * 查询标的证券
     */
    Flowable<List<BiaoDiZhengQuanBean>> queryBiaoDiZhengQuan(String stockCode);

    /**
     * 查询可融券信息
     */
    Flowable<List<KeRongQuanXinXiBean>> queryKeRongQuanXinXi(String stockCode);

    /**
     * 查询合约信息
     */
    Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount,
            String exchangeType, String beginDate, String endDate, String compactType, String queryType);

    /**
     * Same seven filters in the same order as the preceding declaration, with randNum added as the
     * last parameter; both forms emit the same HeYueXinXiBean list type.
     */
    Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount,
            String exchangeType, String beginDate, String endDate, String compactType, String queryType, String randNum);

    /**
     * 查询合约信息明细
     */
    Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String stockCode, String stockAccount, String exchangeType,
                                                          String beginDate, String endDate, String compactType, String compactId, String queryType);

    /**
     * 查询实时合约流水
     */
    Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String stockCode, String stockAccount, String exchangeType,
                                                          String compactId, String compactType, String queryType);


    /**
     * 查询资产负债
     */
    Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType);

    /**
     * 查询科创板资产负债
     */
    Flowable<List<ZiCangFuZhaiBean>> queryKCZiCangFuZhai(String moneyType, String queryFlag);

    /**
     * 查询科创板信用资产负债
     */
    Flowable<List<AssetsInfoBean>> queryKCCreditZiCangFuZhai(String moneyType, String queryFlag);

    /**
     * 查询直接还款联动
     */
    Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType);

    /**
     * Third randNum overload. As with the other two, both forms emit the same element type, so a
     * caller can move between them without changing its subscriber code.
     */
    Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType , String randNum);

    /**
     * 查询直接还券联动
     */
    Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String stockCode);

    /**
     * 查询当日委托
     */
    Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo();

    /**
     * 查询当日成交
     */
    Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao();

    /**
     * 查询当日可撤单委托
     */
    Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo();

    /**
     * 查询历史委托
     */
    Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginTime, String endTime);

    /**
     * 查询历史合约流水
     */
    Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginDate, String endDate);

    /**
     * 查询当日担保品化转委托
     */
    Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo();

    /**
     * 查询当日担保品化转可撤单委托
     */
    Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo();

    /**
     * 查询历史担保品化转委托流水
     */
    Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginTime, String endTime);

    /**
     * 查询提示信息
     */
    Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType , String exchangeType);

    /**
     * 查询交割单
     */
    Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginTime, String endTime);

    /**
     * 信用额度调整申请
     */
    Flowable<List<XinYongErDuTiaoZhengShenQingBean>> queryXinYongErDuTiaoZhengShenQing(String moneyType , String beginDate , String endDate);

    /**
     * 查询历史成交
     */
    Flowable<List<LiShiChengJiaoBean>> queryLiShiChengJiao(String beginTime, String endTime);

    /**
     * 查询券商融券账户头寸
     */
    Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String stockCode, String exchangeType);

    /**
     * 查询展期申请通过的合约
     */
    Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String extendStatus,
                            String exchangeType, String beginDate, String endDate);

    /**
     * 申请调额可取消
     */
    Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType);

    /**
     * 查询客户融资融券权限
     */
    void queryCreditTIRights(TKValueCallback<JSONObject> callback);
}
