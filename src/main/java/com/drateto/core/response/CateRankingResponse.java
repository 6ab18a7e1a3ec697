/*
 * Holds one page of category ranking QuoteItems with totals.
 */
package com.drateto.core.response;

import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 分类排行
 */
public class CateRankingResponse extends Response {
    public ArrayList<QuoteItem> list;
    public String totalNumber;
    public String totalPage;
}
