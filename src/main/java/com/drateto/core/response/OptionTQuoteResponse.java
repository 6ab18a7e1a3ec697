/*
 * Carries a list of QuoteItems for the T-shaped layout.
 */
package com.drateto.core.response;

import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 期权T型报价
 */
public class OptionTQuoteResponse extends Response {
    public ArrayList<QuoteItem> list;
}
