/*
 * JSON response bean that extends BaseJsonbean and holds a list of OfferingDistributeNumBean
 * entries in its results field, read and replaced through the getter and setter.
 */
package com.jalvirex.android.trade_offering.data.been.json_been;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_offering.data.been.OfferingDistributeNumBean;

import java.util.ArrayList;

public class ResultDistributeNum extends BaseJsonbean {

    private ArrayList<OfferingDistributeNumBean> results;

    public ArrayList<OfferingDistributeNumBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<OfferingDistributeNumBean> results) {
        this.results = results;
    }

}
