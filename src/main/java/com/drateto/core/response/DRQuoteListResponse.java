/*
 * Holds one page of DRQuoteItem rows with totals as strings.
 */
package com.drateto.core.response;

import com.drateto.core.bean.DRQuoteItem;

import java.util.ArrayList;

/**
 * 存托凭证基础证券行情列表。
 */
public class DRQuoteListResponse extends Response {
    public ArrayList<DRQuoteItem> mDRQuoteItems;
    public String totalNumber;
    public String totalPage;
}
