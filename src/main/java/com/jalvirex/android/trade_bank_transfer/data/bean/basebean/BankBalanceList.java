/*
 * Response wrapper extending BaseJsonbean whose results list holds BankBalanceBean rows. The list
 * is null until setResults is called, and the getter returns the same reference.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankBalanceBean;

import java.util.List;

public class BankBalanceList extends BaseJsonbean {

    private List<BankBalanceBean> results;

    public List<BankBalanceBean> getResults() {
        return results;
    }

    public void setResults(List<BankBalanceBean> results) {
        this.results = results;
    }
}
