/*
 * Carries a list of StockInfoListItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.StockInfoListItem;
import java.util.ArrayList;

/**
 * 个股信息
 */
public class StockInfoResponse extends Response {
    public ArrayList<StockInfoListItem> list;
}
