/*
 * Holds the code, price-detail rows as a string matrix, and header parameters.
 */
package com.drateto.core.response;

/**
 * 分价明细
 */
public class QuoteDetailResponse extends Response {
    public String code;
    public String[][] tickItems;
    public String headerParams;
}
