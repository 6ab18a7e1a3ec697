/*
 * Holds four strings, two flag and two info values, behind plain getters and setters; unlike the
 * other beans in this package it extends nothing, is not Parcelable and has no JsonKey
 * annotations.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

public class StockTransferAuthorityBean {

    /**
     * All four fields start null and no constructor or setter supplies a default, so callers must
     * handle null.
     */
    private String transferAuthority_flag;
    private String transferAuthority_info;
    private String preferred_stock_flag;
    private String preferred_stock_info;

    public String getTransferAuthority_flag() {
        return transferAuthority_flag;
    }

    public void setTransferAuthority_flag(String transferAuthority_flag) {
        this.transferAuthority_flag = transferAuthority_flag;
    }

    public String getTransferAuthority_info() {
        return transferAuthority_info;
    }

    public void setTransferAuthority_info(String transferAuthority_info) {
        this.transferAuthority_info = transferAuthority_info;
    }

    public String getPreferred_stock_flag() {
        return preferred_stock_flag;
    }

    public void setPreferred_stock_flag(String preferred_stock_flag) {
        this.preferred_stock_flag = preferred_stock_flag;
    }

    public String getPreferred_stock_info() {
        return preferred_stock_info;
    }

    public void setPreferred_stock_info(String preferred_stock_info) {
        this.preferred_stock_info = preferred_stock_info;
    }
}
