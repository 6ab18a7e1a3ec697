/*
 * Holds the order queue as one combined list plus separate buy and sell lists.
 */
package com.drateto.core.response;

import com.drateto.core.OrderQuantityItem;
import java.util.ArrayList;

/**
 * 委托队列
 */
public class OrderQuantityResponse extends Response {
    public ArrayList<OrderQuantityItem> list;
    public ArrayList<OrderQuantityItem> buyList;
    public ArrayList<OrderQuantityItem> sellList;
}
