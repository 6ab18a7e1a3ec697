/*
 * Holds a K-line series and its range. ChartParser.parse fills code, historyItems and total.
 */
package com.drateto.core.response;

import com.drateto.core.OHLCItem;
import com.drateto.core.parser.FQItem;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * K线应答
 */
public class OHLCResponse extends Response {
    public String code;
    public long begin;
    public long end;
    /**
     * Equals the number of items in historyItems when built by ChartParser.parse.
     */
    public int total;
    public CopyOnWriteArrayList<OHLCItem> historyItems;
    public CopyOnWriteArrayList<FQItem> fq;
}
