package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;

import io.reactivex.Flowable;

/**
 *
 * @Description: 列表更多页面数据相关请求
 * @ClassName: {@link IBaseListMoreFragmentModule}
 */
public interface IBaseListMoreFragmentModule {

    /**
     * 多表获取数据
     * @param listType
     * @return
     */
    Flowable getListData(int[] listType, int querylistType, String sortFiled, String sortOrder, String type, String curPage, String rowOfPages);

    /**
     * 各列表数据
     * @param param
     * @param listType
     * @return
     */
    Flowable getListData(int listType, QuoteListParameter param);
}
