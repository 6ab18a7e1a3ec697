/*
 * Maintains candlestick lists for charting. mergeOhlc folds a newer batch into an existing list by
 * replacing the overlapping tail. calcPriceRange scans a list and produces a price scale centered
 * on the previous close, together with the largest volume.
 */
package com.drateto.core.util;

import android.text.TextUtils;

import com.drateto.core.OHLCItem;
import com.drateto.core.disklrucache.L;

import java.util.concurrent.CopyOnWriteArrayList;

public class OhlcListUtil {
    /**
     * 合并集合中相同的数据合并
     */
    public static CopyOnWriteArrayList<OHLCItem> mergeOhlc(CopyOnWriteArrayList<OHLCItem> deltaList, CopyOnWriteArrayList<OHLCItem> baseList) {
        //原始数据是空，直接赋值
        if (deltaList.isEmpty()) {
            // deltaList is changed in place and returned; baseList must be non-null here, because
            // addAll throws on null.
            deltaList.addAll(baseList);
        } else {
            if (baseList != null && !baseList.isEmpty()) {
                //找到不早于新数据首条日期的数据，先删除，后添加最新
                OHLCItem addItem = baseList.get(0);
                if(!TextUtils.isEmpty(addItem.datetime)){
                    // Walks deltaList backward, dropping items whose time is not earlier than the
                    // new batch's first item, and stops at the first older one; this assumes
                    // oldest-first order. With old times 0930, 0931 and 0932 and a batch starting
                    // at 0931, both 0932 and 0931 are dropped and 0930 stays.
                    for (int i = deltaList.size() - 1; i >= 0; i--) {
                        OHLCItem targetItem = deltaList.get(i);
                        if (FormatUtility.formatStringToLong(targetItem.datetime) >= FormatUtility.formatStringToLong(addItem.datetime)){
                            deltaList.remove(targetItem);
                        }else{
                            break;
                        }
                    }
                    deltaList.addAll(baseList);
                }else{
                    // Without a start time on the new batch there is no overlap point, so the
                    // batch is simply appended.
                    deltaList.addAll(baseList);
                }
            }
        }
        return deltaList;
    }

    public static float[] calcPriceRange(CopyOnWriteArrayList<OHLCItem> baseList, float lastClose) {
        float maxVolume = 0;//最大成交量
        float maxPrice = 0;// 最大值
        float minPrice = 9.223372E18F;// 最小值
        float[] priceRange = new float[4];
        boolean isReadyMyData = false;
        if (baseList == null || baseList.size() == 0) {
            maxPrice = lastClose;
            minPrice = lastClose;
        } else {
            for (int i = 0; i < baseList.size(); i++) {
                if (baseList.get(i) == null) {
                    L.e("数据错误");
                    // One null item aborts the whole calculation with null rather than returning a
                    // partial range.
                    return null;
                } else {
                    float tempVolume = FormatUtility.formatStringToFloat(baseList.get(i).tradeVolume);
                    if (tempVolume >= maxVolume) {
                        maxVolume = tempVolume;
                    }

                    float tempClose = FormatUtility.formatStringToFloat(baseList.get(i).closePrice);
                    float todayAvg = FormatUtility.formatStringToFloat(baseList.get(i).averagePrice);
                    float iopv = FormatUtility.formatStringToFloat(baseList.get(i).iopv);

                    if (tempClose >= maxPrice) {
                        maxPrice = tempClose;
                    }
                    if (todayAvg >= maxPrice) {
                        maxPrice = todayAvg;
                    }
                    if (iopv >= maxPrice) {
                        maxPrice = iopv;
                    }

                    // Only positive prices can lower the minimum, so zero or missing averages and
                    // IOPV values are ignored here; the maximum starts at 0 instead.
                    if (todayAvg > 0 && minPrice >= todayAvg) {
                        minPrice = todayAvg;
                        isReadyMyData = true;
                    }
                    if (iopv > 0 && minPrice >= iopv) {
                        minPrice = iopv;
                        isReadyMyData = true;
                    }
                    if (tempClose > 0 && minPrice >= tempClose) {
                        minPrice = tempClose;
                        isReadyMyData = true;
                    }
                }
            }
        }
        // If no positive price was seen, which includes an empty list, the minimum falls back to
        // the previous close.
        if (!isReadyMyData) {
            minPrice = lastClose;
        }
        float maxDiff = Math.abs(maxPrice - lastClose);
        float minDiff = Math.abs(lastClose - minPrice);
        // Uses the larger distance for both sides so that lastClose stays centered. With lastClose
        // 10 and prices from 9.8 to 10.5, the diffs are 0.5 and 0.2, so the range is 9.5 to 10.5.
        float longestDiff = maxDiff >= minDiff ? maxDiff : minDiff;
        float upperLimit = lastClose + longestDiff;
        float lowerLimit = lastClose - longestDiff;
        if (upperLimit == lowerLimit) {// 画面就只有一条线
            // Widens a flat range to 1% on either side, so a close of 10 gives 9.9 to 10.1, while
            // index 2 still holds 0.
            upperLimit = (float) (lastClose + lastClose * 0.01);
            lowerLimit = (float) (lastClose - lastClose * 0.01);
        }
        // Result layout: upper bound, lower bound, half-height of the range, and largest trade
        // volume.
        priceRange[0] = upperLimit;
        priceRange[1] = lowerLimit;
        priceRange[2] = longestDiff;
        priceRange[3] = maxVolume;
        return priceRange;
    }


}
