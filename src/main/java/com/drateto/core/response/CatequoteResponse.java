/*
 * Holds one page of category quote QuoteItems with totals.
 */
package com.drateto.core.response;

import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 分类报价
 */
public class CatequoteResponse extends Response {
    public ArrayList<QuoteItem> list;
    public String totalNumber;
    public String totalPage;
}
