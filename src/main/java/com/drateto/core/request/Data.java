/*
 * Holds one trade detail row: its own DataItem fields, plus a list of the DataItem rows grouped
 * under it.
 */
package com.drateto.core.request;

import java.util.List;

/**
 * 一笔成交明细及其揭示成交。
 */
public class Data extends DataItem {
    private List<DataItem> dataItem;

    public List<DataItem> getDataItem() {
        return dataItem;
    }

    public void setDataItem(List<DataItem> dataItem) {
        this.dataItem = dataItem;
    }
}
