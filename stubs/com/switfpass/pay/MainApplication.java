// Plain stand-in for the SwiftPass payment service (com.switfpass.pay): the service is not rebuilt.
package com.switfpass.pay;

public class MainApplication {
    /** 微信 App 支付的交易类型 */
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
