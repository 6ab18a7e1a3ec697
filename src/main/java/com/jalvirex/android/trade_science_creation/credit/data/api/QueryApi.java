/*
 * Declares the credit account queries as RxJava Flowable requests, each tagged by @SERVICE with a
 * function number and by @Param with the request key of every argument. Most replies are parsed
 * into a BaseResultBean that wraps a row bean from this module's bean package or from
 * trade_credit. Two calls, reqCreditKCZhengQuanChiCang and reqKCCreditZiCangFuZhai, parse beans
 * from trade_normal instead. reqCreditTIRights and reqStockLinkageJson return a raw JSONObject.
 * Several function numbers back more than one method, and these differ in the extra keys sent or
 * the bean parsed, so the caller picks the declaration by the reply shape it needs.
 */
package com.jalvirex.android.trade_science_creation.credit.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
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

import org.json.JSONObject;

public interface QueryApi {

    @SERVICE(funcNo = "303587")
    Flowable<JSONObject> reqCreditTIRights(@Param("funcNo") String funcNo);

    /**
     * Function 303004 also backs reqKCCreditZiCangFuZhai, which adds query_flag and flag and
     * parses into AssetsInfoBean instead of ZiJinZhangHuBean.
     */
    @SERVICE(funcNo = "303004")
    Flowable<BaseResultBean<ZiJinZhangHuBean>> reqZiJinZhangHu(@Param("money_type") String moneyType);

    /**
     * Function 303003 has four declarations: this one sends no keys, the next adds randNum, and
     * the last two each send query_flag.
     */
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<ZhengQuanChiCangBean>> reqZhengQuanChiCang();

    /**
     * Matches the no-argument call except for the extra randNum key. Both parse into
     * ZhengQuanChiCangBean.
     */
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<ZhengQuanChiCangBean>> reqZhengQuanChiCang(@Param("randNum") String randNum);

    /**
     * Has the same single query_flag parameter as reqCreditKCZhengQuanChiCang, so the two need
     * different names. Only the parsed bean differs: ZhengQuanChiCangBean here, PositionBean
     * there.
     */
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<ZhengQuanChiCangBean>> reqCreditZhengQuanChiCang(@Param("query_flag") String queryFlag);

    /**
     * Parses the 303003 reply with PositionBean from trade_normal, so its fields follow that bean
     * and not the credit holding bean.
     */
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<PositionBean>> reqCreditKCZhengQuanChiCang(@Param("query_flag") String queryFlag);

    /**
     * Filters by stock_code only, and the reply rows are BiaoDiZhengQuanBean.
     */
    @SERVICE(funcNo = "303005")
    Flowable<BaseResultBean<BiaoDiZhengQuanBean>> reqBiaoDiZhengQuan(@Param("stock_code") String stockCode);

    /**
     * Uses the same single stock_code key as the previous query, but under function 303006 and
     * with KeRongQuanXinXiBean rows from trade_credit.
     */
    @SERVICE(funcNo = "303006")
    Flowable<BaseResultBean<KeRongQuanXinXiBean>> reqKeRongQuanXinXi(@Param("stock_code") String stockCode);

    /**
     * Sends seven String keys in this order: stock_code, stock_account, exchange_type, begin_date,
     * end_date, compact_type from contractType, and query_type. Because every parameter is a
     * String, a swapped date or type compiles silently and sends the wrong key.
     */
    @SERVICE(funcNo = "303007")
    Flowable<BaseResultBean<HeYueXinXiBean>> reqHeYueXinXi(@Param("stock_code") String stockCode,
                                                           @Param("stock_account") String stockAccount,
                                                           @Param("exchange_type") String marketType,
                                                           @Param("begin_date") String beginDate,
                                                           @Param("end_date") String endDate,
                                                           @Param("compact_type") String contractType,
                                                           @Param("query_type") String queryType);

    /**
     * Adds only randNum after the seven keys of the overload above, and both parse HeYueXinXiBean.
     */
    @SERVICE(funcNo = "303007")
    Flowable<BaseResultBean<HeYueXinXiBean>> reqHeYueXinXi(@Param("stock_code") String stockCode,
                                                           @Param("stock_account") String stockAccount,
                                                           @Param("exchange_type") String marketType,
                                                           @Param("begin_date") String beginDate,
                                                           @Param("end_date") String endDate,
                                                           @Param("compact_type") String contractType,
                                                           @Param("query_type") String queryType,
                                                           @Param("randNum") String randNum);

