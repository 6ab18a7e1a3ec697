/*
 * Holds one quote reply's parts in separate lists, which the reader uses together.
 */
package com.drateto.core.response;

import com.drateto.core.AddValueModel;
import com.drateto.core.BrokerInfoItem;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import java.util.ArrayList;

/**
 * 报价应答：报价、加值数据、委托队列与经纪席位
 */
public class QuoteResponse extends Response {
    public ArrayList<QuoteItem> quoteItems;
    public ArrayList<AddValueModel> addValueModel;
    /**
     * The order queue comes as a combined list plus per-side buy and sell lists below.
     */
    public ArrayList<OrderQuantityItem> OrderQuantityList;
    public ArrayList<OrderQuantityItem> OrderQuantityBuyList;
    public ArrayList<OrderQuantityItem> OrderQuantitySellList;
    /**
     * Broker seats are split by side into separate buy and sell lists.
     */
    public ArrayList<BrokerInfoItem> BrokerInfoListBuy;
    public ArrayList<BrokerInfoItem> BrokerInfoListSell;
}
