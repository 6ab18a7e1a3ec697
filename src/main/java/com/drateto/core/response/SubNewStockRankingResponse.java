/*
 * Carries a list of SubNewStockRankingModel entries.
 */
package com.drateto.core.response;

import com.drateto.core.SubNewStockRankingModel;
import java.util.ArrayList;

/**
 * 次新股排行
 */
public class SubNewStockRankingResponse extends Response {
    public ArrayList<SubNewStockRankingModel> list;
}
