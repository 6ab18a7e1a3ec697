/*
 * Declares the credit trading requests as RxJava Flowable calls. Each method's @SERVICE carries a
 * function number, and each @Param gives the request key its argument is sent under. @ParamMap
 * passes a map of further key-value pairs. Replies come back either as a BaseJsonbean or as a raw
 * JSONObject that the caller reads itself.
 */
package com.jalvirex.android.trade_science_creation.credit.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 注释 融资融券业务的交易请求接口
 */
public interface OrderApi {
    /**
     * moneyType, payType, occurBalance, compactId and debtType go out as money_type, pay_type,
     * occur_balance, compact_id and debttype. All five are Strings, so a swapped argument still
     * compiles.
     */
    @SERVICE(funcNo = "303010")
    Flowable<BaseJsonbean> reqCashRepay(@Param("money_type") String moneyType,
                                        @Param("pay_type") String payType,
                                        @Param("occur_balance") String occurBalance,
                                        @Param("compact_id") String compactId,
                                        @Param("debttype") String debtType);

    /**
     * stockAcc, marketType, amount and contractNo go out as stock_account, exchange_type,
     * entrust_amount and compact_id.
     */
    @SERVICE(funcNo = "303011")
    Flowable<JSONObject> reqRepayCoupons(@Param("stock_code") String stockCode,
                                              @Param("stock_account") String stockAcc,
                                              @Param("exchange_type") String marketType,
                                              @Param("entrust_amount") String amount,
                                              @Param("compact_id") String contractNo);

    /**
     * The three quotas map by position: gcTotalQuota to total_apply_quota, rzTotalQuota to
     * fin_apply_quota, and rqTotalQuota to slo_apply_quota. Swapping two arguments therefore swaps
     * the amounts applied for.
     */
    @SERVICE(funcNo = "303031")
    Flowable<JSONObject> reqQuotaApply(@Param("total_apply_quota") String gcTotalQuota,
                                        @Param("fin_apply_quota") String rzTotalQuota,
                                        @Param("slo_apply_quota") String rqTotalQuota);

    /**
     * The application number is sent under the key entrust_no.
     */
    @SERVICE(funcNo = "303033")
    Flowable<BaseJsonbean> reqCancelQuota(@Param("entrust_no") String applyNo);

    /**
     * startDate is sent as open_date and contractNo as compact_id. The keys in params go out
     * together with the five named ones.
     */
    @SERVICE(funcNo = "303055")
    Flowable<JSONObject> reqOrderContractExtension(@Param("stock_code") String code,
                                          @Param("exchange_type") String exchangeType,
                                          @Param("open_date") String startDate,
                                          @Param("end_date") String endDate,
                                          @Param("compact_id") String contractNo,
                                          @ParamMap HashMap<String,String> params);

    /**
     * contractNo goes out as compact_id, next to occur_balance and the three debt keys debtdate,
     * debtsno and debttype.
     */
    @SERVICE(funcNo = "303057")
    Flowable<BaseJsonbean> reqCashRepayAssign(@Param("occur_balance") String occurBalance,
                                        @Param("compact_id") String contractNo,
                                        @Param("debtdate") String debtdate,
                                        @Param("debtsno") String debtsno,
                                        @Param("debttype") String debttype);

    /**
     * Shares function 303001 with reqOrderEntrust. Here the caller builds every key in the map and
     * gets a BaseJsonbean back. reqOrderEntrust names nine keys itself and returns a JSONObject.
     */
    @SERVICE(funcNo = "303001")
    Flowable<BaseJsonbean> reqEntrust(@ParamMap HashMap<String, String> paramMap);


    /**
     * Sends batch_flag together with entrust_no and exchange_type, and returns the reply as a raw
     * JSONObject.
     */
    @SERVICE(funcNo = "303018")
    Flowable<JSONObject> reqRevocation(@Param("entrust_no") String entrustNo,
                                        @Param("batch_flag") String batchFlag,
                                        @Param("exchange_type") String exchangeType);

    /**
     * repayContract is sent as debtlist and marketType as exchange_type. paramMap adds any keys
     * beyond the nine named ones.
     */
    @SERVICE(funcNo = "303001")
    Flowable<JSONObject> reqOrderEntrust(@Param("stock_code") String code,
                                        @Param("stock_account") String stockAccount,
                                        @Param("exchange_type") String marketType,
                                        @Param("entrust_bs") String entrustBs,
                                        @Param("entrust_type") String entrustType,
                                        @Param("entrust_price") String entrustPrice,
                                        @Param("entrust_amount") String entrustAmount,
                                        @Param("debtlist") String repayContract,
                                        @Param("batch_no") String batchNo,
                                         @ParamMap HashMap<String, String> paramMap);



}
