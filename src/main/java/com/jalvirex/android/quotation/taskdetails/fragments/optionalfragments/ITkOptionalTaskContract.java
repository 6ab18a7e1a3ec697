/*
 * Declares the MVP contract for a screen with a header strip of index quotes above the list.
 * IOptionalAction follows the screen lifecycle and issues index snapshot requests, push
 * subscriptions and their cancellation, and hands back the current header beans by OptionalType.
 * IOptionalView, extending TkMvpBaseView, receives those results as a whole OptionalBean list, as
 * a single bean with its index, or as a JSON time-sharing chart payload.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ITkOptionalTaskContract {


    /**
     * The three lifecycle methods come first, then the header index group.
     */
    interface IOptionalAction {

        /**
         * 开启自选页面推送相关的方法，请求网络开启推送等
         * 建议在onResume中调用改方法
         */
        void onResume();

        /**
         * 关闭自选页面推送相关的方法，请求网络关闭推送等
         * 建议在onPause中调用改方法
         */
        void onPause();

        /**
         * 释放自选页面推送相关的资源，请求网络关闭推送等
         * 建议在onDestroy中调用改方法
         */
        void onDestroy();


        ////////////// 顶部指数相关方法 ////////////////

        /**
         * 发送上证、深证、创业板、香港恒生的网络请求，获取列表第一的数据
         */
        void sendIndexNetRequest();

        /**
         * 发送上证、深证、创业板、香港恒生的网络组推送，获取实时数据
         */
        void sendIndexSubRequest();

        /**
         * 取消上证、深证、创业板、香港恒生的网络组推送
         */
        void cancelSubscribeRequest();

        /**
         * 根据列表类型切换顶部指数
         */
        void chanageTopIndexBean(OptionalType optionalType);

        /**
         * 获取顶部指数数据
         */
        ArrayList<OptionalBean> getTopIndexBean();

    }


    /**
     * View half; the list type can be set alone or, through changeOptionalShowType, together with
     * a group name.
     */
    interface IOptionalView extends TkMvpBaseView {

        /**
         * 获取当前显示列表类型
         */
        OptionalType getOptionalType();

        /**
         * Returns the group bean the view currently holds for its list.
         */
        CustomizeBean getListCustomizeBean();

        /**
         * 设置当前显示列表类型
         */
        void setOptionalShowType(OptionalType optionalType);

        /**
         * Unlike setOptionalShowType, also takes a group name with the list type.
         */
        void changeOptionalShowType(OptionalType optionalType, String customizeName);

        /**
         * 更新头部指数视图
         */
        void onRefreshIndexView(ArrayList<OptionalBean> optionalBeans);

        /**
         * 更新头部指数视图
         */
        void onRefreshIndexView(OptionalBean optionalBean, int index);

        /**
         * 更新头部指数分时图
         */
        void onRefreshIndexTimeSharingChart(int infoL2, int position, @NonNull JSONObject result);

        /**
         * 更新涨停/跌停/涨/平/跌的家数显示
         */
        void onUpdateHeadIndex();
    }
}
