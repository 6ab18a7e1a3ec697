/*
 * Carries a list of option QuoteItems.
 */
package com.drateto.core.response;

import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 期权报价
 */
public class OptionQuoteResponse extends Response {
    public ArrayList<QuoteItem> list;
}
