package com.jalvirex.android.view.quotationchartviews;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.view.chart.interfaces.Swipe2LineInterface;
import com.jalvirex.android.view.chart.interfaces.ZoomStopCallBack;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import java.util.Arrays;
import java.util.List;

/**
 * Candle chart with a main view and an optional side view. It holds the indicator lines and works
 * out the axis limits for the visible window.
 */
public class SimpleChartView extends BaseChartView implements ZoomStopCallBack, Swipe2LineInterface {

    private int mStockType = -1;
    /**
     * Each flag enables one of MA5, MA10, MA20, MA60 and MA80 in the price range. A false flag
     * keeps that line out of topPrice and bottomPrice.
     */
    private boolean mABooleanFirst, mABooleanSecond, mABooleanThird, mABooleanFour, mABooleanFif;
    private QuotationChartView mainView = null, sideView = null;
    private BrokenLine
            ma5 = null, ma10 = null, ma20 = null, ma60 = null, ma80 = null,
            volumeMa5 = null, volumeMa10 = null, volumeMa20 = null, volumeMa60 = null, volumeMa80 = null,
            k = null, d = null, j = null,
            dif = null, ema = null,
            pdi  = null, mdi  = null, adx  = null, adxr = null,
            obv = null,
            rsi6 = null, rsi12 = null, rsi24 = null,
            up = null, middle = null, down = null,
            asi = null,
            roc = null,
            cr = null,
            vr = null, bias6 = null, bias12 = null, bias24 = null,
            cci = null;

    /**
     * Selects which side-chart limits calacCoordinatesValues works out. 0 is turnover; values with
     * no case there set no side-chart limits, but the price limits are still set.
     */
    private int mSubViewIndexType = 0;

    /**
     * When true, ma6 and ma18 also count toward the price range.
     */
    private boolean showLIT = false;

