/*
 * Holds an exchange's opening and closing times as strings, where each full time is a date string
 * joined to a four-character hour-minute string that padHhMm pads. Callers must set the
 * hour-minute value before the matching time, because setOpenTime and setCloseTime append whatever
 * openHhMm or closeHhMm holds at that moment.
 */
package com.drateto.core.bean.exchange;

import android.text.TextUtils;

@SuppressWarnings("unused")
public class TimeZone {
    public String openTime = "19700101";
    public String closeTime = "19700101";
    private String openHhMm = "0000";
    private String closeHhMm = "0000";


    /**
     * Left-pads base with as many zeros as hhMm is short of four characters;
     * an empty hhMm gives "0000".
     */
    private String padHhMm(String hhMm, String base) {
        if (TextUtils.isEmpty(hhMm)) return "0000";
        // Negative when hhMm is longer than four characters, so the loop is skipped and the input
        // comes back unchanged; "930" gets one zero and becomes "0930".
        int len = 4 - hhMm.length();
        String s = base;
        for (int i = 0; i < len; i++) {
            s = "0" + s;
        }
        return s;
    }

    public String getCloseHhMm() {
        return closeHhMm;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpenHhMm() {
        return openHhMm;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setCloseHhMm(String closeHhMm) {
        this.closeHhMm = padHhMm(closeHhMm, closeHhMm);
    }

    public void setCloseTime(String closeTime) {
        // Uses the closeHhMm already stored; if none has been set yet, the default "0000" is
        // appended.
        this.closeTime = closeTime + closeHhMm;
    }

    public void setOpenHhMm(String openHhMm) {
        this.openHhMm = padHhMm(openHhMm, openHhMm);
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime + openHhMm;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TimeZone{");
        sb.append("openTime='").append(openTime).append('\'');
        sb.append(", closeTime='").append(closeTime).append('\'');
        sb.append(", openHhMm='").append(openHhMm).append('\'');
        sb.append(", closeHhMm='").append(closeHhMm).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
