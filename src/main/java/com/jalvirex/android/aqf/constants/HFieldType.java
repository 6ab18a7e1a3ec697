/*
 * Integer field codes under shorter names. Each number equals the FieldType PLATE_ constant for
 * the same field: for example CUR_PRI 2 is PLATE_NOW, PREC 12 is PLATE_LASTCLOSEPRICE, and the
 * TOP_STOCK_ codes 34 to 42 are the PLATE_TOP codes.
 */
package com.jalvirex.android.aqf.constants;

public interface HFieldType
{

    public static final int CHANGE_PER = 1;
    public static final int CUR_PRI = 2;
    public static final int CHANGE = 3;
    public static final int VOLUME = 6;
    public static final int AMOUNT = 14;
    public static final int FIVE_CHANGE = 7;
    public static final int HSL = 8;
    /**
     * TYPE 21 and MINUTE 36 exist only in the PLATE_ numbering. In the unprefixed FieldType codes,
     * 36 is NO_MATCH_VOLUME.
     */
    public static final int TYPE = 21;
    public static final int NAME = 22;
    public static final int CODE = 24;
    public static final int PE = 13;
    public static final int AVERAGE_PRI = 17;
    public static final int HIGH_PRI = 10;
    public static final int LOW_PRI = 11;
    public static final int MINUTE = 36;
    public static final int OPEN_PRI = 9;
    public static final int PREC = 12;
    public static final int PY = 28;
    public static final int TOP_STOCK_CHANGE = 41;
    public static final int TOP_STOCK_CHANGE_PER = 39;
    public static final int TOP_STOCK_CODE = 35;
    public static final int TOP_STOCK_CUR_PRI = 40;
    public static final int TOP_STOCK_MARKET = 34;
    public static final int TOP_STOCK_NAME = 38;
    public static final int TOP_STOCK_TYPE = 42;
    public static final int UP_STOCK_PER = 37;
}
