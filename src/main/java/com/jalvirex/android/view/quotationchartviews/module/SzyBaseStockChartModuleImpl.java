/*
 * Builds, once per instance, three fixed lists of "HH:mm" time points for the five-day chart, one
 * per market, by passing trading sessions and a minute step to timePoints; subclasses read them as
 * fields.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 行情数据源（Szy）的图表模块基类：五日分时只取固定时间点上的数据，
 * 这里按市场给出每天的时间点（"HH:mm"，与 SzyTransUtil.transSzyDateStyleOne 的格式相同）。
 */
public abstract class SzyBaseStockChartModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {

    /**
     * 沪深：9:30-11:30、13:04-15:00，每4分钟一个点，每天61个（五日305个点）
     */
    protected final List<String> mHsFiveDayTimePointList = timePoints(new int[][]{{930, 1130}, {1304, 1500}}, 4);
    /**
     * 港股、港股通：9:30-12:00、13:05-16:10，每5分钟一个点，每天69个（五日345个点）
     */
    protected final List<String> mGGTFiveDayTimePointList = timePoints(new int[][]{{930, 1200}, {1305, 1610}}, 5);
    /**
     * 沪港通：比沪深多出开盘前的 9:00-9:28，每天69个（五日345个点）
     */
    protected final List<String> mHGFiveDayTimePointList = timePoints(new int[][]{{900, 928}, {930, 1130}, {1304, 1500}}, 4);

    /**
     * 生成各时间段内（含首尾）每隔 step 分钟的时间点
     *
     * @param ranges 时间段，如 {930, 1130} 表示 9:30 到 11:30
     */
    static List<String> timePoints(int[][] ranges, int step) {
        List<String> points = new ArrayList<>();
        for (int[] range : ranges) {
            // HHmm becomes minutes since midnight: 1130 gives 11*60+30 = 690 and 930 gives 570, so
            // step 4 yields (690-570)/4+1 = 31 points.
            int start = range[0] / 100 * 60 + range[0] % 100;
            int end = range[1] / 100 * 60 + range[1] % 100;
            // step must be positive; the end is included only when end minus start is a multiple
            // of step.
            for (int minute = start; minute <= end; minute += step) {
                points.add(String.format(Locale.US, "%02d:%02d", minute / 60, minute % 60));
            }
        }
        return points;
    }
}
