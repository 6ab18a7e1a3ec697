package com.jalvirex.android.trade_cdr;

/**
 * Entry point for opening CDR permission; callers use the handler from TradeCDRPermissionHelper,
 * so the implementation can be replaced.
 */
public interface ITradeCDRPermission {
    /**
     * 开通CDR权限，开通完成后调用{@code next()}继续后续操作
     *
     * @param card 需要开通的CDR卡
     * @param callback 回调
     */
    void openPermission(CDRCard card, CDRPermissionCallback callback);
}
