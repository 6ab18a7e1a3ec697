/*
 * Declares the data contract for credit transfers: each method returns a Flowable that emits the
 * unwrapped result of one remote call, either a list of records, a single bean or an order string.
 * TransferRepository implements it and hands out one shared instance through getInstance.
 */
package com.jalvirex.android.trade_science_creation.credit.data.source;

import com.jalvirex.android.trade_credit.data.bean.TransferInBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLinkBean;
import com.jalvirex.android.trade_science_creation.credit.data.bean.TransferLoginUserInfoBean;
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

    /**
     * TransferRepository passes both dates through unchanged, so no date format is enforced at
     * this layer.
     */
    Flowable<List<TransferQueryHistoryBean>> queryTransferHistory(String begin_date, String end_date);

    /**
     * Emits a single bean, not a list; the implementation errors when the reply holds no results.
     */
    Flowable<TransferLinkBean> queryTransferLink(String stock_code_out, String stock_account_out
            , String m_ExchangeType_out, String now_price, String entrust_bs, String standard_price);

    /**
     * Emits the entrust_no from the reply's first result, which can be an empty string even when
     * the server reports success.
     */
    Flowable<String> orderTransfer(String p_SeatNo, String p_SeatNo_nor, String m_ExchangeType_out
            , String stock_account_out, String stock_account_nor, String stock_code_out, String entrust_amount_out
            , String sneu_locate_price_out, String present_price_out, String m_Direction_out);

    /**
     * Besides emitting the account, the implementation stores it in TransferUtils and marks the
     * normal login as done.
     */
    Flowable<TransferLoginUserInfoBean> loginNormal(String fundAcct1, String nor_password, String cust_code1, String password, String yybid1);
}
