/*
 * Holds the stock code s plus a list of OHLCSubR factors.
 */
package com.drateto.core.response;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 复权因子
 */
public class OHLCSubResponse extends Response {
    public String s;
    public CopyOnWriteArrayList<OHLCSubR> fq;
}
