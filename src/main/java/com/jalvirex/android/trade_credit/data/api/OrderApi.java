/*
 * Declares the credit trading requests that change state as annotated interface methods without
 * bodies. They cover quota application, order entry, coupon and cash repayment, cancellation and
 * contract extension. Each @SERVICE funcNo identifies a request, and each @Param gives the key for
 * its String argument. Results come back as an RxJava Flowable of a raw JSONObject, a BaseJsonbean
 * or a BaseResultBean of ContractResult, depending on the method.
 */
package com.jalvirex.android.trade_credit.data.api;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.Param;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.ParamMap;
import com.jalvirex.android.rxandmvplib.rxnetwork.annotation.SERVICE;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

public interface OrderApi {

    //信用申请授信
    @SERVICE(funcNo = "303031")
    Flowable<JSONObject> reqQuotaApply(@Param("total_apply_quota") String total_apply_quota,
                                       @Param("fin_apply_quota") String fin_apply_quota,
                                       @Param("slo_apply_quota") String slo_apply_quota);

    //信用下单
    @SERVICE(funcNo = "303001")
    Flowable<JSONObject> reqOrderEntrust(@Param("stock_code") String stock_code,
                                         @Param("stock_account") String stock_account,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("entrust_bs") String entrust_bs,
                                         @Param("entrust_type") String entrust_type,
                                         @Param("entrust_price") String entrust_price,
                                         @Param("entrust_amount") String entrust_amount,
                                         @Param("debtlist") String debtlist,
                                         @Param("batch_no") String batch_no,
                                         @ParamMap HashMap<String, String> map);

    //还券
    @SERVICE(funcNo = "303011")
    Flowable<JSONObject> reqRepayCoupons(@Param("stock_code") String stock_code,
                                         @Param("stock_account") String stock_account,
                                         @Param("exchange_type") String exchange_type,
                                         @Param("entrust_amount") String entrust_amount,
                                         @Param("compact_id") String compact_id);

    //直接还款
    @SERVICE(funcNo = "303010")
    Flowable<BaseJsonbean> reqCashRepay(@Param("money_type") String money_type,
                                        @Param("pay_type") String pay_type,
                                        @Param("occur_balance") String occur_balance,
                                        @Param("compact_id") String compact_id,
                                        @Param("debttype") String debttype,
                                        @Param("debtsno") String debtsno);

    //专项直接还款
    @SERVICE(funcNo = "303057")
    Flowable<BaseJsonbean> reqCashRepayAssign(@Param("occur_balance") String occur_balance,
                                                         @Param("compact_id") String compact_id,
                                                         @Param("debtdate") String debtdate,
                                                         @Param("debtsno") String debtsno,
                                                         @Param("debttype") String debttype);

    //信用批量撤单
    @SERVICE(funcNo = "303018")
    Flowable<JSONObject> reqRevocation(@Param("entrust_no") String entrust_no,
                                       @Param("batch_flag") String batch_flag,
                                       @Param("exchange_type") String exchange_type);

    //撤销授信
    @SERVICE(funcNo = "303033")
    Flowable<BaseJsonbean> reqCancelQuota(@Param("entrust_no") String entrustNo);

    //合约展期申请
    @SERVICE(funcNo = "303055")
    Flowable<JSONObject> reqOrderContractExtension(@Param("stock_code") String stock_code,
                                                   @Param("exchange_type") String exchange_type,
                                                   @Param("open_date") String open_date,
                                                   @Param("end_date") String end_date,
                                                   @Param("compact_id") String compact_id,
                                                   @ParamMap HashMap<String, String> map);
    //合约展期申请
    @SERVICE(funcNo = "303055")
    Flowable<BaseResultBean<ContractResult>> reqOrderContractExtensionPlus(@Param("compact_id") String compact_id,
                                                                           @Param("compact_id_str") String compact_id_str);
}
