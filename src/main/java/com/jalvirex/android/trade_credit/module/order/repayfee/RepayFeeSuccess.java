/*
 * Holds one compact type integer, which is set in the constructor and can be read or replaced
 * through its accessors.
 */
package com.jalvirex.android.trade_credit.module.order.repayfee;

public class RepayFeeSuccess {
    private int compactType;

    public RepayFeeSuccess(int compactType){
        this.compactType = compactType;
    }

    public int getCompactType() {
        return compactType;
    }

    public void setCompactType(int compactType) {
        this.compactType = compactType;
    }
}
