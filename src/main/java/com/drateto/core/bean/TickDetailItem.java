/*
 * Adds a sequence index to the inherited trade fields, stored as text like the rest.
 */
package com.drateto.core.bean;

/**
 * 逐笔委托明细，index 为序号。
 */
public class TickDetailItem extends BaseTickItem {
    private String index;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
