/*
 * Shared constants and the contract for chart modules that return chart data as Flowables or
 * through a callback. The constant groups reuse the same small numbers; for example, 5 is both
 * PANKOU and MA_FIFTH_TYPE. A value therefore means something only together with the parameter it
 * is passed to.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

public interface SimpleChartModule<T> {
    int TYPE_COMPLEX_BEFORE_RIGHT = 0;//前复权比例
    int TYPE_COMPLEX_AFTER_RIGHT = 1;//后复权
    int TYPE_COMPLEX_NO_RIGHT = 2;//不复权
    /**
     * Chart types: within this group every value is distinct, and 6, 7 and 8 are not assigned.
     */
    int NOW_TIME_SHARING_PLAN = 0;
    int FIVE_TIME_SHARING_PLAN = 1;
    int DAY_K_LINE = 2;
    int WEEK_K_LINE = 3;
    int MONTH_K_LINE = 4;
    String NOW_TIME_SHARING_PLAN_STR = "1";
    String NOW_TIME_SHARING_PLAN_STR_CYB = "3";
    String FIVE_TIME_SHARING_PLAN_SRT = "5";
    int PANKOU = 5;
    int FIVE_MIN_LINE = 9;//5分钟
    int ONE_MIN_LINE = 13;//1分钟
    int FIF_MIN_LINE = 10;//15分钟
    int THIRTY_MIN_LINE = 11;//30分钟
    int SIXTY_MIN_LINE = 12;//60分钟
    int H_TWENDTY = 18;
    int SH_CONTRAST = 14;//上证对比;
    int SZ_CONTRAST = 15;//深证对比;
    int CY_CONTRAST = 16;//创业版对比;
    int LARGE_RETAIL = 17;// 大散对比;

    int HIS_TIME_SHAREING_PLAN = 20;//历史分时图
    /**
     * Keys for the maps built by getChartDataMA in BaseStockChartModuleImpl: 1 to 5 for price
     * averages and 8 to 12 for volume averages.
     */
    int MA_FIRST_TYPE = 1;//第一条均线类型
    int MA_SECOND_TYPE = 2;//第二条均线类型
    int MA_THIRD_TYPE = 3;//第三条均线类型
    int MA_FOURTH_TYPE = 4;//第四条均线类型
    int MA_FIFTH_TYPE = 5;//第五条均线类型
    int MA_SIX_TYPE = 6;//第六条均线类型
    int MA_SEVEN_TYPE = 7;//第七条均线类型
    int VOLUME_MA_FIRST_TYPE = 8;//成交量第一条均线类型
    int VOLUME_MA_SECOND_TYPE = 9;//成交量第二条均线类型
    int VOLUME_MA_THIRD_TYPE = 10;//成交量第三条均线类型
    int VOLUME_MA_FOURTH_TYPE = 11;//成交量第四条均线类型
    int VOLUME_MA_FIFTH_TYPE = 12;//成交量第5条均线类型
    int NDO_PROFIT_LOSS_LINE = 19;//筹码分布

    void setStockType(int stockType);

    Flowable<? extends T> getChartData(int chartType);

    Flowable<? extends T> getChartData(BaseModule.ModuleParameter parameter);

    void reqChartData(BaseModule.ModuleParameter module, ICallBack callBack);

}
