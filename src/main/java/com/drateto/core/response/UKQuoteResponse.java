/*
 * Carries a list of UKQuoteItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.bean.UKQuoteItem;
import java.util.ArrayList;

/**
 * 沪伦通报价
 */
public class UKQuoteResponse extends Response {
    public ArrayList<UKQuoteItem> ukQuoteItems;
}
