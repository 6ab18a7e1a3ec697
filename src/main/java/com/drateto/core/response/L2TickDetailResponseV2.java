/*
 * Carries a list of TickDetailItem rows plus the header parameter string.
 */
package com.drateto.core.response;

import com.drateto.core.bean.TickDetailItem;
import java.util.ArrayList;

/**
 * L2 逐笔明细
 */
public class L2TickDetailResponseV2 extends Response {
    public ArrayList<TickDetailItem> tickDetailItems;
    public String headerParams;
}
