/*
 * Mutable holder for one refresh target: code and market start null, hangup starts false, and
 * nothing here ties the three together, so callers must keep them consistent.
 */
package com.jalvirex.android.trade_entrust.base.processor;

/**
 * 五档刷新状态：正在刷新的股票，及刷新是否因页面不可见而挂起
 */
public class WudangRefreshStatus {

    private String code;
    private String market;
    /**
     * 为 true 时表示刷新被挂起，页面恢复时按 code 与 market 重新开始
     */
    private boolean hangup;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public boolean isHangup() {
        return hangup;
    }

    public void setHangup(boolean hangup) {
        this.hangup = hangup;
    }
}
