/*
 * Declares the four order-side submissions, each taking every request field as a String and
 * returning a Flowable of one String; HKSCOrderRepository implements it by forwarding the fields
 * to the order API and emitting either the entrust number or the reply's error_info text.
 */
package com.jalvirex.android.hksc.data.source;

import io.reactivex.Flowable;

public interface HKSCOrderSource {
    //港股委托
    Flowable<String> submitEntrust(String entrust_bs, String  exchange_type, String stock_account,
                                 String stock_code , String entrust_price, String entrust_amount,
                                 String single_flag, String max_price_levels);

    //港股撤单
    Flowable<String> submitRevocation(String entrust_no, String batch_flag);

    //投票登记
    Flowable<String> submitVotingDeclaration(String stock_account, String stock_code, String ISIN_code, String placard_id,
                                        String motion_id, String approve_amount, String oppose_amount, String waive_amount, String exchange_type);

    //公司行动申报
    Flowable<String> submitCompanyBehavior(String corpbehavior_code, String business_type, String stock_account,
                               String stock_code, String report_amount, String report_type, String exchange_type);



}
