/*
 * Response wrapper that adds a list of order-number results to the fields inherited from
 * BaseJsonbean; the list is null until set, and the setter stores the given reference without
 * copying it.
 */
package com.jalvirex.android.trade_science_creation.data.bean.basebean;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_science_creation.data.bean.TechnologyResultBean;

import java.util.List;

public class TechnologyResultList extends BaseJsonbean {

    private List<TechnologyResultBean> results;


    public List<TechnologyResultBean> getResults() {
        return results;
    }

    public void setResults(List<TechnologyResultBean> results) {
        this.results = results;
    }
}
