/*
 * Forwards openPermission to the one registered ITradeCDRPermission, and registering again
 * replaces it. With none registered, the callback's cancel is called at once.
 */
package com.jalvirex.android.trade_cdr;

public class TradeCDRPermissionHandler implements ITradeCDRPermission {

    private ITradeCDRPermission mTradeCDRPermission;

    TradeCDRPermissionHandler() {
    }

    void registerTradeCDRPermission(ITradeCDRPermission tradeCDRPermission) {
        mTradeCDRPermission = tradeCDRPermission;
    }

    @Override
    public void openPermission(CDRCard card, CDRPermissionCallback callback) {
        if (mTradeCDRPermission != null) {
            mTradeCDRPermission.openPermission(card, callback);
        } else {
            callback.cancel();
        }
    }
}
