/*
 * Response whose public map groups HkPriceInfoItem lists under String keys. The map is null until
 * it is assigned.
 */
package com.drateto.core.response.quote;

import com.drateto.core.bean.quote.HkPriceInfoItem;
import java.util.HashMap;
import java.util.List;

/**
 * 港股价位表
 */
public class HkPriceInfoResponse extends com.drateto.core.response.Response {
    public HashMap<String, List<HkPriceInfoItem>> hkPriceInfo;
}
