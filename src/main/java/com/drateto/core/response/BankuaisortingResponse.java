/*
 * Holds a page of Bankuaisorting rows with total count and page count.
 */
package com.drateto.core.response;

import java.util.List;

/**
 * 板块排序
 */
public class BankuaisortingResponse extends Response {
    public List<Bankuaisorting> list;
    public String totalNumber;
    public String totalPage;
}
