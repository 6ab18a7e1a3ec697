/*
 * Holder for one stock's info; qHKTFlag and qBlockInfo stay null until assigned.
 */
package com.drateto.core;

import java.util.ArrayList;

/**
 * 个股信息：融资融券、沪深港通与所属板块
 */
public class StockInfoListItem {
    public String qMargin;
    public String qFinancing;
    public String hs;
    public String ac;
    public StockInfoItemHKI qHKTFlag;
    public ArrayList<StockInfoItemBlock> qBlockInfo;
}
