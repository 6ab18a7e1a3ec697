/*
 * Contract for fetching a stock's plates, the plate data for a dialog, and stock info under a
 * plate, each as a Flowable. getStockPlateData takes an int type, and the TYPE_ constants name the
 * three kinds.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 获取股票板块和板块数据的接口
 */
public interface StockPlateModule<T> {
    /**
     * 得到股票所属板块相关数据
     */
    int TYPE_PLATE = 0x00;
    /**
     * 得到弹出框展示的股票板块相关信息
     */
    int TYPE_DIALOG_PLATE = 0x01;
    /**
     * 得到所属板块下，股票的信息
     */
    int TYPE_PLATE_INFO = 0x02;

    /**
     * 切换股票类型
     *
     * @param type 股票类型的参数
     */
    void setStockType(int type);

    /**
     * @param type 类型参数
     * @param objs 请求参数
     * @return 得到不同的数据
     */
    Flowable getStockPlateData(int type, @NonNull String... objs);

    /**
     * 得到股票所属板块的数据
     */
    Flowable<List<T>> getPlateList(String type, String code, String stockMarket);

    /**
     * 得到股票所属板块的详情
     */
    Flowable<? extends T> getPlateInfo(String type, String code, String stockMarket);

    /**
     * Returns dialog plate data as lists of T grouped under String keys, for one stock's code and
     * market.
     */
    Flowable<HashMap<String, List<T>>> getDialogPlateInfo(String code, String stockMarket);

    Flowable getStockPlateData(int type);
}
