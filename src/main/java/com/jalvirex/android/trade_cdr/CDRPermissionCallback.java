package com.jalvirex.android.trade_cdr;

/**
 * Outcome of a permission request: next continues with the card, cancel ends the flow.
 */
public interface CDRPermissionCallback {
    /**
     * 下一步
     *
     * @param cdrCard CDR卡
     */
    void next(CDRCard cdrCard);

    /**
     * 取消
     */
    void cancel();
}
