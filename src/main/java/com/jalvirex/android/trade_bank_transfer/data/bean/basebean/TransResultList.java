/*
 * Response wrapper extending BaseJsonbean whose results list holds TransResult rows. The list
 * reference is returned as stored and is null until setResults is called.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransResult;

import java.util.List;

public class TransResultList extends BaseJsonbean {

    private List<TransResult> results;

    public List<TransResult> getResults() {
        return results;
    }

    public void setResults(List<TransResult> results) {
        this.results = results;
    }
}
