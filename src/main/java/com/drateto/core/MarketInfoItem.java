package com.drateto.core;

import com.drateto.core.util.SseSerializable;

/**
 * 市场信息：key 为 市场+产品别，driftLen 价格小数点偏移位数，suffixRetainLen 保留小数位，unit 成交量单位；各时段为 [开, 收] 的 HHmm
 */
public class MarketInfoItem {
    public String key;
    public String market;
    public String subType;
    public int driftLen;
    public int suffixRetainLen;
    public int unit;
    public String[][] callAuction;
    public String[][] timezone;
    public String[][] afterTrading;
}
