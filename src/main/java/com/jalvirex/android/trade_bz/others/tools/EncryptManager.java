/*
 * Lazily created singleton whose only operation, requestRsaParam, does nothing. getInstance is
 * synchronized, so concurrent first calls share one instance.
 */
package com.jalvirex.android.trade_bz.others.tools;

/**
 * 交易密码加密的管理类。交易登录统一走sso（TKLogin），密码由它加密；交易通道的报文加密由框架的
 * 交易socket完成，所以本模块没有需要预先取回的RSA参数。
 */
public class EncryptManager {

    private static EncryptManager sInstance;

    private EncryptManager() {
    }

    public static synchronized EncryptManager getInstance() {
        if (sInstance == null) {
            sInstance = new EncryptManager();
        }
        return sInstance;
    }

    /**
     * 预取RSA参数：本模块不自行加密密码，无需请求
     */
    public void requestRsaParam() {
    }
}
