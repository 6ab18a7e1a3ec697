/*
 * Response wrapper extending BaseJsonbean whose results list holds TransferFlowBean rows. The list
 * is null until setResults is called, and the getter returns the same reference.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;

import java.util.List;

public class TransferFlowList extends BaseJsonbean {

    private List<TransferFlowBean> results;

    public List<TransferFlowBean> getResults() {
        return results;
    }

    public void setResults(List<TransferFlowBean> results) {
        this.results = results;
    }
}
