/*
 * Holds expiry months as a plain string array.
 */
package com.drateto.core.response;

/**
 * 期权到期月份
 */
public class OptionExpireResponse extends Response {
    public String[] list;
}
