/*
 * Declares the contract for list services: fetch, read cached data and refresh, each returning its
 * result through an ICallBack. Fetch and cache reads come in two forms, keyed by a
 * BasicServiceParameter or by an int resCol1. Refresh comes keyed by resCol1 or with no key at
 * all.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module;

import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.interfaces.ICallBack;

public abstract class BasicListService extends BasicQuotationService
{
    /**
     * 获取数据列表
     */
    public abstract void getDataList(BasicServiceParameter param,ICallBack iCallBack);

    public abstract void getDataList(int resCol1, ICallBack iCallBack);
    /**
     * 获取缓存数据
     */
    public abstract void getDataCache(BasicServiceParameter param,ICallBack iCallBack);
    /**
     * 获取缓存数据
     */
    public abstract void getDataCache(int resCol1, ICallBack iCallBack);
    /**
     * 刷新数据
     */
    public abstract void refreshData(int resCol1, ICallBack iCallBack);

    /**
     * 刷新数据
     */
    public abstract void refreshData(ICallBack iCallBack);

}
