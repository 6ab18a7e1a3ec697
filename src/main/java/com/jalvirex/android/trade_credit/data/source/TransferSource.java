/*
 * Contract for the transfer data layer. Each method returns a Flowable that emits a query's
 * results, the entrust number of a submitted order, or the logged-in normal-account user. In
 * TransferRepository, loginNormal is the call that stores the normal-account fields the other
 * requests send.
 */
package com.jalvirex.android.trade_credit.data.source;

import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_credit.data.bean.TransferLoginUserInfoBean;
import com.jalvirex.android.trade_credit.data.bean.TransferOutBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryHistoryBean;
import com.jalvirex.android.trade_credit.data.bean.TransferQueryTodayBean;
import com.jalvirex.android.trade_credit.data.bean.TransferRevocationBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TransferSource {
    Flowable<List<TransferInBean>> queryTransferIn();

    Flowable<List<TransferOutBean>> queryTransferOut();

    Flowable<List<TransferRevocationBean>> queryTransferRevocation();

    Flowable<List<TransferQueryTodayBean>> queyTransferToday();

    Flowable<List<TransferQueryHistoryBean>> queryTransferHistory(String beginDate, String endDate);

    Flowable<TransferLinkBean> queryTransferLink(String stockCode, String stockAccount, String exchangeType, String lastPrice, String entrustBs, String costPrice);

    /**
     * Emits the entrust number of the placed order, or an empty string when a successful response
     * holds none.
     */
    Flowable<String> orderTransfer(String seatNo,String seatNoNor,String exchangeType, String stockAccount, String stockAccountNor, String stockCode, String entrustAmount, String costPrice, String lastPrice, String entrustBs);

    Flowable<TransferLoginUserInfoBean> loginNormal(String input_content, String custCode, String input_type, String password, String fund_account);
}
