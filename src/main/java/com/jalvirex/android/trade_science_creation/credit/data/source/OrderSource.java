package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.EntrustResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 交易委托数据接口
 */
public interface OrderSource {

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
    Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount, String exchangeType, String entrustBs, String entrustType,
                                             String entrustPrice, String entrustAmount, String debtlist, String batchNo, HashMap<String, String> extras);

    /**
     * 提交交易数据
     *
     * @param params 参数map
     * @return Flowable<String>
     */
    Flowable<String> submitEntrust(HashMap<String, String> params);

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
    Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType, String openDate, String endDate, String compactId, HashMap<String, String> extra);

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
    Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount, String exchangeType, String entrustAmount, String compactId);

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
    Flowable<BaseJsonbean> orderCashRepay(int flag, String moneyType, String payType, String occurBalance, String compactId);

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
    Flowable<BaseJsonbean> orderRepayFee(int flag, String moneyType, String payType, String occurBalance, String compactId, String debttype, String debtdate, String debtsno);

    /**
     * 撤单
     *
     * @param entrustNo  委托编号
     * @param batchFlag  批量标志
     * @param exchangeType  交易类型
     * @return Flowable<JSONObject>
     */
    Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType);

    /**
     * 信用账户申请额度
     *
     * @param totalApplyQuota 总申请额度
     * @param finApplyQuota   融资申请额度
     * @param sloApplyQuota   融券申请额度
     * @return Flowable<String>
     */
    Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota);

    /**
     * 信用账户申请额度撤销
     *
     * @param entrustNo 委托编号
     * @return Flowable<BaseJsonbean>
     */
    Flowable<BaseJsonbean> cancelQuota(String entrustNo);
}
