/*
 * Carries a list of TradeDateModel entries.
 */
package com.drateto.core.response;

import com.drateto.core.model.TradeDateModel;
import java.util.ArrayList;

/**
 * 交易日
 */
public class TradeDateResponse extends Response {
    public ArrayList<TradeDateModel> tradeDates;
}
