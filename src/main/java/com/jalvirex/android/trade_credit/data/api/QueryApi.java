/*
 * Declares the credit module's query requests as annotated methods without bodies. Each is
 * identified by a @SERVICE funcNo, with its String arguments keyed by @Param names. Every method
 * returns a Flowable of BaseResultBean wrapping a bean class for that query, except
 * reqStockLinkageJson. That method declares the same 303000 request and yields a raw JSONObject.
 * Several function numbers are declared more than once with different argument sets or result
 * types, so the method chosen decides which keys go with the request and how the response is
 * typed.
 */
package com.jalvirex.android.trade_credit.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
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

import org.json.JSONObject;

/**
 * Repeated function numbers work as follows. 303007 has reqHeYueXinXi with seven keys, an overload
 * that adds randNum, and reqWeiHeYueXinXi with the same seven keys as the first. 303003 has a
 * no-argument form and a form with randNum. 303012 has a money_type form and one that adds
 * rand_num, spelled with an underscore, unlike randNum. 303000 has a typed form and a JSONObject
 * form. 303009 and 303060 are separate numbers that both return ZiCangFuZhaiBean. Dates go as
 * begin_date and end_date strings, and the caller chooses their format.
 */
public interface QueryApi {

    //担保品信息
    @SERVICE(funcNo = "303002")
    Flowable<BaseResultBean<DanBaoPinXinXiBean>> reqDanBaoPinXinXi(@Param("stock_code") String stock_code,
                                                                     @Param("exchange_type") String exchange_type,
                                                                     @Param("poststr") String poststr);

    //查询标的证券
    @SERVICE(funcNo = "303005")
    Flowable<BaseResultBean<BiaoDiZhengQuanBean>> reqBiaoDiZhengQuan(@Param("stock_code") String stock_code);

    //查询可融证券
    @SERVICE(funcNo = "303006")
    Flowable<BaseResultBean<KeRongQuanXinXiBean>> reqKeRongQuanXinXi(@Param("stock_code") String stock_code);

    //合约信息
    @SERVICE(funcNo = "303007")
    Flowable<BaseResultBean<HeYueXinXiBean>> reqHeYueXinXi(@Param("stock_code") String stock_code,
                                                   @Param("stock_account") String stock_account,
                                                   @Param("exchange_type") String exchange_type,
                                                   @Param("begin_date") String begin_date,
                                                   @Param("end_date") String end_date,
                                                   @Param("compact_type") String compact_type,
                                                   @Param("query_type") String query_type);

    //合约信息
    @SERVICE(funcNo = "303007")
    Flowable<BaseResultBean<HeYueXinXiBean>> reqHeYueXinXi(@Param("stock_code") String stock_code,
                                                           @Param("stock_account") String stock_account,
                                                           @Param("exchange_type") String exchange_type,
                                                           @Param("begin_date") String begin_date,
                                                           @Param("end_date") String end_date,
                                                           @Param("compact_type") String compact_type,
                                                           @Param("query_type") String query_type,
                                                           @Param("randNum") String randNum);
    //未到期合约信息
    @SERVICE(funcNo = "303007")
    Flowable<BaseResultBean<HeYueXinXiBean>> reqWeiHeYueXinXi(@Param("stock_code") String stock_code,
                                                          @Param("stock_account") String stock_account,
                                                          @Param("exchange_type") String exchange_type,
                                                          @Param("begin_date") String begin_date,
                                                          @Param("end_date") String end_date,
                                                          @Param("compact_type") String compact_type,
                                                          @Param("query_type") String query_type);
    //实时合约流水信息
    @SERVICE(funcNo = "303008")
    Flowable<BaseResultBean<ShiShiHeYueLiuShuiBean>> reqShiShiHeYueLiuShui(@Param("stock_code") String stock_code,
                                                                           @Param("stock_account") String stock_account,
                                                                           @Param("exchange_type") String exchange_type,
                                                                           @Param("compact_id") String compact_id,
                                                                           @Param("compact_type") String compact_type,
                                                                           @Param("query_type") String query_type);

    //资产负债信息
    @SERVICE(funcNo = "303009")
    Flowable<BaseResultBean<ZiCangFuZhaiBean>> reqZiCangFuZhai(@Param("money_type") String money_type);

    //资产负债信息
    @SERVICE(funcNo = "303060")
    Flowable<BaseResultBean<ZiCangFuZhaiBean>> reqZiCangFuZhai2(@Param("money_type") String money_type);

