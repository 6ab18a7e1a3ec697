/*
 * Carries a business type and its parameters to a front-end handler. A separate extras map lets
 * the handler add values for the business to read back.
 */
package com.jalvirex.android.trade_aps;

import java.util.HashMap;

/**
 * 业务流程交给前台处理（ITradeAps）时携带的数据：业务类型、业务参数，
 * 以及前台处理后补充给业务的额外参数 extras
 */
public class Postcard {

    private int type;
    private HashMap<String, String> params;
    /**
     * Created once and never replaced, so values are added through getExtras(). By contrast,
     * params stays null until setParams is called.
     */
    private final HashMap<String, String> extras = new HashMap<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }
}
