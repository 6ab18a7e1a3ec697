/*
 * Extends StockDetailChartServiceParam with one extra string, SecurityID, which is null until set.
 */
package com.jalvirex.android.aqf.bean.parameter;

public class NDOContractDetailChartServiceParam extends StockDetailChartServiceParam {

    private String SecurityID;

    public String getSecurityID() {
        return SecurityID;
    }

    public void setSecurityID(String securityID) {
        SecurityID = securityID;
    }
}
