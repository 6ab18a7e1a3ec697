/*
 * Holds per-market address arrays and integer weights, both in Hashtable, plus a version string.
 */
package com.drateto.core.response;

import java.util.Hashtable;

/**
 * 站点列表：serverIP 为市场到地址组，priority 为市场权重，timestamp 为站点版本
 */
public class GetServerIPResponse extends Response {
    public Hashtable<String, String[]> serverIP;
    public Hashtable<String, Integer> priority;
    public String timestamp;
}
