/*
 * A mutable holder for one permission-opening request: account type, permission type code and
 * request parameters, set and read through plain accessors with no checks.
 */
package com.jalvirex.android.trade_cdr;

import java.util.HashMap;

/**
 * 开通权限的请求卡片：账户类型（A 普通 / B 信用）、权限类型（0 CDR，1 创新层，2 CDR和创新层）和请求参数
 */
public class CDRCard {
    private String mAccountType;
    private int mType;
    private HashMap<String, String> mParams;

    public String getAccountType() {
        return mAccountType;
    }

    public void setAccountType(String accountType) {
        mAccountType = accountType;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public HashMap<String, String> getParams() {
        return mParams;
    }

    /**
     * The map is stored and handed back as the same object, so changes through either reference
     * are seen by the other.
     */
    public void setParams(HashMap<String, String> params) {
        mParams = params;
    }
}
