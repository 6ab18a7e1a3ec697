/*
 * Contract for the level and trade-details panel: initView builds the views, reqDatasAndShow
 * starts a request, and showTimeShareDetailsData and updateDetailsData receive its result by
 * service type.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.widget;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.android.aqf.bean.DealDetailsBean;

public interface IWuDangWidget {
    void initView();

    boolean showTimeShareDetailsData(int serviceType, DealDetailsBean data);

    void updateDetailsData(int serviceType, boolean success);

    RadioGroup getRadioGroup();

    RadioButton getDetailRb();

    RadioButton getWuDangRb();

    void reqDatasAndShow(int typeInt, String mMarket, String mCode, int curPage, int pageNum);
}
