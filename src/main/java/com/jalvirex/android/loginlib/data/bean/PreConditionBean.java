/*
 * Holds match_list as one raw string. Nothing here parses it, and it stays null until set.
 */
package com.jalvirex.android.loginlib.data.bean;

public class PreConditionBean {
    private String match_list;

    public String getMatch_list() {
        return match_list;
    }

    public void setMatch_list(String match_list) {
        this.match_list = match_list;
    }
}
