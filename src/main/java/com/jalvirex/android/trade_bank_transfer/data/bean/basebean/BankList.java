/*
 * Response wrapper extending BaseJsonbean whose results list holds BankInfoBean rows. The getter
 * returns the stored reference, which is null until setResults is called.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;

import java.util.List;

public class BankList extends BaseJsonbean {

    private List<BankInfoBean> results;

    public List<BankInfoBean> getResults() {
        return results;
    }

    public void setResults(List<BankInfoBean> results) {
        this.results = results;
    }
}
