/*
 * Flat holder: vcm-prefixed fields describe the VCM window and its price band, cas-prefixed fields
 * the closing-auction imbalance and band, and list holds HKOtherItem rows.
 */
package com.drateto.core;

import java.util.ArrayList;

/**
 * 港股 VCM(市调机制)与 CAS(收市竞价)信息
 */
public class HKOthersInfo {
    public String vcmDataTimestamp;
    public String vcmStartTime;
    public String vcmEndTime;
    public String vcmReffPrice;
    public String vcmLowerPrice;
    public String vcmUpperPrice;
    public String casDataTimestamp;
    public String casOrdImbDirection;
    public String casOrdImbQty;
    public String casReffPrice;
    public String casLowerPrice;
    public String casUpperPrice;
    public ArrayList<HKOtherItem> list;
}
