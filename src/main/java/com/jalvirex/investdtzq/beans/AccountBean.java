/*
 * Holds one account's id, type and value as strings, with a toString that prints all three for
 * logging.
 */
package com.jalvirex.investdtzq.beans;


/**
 * 统一账户下的一个账户
 */
public class AccountBean extends JSONBean {

    private String acct_id;
    private String acct_type;
    private String acct_value;

    public String getAcct_id() {
        return acct_id;
    }

    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
    }

    public String getAcct_value() {
        return acct_value;
    }

    public void setAcct_value(String acct_value) {
        this.acct_value = acct_value;
    }

    @Override
    public String toString() {
        // A null field prints as "null", for example "AccountBean{acct_id=null, acct_type=...,
        // acct_value=...}".
        return "AccountBean{" +
                "acct_id=" + acct_id +
                ", acct_type=" + acct_type +
                ", acct_value=" + acct_value +
                "}";
    }
}
