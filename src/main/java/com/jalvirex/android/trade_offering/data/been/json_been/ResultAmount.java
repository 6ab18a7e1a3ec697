/*
 * JSON response bean that extends BaseJsonbean and holds a list of OfferingAmountBean entries in
 * its results field, read and replaced through the getter and setter.
 */
package com.jalvirex.android.trade_offering.data.been.json_been;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_offering.data.been.OfferingAmountBean;

import java.util.ArrayList;

public class ResultAmount extends BaseJsonbean {

    private ArrayList<OfferingAmountBean> results;

    public ArrayList<OfferingAmountBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<OfferingAmountBean> results) {
        this.results = results;
    }
}
