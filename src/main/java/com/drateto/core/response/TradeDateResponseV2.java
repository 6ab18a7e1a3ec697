/*
 * Holds per-market trading days in a raw, untyped HashMap.
 */
package com.drateto.core.response;

import java.util.HashMap;

/**
 * 各市场交易日
 */
public class TradeDateResponseV2 extends Response {
    public HashMap tradeDatesMap;
}
