/*
 * Mutable holder that pairs an account and a last-time string with an open flag; it has no JSON
 * mapping.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

/**
 * 弹出框所用到的信息
 */

public class DialogInfo {
    private String lastTime;
    private String account;
    /**
     * Defaults to true, so an object made with the no-argument constructor starts open until
     * setOpen(false) is called.
     */
    private boolean isOpen = true;

    public DialogInfo() {
    }

    public DialogInfo(String lastTime, String account, boolean isOpen) {
        this.lastTime = lastTime;
        this.account = account;
        this.isOpen = isOpen;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
