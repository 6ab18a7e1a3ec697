/*
 * Five categories, each paired with a fixed int code from 0 to 4 that getValue returns.
 */
package com.jalvirex.android.aqf.bean.enums;

public enum OptionalType {

    ALL(0), HS(1), HK(2), CC(3), OTHER(4);

    private final int value;

    OptionalType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
