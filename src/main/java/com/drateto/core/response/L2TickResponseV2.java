/*
 * Holds L2 ticks as a list of TickItem objects plus header parameters.
 */
package com.drateto.core.response;

import com.drateto.core.bean.TickItem;
import java.util.ArrayList;

/**
 * L2 逐笔
 */
public class L2TickResponseV2 extends Response {
    public ArrayList<TickItem> tickItems;
    public String headerParams;
}
