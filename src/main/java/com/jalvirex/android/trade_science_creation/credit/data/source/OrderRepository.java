package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.EntrustResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 交易数据仓库，统一获取交易数据的出口
 */
public class OrderRepository implements OrderSource {

    /**
     * Every method delegates here, so replacing this source changes the backend for all callers at
     * once.
     */
    private final OrderSource mRepository;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that thread-safe without locking.
     */
    private static class Holder {
        private static final OrderRepository INSTANCE = new OrderRepository();
    }

    /**
     * Shared instance; the public constructor still lets callers make separate instances, each
     * with its own OrderStandardRepository and OrderApi.
     */
    public static OrderRepository getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 默认标准版数据
     */
    public OrderRepository() {
        // Always the standard implementation; nothing here selects a different source.
        mRepository = new OrderStandardRepository();
    }

    /**
     * 下单
     *
     * @param stockCode    证券代码
     * @param stockAccount 股东代码
     * @param exchangeType 交易类型
     * @param entrustBs    买卖方向
     * @param entrustType  委托类型
     * @param entrustPrice 委托价格
     * @param entrustAmount 委托数量
     * @param debtlist 未归还负债
     * @param batchNo 批量确认标志
     * @param extras 拓展字段
     * @return Flowable<EntrustResultBean>
     */
    @Override
    public Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType, String entrustPrice,
                                                   String entrustAmount, String debtlist, String batchNo, HashMap<String, String> extras) {
        // Pure pass-through: threading, error handling and result shape all come from mRepository,
        // so callers see its behaviour unchanged.
        return mRepository.orderEntrust(stockCode, stockAccount, exchangeType, entrustBs, entrustType, entrustPrice,
                entrustAmount, debtlist, batchNo, extras);
    }

    /**
     * 提交交易数据
     *
     * @param params 参数map
     * @return Flowable<String>
     */
    @Override
    public Flowable<String> submitEntrust(HashMap<String, String> params) {
        return mRepository.submitEntrust(params);
    }

    /**
     * 普通合约延期
     *
     * @param stockCode    证券代码
     * @param exchangeType 交易所代码
     * @param openDate     开仓日期
     * @param endDate      到期日期
     * @param compactId    合约编号
     * @param extra        合约延期信息
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType, String openDate, String endDate, String compactId, HashMap<String, String> extra) {
        return mRepository.orderContractExtension(stockCode, exchangeType, openDate, endDate, compactId, extra);
    }

    /**
     * 归还券
     *
     * @param stockCode    证券代码
     * @param stockAccount 股东代码
     * @param exchangeType 交易所代码
     * @param entrustAmount 委托数量
     * @param compactId 合约编号
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount, String exchangeType, String entrustAmount, String compactId) {
        return mRepository.orderRepayCoupons(stockCode, stockAccount, exchangeType, entrustAmount,compactId);
    }

    /**
     * 交易委托归还资金
     *
     * @param flag         归还方式
     * @param moneyType    资金账号类型
     * @param payType      归还类型
     * @param occurBalance 归还金额
     * @param compactId    合约编号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> orderCashRepay(int flag, String moneyType, String payType, String occurBalance, String compactId) {
        // flag is forwarded as-is; the standard source treats only 1 as direct repayment and any
        // other value as ordinary cash repayment.
        return mRepository.orderCashRepay(flag, moneyType, payType, occurBalance, compactId);
    }

    /**
     * 其他费用 归还
     *
     * @param flag 归还方式
     * @param moneyType 资金账号类型
     * @param payType 归还类型
     * @param occurBalance 归还金额
     * @param compactId 合约编号
     * @param debttype 费用编号
     * @param debtdate 费用日期
     * @param debtsno 费用流水号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> orderRepayFee(int flag, String moneyType, String payType, String occurBalance, String compactId, String debttype, String debtdate, String debtsno) {
        return mRepository.orderRepayFee(flag,  moneyType,  payType,  occurBalance,  compactId,  debttype,  debtdate,  debtsno);
    }

    /**
     * 撤单
     *
     * @param entrustNo  委托编号
     * @param batchFlag  批量标志
     * @param exchangeType  交易类型
     * @return Flowable<JSONObject>
     */
    @Override
    public Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType) {
        return mRepository.orderRevocation(entrustNo,batchFlag,exchangeType);
    }

    /**
     * 信用账户申请额度
     *
     * @param totalApplyQuota 总申请额度
     * @param finApplyQuota   融资申请额度
     * @param sloApplyQuota   融券申请额度
     * @return Flowable<String>
     */
    @Override
    public Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota) {
        return mRepository.applyQuota(totalApplyQuota, finApplyQuota, sloApplyQuota);
    }

    /**
     * 信用账户申请额度撤销
     *
     * @param entrustNo 委托编号
     * @return Flowable<BaseJsonbean>
     */
    @Override
    public Flowable<BaseJsonbean> cancelQuota(String entrustNo) {
        // Unlike the repay methods, the standard source turns a non-zero error_no here into
        // onError.
        return mRepository.cancelQuota(entrustNo);
    }

}
