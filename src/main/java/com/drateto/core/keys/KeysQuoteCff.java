/*
 * Index i names the value at position i of each quote row, so inserting or reordering entries
 * shifts every later field.
 */
package com.drateto.core.keys;

/**
 * 中金所(cff)列表报价的字段，按应答数组中的位置排列，也是请求 select 参数的内容。
 * "type"(产品别)排在价量之前，解析买卖盘时才能按产品别格式化。
 */
public interface KeysQuoteCff {
    String[] keysQuote = {"code", "name", "type", "prev_close", "last", "change", "chg_rate",
            "open", "high", "low", "avg", "volume", "amount", "now_vol", "upperLimit", "downLimit",
            "preSettlement", "settlement", "opt", "position_chg", "bid", "offer"};
}
