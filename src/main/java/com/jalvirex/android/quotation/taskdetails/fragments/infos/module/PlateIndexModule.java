/*
 * Defines the list flags and fetch calls for index member modules; the Bk and Sz modules serve
 * flags 1 to 3, and the Hk module serves 1, 2 and 4.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.module;

import com.jalvirex.android.aqf.base.module.BaseModule;

import io.reactivex.Flowable;

import java.util.List;

public interface PlateIndexModule<T> {
    int GET_ZFB_LIST = 1;
    int GET_DFB_LIST = 2;
    int GET_HSLB_LIST = 3;
    int GET_CJE_LIST = 4;

    Flowable<List<T>> getDataList(int flag, BaseModule.ModuleParameter moduleParameter);

    Flowable<List<T>> getDataList(int flag);

    void setStockType(int stockType);

}
