/*
 * Plain holder for one block a stock belongs to: id and name.
 */
package com.drateto.core;

/**
 * 所属板块
 */
public class StockInfoItemBlock {
    public String id;
    public String name;
}
