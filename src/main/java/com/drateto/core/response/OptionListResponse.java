/*
 * Carries a list of option QuoteItems.
 */
package com.drateto.core.response;

import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 期权列表
 */
public class OptionListResponse extends Response {
    public ArrayList<QuoteItem> list;
}
