/*
 * Forwards every OrderSource call unchanged to an OrderStandardRepository that it builds in its
 * constructor. Callers depend on the interface while the concrete source stays fixed here. No
 * method changes the arguments or the results; each returns the delegate's Flowable as it is.
 * Threading and server-error handling therefore come entirely from OrderStandardRepository. Each
 * OrderRepository instance creates its own delegate and, through that delegate, its own api
 * object.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_credit.data.bean.ContractResult;
import com.jalvirex.android.trade_credit.data.bean.EntrustResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OrderRepository implements OrderSource{
    /**
     * Final and set only in the constructor; because it is typed as the interface, swapping the
     * concrete source means changing just the constructor line.
     */
    private final OrderSource mRepository;

    /**
     * The delegate is built right away, and its constructor builds the network api, so creating a
     * repository is not lazy.
     */
    public OrderRepository(){
        mRepository = new OrderStandardRepository();
    }

    @Override
    public Flowable<EntrustResultBean> orderEntrust(String stockCode, String stockAccount,
                                                    String exchangeType, String entrustBs,
                                                    String entrustType, String entrustPrice,
                                                    String entrustAmount, String debtlist,
                                                    String batchNo, HashMap<String, String> extras) {
        // Arguments keep their exact order, and the extras map is passed on as the same reference.
        return mRepository.orderEntrust(stockCode,stockAccount,exchangeType,
                entrustBs,entrustType,entrustPrice,entrustAmount,debtlist,batchNo,extras);
    }

    @Override
    public Flowable<JSONObject> orderContractExtension(String stockCode, String exchangeType,
                                                       String openDate, String endDate, String compactId, HashMap<String,String> extra) {
        return mRepository.orderContractExtension(stockCode, exchangeType, openDate, endDate, compactId,extra);
    }

    @Override
    public Flowable<List<ContractResult>> reqOrderContractExtensionPlus(String compactId, String compact_id_str) {
        return mRepository.reqOrderContractExtensionPlus(compactId,compact_id_str);
    }

    @Override
    public Flowable<JSONObject> orderRepayCoupons(String stockCode, String stockAccount,
                                                  String exchangeType, String entrustAmount,
                                                  String compactId) {
        return mRepository.orderRepayCoupons(stockCode,stockAccount,exchangeType,entrustAmount,compactId);
    }

    /**
     * flag is forwarded untouched; the delegate uses it to decide which repay endpoint is called.
     */
    @Override
    public Flowable<BaseJsonbean> orderCashRepay(int flag,String moneyType,String payType,String occurBalance,
                                                 String compactId, String debttype,String debtsno) {
        return mRepository.orderCashRepay(flag, moneyType, payType, occurBalance, compactId,debttype,debtsno);
    }

    /**
     * The same flag rule as orderCashRepay applies, with debtdate also passed through.
     */
    @Override
    public Flowable<BaseJsonbean> orderRepayFee(int flag,String moneyType,String payType,String occurBalance,
                                                 String compactId, String debttype,String debtdate,String debtsno) {
        return mRepository.orderRepayFee(flag, moneyType, payType, occurBalance, compactId, debttype, debtdate, debtsno);
    }

    @Override
    public Flowable<JSONObject> orderRevocation(String entrustNo, String batchFlag, String exchangeType) {
        return mRepository.orderRevocation(entrustNo, batchFlag, exchangeType);
    }

    /**
     * On success, the delegate emits the server's message text rather than a parsed result.
     */
    @Override
    public Flowable<String> applyQuota(String totalApplyQuota, String finApplyQuota, String sloApplyQuota) {
        return mRepository.applyQuota(totalApplyQuota,finApplyQuota,sloApplyQuota);
    }

    @Override
    public Flowable<BaseJsonbean> cancelQuota(String entrustNo) {
        return mRepository.cancelQuota(entrustNo);
    }
}
