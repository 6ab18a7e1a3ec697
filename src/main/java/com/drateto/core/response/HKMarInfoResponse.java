/*
 * Holds the initial quota, remaining quota and status for the two markets, all as strings.
 */
package com.drateto.core.response;

/**
 * 沪深港通额度与状态
 */
public class HKMarInfoResponse extends Response {
    public String shInitialQuota;
    public String shRemainQuota;
    public String shStatus;
    public String szInitialQuota;
    public String szRemainQuota;
    public String szStatus;
}
