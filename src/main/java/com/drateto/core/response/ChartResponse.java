/*
 * Holds a minute-chart result and its derived values. ChartParser fills historyItems and mainTime
 * and caches the whole object. Prices are floats and reference prices are strings keyed by day.
 */
package com.drateto.core.response;

import com.drateto.core.OHLCItem;
import com.drateto.core.bean.exchange.TimeZone;
import com.drateto.core.request.chart.AfterHoursChartResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分时应答：mainTime 为服务器时间，referencePrice/referenceIOPVPrice 按 yyyyMMdd 存参考价
 */
public class ChartResponse extends Response {
    /**
     * Set by ChartParser to the time of the last point after merging.
     */
    public String mainTime;
    public CopyOnWriteArrayList<OHLCItem> historyItems;
    public ArrayList<String> dayList;
    public float maxClosePrice;
    public float minClosePrice;
    public float preCloceFloat;
    public float maxVolume;
    public int totalTimes;
    public ConcurrentHashMap<String, String> referencePrice;
    public ConcurrentHashMap<String, String> referenceIOPVPrice;
    public HashMap<String, List<TimeZone>> tradingTime;
    /**
     * Present only for charts that have an after-hours session.
     */
    public AfterHoursChartResponse afterHoursChartResponse;
    /**
     * Same type nested, so an overlay carries its own points and derived values.
     */
    public ChartResponse overLayChartResponse;
}
