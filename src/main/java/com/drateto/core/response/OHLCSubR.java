/*
 * Holds one ex-rights factor row as strings, under both letter keys and named keys.
 */
package com.drateto.core.response;

import com.drateto.core.util.SseSerializable;

/**
 * 除权因子：a 日期，b 每股派息，c 送转比例，d 配股价，e 配股比例；OHLCAdjuster 另用具名字段
 */
public class OHLCSubR {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    /**
     * Named fields, separate from a–e. Filling one set does not fill the other.
     */
    public String dateTime;
    public String bonusAmount;
    public String shareProportion;
    public String allotmentPrice;
    public String allotmentProportion;
}