    /**
     * Narrows the query to one contract through compact_id instead of a date range. compact_id
     * comes before compact_type here, the reverse of the order in reqHeYueXinXiMingXi.
     */
    @SERVICE(funcNo = "303008")
    Flowable<BaseResultBean<ShiShiHeYueLiuShuiBean>> reqShiShiHeYueLiuShui(@Param("stock_code") String stockCode,
                                                                           @Param("stock_account") String stockAccount,
                                                                           @Param("exchange_type") String marketType,
                                                                           @Param("compact_id") String contractNo,
                                                                           @Param("compact_type") String contractType,
                                                                           @Param("query_type") String queryType);

    /**
     * This is the plain form of two overloads on 303009 and sends money_type alone.
     */
    @SERVICE(funcNo = "303009")
    Flowable<BaseResultBean<ZiCangFuZhaiBean>> reqZiCangFuZhai(@Param("money_type") String moneyType);
    /**
     * Adds query_flag after money_type and keeps the same ZiCangFuZhaiBean rows as the overload
     * above.
     */
    @SERVICE(funcNo = "303009")
    Flowable<BaseResultBean<ZiCangFuZhaiBean>> reqKCZiCangFuZhai(@Param("money_type") String moneyType,@Param("query_flag") String queryFlag);

    /**
     * Uses function 303004, the same as reqZiJinZhangHu, rather than the 303009 of the two calls
     * above. It sends money_type, query_flag and flag, and parses AssetsInfoBean from
     * trade_normal.
     */
    @SERVICE(funcNo = "303004")
    Flowable<BaseResultBean<AssetsInfoBean>> reqKCCreditZiCangFuZhai(@Param("money_type") String moneyType,
                                                                     @Param("query_flag") String queryFlag,
                                                                     @Param("flag") String flag);

    /**
     * Sends eight String keys, with the date range and then compact_type before compact_id, so
     * argument order must follow this list, not reqShiShiHeYueLiuShui. Rows are
     * HeYueXinXiMingXiBean.
     */
    @SERVICE(funcNo = "303021")
    Flowable<BaseResultBean<HeYueXinXiMingXiBean>> reqHeYueXinXiMingXi(@Param("stock_code") String stockCode,
                                                                       @Param("stock_account") String stockAccount,
                                                                       @Param("exchange_type") String marketType,
                                                                       @Param("begin_date") String beginDate,
                                                                       @Param("end_date") String endDate,
                                                                       @Param("compact_type") String contractType,
                                                                       @Param("compact_id") String contractNo,
                                                                       @Param("query_type") String queryType);

    /**
     * Sends only stock_code, stock_account and the begin_date to end_date range, with no
     * exchange_type or compact keys.
     */
    @SERVICE(funcNo = "303022")
    Flowable<BaseResultBean<LiShiHeYueLiuShuiBean>> reqLiShiHeYueLiuShui(@Param("stock_code") String stockCode,
                                                                         @Param("stock_account") String stockAccount,
                                                                         @Param("begin_date") String beginDate,
                                                                         @Param("end_date") String endDate);

    /**
     * This is the plain form of two overloads on 303012 and sends money_type alone.
     */
    @SERVICE(funcNo = "303012")
    Flowable<BaseResultBean<ZhiJieHuanKuanLianDongBean>> reqZhiJieHuanKuanLianDong(@Param("money_type") String moneyType);

    /**
     * The extra key is rand_num with an underscore, unlike the randNum key in the 303003 and
     * 303007 overloads, so the two spellings are not interchangeable.
     */
    @SERVICE(funcNo = "303012")
    Flowable<BaseResultBean<ZhiJieHuanKuanLianDongBean>> reqZhiJieHuanKuanLianDong(@Param("money_type") String moneyType,
                                                                          @Param("rand_num") String randNum);

    /**
     * Only stock_code is sent, and the rows are ZhiJieHuanQuanLianDongBean from trade_credit.
     */
    @SERVICE(funcNo = "303013")
    Flowable<BaseResultBean<ZhiJieHuanQuanLianDongBean>> reqZhiJieHuanQuanLianDong(@Param("stock_code") String stockCode);

