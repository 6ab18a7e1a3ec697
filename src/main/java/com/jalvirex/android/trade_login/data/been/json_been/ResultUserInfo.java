/*
 * Wraps a response whose results array binds to TradeUserInfo records; the list starts empty
 * rather than null, but setResults can still replace it with null.
 */
package com.jalvirex.android.trade_login.data.been.json_been;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;

import java.util.ArrayList;

public class ResultUserInfo extends BaseJsonbean {

    private ArrayList<TradeUserInfo> results = new ArrayList<>();


    public ArrayList<TradeUserInfo> getResults() {
        return results;
    }

    public void setResults(ArrayList<TradeUserInfo> results) {
        this.results = results;
    }
}
