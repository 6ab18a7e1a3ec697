/*
 * Holds category sorting QuoteItems plus AddValueModel rows, with totals as strings.
 */
package com.drateto.core.response;

import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 分类排序
 */
public class CateSortingResponse extends Response {
    public ArrayList<QuoteItem> list;
    public ArrayList<AddValueModel> addValueModel;
    public String totalNumber;
    public String totalPage;
}
