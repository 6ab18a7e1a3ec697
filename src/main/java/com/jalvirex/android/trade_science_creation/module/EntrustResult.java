/*
 * A mutable carrier for one order outcome, pairing an entrust type string with a message. Both
 * fields stay null until they are set.
 */
package com.jalvirex.android.trade_science_creation.module;

public class EntrustResult {

    private String entrustType;
    private String message;

    public String getEntrustType() {
        return entrustType;
    }

    public void setEntrustType(String entrustType) {
        this.entrustType = entrustType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
