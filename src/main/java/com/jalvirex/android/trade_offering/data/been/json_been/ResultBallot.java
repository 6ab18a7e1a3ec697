/*
 * JSON response bean that extends BaseJsonbean and holds a list of OfferingBallotBean entries in
 * its results field, read and replaced through the getter and setter.
 */
package com.jalvirex.android.trade_offering.data.been.json_been;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_offering.data.bean.OfferingBallotBean;

import java.util.ArrayList;

public class ResultBallot extends BaseJsonbean {

    private ArrayList<OfferingBallotBean> results;

    public ArrayList<OfferingBallotBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<OfferingBallotBean> results) {
        this.results = results;
    }
}