    /**
     * This call and the next two, functions 303023 to 303025, send the same first four keys:
     * stock_code, stock_account, exchange_type and entrust_bs.
     */
    @SERVICE(funcNo = "303023")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean>> reqDanBaoPinHuaZhuanWeiTuo(@Param("stock_code") String stockCode,
                                                                                      @Param("stock_account") String stockAccount,
                                                                                      @Param("exchange_type") String marketType,
                                                                                      @Param("entrust_bs") String entrustBs);

    /**
     * Sends the same four keys as reqDanBaoPinHuaZhuanWeiTuo but under 303024, parsed into
     * DanBaoPinHuaZhuanKeCheWeiTuoBean.
     */
    @SERVICE(funcNo = "303024")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean>> reqDanBaoPinHuaZhuanKeCheWeiTuo(@Param("stock_code") String stockCode,
                                                                                                @Param("stock_account") String stockAccount,
                                                                                                @Param("exchange_type") String marketType,
                                                                                                @Param("entrust_bs") String entrustBs);

    /**
     * This is the only one of the three calls that adds a begin_date to end_date range after the
     * four shared keys.
     */
    @SERVICE(funcNo = "303025")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean>> reqDanBaoPinHuaZhuanLiShiWeiTuo(@Param("stock_code") String stockCode,
                                                                                                @Param("stock_account") String stockAccount,
                                                                                                @Param("exchange_type") String marketType,
                                                                                                @Param("entrust_bs") String entrustBs,
                                                                                                @Param("begin_date") String beginDate,
                                                                                                @Param("end_date") String endDate);

    /**
     * Filters by extend_status plus exchange_type and a date range, and sends no stock or account
     * key.
     */
    @SERVICE(funcNo = "303054")
    Flowable<BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean>> reqHeYueZhanQiShenQingTongGuoHeYue(@Param("extend_status") String extendStatus,
                                                                                                      @Param("exchange_type") String marketType,
                                                                                                      @Param("begin_date") String beginDate,
                                                                                                      @Param("end_date") String endDate);

