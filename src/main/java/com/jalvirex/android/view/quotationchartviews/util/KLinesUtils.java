/*
 * Computes chart indicators over a KLineBean's candle list and writes each result back into the
 * same bean. It also rewrites candle prices in place for ex-dividend and ex-right events, and
 * builds the axis label lists and Y bounds for candle, time-sharing and LargeRetailBean charts.
 * Each public calc method copies one or more price fields out of the candle list into arrays. It
 * then hands them to a private kernel, and the kernels share the helpers EMA, sum, maxn, minn and
 * makeFloatArray. Many outputs are pre-filled with Float.MIN_VALUE to mark points that have no
 * value yet. Because complexRight changes the candle prices themselves, any indicator computed
 * from the bean afterwards sees the adjusted prices.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.chart.data.LineChartDataSet;
import com.jalvirex.android.view.chart.data.LineChartEntry;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.bean.ExDividendExRightBean;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * k线工具类.
 * <p/>
 * 复权处理、各类技术指标及图表坐标数据的计算放在此处
 */
public class KLinesUtils {

    private static final String TAG = KLinesUtils.class.getSimpleName();
    /**
     * 前复权
     */
    private static final int TYPE_COMPLEX_BEFORE_RIGHT = 0;
    /**
     * 后复权
     */
    private static final int TYPE_COMPLEX_AFTER_RIGHT = 1;
    /**
     * 未复权
     */
    private static final int TYPE_COMPLEX_NO_RIGHT = 2;

    /**
     * KDJ
     */
    public static KLineBean calcKDJ(KLineBean kLineBean) {
        // The cast requires the bean's list to be an ArrayList; any other List implementation
        // throws ClassCastException here. The same cast is repeated in every calc method below.
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        // Copies close, high and low into parallel arrays so the kernel works on plain floats,
        // with index i in each array referring to the same candle.
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Uses a window length of 9; maxn and minn turn this into a span of up to ten candles
        // (i-9..i).
        return KDJ(kLineBean, closePrice, heightPrice, lowPrice, 9);
    }

    /**
     * KDJ
     *
     * @param c 当日收盘价
     * @param h 最高价.
     * @param l 最低价.
     * @param n 天数一般为9
     * @return k值 d值 j值
     */
    private static KLineBean KDJ(KLineBean kLineBean, float[] c, float[] h, float[] l, int n) {

        // All three output arrays start at 0 (plain new float[]), so candles before startIndex
        // keep K, D and J of 0 rather than the Float.MIN_VALUE marker that other indicators use.
        int size = c.length;
        float[] k = new float[size];
        float[] d = new float[size];
        float[] j = new float[size];
        int startIndex = 0;
        // Finds the first candle with a positive close and skips leading zero or negative closes;
        // if no close is positive, startIndex stays 0 and every candle is processed.
        for (int i = 0; i < size; i++) {
            if (c[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // t counts steps since startIndex, so the first processed candle seeds the recursion
        // instead of reading k[i-1] and d[i-1] from before the start.
        for (int i = startIndex, t = 0; i < size; i++, t++) {
            /**取最近n天的最高最低值*/
            float N = minn(l, i, n);
            float M = maxn(h, i, n);

            float dx = (c[i] - N);
            float x = M - N;

            float rsv;
            // A flat window (highest equals lowest) would divide by zero, so RSV is forced to 0
            // instead.
            if (x == 0) {
                rsv = 0;
            } else {
                // Example: low 10, high 12, close 11 gives dx 1, x 2, RSV 50.
                rsv = (dx / x) * 100;
            }
            // On the seed step K, D and J all equal RSV, so J = 3K - 2D also holds there.
            if (t == 0) {
                k[i] = rsv;
                d[i] = rsv;
                j[i] = rsv;
            } else {
                // Written as k*2/3 so the float product is divided; writing 2/3*k would truncate
                // 2/3 to integer 0. Example: previous K 60, RSV 30 gives K 50; previous D 55 gives
                // D 53.33; J = 150 - 106.67 = 43.33.
                k[i] = k[i - 1] * 2 / 3 + rsv * 1 / 3;
                d[i] = d[i - 1] * 2 / 3 + k[i] * 1 / 3;
                j[i] = 3 * k[i] - 2 * d[i];
            }
        }
        // The three arrays replace whatever K, D and J the bean held before; the same bean
        // instance is returned.
        kLineBean.setK(k);
        kLineBean.setD(d);
        kLineBean.setJ(j);
        return kLineBean;
    }

    /**
     * MACD
     */
    public static KLineBean calcMACD(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
        }
        // Fast EMA 12, slow EMA 26, signal EMA 9 over closing prices.
        return macd(kLineBean, closePrice, 12, 26, 9);
    }

    /**
     * MACD
     *
     * @param cl  收盘价
     * @param fn  快指数
     * @param sn  慢指数
     * @param pid ema天数
     * @return (DIF，EMA，MACD)
     */
    private static KLineBean macd(KLineBean kLineBean, float[] cl, int fn, int sn, int pid) {
        // DIF is EMA12 minus EMA26 of the closes; ema is the 9-period EMA of that DIF series, so
        // both arrays have the length of cl.
        float[] dif = DIF(cl, fn, sn);
        float[] ema = EMA(dif, pid);
        float[] difStr = new float[dif.length];
        float[] emaStr = new float[ema.length];
        int difLength = dif.length;
        // difStr and emaStr are separate copies, so the arrays stored in the bean are not the ones
        // the bar loop reads.
        System.arraycopy(dif, 0, difStr, 0, difLength);
        int emaLength = ema.length;
        System.arraycopy(ema, 0, emaStr, 0, emaLength);
        // Using cl.length is valid because DIF and EMA both return arrays of their input's length.
        int macdLength = cl.length;
        float[] macd = new float[macdLength];
        ArrayList<Histogram.HistogramBean> histogramLists = new ArrayList<>();
        for (int i = 0; i < macdLength; i++) {
            // The bar value is twice the gap between DIF and its EMA. Example: DIF 0.5, EMA 0.3
            // gives 0.4.
            macd[i] = (2 * (dif[i] - ema[i]));
            Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
            // The same signed value is passed both as the direction input and as the bar height,
            // so one number drives colour and length.
            histogramBean.setIsUp(macd[i]);
            //这里用的是没有处理差值数组
            histogramBean.setTurnover(macd[i]);
            histogramLists.add(histogramBean);
        }
        kLineBean.setDIF(difStr);
        kLineBean.setEMA(emaStr);
        kLineBean.setMACD(macd);
        kLineBean.setMacdTurnoversList(histogramLists);
        return kLineBean;
    }

    /**
     * DIF
     *
     * @param p  收盘价
     * @param n1 快指数
     * @param n2 慢指数
     */
    private static float[] DIF(float[] p, int n1, int n2) {
        // Both EMAs start from p[0], so DIF starts at exactly 0 at index 0.
        float[] ef1 = EMA(p, n1);
        float[] ef2 = EMA(p, n2);
        int len = p.length;
        float[] dif = new float[len];
        for (int i = 0; i < len; i++) {
            dif[i] = ef1[i] - ef2[i];
        }
        return dif;
    }

    /**
     * EMA  :  recursive method;
     *
     * @param p 收盘价.
     * @param n 天数.
     */
    private static float[] EMA(float[] p, int n) {
        // Every slot is overwritten when size > 0, so the Float.MIN_VALUE fill only matters for an
        // empty input, which returns an empty array.
        int size = p.length;
        float[] ema = makeFloatArray(size);
        if (size != 0) {
            int startIndex = 0;
            // Seeds the recursion with the first price itself, so the EMA is defined from index 0
            // with no warm-up gap.
            ema[startIndex] = p[startIndex];
            // Smoothing factor is 2/(n+1). Example n=12: previous EMA 10, price 13 gives 10*11/13
            // + 13*2/13 ≈ 10.46.
            for (int i = startIndex + 1; i < size; i++) {
                // Y=[2*X+(N-1)*Y’]/(N+1)
                ema[i] = (float) (ema[i - 1] * (1 - 2.0 / (n + 1)) + p[i] * 2 / (n + 1.0));
            }
        }
        return ema;
    }

    /**
     * 计算布林线
     */
    public static KLineBean calcBOLL(KLineBean kLineBean, int days, int k) {
        // Non-positive arguments fall back to a 20-candle window and a width of 2 standard
        // deviations.
        if (days <= 0) {
            days = 20;
        }

        if (k <= 0) {
            k = 2;
        }

        // The list size is read again for each array; calcMA also returns an array of that size,
        // so all four line up by index.
        float[] up = new float[kLineBean.getCandleLineDataList().size()];
        float[] middle = new float[kLineBean.getCandleLineDataList().size()];
        float[] down = new float[kLineBean.getCandleLineDataList().size()];

        //计算MA数据
        float[] maValue = calcMA(kLineBean.getCandleLineDataList(), days);
        // Indices before days-1 carry the Float.MIN_VALUE marker from calcMA, and this loop passes
        // that marker on to all three bands.
        for (int i = 0; i < maValue.length; i++) {
            double md, ma, mb;
            if (maValue[i] == Float.MIN_VALUE) {
                up[i] = Float.MIN_VALUE;
                middle[i] = Float.MIN_VALUE;
                down[i] = Float.MIN_VALUE;
            } else {
                ma = maValue[i];
                //计算标准差
                md = calcStandardDeviation(kLineBean.getCandleLineDataList(), maValue, days, i);
                // Upper band = MA + k·σ and lower band = MA − k·σ. Example: MA 10, σ 0.5, k 2
                // gives up 11, middle 10, down 9.
                mb = ma + k * md;
                up[i] = (float) mb;
                middle[i] = (float) ma;
                mb = ma - k * md;
                down[i] = (float) mb;
            }
        }
        // Replaces the bean's three band arrays; the candle list itself is not changed.
        kLineBean.setUp(up);
        kLineBean.setMiddle(middle);
        kLineBean.setDown(down);
        return kLineBean;
    }

    /**
     * 计算标准差
     */
    private static double calcStandardDeviation(List<CandleLine.CandleLineBean> list, float[] maValue, int days, int index) {
        // Population standard deviation of the closes in the window index-days+1..index around
        // that window's MA, divided by days rather than days-1.
        double md = 0;
        // Only called when maValue[index] is not the marker, which calcMA guarantees only when
        // index >= days-1, so i never goes below 0.
        for (int i = index; i >= index + 1 - days; i--) {
            if (maValue[index] != Float.MIN_VALUE) {
                md += Math.pow(list.get(i).getClosePrice() - maValue[index], 2);
            }
        }
        // Example: closes 9, 10, 11 with days 3 and MA 10 give squared deviations summing to 2,
        // then 2/3, then sqrt ≈ 0.816.
        md /= days;
        md = Math.sqrt(md);
        return md;
    }

    /**
     * 计算MA数据
     */
    public static float[] calcMA(List<CandleLine.CandleLineBean> list, int days) {
        // maSum holds running prefix sums of the closes, so each window total is one subtraction
        // rather than a loop over days values.
        float[] maData = new float[list.size()];
        float[] maSum = new float[list.size()];
        for (int i = 0; i < maData.length; i++) {
            float temp = list.get(i).getClosePrice();
            // The first element has no predecessor, so its prefix sum is just its own close.
            if ((i - 1) >= 0) {
                maSum[i] = maSum[i - 1] + temp;
            } else {
                maSum[i] = temp;
            }
            // Example days=3: at i=2, sun=-1 and the sum is maSum[2] (closes 0..2); at i=4 it is
            // maSum[4]-maSum[1], which is closes 2..4.
            if ((days > 0) && (i >= (days - 1))) {
                int sun = i - days;
                float dome;
                if (sun < 0) {
                    dome = maSum[i];
                } else {
                    dome = maSum[i] - maSum[sun];
                }
                maData[i] = dome / days;
            } else {
                // Points without a full window, or every point when days <= 0, get the
                // Float.MIN_VALUE marker that calcBOLL tests for.
                maData[i] = Float.MIN_VALUE;
            }
        }
        return maData;
    }

    /**
     * n天中的最高价
     *
     * @param p Y轴
     * @param x 当前天数（今天）
     * @param n 天
     */
    private static float maxn(float[] p, int x, int n) {
        // A negative index returns 0, and an index past the end is clamped to the last element.
        if (x < 0) {
            return 0;
        }
        if (x >= p.length) {
            x = p.length - 1;
        }
        // Float.MIN_VALUE is only a start marker; the first element read replaces it.
        float max = Float.MIN_VALUE;
        // Near the start the look-back is shortened so x-n never goes below 0. Example: x=3, n=9
        // becomes n=3 and scans 0..3.
        if (x < n) {
            n = x;
        }
        // The loop includes both ends, so it examines n+1 values (x-n..x), not n.
        for (int i = x - n; i <= x && i < p.length; i++) {
            float t = p[i];
            // The marker is replaced before the NaN test, so the first element in the window seeds
            // max whatever its value.
            if (max == Float.MIN_VALUE) {
                max = t;
            }
            if (Float.isNaN(t)) {
                continue;
            }
            if (max < t) {
                max = t;
            }
        }
        return max;
    }

    /**
     * n天中的最低价
     */
    private static float minn(float[] p, int x, int n) {
        // Same index handling as maxn: negative x returns 0 and x is clamped to the last element.
        if (x < 0) {
            return 0;
        }
        if (x >= p.length) {
            x = p.length - 1;
        }
        // Float.MIN_VALUE marks "no value seen yet" and is replaced by the first non-NaN element.
        float min = Float.MIN_VALUE;
        if (x < n) {
            n = x;
        }
        // Scans n+1 values (x-n..x) after the same near-start shortening as maxn.
        for (int i = x - n; i <= x; i++) {
            float t = p[i];
            // NaN values are skipped before seeding, so they never become the minimum.
            if (Float.isNaN(t)) {
                continue;
            }
            if (min == Float.MIN_VALUE) {
                min = t;
            }
            if (min > t) {
                min = t;
            }
        }
        return min;
    }

    /**
     * 复权相关
     *
     * @param querys        复权类型(0前复权,1后复权)
     * @param data          除权除息基础数据
     * @param dailyDataList 当前的日K数据
     */
    public static KLineBean complexRight(int querys, List<ExDividendExRightBean> data, KLineBean dailyDataList) throws ParseException {
        // Dates in both the event list and the bean must parse as yyyyMMdd; a ParseException from
        // either propagates to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // Every event is checked against every candle, and both dates are parsed on each pair.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < dailyDataList.getCandleLineDataList().size(); j++) {
                Date exDivined = formatter.parse(data.get(i).getExDividendDate());

                Date kLineDate = formatter.parse(dailyDataList.getDates().get(j));
                // Values other than 0 and 1, including TYPE_COMPLEX_NO_RIGHT, match no case, so
                // the candles come back unchanged.
                switch (querys) {
                    // For this type, each event whose date is later than the previous event's
                    // adjusts every candle dated before it. A candle earlier than several events
                    // is therefore divided down once per event, in list order.
                    case TYPE_COMPLEX_BEFORE_RIGHT:
                        if (i == 0) {
                            if (kLineDate.compareTo(exDivined) < 0) {
                                dailyDataList.getCandleLineDataList().set(j,
                                        complexBeforeRight(data.get(i), dailyDataList.getCandleLineDataList().get(j)));
                            }
                        } else if (i > 0 && i <= data.size() - 1) {
                            // A later event is applied only when its date is strictly after the
                            // previous event's date; an equal or earlier date is skipped.
                            Date lastExDivined = formatter.parse(data.get(i - 1).getExDividendDate());
                            if (kLineDate.compareTo(exDivined) < 0 && exDivined.compareTo(lastExDivined) > 0) {
                                dailyDataList.getCandleLineDataList().set(j,
                                        complexBeforeRight(data.get(i), dailyDataList.getCandleLineDataList().get(j)));
                            }
                        }
                        break;
                    case TYPE_COMPLEX_AFTER_RIGHT:
                        // For this type, candle j is adjusted only if it falls in [event i, event
                        // i+1), so with events in ascending date order each candle on or after the
                        // first event is adjusted by exactly one i.
                        if (i < data.size() - 1) {
                            Date nextExdivined = formatter.parse(data.get(i + 1).getExDividendDate());
                            if (kLineDate.compareTo(exDivined) >= 0 && kLineDate.compareTo(nextExdivined) < 0) {
                                dailyDataList.getCandleLineDataList().set(j,
                                        complexAfterRight(data, dailyDataList.getCandleLineDataList().get(j), i));
                            }
                        } else if (i == data.size() - 1 && kLineDate.compareTo(exDivined) >= 0) {
                            // The last event's range is open-ended. Candles dated before the first
                            // event fall in no range and keep their raw prices.
                            dailyDataList.getCandleLineDataList().set(j,
                                    complexAfterRight(data, dailyDataList.getCandleLineDataList().get(j), i));
                        }
                        break;
                }
            }
        }
        // Returns the same bean; its candle objects were modified in place and also set back into
        // the list.
        return dailyDataList;
    }

