/*
 * Contract for NDO pan kou modules: data as Flowables, with or without extra arguments, stock
 * detail by fields, a callback-based request form and a stock type setter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

public interface NdoModule {
    int PAN_KOU_DETAIL_NDO = 9999999;

    Flowable getPanKouData(int t, @NonNull Object... objects);

    Flowable getPanKouData(int t);

    Flowable<BaseFieldBean> getStockDetail(String stockCode, String stockMarket, int[] fields);

    /**
     * Callback variant: the callback comes first, then the type and extra arguments.
     */
    void reqPanKouData(ICallBack callBack, int t, @NonNull Object... objects);

    void setStockType(int stockType);

}
