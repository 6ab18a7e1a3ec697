/*
 * Declares the credit trading operations the data layer offers. They cover placing an order,
 * contract extension and its interest query, securities repayment, cash and fee repayment,
 * same-day cancellation, and quota application and cancellation. Every call returns a Flowable,
 * and the emitted type varies by call: a parsed bean, a raw JSONObject, a list, or a String.
 * Callers must handle each of these shapes separately.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.EntrustResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * OrderStandardRepository implements this against the api, and OrderRepository implements it by
 * forwarding to OrderStandardRepository.
 */
public interface OrderSource {

    /**
     * 信用交易委托下单
     */
    Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount,
                                             String exchangeType, String entrustBs,
                                             String entrustType, String entrustPrice,
                                             String entrustAmount, String debtlist,
                                             String batchNo, HashMap<String, String> extras);

    /**
     * 登录信用提前了结合约续期
     */
    Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType,
                                                String openDate, String endDate,
                                                String compactId,HashMap<String, String> extra);

    /**
     * 查询合约续期后利息信息
     */
    Flowable<List<ContractResult>> reqOrderContractExtensionPlus(String compactId,String compact_id_str);

    /**
     * 融资买入卖出券还券申报
     */
    Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount,
                                           String exchangeType, String entrustAmount,
                                           String compactId);

    /**
     * 偿还融资负债
     */
    Flowable<BaseJsonbean> orderCashRepay(int flag,String moneyType,String payType,String occurBalance,
                                          String compactId, String debttype,String debtsno);

    /**
     * 费用偿还
     */
    Flowable<BaseJsonbean> orderRepayFee(int flag,String moneyType,String payType,String occurBalance,
                                                String compactId, String debttype,String debtdate,String debtsno);

    /**
     * 信用当日委托撤单接口
     */
    Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType);

    /**
     * 申请额度
     */
    Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota);
    /**
     * Takes only the entrust number; in OrderStandardRepository, a nonzero error_no in the
     * response becomes a stream error.
     */
    Flowable<BaseJsonbean> cancelQuota(String entrustNo);
}
