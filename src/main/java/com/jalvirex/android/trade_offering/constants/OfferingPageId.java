package com.jalvirex.android.trade_offering.constants;

/**
 * 配股的所有PagerId
 */

public class OfferingPageId {

    //配股主界面
    public static final String OFFERING_MAIN = "TRADE_OFFERING_MAIN";
}
