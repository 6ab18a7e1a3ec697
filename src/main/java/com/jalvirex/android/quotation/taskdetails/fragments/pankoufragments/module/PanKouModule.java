package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

/**
 * <p> 盘口数据获取接口
 */
public interface PanKouModule {

    /**
     * 获取盘口五档数据
     */
    int GET_DEAL_FIVE = 0;

    /**
     * 获取盘口的定量成交数据
     */
    int GET_QUANTITATIVE_DEAL_DETAILS = 1;

    /**
     * 获取盘口的增量成交数据
     */
    int GET_INCREMENTALDEAL_DETAILS = 2;

    /**
     * 获取指定的全字段
     */
    int GET_STOCK_DETAILS = 3;

    /**
     * 获取分页的成交明细
     */
    int GET_PAGING_DETAILS = 4;

    /**
     * 获取十档数据
     */
    int GET_DEAL_TEN = 5;

    /**
     * 盘口详情
     */
    int PAN_KOU_DETAIL = 6;

    /**
     * 独立的盘口详情数据
     */
    int PAN_KOU_DETAILS = 7;

    /**
     * 获取盈亏的数据
     */
    int PROFIT_LOSS_SERVICE_TYPE = 8;

    /**
     * The proxies forward this value to the module they wrap.
     */
    void setStockType(int type);

    /**
     * 简单获取数据
     *
     * @param panKouType            盘口数据类型
     * @param panKouModuleParameter 请求参数
     */
    Flowable getPanKouData(int panKouType, @NonNull BasePanKouModuleImpl.PanKouModuleParameter panKouModuleParameter);

    /**
     * Variant without a parameter object; panKouType takes one of the constants above.
     */
    Flowable getPanKouData(int panKouType);

    /**
     * 异步获取
     *
     * @param panKouType            盘口数据类型
     * @param panKouModuleParameter 请求参数
     * @param callBack              结果回调
     */
    void reqPanKouData(int panKouType, @NonNull BasePanKouModuleImpl.PanKouModuleParameter panKouModuleParameter, ICallBack callBack);

    /**
     * Callback form of the call above; results arrive through callBack instead of a returned
     * Flowable.
     */
    void reqPanKouData(int panKouType, ICallBack callBack);

    /**
     * 获取可转债的盘口数据
     *
     * @param panKouType 盘口数据类型
     */
    Flowable getPanKouKzzData(int panKouType);
}
