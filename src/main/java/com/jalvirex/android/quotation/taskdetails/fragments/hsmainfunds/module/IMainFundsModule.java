/*
 * Declares two ways to request a main-funds list as a Flowable: one takes each query value
 * separately, the other takes a type plus a bundled parameter object.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.module;

import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;

import io.reactivex.Flowable;

public interface IMainFundsModule {
    Flowable getListData(int[] fields, int serverType, String sortFiled, String sortOrder, String type, String curPage, String rowOfPage);

    Flowable getListData(int type, QuoteListParameter listParameter);
}
