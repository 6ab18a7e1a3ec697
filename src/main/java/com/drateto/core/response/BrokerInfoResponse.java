/*
 * Carries a list of BrokerInfoItem entries.
 */
package com.drateto.core.response;

import com.drateto.core.BrokerInfoItem;
import java.util.ArrayList;

/**
 * 港股经纪席位
 */
public class BrokerInfoResponse extends Response {
    public ArrayList<BrokerInfoItem> list;
}
