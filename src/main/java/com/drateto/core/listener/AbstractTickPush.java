/*
 * Turns each single push into the batch form the subclass handles. A trade becomes a new map with
 * one entry, keyed by its code. A detail becomes an immutable one-element list. Null pushes are
 * dropped, and neither batch method is called for them.
 */
package com.drateto.core.listener;

import com.drateto.core.bean.TickDetailItem;
import com.drateto.core.bean.TickItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把逐笔推送按股票代码分组后交给子类：每笔成交以 {代码: [成交]} 交给 pushTick(Map)，
 * 每笔明细以单元素列表交给 pushTickDetail(List)。
 */
public abstract class AbstractTickPush implements QuoteAndTickPush {

    public abstract void pushTick(Map<String, List<TickItem>> map);

    public abstract void pushTickDetail(List<TickDetailItem> detailItems);

    @Override
    public void pushTick(TickItem tickItem) {
        // A null push is ignored, so subclasses never receive an empty batch.
        if (tickItem == null) {
            return;
        }
        Map<String, List<TickItem>> map = new HashMap<String, List<TickItem>>();
        List<TickItem> list = new ArrayList<TickItem>();
        list.add(tickItem);
        // A trade with a null code goes in under a null key, which HashMap allows.
        map.put(tickItem.code, list);
        pushTick(map);
    }

    @Override
    public void pushTickDetail(TickDetailItem tickDetailItem) {
        if (tickDetailItem == null) {
            return;
        }
        // The list cannot be modified, so subclasses must copy it before adding to it.
        pushTickDetail(Collections.singletonList(tickDetailItem));
    }
}
