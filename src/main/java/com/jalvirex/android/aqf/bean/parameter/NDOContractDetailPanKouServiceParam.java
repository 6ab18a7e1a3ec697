/*
 * Extends StockDetailPanKouServiceParam with two strings, SecurityID and securityMarket, both null
 * until set; SecurityID's field is capitalized, while its accessors are getSecurityID and
 * setSecurityID.
 */
package com.jalvirex.android.aqf.bean.parameter;

/**
 * 港美更多详情接口
 */

public class NDOContractDetailPanKouServiceParam extends StockDetailPanKouServiceParam{
    private String SecurityID;

    public String getSecurityMarket() {
        return securityMarket;
    }

    public void setSecurityMarket(String securityMarket) {
        this.securityMarket = securityMarket;
    }

    private String securityMarket;

    public String getSecurityID() {
        return SecurityID;
    }

    public void setSecurityID(String securityID) {
        SecurityID = securityID;
    }
}
