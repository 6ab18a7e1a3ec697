/*
 * Holds an A/H price-comparison page with item list and total count and pages as strings.
 */
package com.drateto.core.response;

import com.drateto.core.bean.AHQuoteItem;
import java.util.ArrayList;

/**
 * A/H股比价列表
 */
public class AHQuoteListResponse extends Response {
    public ArrayList<AHQuoteItem> mAHQuoteItems;
    public String totalNumber;
    public String totalPage;
}
