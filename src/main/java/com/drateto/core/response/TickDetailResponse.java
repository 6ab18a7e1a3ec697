/*
 * Holds trade detail in three forms: two string matrices and a list of Data groups, plus header
 * parameters and totals.
 */
package com.drateto.core.response;

import com.drateto.core.request.Data;
import java.util.ArrayList;

/**
 * 成交明细：tickItems 揭示成交，trdItems 成交明细，datas 按笔分组
 */
public class TickDetailResponse extends Response {
    public String[][] tickItems;
    public String[][] trdItems;
    /**
     * Each Data row carries its own list of child DataItem rows.
     */
    public ArrayList<Data> datas;
    public String headerParams;
    public String totalNumber;
    public String totalPage;
}
