/*
 * Holds ticks for one code. ChartParser copies that code into every TickItem.
 */
package com.drateto.core.response;

import com.drateto.core.bean.TickItem;
import java.util.ArrayList;

/**
 * 逐笔成交
 */
public class TickResponse extends Response {
    public String code;
    public ArrayList<TickItem> tickItems;
    public String headerParams;
}
