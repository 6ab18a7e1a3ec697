/*
 * Receives the result of the suitability match flow: a batch number on success, or a bare error
 * signal.
 */
package com.jalvirex.android.trade_bz.matchs;

public interface IMatchCallBack {

    /**
     * 不需要匹配或者匹配标记成功
     *
     * @param instrBatchNo
     */
    void matchSuccess(String instrBatchNo);

    /**
     * 匹配标记异常
     */
    void matchError();
}
