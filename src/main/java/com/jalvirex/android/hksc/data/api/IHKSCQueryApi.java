/*
 * Declares the query services as reactive calls. Each method carries a @SERVICE function number
 * and returns a Flowable of BaseResultBean wrapping the bean type that the reply is read into.
 * Every argument is a String sent under the name given in its @Param, so renaming a Java parameter
 * leaves the request unchanged, but editing a @Param value changes it. Date ranges travel as plain
 * begin_date and end_date text with no format check here. Two pairs of methods share a result
 * type: today's entrusts and trades share one, and the historical pair share another.
 */
package com.jalvirex.android.hksc.data.api;

import com.jalvirex.android.hksc.data.bean.CompanyLinkageBean;
import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.data.bean.CorporateActionTrustQueryBean;
import com.jalvirex.android.hksc.data.bean.DeliveryOrderQueryBean;
import com.jalvirex.android.hksc.data.bean.ExchangeRateQueryBean;
import com.jalvirex.android.hksc.data.bean.FundDetailQueryBean;
import com.jalvirex.android.hksc.data.bean.FundStockQueryBean;
import com.jalvirex.android.hksc.data.bean.GroupExesQueryBean;
import com.jalvirex.android.hksc.data.bean.HKSCAssetsBean;
import com.jalvirex.android.hksc.data.bean.HKSCPositionBean;
import com.jalvirex.android.hksc.data.bean.HKSCRevocationBean;
import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;
import com.jalvirex.android.hksc.data.bean.HistoryEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.bean.LimitQueryBean;
import com.jalvirex.android.hksc.data.bean.PriceGapQueryBean;
import com.jalvirex.android.hksc.data.bean.StatementQueryBean;
import com.jalvirex.android.hksc.data.bean.TodayEntrustBusinessQueryBean;
import com.jalvirex.android.hksc.data.bean.TradeCalendarQueryBean;
import com.jalvirex.android.hksc.data.bean.UnderlyingSecurityQueryBean;
import com.jalvirex.android.hksc.data.bean.VotingLinkageBean;
import com.jalvirex.android.hksc.data.bean.VotingRegistrationBean;
import com.jalvirex.android.hksc.data.bean.VotingTrustQueryBean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

/**
 * 港股通模块接口定义
 *
 */
public interface IHKSCQueryApi {
    /**
     * 查询当前日期是否处于额度限制时段
     * @return
     */
    @SERVICE(funcNo = "301601")
    Flowable<BaseResultBean<LimitQueryBean>> reqLimit();

    /**
     *  查询资产
     * @param money_type 币种
     * @return
     */
    @SERVICE(funcNo = "301612")
    Flowable<BaseResultBean<HKSCAssetsBean>> reqHkscAssets(@Param("money_type") String money_type);

    /**
     * 股票和基金资金信息查询
     * @return
     */
    @SERVICE(funcNo = "301605")
    Flowable<BaseResultBean<HKSCPositionBean>> reqHKSCPosition();

    /**
     * 查询货币名称货币代码和汇率等
     * @return
     */
    @SERVICE(funcNo = "301635")
    Flowable<BaseResultBean<ExchangeRateQueryBean>> reqExchangeRate();


    /**
     * Sends the same function number, 301605, as reqHKSCPosition, and also takes no arguments. It
     * reads the reply into FundStockQueryBean instead of HKSCPositionBean, so the two methods
     * differ only in how the response is mapped.
     */
    @SERVICE(funcNo = "301605")
    Flowable<BaseResultBean<FundStockQueryBean>> reqFundStock();
    /**
     * 今日委托
     * @return
     */
    @SERVICE(funcNo = "301606")
    Flowable<BaseResultBean<TodayEntrustBusinessQueryBean>> reqTodayEntrust();

    /**
     * 今日成交
     * @return
     */
    @SERVICE(funcNo = "301607")
    Flowable<BaseResultBean<TodayEntrustBusinessQueryBean>> reqTodayBusiness();

    /**
     * 可撤单
     * @return
     */
    @SERVICE(funcNo = "301610")
    Flowable<BaseResultBean<HKSCRevocationBean>> reqRevocationList();

