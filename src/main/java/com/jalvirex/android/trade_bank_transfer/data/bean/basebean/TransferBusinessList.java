/*
 * Response wrapper extending BaseJsonbean whose results list holds TransferBusinessInfoBean rows.
 * The getter hands back the stored reference, which stays null until setResults is called.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferBusinessInfoBean;

import java.util.List;

public class TransferBusinessList extends BaseJsonbean {

    private List<TransferBusinessInfoBean> results;

    public List<TransferBusinessInfoBean> getResults() {
        return results;
    }

    public void setResults(List<TransferBusinessInfoBean> results) {
        this.results = results;
    }
}