    /**
     * 前复权处理
     *
     * @param bean 除权基础数据
     * @param data 当前日期的行情数据
     */
    private static CandleLine.CandleLineBean complexBeforeRight(ExDividendExRightBean bean, CandleLine.CandleLineBean data) {
        // The divisor is 1 plus the share ratio, and the dividend is subtracted first. Example:
        // price 20, dividend 0.5, share ratio 0.3 gives (20-0.5)/1.3 = 15.
        double a = 1 + bean.getDonateShares();//+送股+转增
        // All four prices of the same candle object are rewritten, so a candle reached by several
        // events accumulates each adjustment.
        data.setOpenPrice((float) ((data.getOpenPrice() - bean.getDividend()) / a));//现金股利(除去税后)
        data.setClosePrice((float) ((data.getClosePrice() - bean.getDividend()) / a));//现金股利(除去税后)
        data.setHeightPrice((float) ((data.getHeightPrice() - bean.getDividend()) / a));//现金股利(除去税后)
        data.setLowPrice((float) ((data.getLowPrice() - bean.getDividend()) / a));//现金股利(除去税后)
        return data;
    }

    /**
     * 后复权的处理
     *
     * @param data 除权基础数据
     * @param kd   当前的数据
     * @param j    处于list的什么位置
     */
    private static CandleLine.CandleLineBean complexAfterRight(List<ExDividendExRightBean> data, CandleLine.CandleLineBean kd, int j) {
        // Undoes event j first (price·a + dividend), then reSetExList undoes events j-1 down to 0
        // in turn.
        ExDividendExRightBean bx = data.get(j);
        double a = 1 + bx.getDonateShares();//+送股+转增
        // With j > 0 the intermediate value stays a double through the recursion and is cast to
        // float only once at the end.
        if (j > 0) {
            kd.setOpenPrice(reSetExList(data, kd.getOpenPrice() * a + bx.getDividend(), j));//现金股利(除去税后)

            kd.setClosePrice(reSetExList(data, kd.getClosePrice() * a + bx.getDividend(), j));////现金股利(除去税后)

            kd.setHeightPrice(reSetExList(data, kd.getHeightPrice() * a + bx.getDividend(), j));////现金股利(除去税后)

            kd.setLowPrice(reSetExList(data, kd.getLowPrice() * a + bx.getDividend(), j));////现金股利(除去税后)

        } else {
            // For the first event there are no earlier events, so one step is enough. Example: 15
            // with a = 1.3 and dividend 0.5 gives 20.
            kd.setOpenPrice((float) (kd.getOpenPrice() * a + bx.getDividend()));//现金股利(除去税后)
            kd.setClosePrice((float) (kd.getClosePrice() * a + bx.getDividend()));////现金股利(除去税后)
            kd.setHeightPrice((float) (kd.getHeightPrice() * a + bx.getDividend()));////现金股利(除去税后)
            kd.setLowPrice((float) (kd.getLowPrice() * a + bx.getDividend()));////现金股利(除去税后)
        }
        return kd;
    }

    /**
     * 递归复原
     *
     * @param data 除权基础数据
     * @param num  数据
     * @param i    处于哪个位置
     */
    private static float reSetExList(List<ExDividendExRightBean> data, double num, int i) {
        // Applies event i-1 to num, then recurses while earlier events remain. Example i=2:
        // applies event 1, recurses with i=1, applies event 0, and stops.
        ExDividendExRightBean bx = data.get(i - 1);
        double a = 1 + bx.getDonateShares();//+送股+转增
        num = num * a + bx.getDividend();
        // The recursion depth equals the event index, and it ends after event 0 has been applied.
        if (i - 1 > 0) {
            return reSetExList(data, num, i - 1);
        }
        return (float) num;
    }

    /**
     * DMI
     */
    public static KLineBean calcDMI(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Uses a 14-candle window for +DI, -DI and ADX; ADXR needs 3·14-1 = 41 candles past
        // startIndex before it has values.
        return dmi(kLineBean, closePrice, heightPrice, lowPrice, 14);
    }

