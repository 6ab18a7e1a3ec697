/*
 * Holds Shanghai and Shenzhen initial and remaining quotas as unparsed strings.
 */
package com.drateto.core.bean;

/**
 * 沪深港通额度
 */
public class HSAmountItem {
    public String shInitialQuota;
    public String shRemainQuota;
    public String szInitialQuota;
    public String szRemainQuota;
}
