// Plain stand-in for the SwiftPass payment service (com.switfpass.pay): the service is not rebuilt.
package com.switfpass.pay.bean;

/** 一次支付请求 */
public class RequestMsg {
    private String tokenId;
    private String tradeType;
    private String appId;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
