/*
 * Holds one module entry from the home module service result: a name, a number and an info text,
 * all stored as strings with getters and setters.
 */
package com.jalvirex.android.trade_home.data.bean;

public class HomeModuleInfoBean {
    private String module_name;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private String number;
    private String module_info;

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getModule_info() {
        return module_info;
    }

    public void setModule_info(String module_info) {
        this.module_info = module_info;
    }


}
