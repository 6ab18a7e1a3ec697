/*
 * Search result holder marked SseSerializable. All eight fields are public, and getters exist for
 * only five of them; pinyin, market and hkType are reachable only through the fields. Nothing here
 * validates or derives values.
 */
package com.drateto.core;

import com.drateto.core.util.SseSerializable;

/**
 * 代码搜索结果：代码(stockID，例如 "600000.sh")、名称、拼音、市场、品种(stockType)、产品别(subtype)、
 * 细分类别(st)；hkType 为 "1" 时是港股通标的。
 */
public class SearchResultItem implements SseSerializable {
    public String stockID;
    public String name;
    public String pinyin;
    public String market;
    public String stockType;
    public String subtype;
    public String st;
    public String hkType;

    public String getStockID() {
        return stockID;
    }

    public String getName() {
        return name;
    }

    public String getStockType() {
        return stockType;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getSt() {
        return st;
    }
}
