/*
 * A mutable per-stock entry with public fields, holding the latest quote bean, the rise or fall
 * flag and the last price seen.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean;

import com.jalvirex.android.aqf.bean.OptionalBean;

public class OptionMemoryCache {

    public OptionalBean optionalBean = null;

    public int zdFlag = 0; //涨跌标识 0:平盘 1:涨 -1:跌

    public double olderPrice = -1;

}
