/*
 * Request parameters for the expiry month list of an underlying contract: one combined market and
 * code text plus a service number.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 标的合约到期月份列表请求参数：市场代码(市场:代码)与服务类型。
 */
public class NDOTargetContractTimeListServiceParam extends BasicServiceParameter {
    private String marketCodes;
    private int serviceType;

    public String getMarketCodes() {
        return marketCodes;
    }

    public void setMarketCodes(String marketCodes) {
        this.marketCodes = marketCodes;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
