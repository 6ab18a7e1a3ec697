/*
 * Holds one compact type value, set at construction and changeable through the setter, with no
 * other state or behavior.
 */
package com.jalvirex.android.trade_credit.module.order.repaycoupons;

public class RepayCouponsSuccess {

    private int compactType;

    public RepayCouponsSuccess(int compactType) {
        this.compactType = compactType;
    }

    public int getCompactType() {
        return compactType;
    }

    public void setCompactType(int compactType) {
        this.compactType = compactType;
    }
}
