package com.drateto.core.response;

import java.util.ArrayList;

/**
 * 板块排序
 */
public class BankuaisortingResponse extends Response {
    public ArrayList<Bankuaisorting> list;
    public String totalNumber;
    public String totalPage;
}
