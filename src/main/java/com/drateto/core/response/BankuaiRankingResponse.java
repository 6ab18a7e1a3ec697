/*
 * Holds one page of sector member rankings with totals as strings.
 */
package com.drateto.core.response;

import com.drateto.core.RankingItem;
import java.util.ArrayList;

/**
 * 板块成分股排行
 */
public class BankuaiRankingResponse extends Response {
    public ArrayList<RankingItem> list;
    public String totalNumber;
    public String totalPage;
}
