/*
 * Contract for the bank-transfer queries that QueryRepository implements; every method returns
 * nothing and delivers its list through a TKValueCallback. The transfer-direction constants are
 * ints, while queryTransferBusinessInfo takes its direction as a String.
 */
package com.jalvirex.android.trade_bank_transfer.data.source;

import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankBalanceBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferBusinessInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;

import java.util.List;

/**
 * 类描述：查询相关的数据仓库接口申明类<br/>
 */
public interface QuerySource {

    /**
     * 转账方向 0:转入银行
     */
    int TRANSFER_DIRECTION_IN = 0;

    /**
     * 转账方向 1:转出银行
     */
    int TRANSFER_DIRECTION_OUT = 1;

    /**
     * 转账方向 2:查询
     */
    int TRANSFER_DIRECTION_QUERY = 2;

    /**
     * Requests the bank list for the current fund account without a currency.
     */
    void queryBankList(TKValueCallback<List<BankInfoBean>> callback);

    void queryBankList(String moneyType, TKValueCallback<List<BankInfoBean>> callback);

    void queryTransferBusinessInfo(String bankCode, String moneyType, String transferDirection, TKValueCallback<List<TransferBusinessInfoBean>> callback);

    /**
     * The no-date overload; the repository sends empty begin and end dates.
     */
    void queryTransferFlow(TKValueCallback<List<TransferFlowBean>> callback);

    void queryTransferFlow(String begin, String end, TKValueCallback<List<TransferFlowBean>> callback);

    void queryBankBalance(String bankCode, String moneyType, String bankPassword, String fundPassword, TKValueCallback<List<BankBalanceBean>> callback);

    /**
     * flag is the asset fetch mode and is passed through as the request's flag parameter.
     */
    void queryAssetsInfo(String moneyType, String flag, TKValueCallback<List<AssetsInfoBean>> callback);
}
