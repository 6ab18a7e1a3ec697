/*
 * Carries a single sms_log_id string through an unvalidated getter and setter; it stays null until
 * set.
 */
package com.jalvirex.android.loginlib.data.bean;

public class CheckSmsResultBean {

    private String sms_log_id;

    public String getSms_log_id() {
        return sms_log_id;
    }

    public void setSms_log_id(String sms_log_id) {
        this.sms_log_id = sms_log_id;
    }

}
