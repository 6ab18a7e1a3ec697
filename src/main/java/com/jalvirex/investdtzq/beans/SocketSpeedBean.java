/*
 * Stores one server entry's description, address, measured time in milliseconds and checked flag,
 * each tagged with @JsonKey under its own field name.
 */
package com.jalvirex.investdtzq.beans;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class SocketSpeedBean extends JSONBean {
    @JsonKey("description")
    private String description;
    @JsonKey("urlAddress")
    private String urlAddress;
    /**
     * spentMillis is a primitive long and defaults to 0, while checked is a boxed Boolean and
     * defaults to null; unboxing getChecked() into a boolean before it is set throws
     * NullPointerException.
     */
    @JsonKey("spentMillis")
    private long spentMillis;
    @JsonKey("checked")
    private Boolean checked;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public long getSpentMillis() {
        return spentMillis;
    }

    public void setSpentMillis(long spentMillis) {
        this.spentMillis = spentMillis;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean flag) {
        this.checked = flag;
    }

    @Override
    public String toString() {
        return null;
    }
}
