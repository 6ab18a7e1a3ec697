/*
 * Holds a single order number as a string, with a plain getter and setter; it is null until set.
 */
package com.jalvirex.android.trade_science_creation.data.bean;

public class RevocationResultBean {

    private String    entrust_no;              //委托编号

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }
}
