/*
 * Holds the after-hours chart series with its latest time, trading times and the price and volume
 * maxima.
 */
package com.drateto.core.request.chart;

import com.drateto.core.OHLCItem;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 盘后分时
 */
public class AfterHoursChartResponse extends com.drateto.core.response.Response {
    /**
     * Set alongside historyItems. It appears as ChartResponse.afterHoursChartResponse.
     */
    public String mainTime;
    public String tradeTimes;
    public CopyOnWriteArrayList<OHLCItem> historyItems;
    public float maxPrice;
    public float maxVolume;
}
