/*
 * Carries a list of MarketingItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.MarketingItem;
import java.util.ArrayList;

/**
 * 营销图
 */
public class MarketingResponse extends Response {
    public ArrayList<MarketingItem> list;
}
