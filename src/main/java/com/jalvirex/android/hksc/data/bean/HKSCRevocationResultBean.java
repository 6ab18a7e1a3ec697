/*
 * Holds one entrust_no string with a plain getter and setter; it stays null until setEntrust_no
 * runs.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 港股撤单成功实体类
 */
public class HKSCRevocationResultBean {
    /**
     * 委托编号
     */
    private String entrust_no;

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }
}
