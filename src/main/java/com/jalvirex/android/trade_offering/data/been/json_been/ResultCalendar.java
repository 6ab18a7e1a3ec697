/*
 * JSON response bean that extends BaseJsonbean and holds a list of OfferingCalendarBean entries in
 * its results field, read and replaced through the getter and setter.
 */
package com.jalvirex.android.trade_offering.data.been.json_been;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_offering.data.been.OfferingCalendarBean;

import java.util.ArrayList;

public class ResultCalendar extends BaseJsonbean {

    private ArrayList<OfferingCalendarBean> results;

    public ArrayList<OfferingCalendarBean> getResults() {
        return results;
    }

    public void setResults(ArrayList<OfferingCalendarBean> results) {
        this.results = results;
    }
}