    /**
     * DMI指标
     *
     * @param close 当日收盘价
     * @param high  最高价
     * @param low   最低价
     * @param n     天数
     * @return PDI，MDI，ADX,ADXR
     */
    private static KLineBean dmi(KLineBean kLineBean, float[] close, float[] high, float[] low, int n) {
        // DI(NUM，M)通常取值为14天或者28天，而MM、MD通常取值为6
        /**   TR（真实波幅）=MAX（ABS（H-L），ABS（HC1），ABS（CL-C1））
         HD=H-H1，LD=L1-L，
         如果（HD>0，且HD大于ABS（LD）），DMP（上升动向）=HD，否则等于0。
         如果（LD>0，且大于ABS（HD）），DMM（下降动向）=LD，否则等于0
         DMP-DMM的绝对值/DMP+DMM的绝对值*100=DX
         对DX取M日的平均数=ADX
         一般情况下：PDI=DMP*12/TR
         MDI=DMM*12/TR
         或者DMP/M*100/ATR=PDI
         DMM/M*100/ATR=MDI
         S*(n-1)+DX   //s是9
         平滑ADX=  -----------              s是9      n＝特定期间天数
         n
         ADXR=（MDX+ADX）/2
         */

        int size = close.length;
        // tr, pDM and mDM are pre-filled with the Float.MIN_VALUE marker, and slots at or before
        // startIndex keep it.
        float[] tr = makeFloatArray(size);
        float[] pDM = makeFloatArray(size);
        float[] mDM = makeFloatArray(size);
        // With too few candles the bean is returned untouched, so any Pdi, Mdi, Adx and Adxr from
        // an earlier series stay in place.
        if (size <= n) {
            return kLineBean;
        }
        // Leading candles with non-positive closes are skipped; if none is positive, startIndex
        // stays 0.
        int startIndex = 0;
        for (int i = 0; i < size; i++) {
            if (close[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // Starts one past startIndex because TR and both movements need the previous candle.
        for (int i = startIndex + 1; i < size; i++) {
            tr[i] = TR(close, high, low, i);
            // +DM is the rise in high and -DM is the fall in low, each clipped at 0. The two are
            // computed separately, so both can be positive on the same candle.
            pDM[i] = high[i] - high[i - 1];
            if (pDM[i] < 0) {
                pDM[i] = 0;
            }
            mDM[i] = low[i - 1] - low[i];
            if (mDM[i] < 0) {
                mDM[i] = 0;
            }
        }
        // The DI arrays and DX are plain float arrays, so indices before startIndex+n read 0.
        float[] pDIn = new float[size];
        float[] mDIn = new float[size];
        float[] DX = new float[size];
        // From here on each point sums its last n values of TR, +DM and -DM via sum().
        for (int i = startIndex + n; i < size; i++) {
            float TR = sum(tr, i, n);
            float pDM14 = sum(pDM, i, n);
            float mDM14 = sum(mDM, i, n);
            // DI is kept as a ratio (not ×100). A zero TR sum makes this float division give
            // Infinity or NaN instead of throwing.
            pDIn[i] = pDM14 / TR;
            mDIn[i] = mDM14 / TR;
            float s = pDIn[i] + mDIn[i];
            float t = pDIn[i] - mDIn[i];
            // DX = |PDI−MDI|/(PDI+MDI)·100, or 0 when both are zero. Example: 0.3 and 0.1 give
            // 0.2/0.4·100 = 50.
            DX[i] = s == 0 ? 0 : Math.abs(t) / s * 100;
        }
        float n1 = 0;
        // The first ADX is the plain mean of the first n DX values. Example n=14, startIndex 0:
        // DX[14..27] are averaged into ADX[27].
        for (int i = startIndex + n; i < n * 2 + startIndex && i < size; i++) {
            n1 += DX[i];
        }
        float[] ADX = new float[size];
        // The seed is written only when that index exists, so short series keep ADX at 0.
        if (n * 2 + startIndex - 1 < size) {
            ADX[n * 2 + startIndex - 1] = n1 / n;
        }
        // After the seed, ADX uses a fixed 1/7 smoothing. Example: previous ADX 20 and DX 34 give
        // (34+120)/7 = 22.
        for (int i = startIndex + n * 2; i < size; i++) {
            ADX[i] = (DX[i] + 6 * ADX[i - 1]) / 7;
        }
        float[] ADXR = new float[size];
        // ADXR averages ADX now and ADX n-1 candles back. Starting at 3n+startIndex-1 makes the
        // older index 2n+startIndex, which is past the ADX seed.
        for (int i = n * 3 + startIndex - 1; i < size; i++) {
            ADXR[i] = (ADX[i] + ADX[i - n + 1]) / 2;
        }
        // Pdi and Mdi receive the raw ratio arrays; Adx and Adxr are 0 before their first computed
        // index.
        kLineBean.setPdi(pDIn);
        kLineBean.setMdi(mDIn);
        kLineBean.setAdx(ADX);
        kLineBean.setAdxr(ADXR);
        return kLineBean;
    }

    /**
     * TR = MAX（ABS（H-L），ABS（H-C1），ABS（L-C1））
     */
    private static float TR(float[] close, float[] high, float[] low, int x) {
        // Needs x >= 1 because it reads the previous close.
        float a = high[x] - low[x];
        float b = high[x] - close[x - 1];
        float c = low[x] - close[x - 1];
        float aa = Math.abs(a);
        float bb = Math.abs(b);
        float cc = Math.abs(c);
        // Sorting three values ascending leaves the largest at index 2. Example: high 12, low 10,
        // previous close 13 give 2, 1 and 3, so TR is 3.
        float[] value = new float[]{aa, bb, cc};
        Arrays.sort(value);
        return value[2];
    }

    /**
     * 求和
     * @param p y轴数据列表
     * @param x 当前的天数索引，
     * @param n 求前n天的和
     */
    private static float sum(float[] p, int x, int n) {
        // The window x-n+1..x is clipped at 0 on the left and at the array end on the right.
        // Example x=2, n=5 sums indices 0..2.
        int r = x - n + 1;
        if (r < 0) r = 0;
        float re = 0;
        // Float.MIN_VALUE markers inside the window are added like ordinary values.
        for (int i = r; i <= x && i < p.length; i++) {
            re += p[i];
        }
        return re;
    }

    /*求MA移动平均*
     * @param p y轴所有数据
     * @param x 取值范围内，结束值的位置
     * @param n 求多少天内的移动平均
     */
    public static float ma(float[] p, int x, int n) {
        // Near the start the partial sum is still divided by the full n. Example: x=1, n=5 divides
        // two values by 5. n = 0 returns 0 instead of dividing.
        return n == 0 ? 0 : sum(p, x, n) / n;
    }

    /**
     * OBV
     */
    public static KLineBean calcOBV(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        double closePrice[] = new double[size];
        double turnover[] = new double[size];
        for (int i = 0; i < size; i++) {
            // Index 0 gets the Float.MIN_VALUE marker in both arrays instead of the first candle's
            // real close and volume.
            if (i == 0) {
                closePrice[i] = Float.MIN_VALUE;
                turnover[i] = Float.MIN_VALUE;
            } else {
                CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
                closePrice[i] = candleLineBean.getClosePrice();
                turnover[i] = candleLineBean.getTurnover();
            }
        }
        // Argument order is swapped relative to the names: turnover goes in as cjl and close as
        // kp.
        return obv(kLineBean, turnover, closePrice);
    }

    /**
     * obv指标
     * <p/>
     * 能量潮=昨日OBV+（BI* 成交量） 就是基期的成交量累加或累减的过程：若基期股价高于前一日，BI=1（买方入场）；若基期股价低于前一日，BI=-1（卖方出场）
     *
     * @param cjl 成交量
     * @param kp  收盘价
     */
    private static KLineBean obv(KLineBean kLineBean, double[] cjl, double[] kp) {
        // Plain double array, so indices between 1 and startIndex-1 stay 0.
        int size = cjl.length;
        double[] obv = new double[size];
        // Empty input still stores an (empty) array so the bean never keeps an OBV from an earlier
        // series.
        if (size == 0) {
            kLineBean.setObv(obv);
            return kLineBean;
        }
        // The series starts from index 0's volume, which calcOBV set to the Float.MIN_VALUE
        // marker.
        obv[0] = cjl[0];
        int startIndex = 0;
        // Searches from index 1 for the first positive close; if none exists, startIndex stays 0.
        for (int i = 1; i < size; i++) {
            if (kp[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // The i <= 0 branch is reached only when startIndex is 0, and it just repeats the seed.
        for (int i = startIndex; i < size; i++) {
            if (i <= 0) {
                obv[i] = cjl[i];
            } else if (i > 0) {
                int bi;
                // An unchanged close counts as up, so flat days add their volume.
                if (kp[i] >= kp[i - 1]) {
                    bi = 1;
                } else {
                    bi = -1;
                }
                // Example: previous OBV 1000 and volume 200 give 1200 on an up or flat day and 800
                // on a down day.
                obv[i] = obv[i - 1] + bi * cjl[i];
            }
        }
        kLineBean.setObv(obv);
        return kLineBean;
    }

    /**
     * rsi
     */
    public static KLineBean calcRSI(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
        }
        // RSI is produced for 6, 12 and 24 periods, each from the same close array.
        float[] rsi6 = RSIWithCArr(closePrice, 6);
        float[] rsi12 = RSIWithCArr(closePrice, 12);
        float[] rsi24 = RSIWithCArr(closePrice, 24);
        kLineBean.setRsi6(rsi6);
        kLineBean.setRsi12(rsi12);
        kLineBean.setRsi24(rsi24);
        return kLineBean;
    }

    /**
     * rsi指标
     * RSI=100-100/（1+RS）
     * 其中RS=N日内上涨值的加权平均/N日内下跌值的加权平均.
     *
     * @param Y 涨跌值列表
     * @param n 计算的天数
     */
    private static float[] rsi(float[] Y, int n) {
        // Takes per-candle changes rather than prices. Points before index n-1, and all points
        // when fewer than n+1 values exist, keep the Float.MIN_VALUE marker.
        int size = Y.length;
        float[] rsi = makeFloatArray(size);
        // Needs at least n+1 values; otherwise the marker-filled array is returned unchanged.
        if (size >= n + 1) {
            int startIndex = 0;
            for (int i = startIndex + n - 1; i < size; i++) {
                float a = 0;// 升
                float b = 0;// 跌
                float sumA = 0;
                float sumB = 0;
                int d = 1;
                // Walks back from the newest change, keeping running totals of gains and losses.
                // At step d each total adds its running total divided by d. Example n=2, changes
                // +1 then +3: a = 1 + 4/2 = 3, b = 0, so RSI is 100.
                for (int j = i; j >= (i + 1 - n); j--) {
                    float x = Y[j];
                    if (x > 0) { // 涨
                        sumA += x;
                        a += sumA / d;
                    } else { // 平&跌
                        sumB += x;
                        b += sumB / d;
                    }
                    d++;
                }
                // Losses were summed as negatives, so the sign is flipped before the ratio.
                b = (-1) * b;
                if (a == 0 && b == 0) {
                    rsi[i] = 0;
                } else {
                    float dexA = a / n;
                    float dexB = b / n;
                    // No losses with some gains gives 100, avoiding a division by zero.
                    if (dexB == 0) {
                        rsi[i] = 100;
                    } else {
                        float rs = dexA / dexB;
                        // Example: rs = 1 gives 100 − 50 = 50.
                        rsi[i] = 100 - 100 / (1 + rs);
                    }
                }
            }
        }
        return rsi;
    }

    /**
     * 计算 X 的N日SMA 公式: Y=(X*M+Y'*(N-M))/N 其中Y'为上一周期的Y值
     *
     * @param Y 基础数据
     * @param N 天数
     * @param M 权重
     */
    private static float[] calSMAWithArr(float[] Y, int N, int M) {
        // Every output slot is overwritten, so the Float.MIN_VALUE fill has no effect on the
        // result.
        int size = Y.length;
        float[] calArr = makeFloatArray(size);
        // preY carries the previous output between iterations, and the loop order is what makes
        // the recursion work.
        float preY = 0f;
        float nowData = 0f;
        float nowY = 0f;
        for (int i = 0; i < size; i++) {
            nowData = Y[i];
            // The first output equals the first input. Example N=6, M=1: previous 2 and input 8
            // give (8 + 5·2)/6 = 3.
            nowY = (i == 0) ? nowData : ((M * nowData + (N - M) * preY) / N);
            preY = nowY;
            calArr[i] = nowY;
        }
        return calArr;
    }

    /**
     * 计算RSI值
     *
     * @param Y 收盘价
     * @param n 计算的天数
     */
    private static float[] RSIWithCArr(float[] Y, int n) {
        // Leading slots up to startIndex-1 keep the Float.MIN_VALUE marker.
        int size = Y.length;
        float[] rsi = makeFloatArray(size);

        // Fewer than n+1 closes returns the marker-filled array.
        if (size < n + 1) {
            return rsi;
        }
        int startIndex = 0;
        // Searches from index 1 for the first positive close; if none exists, startIndex stays 0.
        for (int i = 1; i < size; i++) {
            if (Y[i] > 0) {
                startIndex = i;
                break;
            }
        }

        float[] values_1 = new float[size];
        float[] values_2 = new float[size];
        float temp = 0;
        // Changes are stored only for i >= 2 and i >= startIndex; earlier slots of both arrays
        // stay 0, which feeds into the smoothing seed.
        for (int i = startIndex; i < size; i++) {
            if (i - 1 > 0) {
                temp = (Y[i] - Y[i - 1]);
                // values_1 keeps only gains, while values_2 keeps the absolute move, so their
                // ratio is the gain share of all movement.
                values_1[i] = Math.max(temp, 0);
                values_2[i] = Math.abs(temp);
            }
        }
        // Both series use SMA with weight 1 out of n, the Y=(X·M+Y'·(N−M))/N recursion.
        float[] RSI_part1 = calSMAWithArr(values_1, n, 1);
        float[] RSI_part2 = calSMAWithArr(values_2, n, 1);
        float a = 0;
        float b = 0;
        for (int i = startIndex; i < size; i++) {
            a = RSI_part1[i];
            b = RSI_part2[i];
            // Example: smoothed gain 0.3 over smoothed move 0.5 gives 60. When both are 0 the
            // float division gives NaN.
            rsi[i] = (a / b) * 100;
        }
        return rsi;
    }

    /**
     * WR
     */
    public static KLineBean calcWR(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Uses a 10-candle window; maxn and minn turn this into a span of 11 values.
        kLineBean.setWr(wr(closePrice, heightPrice, lowPrice, 10));
        return kLineBean;
    }

    /**
     * WR 公式：Wr(n)=100*(Hn-Ct)/(Hn-Ln)  WR值反映了市场处于超买还是超卖状态
     *
     * @param C 收盘价
     * @param H 最高价
     * @param L 最低价
     * @param n 天数
     */
    private static float[] wr(float[] C, float[] H, float[] L, int n) {
        // Points before index n, and all points when size <= n, keep the Float.MIN_VALUE marker.
        int size = C.length;
        float[] wr = makeFloatArray(size);
        if (size <= n) {
            return wr;
        }
        // Starts at n so maxn and minn never shorten the window.
        for (int i = n; i < size; i++) {
            float Hn = maxn(H, i, n);
            float Ln = minn(L, i, n);
            // A flat window gives 0 instead of a division by zero. Otherwise, for example high 12,
            // low 10 and close 11 give (12−11)/2·100 = 50.
            if (Hn - Ln == 0) {
                wr[i] = 0;
            } else {
                wr[i] = (Hn - C[i]) / (Hn - Ln) * 100;
            }
        }
        return wr;
    }

    /**
     * 求n天内收盘价平均值
     */
    private static float[] MA(float p[], int n) {
        // Leading slots up to startIndex-1 keep the Float.MIN_VALUE marker.
        int size = p.length;
        float[] ma = makeFloatArray(size);
        // size <= n returns the marker-filled array.
        if (size <= n) {
            return ma;
        }
        // Searches from index 1 for the first positive value; if none exists, startIndex stays 0.
        int startIndex = 0;
        for (int i = 1; i < size; i++) {
            if (p[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // calMa returns 0 while i < n, so slots from startIndex to n-1 hold 0 rather than the
        // marker.
        for (int i = startIndex; i < size; i++) {
            ma[i] = calMa(p, i, n);
        }
        return ma;
    }

    /**
     * 求MA移动平均
     *
     * @param p 数据
     * @param x 当前索引值
     * @param n 多少天
     */
    private static float calMa(float[] p, int x, int n) {
        // Returns 0 until a full window exists. From x=n on it averages indices x-n+1..x; for
        // example n=6, x=6 averages indices 1..6.
        if (x < n) return 0;
        return sum(p, x, n) / n;
    }

    // ASI指标:振动升降指标 AS=C - C1+1/2(C-O)+C1-O1M=MAX[（H-C1）,（C1-L）]
    // R=H-C1+C-O+1/4（C1-O1）（A） N=C-C1，X=C-C1+1/2（C-O）+C1-O1，K=MAX(（A）,(B))
    // SI=N/X×16 A=SIM=ASI=1

    public static KLineBean calcASI(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float openPrice[] = new float[size];
        float closePrice[] = new float[size];
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            openPrice[i] = candleLineBean.getOpenPrice();
            closePrice[i] = candleLineBean.getClosePrice();
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Passes open, close, high and low in that order, matching ASI's parameters O, C, H, L.
        return ASI(kLineBean, openPrice, closePrice, heightPrice, lowPrice);
    }

    /**
     * SI = 50 * X / R * K / 3，ASI为SI的累加值
     * <br>
     * 其中C，C1，O，O1，H，L，L1分别是当前交易日的收市价、前一日的收市价、开市价、前一日的开市价、最高价、最低价、前一日的最低价
     */
    private static KLineBean ASI(KLineBean kLineBeans, float[] O, float[] C, float[] H, float[] L) {
        // 振动升降指标AS=C-C1+1/2(C-O)+C1-O1M=MAX[（H-C1）,（C1-L）]
        // R=H-C1+C-O+1/4（C1-O1）（A） N=C-C1，X=C-C1+1/2（C-O）+C1-O1，K=MAX(（A）,(B))
        // SI=N/X×16 A=SIM=ASI=1
        int size = O.length;
        // Both arrays start with the Float.MIN_VALUE marker.
        float[] ASI = makeFloatArray(size);
        float[] SI = makeFloatArray(size);
        int startIndex = 0;
        for (int i = 0; i < size; i++) {
            if (C[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // Copying a fresh zero array overwrites slots 0..startIndex with 0, so the running sum
        // below starts from zeros rather than markers.
        if (startIndex + 1 >= 0) System.arraycopy(new float[startIndex + 1], 0, SI, 0, startIndex + 1);
        if (startIndex + 1 >= 0) System.arraycopy(new float[startIndex + 1], 0, ASI, 0, startIndex + 1);
        // Starts one past startIndex because every term reads the previous candle.
        for (int i = startIndex + 1; i < size; i++) {
            // A and B measure today's high and low against the previous close, C0 is today's high
            // against the previous low, and D is the previous candle's close minus its open.
            float A = Math.abs(H[i] - C[i - 1]);
            float B = Math.abs(L[i] - C[i - 1]);
            float C0 = Math.abs(H[i] - L[i - 1]);
            float D = Math.abs(C[i - 1] - O[i - 1]);

            float E = C[i] - C[i - 1];
            float F = C[i] - O[i];
            float G = C[i - 1] - O[i - 1];
            // X combines today's change, half of today's close-minus-open, and yesterday's
            // close-minus-open.
            float X = E + F / 2 + G;

            // K is the larger of A and B.
            float K = (A > B) ? A : B;
            float R;
            // R depends on which of A, B and C0 is largest. Example: A 2, B 1, C0 1.5, D 0.4 gives
            // R = 2 + 0.5 + 0.1 = 2.6.
            if (A >= B && A >= C0) {
                R = A + B / 2 + D / 4;
            } else if (B >= A && B >= C0) {
                R = B + A / 2 + D / 4;
            } else if (C0 >= A && C0 >= B) {
                R = C0 + D / 4;
            } else {
                // The three tests cover every ordering of ordinary numbers, so this branch is
                // reached only when a comparison involves NaN.
                R = 1f;
            }
            // SI = 50·(X/R)·(K/3); an R of 0 makes the float result Infinity or NaN.
            SI[i] = 50 * (X / R) * (K / 3f);
            // With a window of i+1, sum adds SI[0..i] from scratch at each step, giving the
            // cumulative ASI.
            ASI[i] = sum(SI, i, i + 1);
        }
        kLineBeans.setAsi(ASI);
        return kLineBeans;
    }

    /**
     * 变动率指标ROC
     */
    public static KLineBean calcROC(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
        }
        // Compares each close with the close 12 candles earlier.
        return ROC(kLineBean, closePrice, 12);
    }

    /**
     * 变动率指标　ROC = (A−An)/An×100% 参数说明：公式中：ROC是变动速率值，A是当天的收盘价，An是N天前的收盘价。
     *
     * @param p y价格列表
     * @param n 索引多少天前
     * @return r  = (当前值 - 前n天值) * 100 / 前n天值
     */
    private static KLineBean ROC(KLineBean kLineBean, float[] p, int n) {
        // Output starts with the Float.MIN_VALUE marker.
        int size = p.length;
        float[] r = makeFloatArray(size);
        // The ratio needs at least n+1 closes; shorter series are filled with the marker below.
        if (size > n) {
            int startIndex = 0;
            for (int i = 1; i < size; i++) {
                if (p[i] > 0) {
                    startIndex = i;
                    break;
                }
            }
            // Clamping to n keeps p[i-n] inside the array. Slots before the clamped start keep the
            // marker.
            if (startIndex < n) startIndex = n;
            for (int i = startIndex; i < size; i++) {
                // A zero base close gives 100 instead of a division by zero. Otherwise, for
                // example 11 against 10 gives 10.
                if (p[i - n] == 0) {
                    r[i] = 100;
                } else {
                    r[i] = (p[i] - p[i - n]) * 100 / p[i - n];
                }
            }
            kLineBean.setRoc(r);
            return kLineBean;
        }
        // The array is already marker-filled, so this loop rewrites the same values.
        for (int i = 0; i < size; i++) {
            r[i] = Float.MIN_VALUE;
        }
        kLineBean.setRoc(r);
        return kLineBean;
    }

    /**
     * 计算人气意愿指标
     */
    public static KLineBean calcCR(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Uses a 26-candle window over highs and lows.
        return CR(kLineBean, heightPrice, lowPrice, 26);
    }

    /**
     * 人气意愿指标，CR指标又称中间意愿指标，它是通过比较一定时期内，价格中间值在上一交易日中间价位之上还是之下来反映人气意愿的程度
     *
     * @param H 这一天最高价
     * @param L 这一天最低价
     * @param n 天数
     */
    private static KLineBean CR(KLineBean kLineBean, float[] H, float[] L, int n) {
        // Only highs and lows are used; the midpoint of the previous candle is the reference.
        int size = H.length;
        // For short series the bean is returned without calling setCr, so any CR from an earlier
        // series stays.
        if (size <= n) {
            return kLineBean;
        }
        float[] CR = makeFloatArray(size);
        float[] ml = makeFloatArray(size);
        float[] bl = makeFloatArray(size);
        // Zeroing slot 0 keeps the Float.MIN_VALUE marker out of early window sums; CR[0] itself
        // keeps the marker.
        ml[0] = 0;
        bl[0] = 0;
        for (int i = 1; i < size; i++) {
            float m = H[i - 1];
            float l = L[i - 1];
            // Example: previous high 12 and low 10 give a midpoint of 11; today's high 13 and low
            // 11 give ml 2 and bl 0. Neither value is clipped, so both can be negative.
            float med = (m + l) / 2;
            ml[i] = H[i] - med;
            bl[i] = med - L[i];
            // sum() clips at 0, so early points use a shorter window of up to i+1 values.
            float max = sum(ml, i, n);
            float min = sum(bl, i, n);
            // A zero downward sum gives 0 instead of a division by zero. Otherwise CR = up-sum /
            // down-sum · 100.
            if (min == 0) {
                CR[i] = 0;
            } else {
                CR[i] = max / min * 100;
            }
        }
        kLineBean.setCr(CR);
        return kLineBean;
    }

    /**
     * 计算乖离率指标
     */
    public static KLineBean calcBIAS(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
        }
        // Bias is computed for 6, 12 and 24 periods from the same closes.
        float bias6[] = BIAS(closePrice, 6);
        float bias12[] = BIAS(closePrice, 12);
        float bias24[] = BIAS(closePrice, 24);
        kLineBean.setBias6(bias6);
        kLineBean.setBias12(bias12);
        kLineBean.setBias24(bias24);
        return kLineBean;
    }

    /**
     * BIAS=(当日收盘价 - N日内收盘价的平均价格)*100/N日内收盘价的平均价格
     *
     * @param c   股票收盘价
     * @param n   天数(取值为5，6，12，24等)
     */
    private static float[] BIAS(float[] c, int n) {
        // Output starts with the Float.MIN_VALUE marker; size <= n returns it unchanged.
        int size = c.length;
        float[] bias = makeFloatArray(size);
        if (size <= n) {
            return bias;
        }
        // MA holds 0 until index n, so starting at n or later below avoids the zero-average
        // fallback in most cases.
        float[] ma = MA(c, n);
        int startIndex = 0;
        for (int i = 1; i < size; i++) {
            if (c[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // Slots before the clamped start keep the marker.
        if (startIndex < n) startIndex = n;
        for (int i = startIndex; i < size; i++) {
            // A zero average gives 0. Otherwise, for example close 11 and MA 10 give
            // (11−10)·100/10 = 10.
            if (ma[i] == 0) {
                bias[i] = 0;
            } else {
                bias[i] = (c[i] - ma[i]) * 100 / ma[i];
            }
        }
        return bias;
    }

    /**
     * 计算成交量比率VR指标
     */
    public static KLineBean calcVR(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float turnover[] = new float[size];
        float zd[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            turnover[i] = candleLineBean.getTurnover();
            zd[i] = candleLineBean.getZd();
        }
        // The change field zd, not the close, decides whether a candle counts as up, down or flat;
        // closes only pick the starting index.
        return VR(kLineBean, turnover, closePrice, zd, 24);
    }

    /**
     * 成交量比率(VOLUME RATIO,VR)
     * VR=（AVS+CVS/2）/（BVS+CVS/2）*100
     * 上涨成交量AVS:将一定时期内股价上升日成交额加总后相加。
     * 下跌成交量BVS:将一定时期内股价下降日成交额加总后相加。
     * 平盘成交量CVS:将一定时期内股价不涨不跌时的成交额加总后相加。该类型日的成交额最后平分计入AVS和BVS。
     *
     * @param v  成交量
     * @param c  收盘价
     * @param zd 涨跌额
     * @param n  天数
     */
    private static KLineBean VR(KLineBean kLineBean, float[] v, float[] c, float[] zd, int n) {
        // Output starts with the Float.MIN_VALUE marker.
        int size = v.length;
        float[] VR = makeFloatArray(size);
        // Short series still store the marker array, unlike CR, which leaves the bean as it was.
        if (size <= n) {
            kLineBean.setVr(VR);
            return kLineBean;
        }
        int startIndex = 0;
        for (int i = 1; i < size; i++) {
            if (c[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // The first output index gives a full n-candle window that starts no earlier than
        // startIndex.
        for (int i = startIndex + n - 1; i < size; i++) {
            float AVS = 0;
            float BVS = 0;
            float CVS = 0;
            // Each candle's volume goes to the up, down or flat total according to the sign of its
            // change value.
            for (int j = i; j >= (i + 1 - n); j--) {
                if (zd[j] > 0) {
                    AVS += v[j];
                } else if (zd[j] < 0) {
                    BVS += v[j];
                } else {
                    CVS += v[j];
                }
            }
            // With no down or flat volume the denominator would be 0, so a fixed 500 is stored.
            if (BVS == 0 && CVS == 0) {
                VR[i] = 500;
            } else {
                // Flat volume is split half to each side. Example: AVS 300, BVS 100, CVS 100 give
                // 350/150·100 ≈ 233.3.
                VR[i] = (AVS + CVS / 2) / (BVS + CVS / 2) * 100;
            }
        }
        kLineBean.setVr(VR);
        return kLineBean;
    }

    /**
     * 计算CCI指标,(表示当日的收盘价、最高价与最低价的平均值（即TlPI值）与一定时期内的TlPI的MA比较，得出当前价格与平均价格偏离的程度以此来判断股价正常范围内处于超买或超卖的异常状态，从而更好的把握买卖时机的方法)
     */
    public static KLineBean calcCCI(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float heightPrice[] = new float[size];
        float lowPrice[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            heightPrice[i] = candleLineBean.getHeightPrice();
            lowPrice[i] = candleLineBean.getLowPrice();
        }
        // Uses a 14-candle window.
        return CCI(kLineBean, closePrice, heightPrice, lowPrice, 14);
    }

    /**
     * 计算CCI(顺势指标),通过股价与股价平均值的偏差程度的计算得出股价的异常波动
     *
     * @param c  收盘价
     * @param h  最高价
     * @param l  最低价
     * @param n  天数
     */
    private static KLineBean CCI(KLineBean kLineBean, float[] c, float[] h, float[] l, int n) {
        // Output starts with the Float.MIN_VALUE marker.
        int size = c.length;
        float[] CCI = makeFloatArray(size);
        // The array is already marker-filled, so this loop rewrites the same values before storing
        // them.
        if (size <= n) {
            for (int i = 0; i < size; i++) {
                CCI[i] = Float.MIN_VALUE;
            }
            kLineBean.setCci(CCI);
            return kLineBean;
        }
        int startIndex = 0;
        for (int i = 0; i < size; i++) {
            if (c[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // Starts n past the first positive close; earlier slots keep the marker.
        for (int i = startIndex + n; i < size; i++) {
            float tp = (c[i] + h[i] + l[i]) / 3;// 当日最高、最低、收盘的均值
            // The average and the mean deviation are taken over closes, while tp mixes the high,
            // low and close of the current candle.
            float ma = ma(c, i, n);// 均值
            float sum = 0;
            // Sums the absolute gaps of the last n closes from their n-candle average.
            for (int j = i - n + 1; j <= i; j++) {
                sum += Math.abs(ma - c[j]);
            }
            float md = sum / (n * 1.0f); // 平均偏差
            // Example: tp 10.6, ma 10 and mean deviation 0.4 give 0.6/0.4/0.015 = 100. A zero
            // deviation makes the float result Infinity or NaN.
            CCI[i] = (tp - ma) / md / 0.015f;
        }
        kLineBean.setCci(CCI);
        return kLineBean;
    }

    /**
     * 计算心理线的指标，
     */
    public static KLineBean calcPSY(KLineBean kLineBean) {
        ArrayList<CandleLine.CandleLineBean> candleLineBeanList = (ArrayList<CandleLine.CandleLineBean>) kLineBean.getCandleLineDataList();
        int size = candleLineBeanList.size();
        float closePrice[] = new float[size];
        float zd[] = new float[size];
        for (int i = 0; i < size; i++) {
            CandleLine.CandleLineBean candleLineBean = candleLineBeanList.get(i);
            closePrice[i] = candleLineBean.getClosePrice();
            zd[i] = candleLineBean.getZd();
        }
        // Uses a 12-candle window; zd decides which candles count as up.
        return PSY(kLineBean, closePrice, zd, 12);
    }

    /**
     * 心理线 PSY=N日内上涨天数/N*100
     *
     * @param c   当日收盘价
     * @param zd  涨跌幅
     * @param n   天数
     */
    private static KLineBean PSY(KLineBean kLineBean, float[] c, float[] zd, int n) {
        // Output starts with the Float.MIN_VALUE marker; size <= n stores it unchanged.
        int size = c.length;
        float[] PSY = makeFloatArray(size);
        if (size <= n) {
            kLineBean.setPsy(PSY);
            return kLineBean;
        }
        int startIndex = 0;
        for (int i = 1; i < size; i++) {
            if (c[i] > 0) {
                startIndex = i;
                break;
            }
        }
        // Starts at startIndex+n+1, so the window's lowest index is at least 2. Earlier slots keep
        // the marker.
        for (int i = startIndex + n + 1; i < size; i++) {
            int a = 0;
            for (int j = i; j >= (i + 1 - n); j--) {
                if (zd[j] > 0) {
                    a++;
                }
            }
            // Only strictly positive change counts. Example: 7 up candles out of 12 gives 58.33.
            PSY[i] = a / (n * 1.0f) * 100;
        }
        kLineBean.setPsy(PSY);
        return kLineBean;
    }

    /**
     * 计算K线图坐标系的数据
     *
     * @param showNum 一屏多少个数据
     * @param kLine   k线数据
     * @param dataMin k线最小值,包括指标可显示的最小值
     * @param dataMax k线最大值,包括指标可展示的最大值
     * @param vMax    成交量最大值
     */
    public static void calacCandleChartCoordinatesValues(int serviceType, int stockType, int maxIndex, int showNum, KLineBean kLine, float dataMax, float dataMin, float vMax, int HorizontalNumber) {
        // All three label lists are rebuilt from scratch on every call.
        kLine.getLeftScale().clear();
        kLine.getBottomScale().clear();
        kLine.getBottomScaleIndex().clear();
        // The fallback step of 10% of dataMax is used when the range is flat or when dataMax is
        // below dataMin.
        double momentum = dataMax * 0.1;
        // Example: max 12, min 10 and 5 labels give a step of 0.5, so the labels are 12, 11.5, 11,
        // 10.5, 10 from top to bottom.
        if (dataMax > dataMin) {
            momentum = (dataMax - dataMin) / (HorizontalNumber - 1);
        }
        String sp = "";
        for (int i = 0; i < HorizontalNumber; i++) {
            // For a flat range with 5 labels and step 1 around 10, the first two labels are 11 and
            // 12, then 10, 9 and 8.
            if (dataMax == dataMin) {
                if (i < HorizontalNumber / 2) {
                    sp = NumberUtils.format(dataMin + (i + 1) * momentum, stockType);
                } else {
                    sp = NumberUtils.format(dataMax - (i - HorizontalNumber / 2) * momentum, stockType);
                }
            } else {
                // Labels go from dataMax downward, so list index 0 is the top label.
                sp = NumberUtils.format(dataMax - i * momentum, stockType);
            }
            kLine.getLeftScale().add(sp);
        }

        // Visits the visible window [maxIndex, maxIndex+showNum) and skips negative indices, a
        // null date list and indices past its end.
        for (int i = maxIndex; i < (maxIndex + showNum); i++) {
            if (i < 0 || kLine.getDates() == null) continue;
            if (i < kLine.getDates().size()) {
                // The date is expected as yyyyMMdd; each branch below skips dates whose length is
                // not 8.
                String data = kLine.getDates().get(i);
                //底部刻度取年-月
                if (serviceType == 2 || serviceType == 3) {
                    if (data.length() != 8) {
                        continue;
                    }
                    // Example: 20210315 gives 2021-03. This serviceType branch labels by year and
                    // month.
                    String dateTemp = data.substring(0, 4) + "-" + data.substring(4, 6);
                    // Each label is added only at its first candle in view, and its x position is
                    // stored as an offset from maxIndex.
                    if (!kLine.getBottomScale().contains(dateTemp)) {
                        kLine.getBottomScale().add(dateTemp);
                        kLine.getBottomScaleIndex().add((float) (i - maxIndex));
                    }
                    // Fills an empty candle time with the full date, e.g. 2021-03-15.
                    if (kLine.getCandleLineDataList().get(i).getCandleTime() == null || "".equals(kLine.getCandleLineDataList().get(i).getCandleTime())) {
                        kLine.getCandleLineDataList().get(i).setCandleTime(data.substring(0, 4) + "-" + data.substring(4, 6) + "-" + data.substring(6, 8));
                    }
                    //底部刻度取年
                } else if (serviceType == 4) {
                    if (data.length() != 8) {
                        continue;
                    }
                    // This branch labels by year only, e.g. 2021, and otherwise matches the
                    // year-month branch.
                    String dateTemp = data.substring(0, 4);
                    if (!kLine.getBottomScale().contains(dateTemp)) {
                        kLine.getBottomScale().add(dateTemp);
                        kLine.getBottomScaleIndex().add((float) (i - maxIndex));
                    }
                    if (kLine.getCandleLineDataList().get(i).getCandleTime() == null || "".equals(kLine.getCandleLineDataList().get(i).getCandleTime())) {
                        kLine.getCandleLineDataList().get(i).setCandleTime(data.substring(0, 4) + "-" + data.substring(4, 6) + "-" + data.substring(6, 8));
                    }
                    //底部刻度取月-日，并给时间补上日期
                } else if (serviceType == 13 || serviceType == 10
                        || serviceType == 9 || serviceType == 11
                        || serviceType == 12 || serviceType == 18) {
                    if (data.length() != 8) {
                        continue;
                    }
                    // Example: 20210315 gives 03-15; these serviceType values label by month and
                    // day.
                    String dateTemp = data.substring(4, 6) + "-" + data.substring(6, 8);
                    if (!kLine.getBottomScale().contains(dateTemp)) {
                        kLine.getBottomScale().add(dateTemp);
                        kLine.getBottomScaleIndex().add((float) (i - maxIndex));
                    }
                    // Only a non-empty time shorter than 10 characters is prefixed. After the
                    // prefix it is longer, so a second call does not prefix it again.
                    if (kLine.getCandleLineDataList().get(i) != null
                            && !TextUtils.isEmpty(kLine.getCandleLineDataList().get(i).getCandleTime()) &&
                            kLine.getCandleLineDataList().get(i).getCandleTime().length() < 10) {
                        // Example: candle time 10:30 on 20210315 becomes 2021-03-15 10:30.
                        dateTemp = data.substring(0, 4) + "-" + data.substring(4, 6) + "-" + data.substring(6, 8);
                        String dateTemp2 = kLine.getCandleLineDataList().get(i).getCandleTime();
                        kLine.getCandleLineDataList().get(i).setCandleTime(dateTemp + " " + dateTemp2);
                    }
                }
            }
        }
        // The volume axis always spans 0 to vMax.
        kLine.setYMaxTurnover(vMax);
        kLine.setYMinTurnover(0);
    }

    /**
     * Labels only the first column, the middle column num/2 (when num > 2) and the last column;
     * every other column gets an empty string. Example num=5: columns 0, 2 and 4.
     */
    private static String getBottomScale(int num, int i) {
        String bottomScale = "";
        if (i == 0) {
            bottomScale = "9:30";
        } else if (i == num / 2 && num > 2) {
            bottomScale = "11:30/13:00";
        } else if (i == num - 1) {
            bottomScale = "15:00";
        }
        return bottomScale;
    }

    /**
     * Same positions as getBottomScale, with different label text.
     */
    private static String getBottomScale1(int num, int i) {
        String bottomScale = "";
        if (i == 0) {
            bottomScale = "9:30";
        } else if (i == num / 2 && num > 2) {
            bottomScale = "12:00/13:00";
        } else if (i == num - 1) {
            bottomScale = "16:10";
        }
        return bottomScale;
    }

    /**
     * Same positions as getBottomScale, with a different last label.
     */
    private static String getBottomScale2(int num, int i) {
        String bottomScale = "";
        if (i == 0) {
            bottomScale = "9:30";
        } else if (i == num / 2 && num > 2) {
            bottomScale = "11:30/13:00";
        } else if (i == num - 1) {
            bottomScale = "15:30";
        }
        return bottomScale;
    }

    /**
     * Uses fixed columns 0, 2 and 4 plus the last column. With num=6 four columns are labelled;
     * with num=5 the last-column label replaces the one set for column 4.
     */
    private static String getBottomScale3(int num, int i) {
        String bottomScale = "";
        if (i == 0) {
            bottomScale = "9:30";
        } else if (i == 2) {
            bottomScale = "11:30/13:00";
        } else if (i == 4) {
            bottomScale = "15:05";
        }
        // Checked after the chain, so the last column always gets this label, even over column 0,
        // 2 or 4.
        if (i == num - 1) {
            bottomScale = "15:30";
        }
        return bottomScale;
    }

    /**
     * Same positions as getBottomScale, with different midday and closing text.
     */
    private static String getBottomScale4(int num, int i) {
        String bottomScale = "";
        if (i == 0) {
            bottomScale = "9:30";
        } else if (i == num / 2 && num > 2) {
            bottomScale = "12:00/13:00";
        } else if (i == num - 1) {
            bottomScale = "16:00";
        }
        return bottomScale;
    }

    /**
     * 计算分时图的Y轴左侧数据(以昨收为中轴)
     *
     * @param timeSharingBean 分时图对象
     * @param isC1            是否按6个纵坐标显示(创业板时强制为true)
     * @param stockCode       计算的股票类型
     * @param type            0为分时,1为多日
     * @param LatitudeNum     横坐标个数
     * @param longitudeNum    总坐标个数
     */
    public static synchronized void calculationTimeChartValues(TimeSharingBean timeSharingBean, boolean isC1, int stockCode, int type, int LatitudeNum, int longitudeNum, float dataMax, float dataMin, float vMax) {
        // Clearing first means each call fully rebuilds the left, right and bottom label lists.
        timeSharingBean.getLeftScale().clear();
        timeSharingBean.getRightScale().clear();
        timeSharingBean.getBottomScale().clear();
        // The previous close is the centre line; labels are spaced symmetrically around it.
        double psc = timeSharingBean.getYesterday();//昨收盘
        double p1 = Math.abs(dataMax - psc);
        double p2 = Math.abs(dataMin - psc);
        // The half-range is the larger distance of either data extreme from the previous close.
        double ppp = p1 > p2 ? p1 : p2;

        // A zero half-range would collapse every label onto one value, so it is replaced by psc·2
        // for isNDO codes and psc·0.0006 otherwise. Example: psc 10 gives 0.006.
        if (ppp == 0.0D) {
            if (StockTypeUtils.isNDO(stockCode)) {
                ppp = psc * 2.0D;
            } else {
                ppp = psc * 0.0006F;
            }
        }


        // Iterates from the top row down, so index 0 of each list is the highest label.
        for (int i = LatitudeNum - 1; i >= 0; i--) {
            // Example: psc 10, max 10.5, min 9.8 give ppp 0.5; with 5 rows the labels are 10.5,
            // 10.25, 10, 9.75, 9.5 and the right labels are 5%, 2.5%, 0%, -2.5%, -5%.
            double leftScale = 2 * ppp / (LatitudeNum - 1) * i + psc - ppp;
            // A value whose magnitude equals Float.MIN_VALUE is shown as 0.
            if (Float.MIN_VALUE == Math.abs(leftScale)) {
                leftScale = 0D;
            }
            timeSharingBean.getLeftScale().add(NumberUtils.format(leftScale, stockCode));
            // A zero previous close divides by 1 instead of 0.
            double rightScale = ((leftScale - psc) / (psc == 0.0D ? 1.0D : psc)) * 100;
            if (Float.MIN_VALUE == Math.abs(rightScale)) {
                rightScale = 0D;
            }
            timeSharingBean.getRightScale().add(NumberUtils.format(rightScale, 2, true) + "%");
        }

        //判断当前是否属于"港股通"和"恒指"类型
        boolean isGGT = StockTypeUtils.isGGT(stockCode);
        boolean isHK = StockTypeUtils.isHK(stockCode);
        boolean isHG = StockTypeUtils.isHG(stockCode);
        boolean isCYB = StockTypeUtils.isCYB(stockCode);
        // isCYB forces isC1, and isC1 forces six bottom columns whatever longitudeNum the caller
        // passed.
        if (isCYB) {
            isC1 = true;
        }
        if (isC1) {
            longitudeNum = 6;
        }
        switch (type) {
            //分时
            case 0:
                for (int i = 0; i < longitudeNum; i++) {
                    String bottomScale = "";
                    // Precedence is isGGT or isHK first, then isHG, then isC1, then the default
                    // labels.
                    if (isGGT || isHK) {
                        bottomScale = getBottomScale1(longitudeNum, i);
                    } else if (isHG) {
                        bottomScale = getBottomScale2(longitudeNum, i);
                    } else if (isC1) {
                        bottomScale = getBottomScale3(longitudeNum, i);
                    } else {
                        bottomScale = getBottomScale(longitudeNum, i);
                    }
                    timeSharingBean.getBottomScale().add(bottomScale);
                }
                break;
            //多日
            case 1:
                // Multi-day mode labels each distinct month-day from getDays in order, then pads
                // with empty strings up to longitudeNum.
                if (timeSharingBean.getDates() != null) {
                    for (int i = 0; i < timeSharingBean.getDays().size(); i++) {
                        String date = timeSharingBean.getDays().get(i);
                        // Shorter day strings are skipped; for example 20210315 gives 03-15.
                        if (date.length() >= 8) {
                            String dateTemp = date.substring(4, 6) + "-" + date.substring(6, 8);
                            if (i == 0) {
                                timeSharingBean.getBottomScale().add(dateTemp);
                            } else {
                                if (!timeSharingBean.getBottomScale().contains(dateTemp)) {
                                    timeSharingBean.getBottomScale().add(dateTemp);
                                }
                            }
                        }
                    }
                    // Padding only adds entries; if there are more distinct days than
                    // longitudeNum, nothing is removed.
                    for (int i = timeSharingBean.getBottomScale().size(); i < longitudeNum; i++) {
                        timeSharingBean.getBottomScale().add("");
                    }
                }
                break;
            default:
                break;
        }

        // The volume axis always spans 0 to vMax.
        timeSharingBean.setYMaxTurnover(vMax);
        timeSharingBean.setYMinTurnover(0);
        float leftMax = 0;
        float leftMin = -1;
        // The price bounds are read back from the formatted labels, so they reflect the rounded
        // label text. A leftMin of -1 marks an empty label list.
        if (timeSharingBean.getLeftScale().size() > 0) {
            leftMax = NumberUtils.parseFloat(timeSharingBean.getLeftScale().get(0));
            leftMin = NumberUtils.parseFloat(timeSharingBean.getLeftScale().get(timeSharingBean.getLeftScale().size() - 1));
        }
        // The top bound is the larger of the top label and dataMax, so no data point sits above
        // the axis.
        if (leftMax > dataMax) {
            timeSharingBean.setYMaxPrice(leftMax);
        } else {
            timeSharingBean.setYMaxPrice(dataMax);
        }
        // The bottom bound is the lower of the bottom label and dataMin, unless the label list was
        // empty.
        if (leftMin != -1 && leftMin < dataMin) {
            timeSharingBean.setYMinPrice(leftMin);
        } else {
            timeSharingBean.setYMinPrice(dataMin);
        }
    }

    /**
     * 计算分时图的Y轴左侧数据(以昨收为中轴)
     *
     * @param timeSharingBean 分时图对象
     * @param stockCode       计算的股票类型
     * @param type            0为分时,1为多日
     * @param LatitudeNum     横坐标个数
     * @param longitudeNum    总坐标个数
     */
    public static synchronized void calculationTimeChartValues(TimeSharingBean timeSharingBean, int stockCode, int type, int LatitudeNum, int longitudeNum, float dataMax, float dataMin, float vMax) {
        // Same label and bound logic as the overload with isC1, except that isCYB and isC1 are not
        // checked, isHK is not special, and isGGT uses getBottomScale4.
        timeSharingBean.getLeftScale().clear();
        timeSharingBean.getRightScale().clear();
        timeSharingBean.getBottomScale().clear();
        double psc = timeSharingBean.getYesterday();//昨收盘
        double p1 = Math.abs(dataMax - psc);
        double p2 = Math.abs(dataMin - psc);
        double ppp = p1 > p2 ? p1 : p2;

        if (ppp == 0.0D) {
            if (StockTypeUtils.isNDO(stockCode)) {
                ppp = psc * 2.0D;
            } else {
                ppp = psc * 0.0006F;
            }
        }

        for (int i = LatitudeNum - 1; i >= 0; i--) {
            double leftScale = 2 * ppp / (LatitudeNum - 1) * i + psc - ppp;
            if (Float.MIN_VALUE == Math.abs(leftScale)) {
                leftScale = 0D;
            }
            timeSharingBean.getLeftScale().add(NumberUtils.format(leftScale, stockCode));
            double rightScale = ((leftScale - psc) / (psc == 0.0D ? 1.0D : psc)) * 100;
            if (Float.MIN_VALUE == Math.abs(rightScale)) {
                rightScale = 0D;
            }
            timeSharingBean.getRightScale().add(NumberUtils.format(rightScale, 2, true) + "%");
        }
        switch (type) {
            //分时
            case 0:
                for (int i = 0; i < longitudeNum; i++) {
                    String bottomScale = "";
                    //判断当前是否属于"港股通"类型
                    boolean isGGT = StockTypeUtils.isGGT(stockCode);
                    // Precedence is isGGT first, then isHG, then the default labels.
                    if (isGGT) {
                        bottomScale = getBottomScale4(longitudeNum, i);
                    } else if (StockTypeUtils.isHG(stockCode)) {
                        bottomScale = getBottomScale2(longitudeNum, i);
                    } else {
                        bottomScale = getBottomScale(longitudeNum, i);
                    }

                    timeSharingBean.getBottomScale().add(bottomScale);
                }
                break;
            //多日
            case 1:
                // Same multi-day month-day labelling and empty-string padding as in the other
                // overload.
                if (timeSharingBean.getDates() != null) {
                    for (int i = 0; i < timeSharingBean.getDays().size(); i++) {
                        String date = timeSharingBean.getDays().get(i);
                        if (date.length() >= 8) {
                            String dateTemp = date.substring(4, 6) + "-" + date.substring(6, 8);
                            if (i == 0) {
                                timeSharingBean.getBottomScale().add(dateTemp);
                            } else {
                                if (!timeSharingBean.getBottomScale().contains(dateTemp)) {
                                    timeSharingBean.getBottomScale().add(dateTemp);
                                }
                            }
                        }
                    }
                    for (int i = timeSharingBean.getBottomScale().size(); i < longitudeNum; i++) {
                        timeSharingBean.getBottomScale().add("");
                    }
                }
                break;
            default:
                break;
        }

        timeSharingBean.setYMaxTurnover(vMax);
        timeSharingBean.setYMinTurnover(0);
        float leftMax = 0;
        float leftMin = -1;
        if (timeSharingBean.getLeftScale().size() > 0) {
            leftMax = NumberUtils.parseFloat(timeSharingBean.getLeftScale().get(0));
            leftMin = NumberUtils.parseFloat(timeSharingBean.getLeftScale().get(timeSharingBean.getLeftScale().size() - 1));
        }
        if (leftMax > dataMax) {
            timeSharingBean.setYMaxPrice(leftMax);
        } else {
            timeSharingBean.setYMaxPrice(dataMax);
        }
        if (leftMin != -1 && leftMin < dataMin) {
            timeSharingBean.setYMinPrice(leftMin);
        } else {
            timeSharingBean.setYMinPrice(dataMin);
        }
    }

    /**
     * 计算大单散户图坐标系的数据(以0为中轴)
     *
     * @param largeRetailBean 图表对象
     */
    public static void calacTimeChartCoordinatesValues(int stockType, LargeRetailBean largeRetailBean, float dataMax, float dataMin) {
        // Builds a zero-centred axis of five rows plus five bottom labels.
        largeRetailBean.getLeftScale().clear();
        largeRetailBean.getRightScale().clear();
        largeRetailBean.getBottomScale().clear();

        int HorizontalNumber = 5;//横坐标个数
        float p1 = Math.abs(dataMax);
        float p2 = Math.abs(dataMin);
        // The half-range is the larger magnitude of the two extremes, so the axis is symmetric
        // around 0.
        float ppp = p1 > p2 ? p1 : p2;
        // A zero half-range would make every label 0, so a small fixed value is used instead.
        if (ppp == 0) {//避免刻度全为0
            ppp = 0.0006f;
        }
        float[] leftScaleFloat = new float[HorizontalNumber];
        // leftScaleFloat is indexed by i while the labels are added from i=4 down, so
        // leftScaleFloat[0] is the lowest value but the label list starts with the highest.
        for (int i = HorizontalNumber - 1; i >= 0; i--) {
            // Example: ppp 100 gives i=4..0 as 100, 50, 0, -50, -100.
            float leftScale = ppp * 2 / 4 * i - ppp;
            leftScaleFloat[i] = leftScale;
            largeRetailBean.getLeftScale().add(NumberUtils.formatToChinese(String.valueOf(leftScale), 2, largeRetailBean.getType(), true));
        }
        // isHG changes only the last bottom label; both branches label columns 0, 2 and 4.
        boolean isHG = StockTypeUtils.isHG(stockType);
        int longitudeNum = 5;
        for (int i = 0; i < longitudeNum; i++) {
            String bottomScale = "";
            if (isHG) {
                if (i == 0) {
                    bottomScale = "9:30";
                } else if (i == 2) {
                    bottomScale = "12:00/13:00";
                } else if (i == 4) {
                    bottomScale = "15:30";
                }
            } else {
                if (i == 0) {
                    bottomScale = "9:30";
                } else if (i == 2) {
                    bottomScale = "12:00/13:00";
                } else if (i == 4) {
                    bottomScale = "15:00";
                }
            }
            largeRetailBean.getBottomScale().add(bottomScale);
        }
        // The bounds widen to the outer labels when those lie beyond the data, the same rule the
        // time-sharing charts use.
        if (leftScaleFloat[leftScaleFloat.length - 1] > dataMax) {
            largeRetailBean.setYMaxPrice(leftScaleFloat[leftScaleFloat.length - 1]);
        } else {
            largeRetailBean.setYMaxPrice(dataMax);
        }
        if (leftScaleFloat[0] < dataMin) {
            largeRetailBean.setYMinPrice(leftScaleFloat[0]);
        } else {
            largeRetailBean.setYMinPrice(dataMin);
        }
    }

    /**
     * 计算MA数据
     *
     * @param ma 5日/10日的ma
     */
    public static float[] getMaByDays(KLineBean kLineBean, int ma) {
        // Sums each window directly instead of using prefix sums, so the cost is ma additions per
        // point.
        float[] maData = new float[kLineBean.getCandleLineDataList().size()];
        for (int i = 0; i < maData.length; i++) {
            // The first ma-1 points get the Float.MIN_VALUE marker.
            if (i < ma - 1) {
                maData[i] = Float.MIN_VALUE;
            } else {
                float t = 0.0f;
                // Adds closes i-ma+1..i. Example ma=5, i=6: closes 2..6 divided by 5.
                for (int j = i; j > i - ma; j--) {
                    t += kLineBean.getCandleLineDataList().get(j).getClosePrice();
                }
                maData[i] = t / ma;
            }
        }
        return maData;
    }

    /**
     * MA
     */
    public static void getMaByDays(KLineBean kLineBean, Map<Integer, Integer> mas) {
        // Returns without changes when the bean or its candle list is null.
        if (kLineBean == null || kLineBean.getCandleLineDataList() == null) {
            return;
        }
        // The map key picks the target list (1 to 12) and the value is the period; keys outside 1
        // to 12 are ignored.
        int size = kLineBean.getCandleLineDataList().size();
        float[] maSum = new float[size];
        // Fresh price MA arrays and the close list are allocated on every call. The volume MA
        // arrays are not, so keys 8 to 12 rely on those arrays having been set already, for
        // example by getVolumeMaByDays.
        kLineBean.setMa5DataList(new float[size]);
        kLineBean.setMa10DataList(new float[size]);
        kLineBean.setMa20DataList(new float[size]);
        kLineBean.setMa60DataList(new float[size]);
        kLineBean.setMa80DataList(new float[size]);
        kLineBean.setMa6DataList(new float[size]);
        kLineBean.setMa18DataList(new float[size]);
        kLineBean.setKlineCloseDataList(new float[size]);
        // Every key in this method averages closing prices, including keys 8 to 12.
        for (int i = 0; i < size; i++) {
            //MA
            float temp = kLineBean.getCandleLineDataList().get(i).getClosePrice();
            kLineBean.getKlineCloseDataList()[i] = temp;
            // maSum is a running prefix sum of closes, shared by all periods in the map.
            if ((i - 1) >= 0) {
                maSum[i] = maSum[i - 1] + temp;
            } else {
                maSum[i] = temp;
            }
            // Each point visits every map entry, so a period only needs its own prefix-sum
            // difference.
            for (Integer conditionKey : mas.keySet()) {
                int condition = mas.get(conditionKey);
                if ((condition > 0) && (i >= (condition - 1))) {
                    // Example period 5 at i=6: maSum[6]-maSum[1] covers closes 2..6; at i=4, sun
                    // is -1 and the whole prefix is used.
                    int sun = i - condition;
                    float dome;
                    if (sun < 0) {
                        dome = maSum[i];
                    } else {
                        dome = maSum[i] - maSum[sun];
                    }
                    // Each key writes dome/period into the list it selects, at the current index.
                    switch (conditionKey) {
                        case 1:
                            kLineBean.getMa5DataList()[i] = dome / condition;
                            break;
                        case 2:
                            kLineBean.getMa10DataList()[i] = dome / condition;
                            break;
                        case 3:
                            kLineBean.getMa20DataList()[i] = dome / condition;
                            break;
                        case 4:
                            kLineBean.getMa60DataList()[i] = dome / condition;
                            break;
                        case 5:
                            kLineBean.getMa80DataList()[i] = dome / condition;
                            break;
                        case 6:
                            kLineBean.getMa6DataList()[i] = dome / condition;
                            break;
                        case 7:
                            kLineBean.getMa18DataList()[i] = dome / condition;
                            break;
                        case 8:
                            kLineBean.getVolumeMa5DataList()[i] = dome / condition;
                            break;
                        case 9:
                            kLineBean.getVolumeMa10DataList()[i] = dome / condition;
                            break;
                        case 10:
                            kLineBean.getVolumeMa20DataList()[i] = dome / condition;
                            break;
                        case 11:
                            kLineBean.getVolumeMa60DataList()[i] = dome / condition;
                            break;
                        case 12:
                            kLineBean.getVolumeMa80DataList()[i] = dome / condition;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Points before a full window, and every point for a non-positive period, get
                    // the Float.MIN_VALUE marker in the selected list.
                    switch (conditionKey) {
                        case 1:
                            kLineBean.getMa5DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 2:
                            kLineBean.getMa10DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 3:
                            kLineBean.getMa20DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 4:
                            kLineBean.getMa60DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 5:
                            kLineBean.getMa80DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 6:
                            kLineBean.getMa6DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 7:
                            kLineBean.getMa18DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 8:
                            kLineBean.getVolumeMa5DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 9:
                            kLineBean.getVolumeMa10DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 10:
                            kLineBean.getVolumeMa20DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 11:
                            kLineBean.getVolumeMa60DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 12:
                            kLineBean.getVolumeMa80DataList()[i] = Float.MIN_VALUE;
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * Writes five price and five volume moving averages into each entry of the data set, using
     * periods maArray[0..4]. maArray needs at least five elements.
     */
    public static void getLineChartDataSetMa(@Nullable LineChartDataSet lineChartDataSet,
                                             @NonNull int[] maArray) {
        // A null or empty data set leaves nothing to update.
        if (lineChartDataSet != null && lineChartDataSet.getDataSize() > 0) {
            int size = lineChartDataSet.getDataSize();
            double[] maSunFir = new double[size];
            double[] maSunSec = new double[size];
            double[] maSunThe = new double[size];
            double[] maSunFor = new double[size];
            double[] maSunFif = new double[size];
            double[] maSunFirVolume = new double[size];
            double[] maSunSecVolume = new double[size];
            double[] maSunTheVolume = new double[size];
            double[] maSunForVolume = new double[size];
            double[] maSunFifVolume = new double[size];
            // sums[0] holds the current close and sums[1..5] the window totals of the five
            // periods; sumsVolume does the same for volume.
            double[] sums = new double[6];
            double[] sumsVolume = new double[6];
            // sunArray holds, per period, the prefix index just before the window.
            int[] sunArray = new int[5];
            for (int i = 0; i < size; i++) {
                LineChartEntry entry = lineChartDataSet.getChartEntryByIndex(i);
                //MA
                sums[0] = entry.getClosePrice();
                sumsVolume[0] = entry.getVolume();
                // Builds running prefix sums of close and volume; index 0 starts from the entry's
                // own values.
                if ((i - 1) >= 0) {
                    // 价格累加
                    maSunFir[i] = maSunFir[i - 1] + sums[0];
                    maSunSec[i] = maSunSec[i - 1] + sums[0];
                    maSunThe[i] = maSunThe[i - 1] + sums[0];
                    maSunFor[i] = maSunFor[i - 1] + sums[0];
                    maSunFif[i] = maSunFif[i - 1] + sums[0];
                    // 成交量累加
                    maSunFirVolume[i] = maSunFirVolume[i - 1] + sumsVolume[0];
                    maSunSecVolume[i] = maSunSecVolume[i - 1] + sumsVolume[0];
                    maSunTheVolume[i] = maSunTheVolume[i - 1] + sumsVolume[0];
                    maSunForVolume[i] = maSunForVolume[i - 1] + sumsVolume[0];
                    maSunFifVolume[i] = maSunFifVolume[i - 1] + sumsVolume[0];
                } else {
                    maSunFir[i] = sums[0];
                    maSunSec[i] = sums[0];
                    maSunThe[i] = sums[0];
                    maSunFor[i] = sums[0];
                    maSunFif[i] = sums[0];
                    maSunFirVolume[i] = sumsVolume[0];
                    maSunSecVolume[i] = sumsVolume[0];
                    maSunTheVolume[i] = sumsVolume[0];
                    maSunForVolume[i] = sumsVolume[0];
                    maSunFifVolume[i] = sumsVolume[0];
                }
                // All five averages read from maSunFir and maSunFirVolume. A non-positive period,
                // or a point before a full window, leaves that entry's fields as they were.
                if ((maArray[0] > 0) && (i >= (maArray[0] - 1))) {
                    sunArray[0] = i - maArray[0];
                    // When the window reaches index 0 the whole prefix is the window total.
                    // Example period 5 at i=6: (maSunFir[6]-maSunFir[1])/5 averages closes 2..6.
                    if (sunArray[0] < 0) {
                        sums[1] = maSunFir[i];
                        sumsVolume[1] = maSunFirVolume[i];
                    } else {
                        sums[1] = maSunFir[i] - maSunFir[sunArray[0]];
                        sumsVolume[1] = maSunFirVolume[i] - maSunFirVolume[sunArray[0]];
                    }
                    // Each pair of setters receives doubles, the price average and the volume
                    // average for the same window.
                    entry.setMaFirst(sums[1] / maArray[0]);
                    entry.setMaVolumeFirst(sumsVolume[1] / maArray[0]);
                }
                // Same steps as the first period, for maArray[1], writing the second pair of
                // fields.
                if ((maArray[1] > 0) && (i >= (maArray[1] - 1))) {
                    sunArray[1] = i - maArray[1];
                    if (sunArray[1] < 0) {
                        sums[2] = maSunFir[i];
                        sumsVolume[2] = maSunFirVolume[i];
                    } else {
                        sums[2] = maSunFir[i] - maSunFir[sunArray[1]];
                        sumsVolume[2] = maSunFirVolume[i] - maSunFirVolume[sunArray[1]];
                    }
                    entry.setMaSecond(sums[2] / maArray[1]);
                    entry.setMaVolumeSecond(sumsVolume[2] / maArray[1]);
                }
                if ((maArray[2] > 0) && (i >= (maArray[2] - 1))) {
                    sunArray[2] = i - maArray[2];
                    if (sunArray[2] < 0) {
                        sums[3] = maSunFir[i];
                        sumsVolume[3] = maSunFirVolume[i];
                    } else {
                        sums[3] = maSunFir[i] - maSunFir[sunArray[2]];
                        sumsVolume[3] = maSunFirVolume[i] - maSunFirVolume[sunArray[2]];
                    }
                    entry.setMaThird(sums[3] / maArray[2]);
                    entry.setMaVolumeThird(sumsVolume[3] / maArray[2]);
                }
                if ((maArray[3] > 0) && (i >= (maArray[3] - 1))) {
                    sunArray[3] = i - maArray[3];
                    if (sunArray[3] < 0) {
                        sums[4] = maSunFir[i];
                        sumsVolume[4] = maSunFirVolume[i];
                    } else {
                        sums[4] = maSunFir[i] - maSunFir[sunArray[3]];
                        sumsVolume[4] = maSunFirVolume[i] - maSunFirVolume[sunArray[3]];
                    }
                    entry.setMaFourth(sums[4] / maArray[3]);
                    entry.setMaVolumeFourth(sumsVolume[4] / maArray[3]);
                }
                if ((maArray[4] > 0) && (i >= (maArray[4] - 1))) {
                    sunArray[4] = i - maArray[4];
                    if (sunArray[4] < 0) {
                        sums[5] = maSunFir[i];
                        sumsVolume[5] = maSunFirVolume[i];
                    } else {
                        sums[5] = maSunFir[i] - maSunFir[sunArray[4]];
                        sumsVolume[5] = maSunFirVolume[i] - maSunFirVolume[sunArray[4]];
                    }
                    entry.setMaFifth(sums[5] / maArray[4]);
                    entry.setMaVolumeFifth(sumsVolume[5] / maArray[4]);
                }
            }
        }
    }

    /**
     * 计算成交量均线
     */
    public static void getVolumeMaByDays(KLineBean kLineBean, Map<Integer, Integer> mas) {
        // Unlike the price version, there is no null check; a null bean or candle list throws
        // here.
        int size = kLineBean.getCandleLineDataList().size();
        float[] maSum = new float[size];
        // Only the five volume MA arrays are allocated here; keys 1 to 7 write into the price MA
        // arrays, which must already be set on the bean.
        kLineBean.setVolumeMa5DataList(new float[size]);
        kLineBean.setVolumeMa10DataList(new float[size]);
        kLineBean.setVolumeMa20DataList(new float[size]);
        kLineBean.setVolumeMa60DataList(new float[size]);
        kLineBean.setVolumeMa80DataList(new float[size]);
        // Every key in this method averages turnover, including keys 1 to 7, which write into the
        // price MA lists.
        for (int i = 0; i < size; i++) {
            //MA
            float temp = kLineBean.getCandleLineDataList().get(i).getTurnover();
            if ((i - 1) >= 0) {
                maSum[i] = maSum[i - 1] + temp;
            } else {
                maSum[i] = temp;
            }
            // Uses the same prefix-sum difference and period rules as the closing-price version
            // above.
            for (Integer conditionKey : mas.keySet()) {
                int condition = mas.get(conditionKey);
                if ((condition > 0) && (i >= (condition - 1))) {
                    int sun = i - condition;
                    float dome;
                    if (sun < 0) {
                        dome = maSum[i];
                    } else {
                        dome = maSum[i] - maSum[sun];
                    }
                    // Each key writes the turnover average dome/period into the list it selects.
                    switch (conditionKey) {
                        case 1:
                            kLineBean.getMa5DataList()[i] = dome / condition;
                            break;
                        case 2:
                            kLineBean.getMa10DataList()[i] = dome / condition;
                            break;
                        case 3:
                            kLineBean.getMa20DataList()[i] = dome / condition;
                            break;
                        case 4:
                            kLineBean.getMa60DataList()[i] = dome / condition;
                            break;
                        case 5:
                            kLineBean.getMa80DataList()[i] = dome / condition;
                            break;
                        case 6:
                            kLineBean.getMa6DataList()[i] = dome / condition;
                            break;
                        case 7:
                            kLineBean.getMa18DataList()[i] = dome / condition;
                            break;
                        case 8:
                            kLineBean.getVolumeMa5DataList()[i] = dome / condition;
                            break;
                        case 9:
                            kLineBean.getVolumeMa10DataList()[i] = dome / condition;
                            break;
                        case 10:
                            kLineBean.getVolumeMa20DataList()[i] = dome / condition;
                            break;
                        case 11:
                            kLineBean.getVolumeMa60DataList()[i] = dome / condition;
                            break;
                        case 12:
                            kLineBean.getVolumeMa80DataList()[i] = dome / condition;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Points without a full window, or any non-positive period, get the
                    // Float.MIN_VALUE marker in the selected list.
                    switch (conditionKey) {
                        case 1:
                            kLineBean.getMa5DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 2:
                            kLineBean.getMa10DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 3:
                            kLineBean.getMa20DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 4:
                            kLineBean.getMa60DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 5:
                            kLineBean.getMa80DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 6:
                            kLineBean.getMa6DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 7:
                            kLineBean.getMa18DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 8:
                            kLineBean.getVolumeMa5DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 9:
                            kLineBean.getVolumeMa10DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 10:
                            kLineBean.getVolumeMa20DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 11:
                            kLineBean.getVolumeMa60DataList()[i] = Float.MIN_VALUE;
                            break;
                        case 12:
                            kLineBean.getVolumeMa80DataList()[i] = Float.MIN_VALUE;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Float.MIN_VALUE is the marker for points with no value, which the indicators and calcBOLL
     * compare against.
     */
    private static float[] makeFloatArray(int len) {
        float[] floats = new float[len];
        for (int i = 0; i < len; i++) {
            floats[i] = Float.MIN_VALUE;
        }
        return floats;
    }

    /**
     * double[] 转 float[] 方法
     *
     * @param doub 源数组
     * @return float[]
     */
    public static float[] double2float(double[] doub) {
        // Narrows each element to float, which loses precision on large or very precise values; a
        // null array throws NullPointerException.
        float[] flo = new float[doub.length];
        for (int i = 0; i < doub.length; i++) {
            flo[i] = (float) doub[i];
        }
        return flo;
    }

    /**
     * Turns each float into its text form. With isPro set, zeros are written as the text
     * Float.MIN_VALUE prints as, otherwise as 0.0.
     */
    private static String[] floatToString(float[] floats, boolean isPro) {
        // A null or empty input returns this one-element array rather than an empty one.
        String[] floatStrings = new String[]{"1.4E-45"};
        if (floats != null && floats.length != 0) {
            floatStrings = new String[floats.length];
            for (int i = 0; i < floats.length; i++) {
                // Only exact zeros take the isPro branch; every other value uses plain string
                // concatenation.
                if (floats[i] == 0) {
                    if (isPro) {
                        floatStrings[i] = "1.4E-45";
                    } else {
                        floatStrings[i] = floats[i] + "";
                    }
                } else {
                    floatStrings[i] = floats[i] + "";
                }
            }
        }
        return floatStrings;
    }

}
