/*
 * QuerySource is the query contract for the credit data layer. Every method takes only String
 * parameters and returns an RxJava Flowable; all but queryStockLinkageJson emit a List of one bean
 * type, and that one emits an org.json JSONArray. Nothing here fixes threading, caching or errors,
 * so those depend on the implementation. QueryRepository implements this interface and also stores
 * a QueryStandardRepository in a QuerySource field, so a new method needs both classes updated.
 * Three queries come as overload pairs that differ only by a trailing randNum:
 * queryZhengQuanChiCang, queryHeYueXinXi and queryZhiJieHuanKuanLianDong.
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
 * @class name：QuerySource
 */
public interface QuerySource {
    /**
     * The parameters are positional Strings: stock code, account and exchange type, then the three
     * entrust values. The interface imposes no format on any of them, including entrustPrice,
     * which is passed as text rather than as a number.
     */
    Flowable<List<StockLinkageBean>> queryStockLinkage(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice);

    /**
     * This method takes exactly the parameter list of queryStockLinkage but yields a raw JSONArray
     * instead of StockLinkageBean objects, so the caller reads the fields itself. Keep the two
     * signatures in step when either one changes.
     */
    Flowable<JSONArray> queryStockLinkageJson(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice);

    /**
     * 返回担保品明细
     *
     * @param stockCode
     * @param poststr
     * @return
     */
    Flowable<List<DanBaoPinXinXiBean>> queryDanBaoPinXinXi(String stockCode, String poststr);

    /**
     * 证券持仓
     *
     * @return
     */
    Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang();

    /**
     * 证券持仓
     *
     * @param randNum
     * @return
     */
    Flowable<List<ZhengQuanChiCangBean>> queryZhengQuanChiCang(String randNum);

    /**
     * 信用账户资金
     *
     * @param moneyType
     * @return
     */
    Flowable<List<ZiJinZhangHuBean>> queryZiJinZhangHu(String moneyType);

    /**
     * 标的证券
     *
     * @param stockCode
     * @return
     */
    Flowable<List<BiaoDiZhengQuanBean>> queryBiaoDiZhengQuan(String stockCode);

    /**
     * This method shares its single stockCode parameter with queryBiaoDiZhengQuan and
     * queryZhiJieHuanQuanLianDong. The three differ only in name and in the bean type they emit,
     * so a mix-up between them compiles.
     */
    Flowable<List<KeRongQuanXinXiBean>> queryKeRongQuanXinXi(String stockCode);

