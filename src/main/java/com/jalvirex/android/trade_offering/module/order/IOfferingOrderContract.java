/*
 * Defines the two-way contract for the batch subscription order screen. The presenter queries
 * limits and then the calendar, submits the checked rows and opens trading permissions. The view
 * receives each result or error message, and exposes its current rows, a context and a refresh
 * entry point.
 */
package com.jalvirex.android.trade_offering.module.order;

import android.content.Context;

import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingCalendarBean;
import com.jalvirex.android.trade_offering.data.bean.OfferingLimitBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * 批量申购模块委托下单页面，在MVP模式中的View和Presenter的接口协议
 * 具体的实现在OfferingOrderFragment和OfferingOrderPresenterImpl中实现
 * View和Presenter互相持有对方
 */
public interface IOfferingOrderContract {

    /**
     * 申购界面的MVP模式的P层
     */
    interface IPresenter extends IBasePresenter<IView> {
        //查询额度
        void queryLimit();
        //查询申购日历列表
        void queryCalendar();
        //提交申购
        void commitBuy();
        //开通交易权限
        void openPermission(OfferingCalendarBean calendarBean);
    }

    /**
     * 申购页面的MVP模式的V层
     */
    interface IView extends IBaseView<IPresenter> {

        /**
         * In the shown fragment, both this call and setLimitError go on to start the calendar
         * query.
         */
        void setLimitList(List<OfferingLimitBean> limitList);

        void setLimitError(String msg);

        void setCalendarList(List<OfferingCalendarBean> calendarList);

        void setCalendarError(String msg);

        void setBuySuccess(List<OfferingBuyBean> orderResultList);

        void setBuyError(String msg);

        /**
         * Lets the presenter read back the displayed rows, including each row's checked flag and
         * any edited amount, when it builds the order.
         */
        List<OfferingCalendarBean> getCalendarList();

        Context getThisContext();

        void doRefresh();

    }
}