    /**
     * 历史成交
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301609")
    Flowable<BaseResultBean<HistoryEntrustBusinessQueryBean>> reqHistoryBusiness(@Param("begin_date") String begin_date,
                                                                                 @Param("end_date") String end_date);

    /**
     * 历史委托
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301608")
    Flowable<BaseResultBean<HistoryEntrustBusinessQueryBean>> reqHistoryEntrust(@Param("begin_date") String begin_date,
                                                                                @Param("end_date") String end_date);

    /**
     *委托价格预警监控信息查询
     * @param entrust_bs
     * @param input_type
     * @param stock_code
     * @param entrust_price
     * @return
     */
    @SERVICE(funcNo = "301602")
    Flowable<BaseResultBean<HKSCStockLinkageBean>> reqStockLinkage(@Param("entrust_bs") String entrust_bs,//买卖方向
                                                                   @Param("input_type") String input_type,//查询类型
                                                                   @Param("stock_code") String stock_code,//证券代码
                                                                   @Param("entrust_price") String entrust_price);//委托价格


    /**
     * 可投对象单只股票信息查询
     *
     * @param stock_code
     * @return
     */
    @SERVICE(funcNo = "301630")
    Flowable<BaseResultBean<UnderlyingSecurityQueryBean>> reqUnderlyingSecurity(@Param("stock_code") String stock_code);

    /**
     * 投票委托查询
     *
     * @return
     */
    @SERVICE(funcNo = "301619")
    Flowable<BaseResultBean<VotingTrustQueryBean>> reqVotingTrust();

    /**
     * 公司行动委托查询
     * @return
     */
    @SERVICE(funcNo = "301625")
    Flowable<BaseResultBean<CorporateActionTrustQueryBean>> reqCorporateActionTrust();

    /**
     * 获得公司行动相关股票联动信息（查询）
     * @param stock_code
     * @param exchange_type
     * @return
     */
    @SERVICE(funcNo = "301623")
    Flowable<BaseResultBean<CompanyLinkageBean>> reqCompanyLinkage(@Param("stock_code") String stock_code,
                                                                            @Param("exchange_type") String exchange_type);

    /**
     * 获得投票证券相关股票联动信息（查询）
     * @param stock_code
     * @param exchange_type
     * @return
     */
    @SERVICE(funcNo = "301620")
    Flowable<BaseResultBean<VotingLinkageBean>> reqVotingLinkage(@Param("stock_code") String stock_code,
                                                                          @Param("exchange_type") String exchange_type);

    /**
     * 投票登记信息查询
     * @param stock_code
     * @param request_num
     * @param position_str
     * @return
     */
    @SERVICE(funcNo = "301626")
    Flowable<BaseResultBean<VotingRegistrationBean>> reqVotingRegistrationInfo(@Param("stock_code") String stock_code,
                                                                        @Param("request_num") String request_num,
                                                                        @Param("position_str") String position_str);

    /**
     *公司行动分组业务信息查询
     * @param stock_code
     * @param request_num
     * @param position_str
     * @return
     */
    @SERVICE(funcNo = "301627")
    Flowable<BaseResultBean<CompanyRegistrationBean>> reqCompanyRegistrationInfo(@Param("stock_code") String stock_code,
                                                                          @Param("request_num") String request_num,
                                                                          @Param("position_str") String position_str);

    /**
     *分组信息查询
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301632")
    Flowable<BaseResultBean<GroupExesQueryBean>> reqGroupExes(@Param("begin_date") String begin_date,
                                                              @Param("end_date") String end_date);

    /**
     * 交割单查询
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301631")
    Flowable<BaseResultBean<DeliveryOrderQueryBean>> reqDeliveryOrder(@Param("begin_date") String begin_date,
                                                                      @Param("end_date") String end_date);

    /**
     *查询港股差价
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301634")
    Flowable<BaseResultBean<PriceGapQueryBean>> reqPriceGap(@Param("begin_date") String begin_date,
                                                            @Param("end_date") String end_date);

    /**
     * 资金明细查询
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301637")
    Flowable<BaseResultBean<FundDetailQueryBean>> reqFundDetail(@Param("begin_date") String begin_date,
                                                                @Param("end_date") String end_date);

    /**
     * 对账单查询（股票基金）
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301636")
    Flowable<BaseResultBean<StatementQueryBean>> reqStatement(@Param("begin_date") String begin_date,
                                                              @Param("end_date") String end_date);

    /**
     * 获取港股交易日历
     * @param begin_date
     * @param end_date
     * @return
     */
    @SERVICE(funcNo = "301639")
    Flowable<BaseResultBean<TradeCalendarQueryBean>> reqTradeCalendar(@Param("begin_date") String begin_date,
                                                                      @Param("end_date") String end_date);


}
