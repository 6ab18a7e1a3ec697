/*
 * Holds one compact type integer, 0 unless set through the constructor or the setter.
 */
package com.jalvirex.android.trade_credit.module.order.cashrepay;

public class CashRepaySuccess {


    private int compactType = 0;

    public CashRepaySuccess(int compactType) {
        this.compactType = compactType;
    }

    public int getCompactType() {
        return compactType;
    }

    public void setCompactType(int compactType) {
        this.compactType = compactType;
    }
}
