/*
 * Wraps a single HSAmountItem.
 */
package com.drateto.core.response;

import com.drateto.core.bean.HSAmountItem;

/**
 * 沪深港通额度
 */
public class HSAmountResponse extends Response {
    public HSAmountItem mHSAmountItem;
}
