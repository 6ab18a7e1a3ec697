/*
 * Abstract base for comparison chart fragments. Subclasses receive per-stock and combined load
 * results and show or hide lines by name, while this class supplies percentage-change helpers and
 * a chosen flag.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.constract.contrastchartfragment;

import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.BaseStockDetailFragment;
import com.jalvirex.android.view.quotationchartviews.bean.ContrastChartBean;

import java.util.HashMap;

/**
 * 画线的一些基础方法
 */

public abstract class BasContrastFragment extends BaseStockDetailFragment {

    boolean isCalculated = false;
    boolean isChoose = false;
    /**
     * Maps a line name to its visibility flag, kept for subclasses.
     */
    protected HashMap<String, Boolean> showLineMap = new HashMap<>();

    /**
     * 这些方法子类必须实现
     */
    abstract void getOneSuccess(int stockCount, ContrastChartBean contrastBean);

    abstract void getAllSuccess(ContrastChartBean contrastBean);

    abstract void getOneFaild(int stockCount, String url, String errorCode);

    abstract void showLine(int stockSize, String name);
    abstract void hideLine(int stockSize, String name);

    public void setInstructionData() {

    }

    // percentage change of each price relative to the first non-zero price
    protected float[] calZfByClose(float[] price) {
        if (price == null) {
            return null;
        }
        // The base is the first non-zero price, searched from index 0, so the array must have at
        // least one element. For example, {0, 10, 11, 0} uses base 10 and gives {0, 0, 10, 0}.
        float prePrice = price[0];
        if (prePrice == 0) {
            for (int i = 0; i < price.length; i++) {
                if (price[i] != 0) {
                    prePrice = price[i];
                    break;
                }
            }
        }
        float[] realZf = new float[price.length];
        for (int i = 0; i < price.length; i++) {
            realZf[i] = calZfByClose(prePrice, price[i]);
        }
        return realZf;
    }

    protected float calZfByClose(float prePrice, float currentPrice) {
        // A zero current price maps to 0 rather than a change, which also avoids dividing by zero
        // when every price is zero.
        if (currentPrice == 0) {
            return 0;
        }
        float currentZf = (currentPrice - prePrice) / prePrice * 100;
        return currentZf;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }


}
