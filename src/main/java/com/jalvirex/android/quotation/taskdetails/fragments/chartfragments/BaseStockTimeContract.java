/*
 * Defines the MVP contract for a time-share chart screen. BaseStockTimeView lists the callbacks
 * through which a presenter tells the screen to show chart, handicap, trade-detail, contrast-line,
 * large-order and Lv2 funds data, or loading and error states. BaseStockTimeAction lists the
 * presenter operations a screen calls: load the service and the data, manage contrast lines and
 * timed requests, and follow pause, resume and release.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import com.drateto.core.AddValueModel;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

public interface BaseStockTimeContract {
    interface  BaseStockTimeView extends TkMvpBaseView {
        /**
         * 显示图表数据
         */
        void showChartData();
        /**
         * 显示日期错误数据
         */
        void showChartDateOnError(String currDate, String reqDate);
        /**
         * 显示图表加载等待条
         */
        void showChartLoading();

        /**
         * 关闭图表加载等待条
         */
        void closeChartLoading();

        /**
         * 显示图表的加载错误情况
         */
        void showLoadingError();

        /**
         * 发送到H5页面获取筹码
         */
        void sendMsgToH5GetCC();

        /**
         * 自动获取买入卖出点
         */
        void autoGetBsIndexData();

        /**
         * 获取对比数据
         */
        void getContrastChartData();


        /**
         * 设置空图表数据
         */

        void setAnEmptyChartData(BaseFieldBean baseFieldBean);
        /**
         * 更新盘口数据
         *
         * @param classification 数据类型
         * @param isPush         是否为推送数据
         */
        void updateDetailsData(int classification, boolean isPush);

        /**
         * 显示逐笔成交请求的数据
         *
         * @param dataClassification 数据类型
         */
        boolean showTimeShareDetailsData(int dataClassification, DealDetailsBean detailsBean);

        /**
         * 设置分时明细数据
         */
        boolean setTimeShareDetailData(int dataClassification, DealDetailsBean detailsBean);

        /**
         * 设置对比线数据
         */
        void setAddOneContrastLineType(int maxPrice, int minPrice, int contrastIndexs);

        /**
         * Declared on both the view and the action, so either side can hand over the current
         * time-sharing data.
         */
        TimeSharingBean getTimeSharingBean();

        /**
         * 设置大单分析数据
         *
         * @param largeRetailBean 大单分析数据
         */
        void setLargeRetailChartData(LargeRetailBean largeRetailBean);
        /**
         * 显示大单分析图表数据
         */
        void showLargeRetailChart();


        /**
         * 显示Lv2资金监控数据
         *
         * @param lv2FundsBean
         */
        void showLV2FoundData(AddValueModel lv2FundsBean);

    }

    interface BaseStockTimeAction {

        /**
         * Takes the chart view state and adds a detail service type for it.
         */
        void addMXServiceType(int mStockChartViewState);

        /**
         * Lifecycle hook that the view calls when it pauses. onResume and onRelease follow the
         * same pattern.
         */
        void onPause();

        /**
         * Price bounds are passed as double here, while setAddOneContrastLineType on the view
         * takes int values.
         */
        void setPanKouMaxPrice(double priceMax);

        void setPanKouMinPrice(double priceMin);

        /**
         * 对比线的增加
         *
         * @param contrastType  对比线的类型
         * @param enterPosition 对比线加入的位置
         */
        void addOneContrastLine(int contrastType, int enterPosition);

        /**
         * 对比线的移除
         */
        void removeOneContrastLine(int contrastType, int enterPosition);

        /**
         * 分时设为空
         */

        void setAnEmptyChart();

        /**
         * 向盘口服务通知加载数据状态
         *
         * @param loadServiceType 数据加载状态
         */
        void setLoadServiceType(int loadServiceType);

        /**
         * 向盘口服务请求数据
         */
        void getHandicapDetailsData(int pankouType, BasePanKouModuleImpl.PanKouModuleParameter pankouParam);

        /**
         * 获取Lv2资金数据
         */
        void loadLv2FundsData();

        /**
         * Loads the data behind the large-order chart that the view shows through
         * setLargeRetailChartData and showLargeRetailChart.
         */
        void loadRetailChartData();

        TimeSharingBean getTimeSharingBean();

        /**
         * 初始化股票信息
         */
        void initStockInfo();
        /**
         * 获取图表数据
         *
         */
        void getChartData();

        /**
         * 设置服务
         */
        void loadService();

        /**
         * 保存当前点数据到最后一个数据
         *
         * @return true：当前数据保存成功；false：当前数据保存失败
         */
        boolean setTheCurrentPointToTheEndData(TimeSharingBean timeSharingBean, BaseFieldBean baseFieldBean, boolean isAddOneDataZoomMode);

        void getLargeRetailData();

        void onResume();

        /**
         * 添加定时请求
         */
        void addTimerRequest(int serviceType);

        void onRelease();

        /**
         * Counterpart of setTheCurrentPointToTheEndData. The isBack flag is passed through to the
         * implementation.
         */
        void addTheCurrentPointToTheEnd(boolean isBack);

        void initData();

        /**
         * Returns the current service type for this chart.
         */
        int getServiceType();
    }
}