    /**
     * 合约信息
     *
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @return
     */
    Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType);


    /**
     * 未合约
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param beginDate
     * @param endDate
     * @param compactType
     * @param queryType
     * @return
     */
    Flowable<List<HeYueXinXiBean>> queryWeiHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType);

    /**
     * 合约信息
     *
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @return
     */
    Flowable<List<HeYueXinXiBean>> queryHeYueXinXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String queryType, String randNum);

    /**
     * 合约流水
     *
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @return
     */
    Flowable<List<ShiShiHeYueLiuShuiBean>> queryShiShiHeYueLiuShui(String stockCode, String stockAccount, String exchangeType, String compactId, String compactType, String queryType);

    /**
     * 资产负债
     *
     * @param moneyType
     * @return
     */
    Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai(String moneyType);

    /**
     * 资产负债
     *
     * @param moneyType
     * @return
     */
    Flowable<List<ZiCangFuZhaiBean>> queryZiCangFuZhai2(String moneyType);

    /**
     * 直接还款联动
     * @param moneyType
     * @return
     */
    Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType);

    /**
     * 直接还款联动
     * @param moneyType
     * @return
     */
    Flowable<List<ZhiJieHuanKuanLianDongBean>> queryZhiJieHuanKuanLianDong(String moneyType, String randNum);

    /**
     * 直接还券联动
     * @param stockCode
     * @return
     */
    Flowable<List<ZhiJieHuanQuanLianDongBean>> queryZhiJieHuanQuanLianDong(String stockCode);

    /**
     * 当日委托
     * @return
     */
    Flowable<List<DangRiWeiTuoBean>> queryDangRiWeiTuo();

    /**
     * 当日可撤单委托
     * @return
     */
    Flowable<List<DangRiKeCheDanWeiTuoBean>> queryDangRiKeCheDanWeiTuo();

    /**
     * 当日成交
     * @return
     */
    Flowable<List<DangRiChengJiaoBean>> queryDangRiChengJiao();

    /**
     * The beginTime and endTime pair is plain text, with no format or ordering stated here.
     * queryLiShiHeYueLiuShui, queryDanBaoPinHuaZhuanLiShiWeiTuo, queryJiaoGeDan and
     * queryLiShiChengJiao take the same pair. queryXinYongErDuTiaoZhengShenQing and
     * queryHeYueZhanQiShenQingTongGuoHeYue instead name theirs beginDate and endDate and take
     * other arguments before them.
     */
    Flowable<List<LiShiWeiTuoBean>> queryLiShiWeiTuo(String beginTime, String endTime);
    /**
     * 合约明细
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param beginDate
     * @param endDate
     * @param compactType
     * @param compactId
     * @param queryType
     * @return
     */
    Flowable<List<HeYueXinXiMingXiBean>> queryHeYueXinXiMingXi(String stockCode, String stockAccount, String exchangeType, String beginDate, String endDate, String compactType, String compactId, String queryType);
    /**
     * 历史合约流水
     * @param beginTime
     * @param endTime
     * @return
     */
    Flowable<List<LiShiHeYueLiuShuiBean>> queryLiShiHeYueLiuShui(String beginTime, String endTime);

    /**
     * 担保品划转委托
     * @return
     */
    Flowable<List<DanBaoPinHuaZhuanWeiTuoBean>> queryDanBaoPinHuaZhuanWeiTuo();

    /**
     * 担保品划转可撤单委托
     * @return
     */
    Flowable<List<DanBaoPinHuaZhuanKeCheWeiTuoBean>> queryDanBaoPinHuaZhuanKeCheWeiTuo();

    /**
     * 担保品划转历史委托
     * @param beginTime
     * @param endTime
     * @return
     */
    Flowable<List<DanBaoPinHuaZhuanLiShiWeiTuoBean>> queryDanBaoPinHuaZhuanLiShiWeiTuo(String beginTime, String endTime);


    /**
     * 返回提示信息
     *
     * @param moneyType
     * @param exchangeType
     * @return
     */
    Flowable<List<TiShiXinXiBean>> queryTiShiXinXi(String moneyType, String exchangeType);

    /**
     * 交割单
     * @param beginTime
     * @param endTime
     * @return
     */
    Flowable<List<JiaoGeDanBean>> queryJiaoGeDan(String beginTime, String endTime);

    /**
     * 信用额度调整申请
     * @param moneyType
     * @param beginDate
     * @param endDate
     * @return
     */
    Flowable<List<XinYongErDuTiaoZhengShenQingBean>> queryXinYongErDuTiaoZhengShenQing(String moneyType,
                                                                                       String beginDate, String endDate);

    /**
     * 历史成交
     * @param beginTime
     * @param endTime
     * @return
     */
    Flowable<List<LiShiChengJiaoBean>> queryLiShiChengJiao(String beginTime, String endTime);

    /**
     * stockCode comes directly before exchangeType, with no stockAccount between them. In
     * queryStockLinkage and queryHeYueXinXi the account sits in the middle, so a caller reusing
     * their arguments must drop the account rather than shift positions.
     */
    Flowable<List<QuanShangRongQuanZhangHuTouCunBean>> queryQuanShangRongQuanZhangHuTouCun(String stockCode, String exchangeType);

    /**
     * 合约展期申请通过合约
     * @return
     */
    Flowable<List<HeYueZhanQiShenQingTongGuoHeYueBean>> queryHeYueZhanQiShenQingTongGuoHeYue(String extendStatus, String exchangeType, String beginDate, String endDate);

    /**
     * 申请提额可取消申请
     * @return
     */
    Flowable<List<ShenQingTiaoEKeQuXiaoBean>> queryShenQingTiaoEKeQuXiao(String moneyType);
}
