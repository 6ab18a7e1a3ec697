/*
 * Lazily creates one handler through the holder idiom and registers RealTradeCDRPermission in it
 * by default. register swaps the implementation behind that same handler, so anyone holding the
 * result of getTradeCDRPermissionHandler uses whatever is registered at call time.
 */
package com.jalvirex.android.trade_cdr;

public class TradeCDRPermissionHelper {

    private final TradeCDRPermissionHandler mTradeCDRPermission;

    private static final class Holder {
        private static final TradeCDRPermissionHelper INSTANCE = new TradeCDRPermissionHelper();
    }

    private TradeCDRPermissionHelper() {
        mTradeCDRPermission = new TradeCDRPermissionHandler();
        register(new RealTradeCDRPermission());
    }

    public static TradeCDRPermissionHelper getInstance() {
        return Holder.INSTANCE;
    }

    public void register(ITradeCDRPermission cdrPermission) {
        mTradeCDRPermission.registerTradeCDRPermission(cdrPermission);
    }

    public ITradeCDRPermission getTradeCDRPermissionHandler() {
        return mTradeCDRPermission;
    }
}
