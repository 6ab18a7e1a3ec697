/*
 * Carries a list of ConvertibleBoundItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.bean.quote.ConvertibleBoundItem;
import java.util.ArrayList;

/**
 * 可转债
 */
public class ConvertibleBoundResponse extends Response {
    public ArrayList<ConvertibleBoundItem> items;
}
