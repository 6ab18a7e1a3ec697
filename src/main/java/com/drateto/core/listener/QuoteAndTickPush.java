/*
 * Callback for single trade and detail pushes; AbstractTickPush adapts both methods to batch
 * forms.
 */
package com.drateto.core.listener;

import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;

/**
 * 逐笔成交与逐笔明细推送。
 */
public interface QuoteAndTickPush extends BaseTcpIPush {
    void pushTick(TickItem tickItem);

    void pushTickDetail(TickDetailItem tickDetailItem);
}