    //资金账户
    @SERVICE(funcNo = "303004")
    Flowable<BaseResultBean<ZiJinZhangHuBean>> reqZiJinZhangHu(@Param("money_type") String money_type);


    //信用证券持仓
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<ZhengQuanChiCangBean>> reqZhengQuanChiCang();

    //信用证券持仓
    @SERVICE(funcNo = "303003")
    Flowable<BaseResultBean<ZhengQuanChiCangBean>> reqZhengQuanChiCang(@Param("randNum") String randNum);

    //证券联动
    @SERVICE(funcNo = "303000")
    Flowable<BaseResultBean<StockLinkageBean>> reqStockLinkage(@Param("stock_code") String stock_code,
                                                               @Param("stock_account") String stock_account,
                                                               @Param("exchange_type") String exchange_type,
                                                               @Param("entrust_bs") String entrust_bs,
                                                               @Param("entrust_type") String entrust_type,
                                                               @Param("entrust_price") String entrust_price,
                                                               @Param("newstock_flag") String newstock_flag);

    //证券联动
    @SERVICE(funcNo = "303000")
    Flowable<JSONObject> reqStockLinkageJson(@Param("stock_code") String stock_code,
                                             @Param("stock_account") String stock_account,
                                             @Param("exchange_type") String exchange_type,
                                             @Param("entrust_bs") String entrust_bs,
                                             @Param("entrust_type") String entrust_type,
                                             @Param("entrust_price") String entrust_price,
                                             @Param("newstock_flag") String newstock_flag);

    //提示信息
    @SERVICE(funcNo = "303026")
    Flowable<BaseResultBean<TiShiXinXiBean>> reqTiShiXinXi(@Param("money_type") String money_type,
                                                           @Param("exchange_type") String exchange_type);

    //担保品划转当日委托
    @SERVICE(funcNo = "303023")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanWeiTuoBean>> reqDanBaoPinHuaZhuanWeiTuo(@Param("stock_code") String stock_code,
                                                                                     @Param("stock_account") String stock_account,
                                                                                     @Param("exchange_type") String exchange_type,
                                                                                     @Param("entrust_bs") String entrust_bs);

    //担保品划转可撤单委托
    @SERVICE(funcNo = "303024")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanKeCheWeiTuoBean>> reqDanBaoPinHuaZhuanKeCheWeiTuo(@Param("stock_code") String stock_code,
                                                                                           @Param("stock_account") String stock_account,
                                                                                           @Param("exchange_type") String exchange_type,
                                                                                           @Param("entrust_bs") String entrust_bs);

    //担保品划转历史委托
    @SERVICE(funcNo = "303025")
    Flowable<BaseResultBean<DanBaoPinHuaZhuanLiShiWeiTuoBean>> reqDanBaoPinHuaZhuanLiShiWeiTuo(@Param("stock_code") String stock_code,
                                                                                             @Param("stock_account") String stock_account,
                                                                                             @Param("exchange_type") String exchange_type,
                                                                                             @Param("entrust_bs") String entrust_bs,
                                                                                             @Param("begin_date") String begin_date,
                                                                                             @Param("end_date") String end_date);

    //交割单
    @SERVICE(funcNo = "303027")
    Flowable<BaseResultBean<JiaoGeDanBean>> reqJiaoGeDan(@Param("stock_code") String stock_code,
                                                         @Param("stock_account") String stock_account,
                                                         @Param("exchange_type") String exchange_type,
                                                         @Param("begin_date") String begin_date,
                                                         @Param("end_date") String end_date,
                                                         @Param("money_type") String money_type);

    //当日委托
    @SERVICE(funcNo = "303016")
    Flowable<BaseResultBean<DangRiWeiTuoBean>> reqDangRiWeiTuo(@Param("stock_code") String stock_code,
                                                               @Param("stock_account") String stock_account,
                                                               @Param("exchange_type") String exchange_type,
                                                               @Param("entrust_bs") String entrust_bs);

    //当日可撤单委托
    @SERVICE(funcNo = "303017")
    Flowable<BaseResultBean<DangRiKeCheDanWeiTuoBean>> reqDangRiKeCheDanWeiTuo(@Param("stock_code") String stock_code,
                                                                               @Param("stock_account") String stock_account,
                                                                               @Param("exchange_type") String exchange_type,
                                                                               @Param("entrust_bs") String entrust_bs);

