/*
 * Holds one selectable order type, with a display name, a code, a short remark and a limit flag,
 * and supplies the name as the text shown by the pickerview library.
 */
package com.jalvirex.android.trade_base.tool.entrust;

import com.bigkoo.pickerview.model.IPickerViewData;

public class EntrustType implements IPickerViewData{
    /**
     * 委托类型名称
     */
    private String entrustTypeName;
    /**
     * 委托类型码
     */
    private String entrustBs;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 是否限价委托
     */
    private boolean isLimit = false;

    /**
     * isLimit keeps its false default; only the four-argument constructor or setLimit changes it.
     */
    public EntrustType(String entrustTypeName, String entrustBs, String remarks) {
        this.entrustTypeName = entrustTypeName;
        this.entrustBs = entrustBs;
        this.remarks = remarks;
    }

    public EntrustType(String entrustTypeName, String entrustBs, String remarks, boolean isLimit) {
        this.entrustTypeName = entrustTypeName;
        this.entrustBs = entrustBs;
        this.remarks = remarks;
        this.isLimit = isLimit;
    }

    public String getEntrustTypeName() {
        return entrustTypeName;
    }

    public void setEntrustTypeName(String entrustTypeName) {
        this.entrustTypeName = entrustTypeName;
    }

    public String getEntrustBs() {
        return entrustBs;
    }

    public void setEntrustBs(String entrustBs) {
        this.entrustBs = entrustBs;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    /**
     * The picker shows the full name, not the shorter remark.
     */
    @Override
    public String getPickerViewText() {
        return entrustTypeName;
    }
}
