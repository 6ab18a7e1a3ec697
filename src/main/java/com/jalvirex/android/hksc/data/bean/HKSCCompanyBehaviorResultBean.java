/*
 * Holds one serial_no string with a plain getter and setter; it stays null until setSerial_no
 * runs.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 公司业务操作 下单成功返回字段对象
 */
public class HKSCCompanyBehaviorResultBean {
    /**
     * 流水号
     */
    private String serial_no;

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
