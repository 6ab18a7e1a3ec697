/*
 * Holds the stock code plus a list of FQItem entries read from the v2 array format.
 */
package com.drateto.core.response;

import com.drateto.core.parser.FQItem;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 复权信息
 */
public class OHLCSubResponseV2 extends Response {
    public String stockCode;
    public CopyOnWriteArrayList<FQItem> fq;
}
