/*
 * Declares how index list data is fetched for an array of index codes, with two constants, 0 and
 * 1, naming the index lists.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import com.jalvirex.android.aqf.bean.OptionalBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OptionalIndexModule {

    int OPTIONAL_INDEX_LIST_HS = 0;
    int OPTIONAL_INDEX_LIST_HK = 1;

    Flowable<List<OptionalBean>> getIndexListData(String[] indexCodes);
}
