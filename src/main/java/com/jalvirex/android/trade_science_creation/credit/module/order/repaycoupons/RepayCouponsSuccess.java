/*
 * Holds one compact type value, set at construction and changeable later through its setter, read
 * back through getCompactType.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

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