    /**
     * 担保品信息查询
     * */
    @SERVICE(funcNo = "303002")
    Flowable<BaseResultBean<DanBaoPinXinXiBean>> reqDanBaoPinXinXi(@Param("stock_code") String stockCode,
                                                      @Param("exchange_type") String marketType,
                                                      @Param("poststr") String poststr);
    /**
     * 股票联动
     * @param stockCode
     * @param stockAccount
     * @param marketType
     * @param entrustBs
     * @param entrustType
     * @param entrustprice
     * @param newStockFlag
     * @return
     */
    @SERVICE(funcNo = "303000")
    Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@Param("stock_code") String stockCode,
                                                               @Param("stock_account") String stockAccount,
                                                               @Param("exchange_type") String marketType,
                                                               @Param("entrust_bs") String entrustBs,
                                                               @Param("entrust_type") String entrustType,
                                                               @Param("entrust_price") String entrustprice,
                                                               @Param("newstock_flag") String newStockFlag);

    /**
     * 股票联动
     * @param stockCode
     * @param stockAccount
     * @param marketType
     * @param entrustBs
     * @param entrustType
     * @param entrustprice
     * @param newStockFlag
     * @param chaIsKCB
     * @param trade_time
     * @return
     */
    @SERVICE(funcNo = "303000")
    Flowable<JSONObject> reqStockLinkageJson(@Param("stock_code") String stockCode,
                                             @Param("stock_account") String stockAccount,
                                             @Param("exchange_type") String marketType,
                                             @Param("entrust_bs") String entrustBs,
                                             @Param("entrust_type") String entrustType,
                                             @Param("entrust_price") String entrustprice,
                                             @Param("newstock_flag") String newStockFlag,
                                             @Param("chaIsKCB") String chaIsKCB,
                                             @Param("trade_time") String trade_time);

    /**
     * 提示信息查询
     * @param moneyType
     * @param marketType
     * @return
     */
    @SERVICE(funcNo = "303026")
    Flowable<BaseResultBean<TiShiXinXiBean>> reqTiShiXinXi(@Param("money_type") String moneyType,
                                                 @Param("exchange_type") String marketType);

    /**
     * 当日委托
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param entrustBs
     * @return
     */
    @SERVICE(funcNo = "303016")
    Flowable<BaseResultBean<DangRiWeiTuoBean>> reqDangRiWeiTuo(@Param("stock_code") String stockCode,
                                                 @Param("stock_account") String stockAccount,
                                                 @Param("exchange_type") String exchangeType,
                                                 @Param("entrust_bs") String entrustBs);

    /**
     * 当日可撤单委托
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param entrustBs
     * @param query_flag
     * @return
     */
    @SERVICE(funcNo = "303017")
    Flowable<BaseResultBean<DangRiKeCheDanWeiTuoBean>> reqDangRiKeCheDanWeiTuo(@Param("stock_code") String stockCode,
                                                                          @Param("stock_account") String stockAccount,
                                                                          @Param("exchange_type") String exchangeType,
                                                                          @Param("entrust_bs") String entrustBs,
                                                                          @Param("query_flag") String query_flag);

    /**
     * 当日成交
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param entrustBs
     * @return
     */
    @SERVICE(funcNo = "303019")
    Flowable<BaseResultBean<DangRiChengJiaoBean>> reqDangRiChengJiao(@Param("stock_code") String stockCode,
                                                            @Param("stock_account") String stockAccount,
                                                            @Param("exchange_type") String exchangeType,
                                                            @Param("entrust_bs") String entrustBs);
    /**
     * 历史委托
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param entrustBs
     * @param beginDate
     * @param endDate
     * @return
     */
    @SERVICE(funcNo = "303020")
    Flowable<BaseResultBean<LiShiWeiTuoBean>> reqLiShiWeiTuoBean(@Param("stock_code") String stockCode,
                                                            @Param("stock_account") String stockAccount,
                                                            @Param("exchange_type") String exchangeType,
                                                            @Param("entrust_bs") String entrustBs,
                                                            @Param("begin_date") String beginDate,
                                                            @Param("end_date") String endDate);

    /**
     * 历史成交
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param entrustBs
     * @param beginDate
     * @param endDate
     * @return
     */
    @SERVICE(funcNo = "303036")
    Flowable<BaseResultBean<LiShiChengJiaoBean>> reqLiShiChengJiao(@Param("stock_code") String stockCode,
                                                             @Param("stock_account") String stockAccount,
                                                             @Param("exchange_type") String exchangeType,
                                                             @Param("entrust_bs") String entrustBs,
                                                             @Param("begin_date") String beginDate,
                                                             @Param("end_date") String endDate);

    /**
     * 交割单
     * @param stockCode
     * @param stockAccount
     * @param exchangeType
     * @param beginDate
     * @param endDate
     * @param moneyType
     * @return
     */
    @SERVICE(funcNo = "303027")
    Flowable<BaseResultBean<JiaoGeDanBean>> reqJiaoGeDan(@Param("stock_code") String stockCode,
                                                   @Param("stock_account") String stockAccount,
                                                   @Param("exchange_type") String exchangeType,
                                                   @Param("begin_date") String beginDate,
                                                   @Param("end_date") String endDate,
                                                   @Param("money_type") String moneyType);

    /**
     * 信用额度调整申请
     * @param moneyType
     * @param beginDate
     * @param endDate
     * @return
     */
    @SERVICE(funcNo = "303032")
    Flowable<BaseResultBean<XinYongErDuTiaoZhengShenQingBean>> reqXinYongErDuTiaoZhengShenQing(@Param("money_type") String moneyType,
                                                              @Param("begin_date") String beginDate,
                                                              @Param("end_date") String endDate);

    /**
     * Sends money_type alone, and the rows are ShenQingTiaoEKeQuXiaoBean.
     */
    @SERVICE(funcNo = "303034")
    Flowable<BaseResultBean<ShenQingTiaoEKeQuXiaoBean>> reqShenQingTiaoEKeQuXiao(@Param("money_type") String moneyType);

    /**
     * Here the market parameter is named exchangeType, and it still goes out as exchange_type
     * after stock_code.
     */
    @SERVICE(funcNo = "303044")
    Flowable<BaseResultBean<QuanShangRongQuanZhangHuTouCunBean>> reqQuanShangRongQuanZhangHuTouCun(@Param("stock_code") String stockCode,
                                                                                                    @Param("exchange_type") String exchangeType);

}
