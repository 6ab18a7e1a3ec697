/*
 * Plain data holder for one broker seat; every field is public and set directly by callers.
 */
package com.drateto.core;

/**
 * 经纪席位：state 为买卖档位序号
 */
public class BrokerInfoItem {
    public String id;
    public String corp;
    public String corporation;
    public int state;
}
