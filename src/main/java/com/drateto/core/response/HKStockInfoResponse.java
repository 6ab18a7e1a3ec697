/*
 * Wraps a single HKOthersInfo object.
 */
package com.drateto.core.response;

import com.drateto.core.HKOthersInfo;

/**
 * 港股 VCM/CAS 信息
 */
public class HKStockInfoResponse extends Response {
    public HKOthersInfo info;
}
