/*
 * Holds price levels as a string matrix, one row per level.
 */
package com.drateto.core.response;

/**
 * 多档价位：每行为一档的价量字段
 */
public class MorePriceResponse extends Response {
    public String[][] strs;
}
