package com.jalvirex.android.view.chart.interfaces;

import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

/**
 * @Description: 有关于推送的接口
 */
public interface IPushDataCallBack {

    /**
     * 获取当前图表类型
     */
    int NOW_TIME_SHARE_CHART_TYPE = 1;
    /**
     * These chart types match the code of showDetailsData and updateDetailsUi: 1 time share, 2
     * five-time, 3 K line.
     */
    int FIVE_TIME_CHART_TYPE = 2;
    int K_CHART_TYPE = 3;
    /**
     * Code 0 means other data. showPanKouData numbers its codes differently: there 1 is another
     * time period and one-time share is 4.
     */
    int OTHER_NORMAL_TYPE = 0;

    /**
     * 获取图表推送数据侦听
     *
     * @return 图表控件
     */
    SimpleChartView getPushSimpleChartView();

    /**
     * 获取前主功能 五档实体类
     *
     * @return BaseFieldBean
     */
    BaseFieldBean getBaseFieldBean();

    /**
     * 获取昨收
     *
     * @return 返回昨收
     */
    double getLastPrice();

    /**
     * 获取 3秒快照推送回来的实时分时
     *
     * @return return null => 说明最新快照未推送回来(没有数据),或者不是分时图
     */
    TimeSharingBean getTimeShareBean();

    /**
     * 是否允许成交明细推送
     */
    boolean isAllowPushDetails();

    /**
     * 当前显示的是哪个时间段推送
     *
     * @return 返回当前推送类型
     */
    int getPushServiceType();

    /**
     * 每次new成交明细都会 add到类中(根据推送时间段的类型)
     * 切换时间段的时候 也需要 根据时间段 传出对应类型的 DealDetailBean
     *
     * @return 返回DealBean
     */
    DealDetailsBean getDealBean();

    /**
     * 获取DealDetailsBean
     *
     * @return DealDetailsBean
     */
    DealDetailsBean getDetailsBean();

    /**
     * 刷新图表 分时｜k线
     */
    void onChartRefresh();

    /**
     * 更新成交明细的 相关数据
     *
     * @param code       明细code  1:一时  2:五时  3:K线（按返回的code》1:一时  2:五时  3:K线 0其他数据）
     * @param detailBean 收到推送数据 刷新成交明细数据
     */
    void showDetailsData(int code, DealDetailsBean detailBean);



    /**
     * 展示 五档 左上角 右上角 时间
     *
     * @param: [code,
     *           // 左上角 code = 0; 右上角 code = 1
     *           time]// 时间
     * @return: void
     */
    void showServiceTime(int code, String time);

    /**
     * 展示五档数据时间 与动画
     *
     * @param code        1:其他时间段的推送问题,然把隐藏的以下9字段显示,2:五时分时,3:K线 0其他数据  4:一时
     * @param fieldBean   收到其他时间段的推送数据 需要展示一些 除买卖盘外的数据
     */
    void showPanKouData(int code, BaseFieldBean fieldBean);

    /**
     * 切换到其他横竖屏 或跳回当前界面 需要刷新UI
     *
     * @Param code  1:分时, 2:五时, 3:K线, 0:其他数据
     */
    void updateDetailsUi(int code);
}