    //历史成交
    @SERVICE(funcNo = "303036")
    Flowable<BaseResultBean<LiShiChengJiaoBean>> reqLiShiChengJiao(@Param("stock_code") String stock_code,
                                                                   @Param("stock_account") String stock_account,
                                                                   @Param("exchange_type") String exchange_type,
                                                                   @Param("entrust_bs") String entrust_bs,
                                                                   @Param("begin_date") String begin_date,
                                                                   @Param("end_date") String end_date);

    //当日成交
    @SERVICE(funcNo = "303019")
    Flowable<BaseResultBean<DangRiChengJiaoBean>> reqDangRiChengJiao(@Param("stock_code") String stock_code,
                                                                     @Param("stock_account") String stock_account,
                                                                     @Param("exchange_type") String exchange_type,
                                                                     @Param("entrust_bs") String entrust_bs);

    //历史委托
    @SERVICE(funcNo = "303020")
    Flowable<BaseResultBean<LiShiWeiTuoBean>> reqLiShiWeiTuoBean(@Param("stock_code") String stock_code,
                                                                 @Param("stock_account") String stock_account,
                                                                 @Param("exchange_type") String exchange_type,
                                                                 @Param("entrust_bs") String entrust_bs,
                                                                 @Param("begin_date") String begin_date,
                                                                 @Param("end_date") String end_date);

    //合约历史流水
    @SERVICE(funcNo = "303022")
    Flowable<BaseResultBean<LiShiHeYueLiuShuiBean>> reqLiShiHeYueLiuShui(@Param("stock_code") String stock_code,
                                                             @Param("stock_account") String stock_account,
                                                             @Param("begin_date") String begin_date,
                                                             @Param("end_date") String end_date);

    //券商融券账户头寸
    @SERVICE(funcNo = "303044")
    Flowable<BaseResultBean<QuanShangRongQuanZhangHuTouCunBean>> reqQuanShangRongQuanZhangHuTouCun(@Param("stock_code") String stock_code,
                                                                                                   @Param("exchange_type") String exchange_type);

    //查询申请调额可取消
    @SERVICE(funcNo = "303034")
    Flowable<BaseResultBean<ShenQingTiaoEKeQuXiaoBean>> reqShenQingTiaoEKeQuXiao(@Param("money_type") String money_type);

    //合约展期申请通过合约
    @SERVICE(funcNo = "303054")
    Flowable<BaseResultBean<HeYueZhanQiShenQingTongGuoHeYueBean>> reqHeYueZhanQiShenQingTongGuoHeYue(@Param("extend_status") String extend_status,
                                                                                                     @Param("exchange_type") String exchange_type,
                                                                                                     @Param("begin_date") String begin_date,
                                                                                                     @Param("end_date") String end_date);
    //信用额度调整申请查询
    @SERVICE(funcNo = "303032")
    Flowable<BaseResultBean<XinYongErDuTiaoZhengShenQingBean>> reqXinYongErDuTiaoZhengShenQing(@Param("money_type") String money_type,
                                                                                               @Param("begin_date") String begin_date,
                                                                                               @Param("end_date") String end_date);
    //合约明细
    @SERVICE(funcNo = "303021")
    Flowable<BaseResultBean<HeYueXinXiMingXiBean>> reqHeYueXinXiMingXi (@Param("stock_code") String stock_code,
                                                                        @Param("stock_account") String stock_account,
                                                                        @Param("exchange_type") String exchange_type,
                                                                        @Param("begin_date") String begin_date,
                                                                        @Param("end_date") String end_date,
                                                                        @Param("compact_type") String compact_type,
                                                                        @Param("compact_id") String compact_id,
                                                                        @Param("query_type") String query_type);

    //直接还款联动
    @SERVICE(funcNo = "303012")
    Flowable<BaseResultBean<ZhiJieHuanKuanLianDongBean>> reqZhiJieHuanKuanLianDong(@Param("money_type") String money_type);

    //直接还款联动
    @SERVICE(funcNo = "303012")
    Flowable<BaseResultBean<ZhiJieHuanKuanLianDongBean>> reqZhiJieHuanKuanLianDong(@Param("money_type") String money_type,
                                                                                    @Param("rand_num") String rand_num);



    //直接还券联动
    @SERVICE(funcNo = "303013")
    Flowable<BaseResultBean<ZhiJieHuanQuanLianDongBean>> reqZhiJieHuanQuanLianDong(@Param("stock_code") String stock_code
    );


}