    /**
     * Works out the value ranges (max and min prices, turnover and indicator values) of the
     * visible candles, stores them in the chart data and passes the resulting limits and
     * draw settings on to the main and side views.
     */
    public void calacCoordinatesValues(KLineBean chartBean) {
        try {
            // Slot 0 holds the candle high, slots 1 to 5 the MA5 to MA80 maxima, and slots 6 and 7
            // the LIT lines. A -1 marks a slot that got no value, and it is dropped after sorting.
            // mAb2 holds the minima in the same layout.
            float[] mA2 = new float[]{-1, -1, -1, -1, -1, -1, -1, -1};
            float[] mAb2 = new float[]{-1, -1, -1, -1, -1, -1, -1, -1};
            float topPrice = 0;
            float bottomPrice = 0;
            float volumeTop = 0;
            float yMaxFlow = 0;
            float yMinFlow = 0;
            List<CandleLine.CandleLineBean> candleLines = chartBean.getCandleLineDataList();
            float[] mA5 = chartBean.getMa5DataList();
            float[] mA10 = chartBean.getMa10DataList();
            float[] mA20 = chartBean.getMa20DataList();
            float[] mA60 = chartBean.getMa60DataList();
            float[] mA80 = chartBean.getMa80DataList();

            float[] ma6 = chartBean.getMa6DataList();
            float[] ma18 = chartBean.getMa18DataList();


            float[] volumeADataList = chartBean.getVolumeMa5DataList();
            float[] volumeBDataList = chartBean.getVolumeMa10DataList();
            float[] volumeCDataList = chartBean.getVolumeMa20DataList();
            float[] volumeDDataList = chartBean.getVolumeMa60DataList();
            float[] volumeEDataList = chartBean.getVolumeMa80DataList();
            // The visible window is drawIndex up to drawIndex + showNums, exclusive. A window
            // running past either end of the candle list works only on the candles it covers.
            for (int i = getDrawCandleIndex(); i < getDrawCandleIndex() + getCandleShowNums(); i++) {
                //下标超出数据范围时跳过
                if (i < 0 || i >= candleLines.size()) {
                } else {
                    CandleLine.CandleLineBean candleChartBean = candleLines.get(i);
                    //取成交量及成交量均线中的最大值
                    if (!(volumeTop > candleChartBean.getTurnover())) {
                        volumeTop = candleChartBean.getTurnover();
                    }
                    // The average arrays are read at the same index i as the candle list, so each
                    // must be at least as long as the candle list.
                    if (!(volumeTop > volumeADataList[i])) {
                        volumeTop = volumeADataList[i];
                    }
                    if (!(volumeTop > volumeBDataList[i])) {
                        volumeTop = volumeBDataList[i];
                    }

                    if (!(volumeTop > volumeCDataList[i])) {
                        volumeTop = volumeCDataList[i];
                    }

                    if (!(volumeTop > volumeDDataList[i])) {
                        volumeTop = volumeDDataList[i];
                    }

                    if (!(volumeTop > volumeEDataList[i])) {
                        volumeTop = volumeEDataList[i];
                    }

                    /** 股票价格设置 */
                    if (mA2[0] < candleChartBean.getHeightPrice()) {
                        mA2[0] = candleChartBean.getHeightPrice();
                        yMaxFlow = candleChartBean.getHeightPrice();
                    }
                    // -1 means no low has been seen yet, so the first visible candle's low seeds
                    // the minimum. A plain greater-than test against -1 would never take a
                    // positive low.
                    if (mAb2[0] == -1) {
                        mAb2[0] = candleChartBean.getLowPrice();
                        yMinFlow = candleChartBean.getLowPrice();
                    } else if (mAb2[0] > candleChartBean.getLowPrice()) {
                        mAb2[0] = candleChartBean.getLowPrice();
                        yMinFlow = candleChartBean.getLowPrice();
                    }

                    // An average counts only when it is above 0, is not Float.MIN_VALUE and its
                    // line is enabled. Lines that are switched off or have no value yet therefore
                    // do not stretch the price axis.
                    if (mA5[i] > 0 && mA5[i] != Float.MIN_VALUE) {
                        if (mA2[1] < mA5[i] && mABooleanFirst) {
                            mA2[1] = mA5[i];
                        }
                    }
                    if (mA10[i] > 0 && mA10[i] != Float.MIN_VALUE) {
                        if (mA2[2] < mA10[i] && mABooleanSecond) {
                            mA2[2] = mA10[i];
                        }
                    }
                    if (mA20[i] > 0 && mA20[i] != Float.MIN_VALUE) {
                        if (mA2[3] < mA20[i] && mABooleanThird) {
                            mA2[3] = mA20[i];
                        }
                    }
                    if (mA60[i] > 0 && mA60[i] != Float.MIN_VALUE) {
                        if (mA2[4] < mA60[i] && mABooleanFour) {
                            mA2[4] = mA60[i];
                        }
                    }
                    if (mA80[i] > 0 && mA80[i] != Float.MIN_VALUE) {
                        if (mA2[5] < mA80[i] && mABooleanFif) {
                            mA2[5] = mA80[i];
                        }
                    }

                    if (mA5[i] > 0 && mA5[i] != Float.MIN_VALUE) {
                        if (mABooleanFirst) {
                            if (mAb2[1] == -1) {
                                mAb2[1] = mA5[i];
                            } else if (mAb2[1] > mA5[i]) {
                                mAb2[1] = mA5[i];
                            }
                        }
                    }
                    if (mA10[i] > 0 && mA10[i] != Float.MIN_VALUE) {
                        if (mABooleanSecond) {
                            if (mAb2[2] == -1) {
                                mAb2[2] = mA10[i];
                            } else if (mAb2[2] > mA10[i]) {
                                mAb2[2] = mA10[i];
                            }
                        }
                    }
                    if (mA20[i] > 0 && mA20[i] != Float.MIN_VALUE) {
                        if (mABooleanThird) {
                            if (mAb2[3] == -1) {
                                mAb2[3] = mA20[i];
                            } else if (mAb2[3] > mA20[i]) {
                                mAb2[3] = mA20[i];
                            }
                        }
                    }
                    if (mA60[i] > 0 && mA60[i] != Float.MIN_VALUE) {
                        if (mABooleanFour) {
                            if (mAb2[4] == -1) {
                                mAb2[4] = mA60[i];
                            } else if (mAb2[4] > mA60[i]) {
                                mAb2[4] = mA60[i];
                            }
                        }
                    }
                    if (mA80[i] > 0 && mA80[i] != Float.MIN_VALUE) {
                        if (mABooleanFif) {
                            if (mAb2[5] == -1) {
                                mAb2[5] = mA80[i];
                            } else if (mAb2[5] > mA80[i]) {
                                mAb2[5] = mA80[i];
                            }
                        }
                    }


                    //LIT 均线 (ma6, ma18)
                    if(showLIT) {
                        if (ma6[i] > 0 && ma6[i] != Float.MIN_VALUE) {
                            if (mA2[6] < ma6[i]) {
                                mA2[6] = ma6[i];
                            }
                        }
                        if (ma18[i] > 0 && ma18[i] != Float.MIN_VALUE) {
                            if (mA2[7] < ma18[i]) {
                                mA2[7] = ma18[i];
                            }
                        }

                        if(ma6[i] > 0 && ma6[i] != Float.MIN_VALUE){
                            if (mAb2[6] == -1) {
                                mAb2[6] = ma6[i];
                            } else if (mAb2[6] > ma6[i]) {
                                mAb2[6] = ma6[i];
                            }
                        }

                        if(ma18[i] > 0 && ma18[i] != Float.MIN_VALUE){
                            if (mAb2[7] == -1) {
                                mAb2[7] = ma18[i];
                            } else if (mAb2[7] > ma18[i]) {
                                mAb2[7] = ma18[i];
                            }
                        }
                    }
                }
            }
            // Sorting puts the -1 placeholders of unused slots first and any NaN last. Scanning
            // down from the end and skipping NaN therefore finds the largest real maximum. If
            // every slot is still -1, topPrice stays 0.
            Arrays.sort(mA2);
            for (int i = mA2.length - 1; i >= 0; i--) {
                if (Float.isNaN(mA2[i])){
                    continue;
                }
                if(mA2[i] >= 0){
                    if (mA2[i] > topPrice) {
                        topPrice = mA2[i];
                    }
                    break;
                }
            }
            // After sorting, unused slots (-1) come first, so the first value of at least 0 is the
            // lowest minimum across the candles and the enabled averages. Example: {-1, -1, -1,
            // -1, -1, 9.8, 10.1, 10.3} gives bottomPrice 9.8.
            Arrays.sort(mAb2);
            for (int i = 0, l = mAb2.length; i < l; i++) {
                if (Float.isNaN(mAb2[i])){
                    continue;
                }
                if(mAb2[i] >= 0){
                    if (mAb2[i] >= 0) {
                        bottomPrice = mAb2[i];
                        break;
                    }
                }
            }

            float[] nota;
            switch (mSubViewIndexType) {
                case 0: //成交量
                    // Turnover and all volume averages share one axis, running from 0 up to
                    // volumeTop. Averages not created yet are skipped.
                    chartBean.setYMaxTurnover(volumeTop);
                    if(volumeMa5 != null) {
                        volumeMa5.setYMax(volumeTop);
                        volumeMa5.setYMin(0);
                    }
                    if(volumeMa10 != null){
                        volumeMa10.setYMax(volumeTop);
                        volumeMa10.setYMin(0);
                    }
                    if(volumeMa20 != null){
                        volumeMa20.setYMax(volumeTop);
                        volumeMa20.setYMin(0);
                    }
                    if(volumeMa60 != null){
                        volumeMa60.setYMax(volumeTop);
                        volumeMa60.setYMin(0);
                    }
                    if(volumeMa80 != null){
                        volumeMa80.setYMax(volumeTop);
                        volumeMa80.setYMin(0);
                    }
                    break;
                case 1: //KDJ
                    // Both arrays start at 0, so if any of K, D or J is missing, the stored limits
                    // come from zeros.
                    float[] maxkdjtest = new float[3];
                    float[] minkdjtest = new float[3];

                    if(chartBean.getK() != null
                            && chartBean.getD() != null
                            && chartBean.getJ() != null){
                        float[] kcopy;
                        float[] dcopy;
                        float[] jcopy;
                        // Arrays.copyOfRange pads with 0 when the end passes the array's length,
                        // and throws when the start does. With a series shorter than the window,
                        // the end is drawIndex plus the series length. Example: length 30 and draw
                        // index 10 give 30 entries, the last 10 of them 0.
                        if(chartBean.getK().length < getCandleShowNums()){
                            kcopy = Arrays.copyOfRange(chartBean.getK(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getK().length);
                            dcopy = Arrays.copyOfRange(chartBean.getD(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getD().length);
                            jcopy = Arrays.copyOfRange(chartBean.getJ(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getJ().length);
                        }else {
                            kcopy = Arrays.copyOfRange(chartBean.getK(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            dcopy = Arrays.copyOfRange(chartBean.getD(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            jcopy = Arrays.copyOfRange(chartBean.getJ(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        }

                        // The result is read as ascending: element 0 is taken as the minimum and
                        // the last element as the maximum. A null result leaves that slot at 0.
                        kcopy = NumberUtils.maxMiniWithoutMiniValue(kcopy);
                        dcopy = NumberUtils.maxMiniWithoutMiniValue(dcopy);
                        jcopy = NumberUtils.maxMiniWithoutMiniValue(jcopy);

                        if(kcopy != null){
                            maxkdjtest[0] = kcopy[kcopy.length - 1];
                        }
                        if(dcopy != null){
                            maxkdjtest[1] = dcopy[dcopy.length - 1];
                        }
                        if(jcopy != null){
                            maxkdjtest[2] = jcopy[jcopy.length - 1];
                        }

                        if(kcopy != null){
                            minkdjtest[0] = kcopy[0];
                        }
                        if(dcopy != null){
                            minkdjtest[1] = dcopy[0];
                        }
                        if(jcopy != null){
                            minkdjtest[2] = jcopy[0];
                        }

                        // Keeps the largest of the three maxima and the smallest of the three
                        // minima, read from the ends of the results.
                        maxkdjtest = NumberUtils.maxMiniWithoutMiniValue(maxkdjtest);
                        minkdjtest = NumberUtils.maxMiniWithoutMiniValue(minkdjtest);
                    }

                    if (maxkdjtest != null) {
                        chartBean.setMaxkdj(maxkdjtest[maxkdjtest.length - 1]);
                    }
                    if (minkdjtest != null) {
                        chartBean.setMinkdj(minkdjtest[0]);
                    }
                    break;
                case 2: //MACD
                    // Both limits stay 0 when any of DIF, EMA or MACD is missing.
                    float maxMacdToalTest = 0;
                    float minMacdToalTest = 0;
                    if(chartBean.getDIF() != null
                            && chartBean.getEMA() != null
                            && chartBean.getMACD() != null){

                        // The window is copied without a length check. Entries past the end of an
                        // array come in as 0 and take part in the min and max.
                        float[] dif = Arrays.copyOfRange(chartBean.getDIF(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        float[] ema = Arrays.copyOfRange(chartBean.getEMA(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        float[] macd = Arrays.copyOfRange(chartBean.getMACD(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        Arrays.sort(dif);
                        Arrays.sort(ema);
                        Arrays.sort(macd);

                        // The minimum is the lowest of the three sorted minima and the maximum the
                        // highest of the three sorted maxima, so DIF, EMA and MACD share one
                        // scale.
                        if(dif[0] < ema[0] ){
                            minMacdToalTest = dif[0];
                        }else{
                            minMacdToalTest = ema[0];
                        }
                        if(minMacdToalTest < macd[0]) {

                        }else{
                            minMacdToalTest = macd[0];
                        }



                        if(dif[dif.length - 1] > ema[ema.length - 1]){
                            maxMacdToalTest = dif[dif.length - 1];
                        }else {
                            maxMacdToalTest = ema[ema.length - 1];
                        }
                        if (maxMacdToalTest > macd[macd.length - 1]){

                        }else{
                            maxMacdToalTest = macd[macd.length - 1];
                        }
                    }

                    chartBean.setMaxMacd(maxMacdToalTest);
                    chartBean.setMinMacd(minMacdToalTest);
                    break;
                case 3: //BOLL
                    float[] maxtest = new float[3], mintest = new float[3];

                    if(chartBean.getUp()!= null && chartBean.getMiddle() != null && chartBean.getDown() != null){
                        float[] upcopy;
                        float[] middlecopy;
                        float[] downcopy;
                        if(chartBean.getUp().length < getCandleShowNums()){
                            upcopy = Arrays.copyOfRange(chartBean.getUp(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getUp().length);
                            middlecopy = Arrays.copyOfRange(chartBean.getMiddle(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getMiddle().length);
                            downcopy = Arrays.copyOfRange(chartBean.getDown(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getDown().length);
                        }else {
                            upcopy = Arrays.copyOfRange(chartBean.getUp(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            middlecopy = Arrays.copyOfRange(chartBean.getMiddle(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            downcopy = Arrays.copyOfRange(chartBean.getDown(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        }

                        upcopy = NumberUtils.maxMiniWithoutMiniValue(upcopy);
                        middlecopy = NumberUtils.maxMiniWithoutMiniValue(middlecopy);
                        downcopy = NumberUtils.maxMiniWithoutMiniValue(downcopy);

                        if(upcopy != null){
                            maxtest[0] = upcopy[upcopy.length - 1];
                        }
                        if(middlecopy != null){
                            maxtest[1] = middlecopy[middlecopy.length - 1];
                        }
                        if(downcopy != null){
                            maxtest[2] = downcopy[downcopy.length - 1];
                        }

                        if(upcopy != null){
                            mintest[0] = upcopy[0];
                        }
                        if(middlecopy != null){
                            mintest[1] = middlecopy[0];
                        }
                        if(downcopy != null){
                            mintest[2] = downcopy[0];
                        }

                        Arrays.sort(maxtest);
                        Arrays.sort(mintest);
                    }

                    // Takes the first nonzero entry of the sorted minima. Entries left at 0
                    // because a series was missing are skipped, and so is a real minimum of
                    // exactly 0.
                    float miz = 0;
                    for (int i = 0; i < mintest.length; i++) {
                        if (miz == 0 && mintest[i] != 0) {
                            miz = mintest[i];
                        }

                    }

                    // The band axis is widened to include topPrice and bottomPrice, so those must
                    // be worked out before this switch. Candles and bands then share one scale.
                    chartBean.setMaxBoll(maxtest[2] < topPrice ? topPrice : maxtest[2]);
                    chartBean.setMinBoll(miz > bottomPrice ? bottomPrice : miz);
                    break;
                case 5: //OBV
                    if(chartBean.getObv() != null){
                        // OBV is held as double and narrowed to float for the chart data.
                        double[] objcopys = Arrays.copyOfRange(chartBean.getObv(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        objcopys = NumberUtils.maxMiniWithoutMiniValue(objcopys);
                        chartBean.setMaxObv((float) objcopys[objcopys.length - 1]);
                        chartBean.setMinObv((float) objcopys[0]);
                    }
                    break;
                case 6: //RSI
                    float[] maxtest3 = new float[3], mintest3 = new float[3];
                    if(chartBean.getRsi6()!= null && chartBean.getRsi12() != null && chartBean.getRsi24() != null){
                        float[] rsi6copy;
                        float[] rsi12copy;
                        float[] rsi24copy;
                        if(chartBean.getRsi6().length < getCandleShowNums()){
                            rsi6copy = Arrays.copyOfRange(chartBean.getRsi6(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi6().length);
                            rsi12copy = Arrays.copyOfRange(chartBean.getRsi12(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi12().length);
                            rsi24copy = Arrays.copyOfRange(chartBean.getRsi24(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRsi24().length);
                        }else {
                            rsi6copy = Arrays.copyOfRange(chartBean.getRsi6(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            rsi12copy = Arrays.copyOfRange(chartBean.getRsi12(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            rsi24copy = Arrays.copyOfRange(chartBean.getRsi24(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }

                        rsi6copy = NumberUtils.maxMiniWithoutMiniValue(rsi6copy);
                        rsi12copy = NumberUtils.maxMiniWithoutMiniValue(rsi12copy);
                        rsi24copy = NumberUtils.maxMiniWithoutMiniValue(rsi24copy);

                        if(rsi6copy != null){
                            maxtest3[0] = rsi6copy[rsi6copy.length - 1];
                        }
                        if(rsi12copy != null){
                            maxtest3[1] = rsi12copy[rsi12copy.length - 1];
                        }
                        if(rsi24copy != null){
                            maxtest3[2] = rsi24copy[rsi24copy.length - 1];
                        }

                        if(rsi6copy != null){
                            mintest3[0] = rsi6copy[0];
                        }
                        if(rsi12copy != null){
                            mintest3[1] = rsi12copy[0];
                        }
                        if(rsi24copy != null){
                            mintest3[2] = rsi24copy[0];
                        }

                        maxtest3 = NumberUtils.maxMiniWithoutMiniValue(maxtest3);
                        mintest3 = NumberUtils.maxMiniWithoutMiniValue(mintest3);
                    }

                    if (maxtest3 != null) {
                        chartBean.setMaxRsi(maxtest3[maxtest3.length - 1]);
                    }
                    if (mintest3 != null) {
                        chartBean.setMinRsi(mintest3[0]);
                    }
                    break;
                case 7: //BIAS
                    float[] maxtest4 = new float[3], mintest4 = new float[3];
                    if(chartBean.getBias6() != null && chartBean.getBias12() != null && chartBean.getBias24() != null){
                        float[] bias6copy ;
                        float[] bias12copy;
                        float[] bias24copy;
                        bias6copy = Arrays.copyOfRange(chartBean.getBias6(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        bias12copy = Arrays.copyOfRange(chartBean.getBias12(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        bias24copy = Arrays.copyOfRange(chartBean.getBias24(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());

                        bias6copy = NumberUtils.maxMiniWithoutMiniValue(bias6copy);
                        bias12copy = NumberUtils.maxMiniWithoutMiniValue(bias12copy);
                        bias24copy = NumberUtils.maxMiniWithoutMiniValue(bias24copy);

                        if(bias6copy != null){
                            maxtest4[0] = bias6copy[bias6copy.length - 1];
                        }
                        if(bias12copy != null){
                            maxtest4[1] = bias12copy[bias12copy.length - 1];
                        }
                        if(bias24copy != null){
                            maxtest4[2] = bias24copy[bias24copy.length - 1];
                        }

                        if(bias6copy != null){
                            mintest4[0] = bias6copy[0];
                        }
                        if(bias12copy != null){
                            mintest4[1] = bias12copy[0];
                        }
                        if(bias24copy != null){
                            mintest4[2] = bias24copy[0];
                        }

                        maxtest4 = NumberUtils.maxMiniWithoutMiniValue(maxtest4);
                        mintest4 = NumberUtils.maxMiniWithoutMiniValue(mintest4);
                    }

                    if (maxtest4 != null) {
                        chartBean.setMaxBias(maxtest4[maxtest4.length - 1]);
                    }
                    if (mintest4 != null) {
                        chartBean.setMinBias(mintest4[0]);
                    }
                    break;
                case 9: //ROC
                    if(chartBean.getRoc() != null) {
                        float maxtest8, mintest8;
                        float[] rocCopy;
                        if(chartBean.getRoc().length < getCandleShowNums()){
                            rocCopy = Arrays.copyOfRange(chartBean.getRoc(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getRoc().length);
                        }else {
                            rocCopy = Arrays.copyOfRange(chartBean.getRoc(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }
                        rocCopy = NumberUtils.maxMiniWithoutMiniValue(rocCopy);
                        if (rocCopy != null) {
                            maxtest8 = rocCopy[rocCopy.length - 1];
                            chartBean.setMaxRoc(maxtest8);
                        }

                        if (rocCopy != null) {
                            mintest8 = rocCopy[0];
                            chartBean.setMinRoc(mintest8);
                        }
                    }
                    break;
                case 10: //CR
                    nota = chartBean.getCr();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getCr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxCr(nota[nota.length - 1]);
                        chartBean.setMinCr(nota[0]);
                    }
                    break;
                case 11: //VR
                    nota = chartBean.getVr();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getVr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxVr(nota[nota.length - 1]);
                        chartBean.setMinVr(nota[0]);
                    }
                    break;
                case 12: //CCI
                    if(chartBean.getCci() != null) {
                        float mincci, maxcci;
                        float[] cciCopy;
                        if(chartBean.getCci().length < getCandleShowNums()){
                            cciCopy = Arrays.copyOfRange(chartBean.getCci(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getCci().length);
                        }else {
                            cciCopy = Arrays.copyOfRange(chartBean.getCci(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }
                        cciCopy = NumberUtils.maxMiniWithoutMiniValue(cciCopy);
                        if (cciCopy != null) {
                            maxcci = cciCopy[cciCopy.length - 1];
                            chartBean.setMaxCci(maxcci);
                        }

                        if (cciCopy != null) {
                            mincci = cciCopy[0];
                            chartBean.setMinCci(mincci);
                        }
                    }
                    break;
                case 13: //DMI
                    // Only the maximum of the four lines is stored, and it is 0 when any line is
                    // missing. After sorting, maxtest5[3] is the largest.
                    float[] maxtest5 = new float[4];
                    if(chartBean.getPdi() != null
                        && chartBean.getMdi() != null
                        && chartBean.getAdx() != null
                        && chartBean.getAdxr() != null){
                        float[] pdicopy;
                        float[] mdicopy;
                        float[] adxcopy;
                        float[] adxrcopy;
                        if(chartBean.getPdi().length < getCandleShowNums()){
                            pdicopy = Arrays.copyOfRange(chartBean.getPdi(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getPdi().length);
                            mdicopy = Arrays.copyOfRange(chartBean.getMdi(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getMdi().length);
                            adxcopy = Arrays.copyOfRange(chartBean.getAdx(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getAdx().length);
                            adxrcopy = Arrays.copyOfRange(chartBean.getAdxr(), getDrawCandleIndex(), getDrawCandleIndex() + chartBean.getAdxr().length);
                        }else {
                            pdicopy = Arrays.copyOfRange(chartBean.getPdi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            mdicopy = Arrays.copyOfRange(chartBean.getMdi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            adxcopy = Arrays.copyOfRange(chartBean.getAdx(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                            adxrcopy = Arrays.copyOfRange(chartBean.getAdxr(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        }

                        Arrays.sort(pdicopy);
                        Arrays.sort(mdicopy);
                        Arrays.sort(adxcopy);
                        Arrays.sort(adxrcopy);

                        maxtest5[0] = pdicopy[pdicopy.length - 1];
                        maxtest5[1] = mdicopy[mdicopy.length - 1];
                        maxtest5[2] = adxcopy[adxcopy.length - 1];
                        maxtest5[3] = adxrcopy[adxrcopy.length - 1];

                        Arrays.sort(maxtest5);

                    }

                    chartBean.setMaxDmi(maxtest5[3]);
                    break;
                case 14: //ASI
                    nota = chartBean.getAsi();
                    if (nota != null) {
                        nota = Arrays.copyOfRange(chartBean.getAsi(), getDrawCandleIndex(), getDrawCandleIndex() + getCandleShowNums());
                        nota = NumberUtils.maxMiniWithoutMiniValue(nota);
                        chartBean.setMaxAsi(nota[nota.length - 1]);
                        chartBean.setMinAsi(nota[0]);
                    }
                    break;
            }
            // mainView is required. sideView is optional and gets the same values when present.
            mainView.setYMaxFlow(yMaxFlow);
            if(sideView != null) {
                sideView.setYMaxFlow(yMaxFlow);
            }
            mainView.setYMinFlow(yMinFlow);
            if(sideView != null) {
                sideView.setYMinFlow(yMinFlow);
            }
            // topPrice and bottomPrice include the enabled averages, unlike yMaxFlow and yMinFlow.
            float distance = topPrice - bottomPrice;
            float mx = 0.01f;
            // For cases 2, 3 and 4, mx is 10 to the minus that case (0.01, 0.001, 0.0001). Any
            // other value falls back to 0.01.
            switch (NumberUtils.format(mStockType)) {
                case 2:
                    mx = 0.01f;
                    break;
                case 3:
                    mx = 0.001f;
                    break;
                case 4:
                    mx = 0.0001f;
                    break;
                default:
                    mx = 0.01f;
                    break;
            }

            // A span below one price step, including a flat window, would give a zero or tiny
            // axis, so the limits go 10% above and below instead. Example: top and bottom both 10
            // give 11 and 9. A window with no candles gives 0 and 0.
            if (distance == 0 || distance < mx) {
                chartBean.setYMaxPrice(topPrice * 1.1f);
                chartBean.setYMinPrice(bottomPrice * 0.9f);

            } else {
                // Each side is padded by an eighth of the span, so the visible prices fill 80% of
                // the axis. Example: top 12 and bottom 10 give distance 2 and padding 0.25, so the
                // axis runs from 9.75 to 12.25, and 2 / 2.5 = 0.8.
                float text = distance / 0.8f * 0.1f;
                chartBean.setYMaxPrice(topPrice + text);
                chartBean.setYMinPrice(bottomPrice - text);
            }
            // The draw index and visible count go to both views, so their cross lines follow the
            // same window.
            mainView.setDrawIndex(getDrawCandleIndex());
            if(sideView != null){
                sideView.setDrawIndex(getDrawCandleIndex());
            }
            mainView.setCrossLineShowNums(getCandleShowNums());
            if(sideView != null){
                sideView.setCrossLineShowNums(getCandleShowNums());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
