/*
 * Declares a paired MVP contract for a list of OptionalBean rows: IOptionalListAction loads,
 * sorts, subscribes to and refreshes the rows, and IOptionalListView, extending TkMvpBaseView,
 * receives them and draws push updates. Rows pass from action to view either as RxJava
 * Flowable<List<OptionalBean>> streams through reFreshDataList and reFreshAllDataList, or as plain
 * lists through setOnRefreshData. The action side also exposes a CountDownLatch for blocking until
 * fresh data arrives, and hooks matching onResume, onPause and onDestroy. Sort state is held on
 * the view side through its setSortBy, setSortOrder and getter pair.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public interface ITkOptionalListTaskContract {


    interface IOptionalListAction {

        //重置totoalList内容，将DBList内容进行Copy，不会改变OptionalList顺序
        void notifyCacheMapUpData();

        /**
         * 刷新自选股list推送，通过缓存MAP获取股票数据
         */
        void setRefreshListStrData(String marketCodeStr);

        /**
         * 获取用于阻塞等待最新数据的计数器
         */
        CountDownLatch getCountDownLatch();

        /**
         * Works with the latch returned by getCountDownLatch; the meaning of the int argument is
         * left to the implementation.
         */
        void onCountDownLatch(int num);


        /**
         * 设置当前所需列表类型
         *
         * @param optionalType 码表，产品，期权，银期
         * @param Customize    当前自选组名
         */
        void setOptionalType(OptionalType optionalType, String Customize);

        /**
         * 获取当前所需列表类型
         */
        OptionalType getOptionalType();

        /**
         * Reads back the group name last given as the second argument of setOptionalType.
         */
        String getCustomizeName();

        /**
         * 添加自选项回调
         */
        void setOnRefreshData(List<OptionalBean> optionalBean);

        //刷新列表页面list
        void reFreshDataList(Flowable<List<OptionalBean>> flowable);

        //刷新自选列表全部内容
        void reFreshAllDataList(Flowable<List<OptionalBean>> flowable);

        //根据当前类型和组数情况，调用网络请求获取列表
        void sendOptionListNetRequest(OptionalType optionalType);

        //给到自选，持仓，银期，商品，期权列表详情数据
        Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, String Customize);

        /**
         * Variant that takes a sort product key and sort direction instead of a group name; like
         * the other overloads it returns a Flowable, so callers choose when to subscribe.
         */
        Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, String sortProduct, int sortBy);

        /**
         * Variant that combines an index count and sort order with a group name.
         */
        Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, int indexCount, int sortOrder, String Customize);

        /**
         * Variant carrying both the index and sort parameters and the product sort parameters.
         */
        Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, int indexCount, int sortOrder, String sortProduct, int sortBy);

        /**
         * Takes no type or group arguments, so the list it yields depends on state already held by
         * the implementation.
         */
        Flowable<List<OptionalBean>> getOptionalSortFromMemoryCacheList();
        //给到为自选数量
        Flowable<Integer> getOptionalListSize();

        //自选订阅请求
        void sendOptionListSubRequest(ArrayList<String> strings);

        //停止订阅
        void cancelSubscribeRequest();

        void deleteMarketCode(String name);

        //加载自选组名列表
        void loadCustomizeList();

        void showAddCustomize();

        //排序
        void sort(OptionalType optionalType, int productKey, int sortType);

        //开启推送回调
        void setListOnResume();


        //关闭推送回调
        void setListOnStop();

        void onResume();

        void onPause();

        void onDestroy();

    }


    /**
     * View half of the contract; several methods mirror action methods of the same name, so the
     * action can forward a Flowable or list straight through.
     */
    interface IOptionalListView extends TkMvpBaseView {
        /**
         * 获取当前显示列表类型
         */
        OptionalType getOptionalType();

        void setOnRefreshData(List<OptionalBean> beans);

        void reFreshDataList(Flowable<List<OptionalBean>> flowable);

        void reFreshAllDataList(Flowable<List<OptionalBean>> flowable);

        /**
         * 展示当前自选股/持仓信息
         * 初次进入时调用
         */
        void showOptionalData(OptionalType optionalType, String customize);

        void showOptionalGroup(List<CustomizeBean> customizeBeans);

        //刷新自选组名列表
        void refreshOptionalGroup(List<CustomizeBean> customizeBeans);

        //选择自定义组
        void selectCustomize(CustomizeBean customizeBean);

        void checkOptionSize();


        /**
         * 启动、关闭 下拉刷新控件动画
         */
        void stopRefresh();

        void startRefresh();

        void onRefreshSdPushListView(int type, @NonNull JSONObject result);

        /**
         * Receives one quote together with separate buy and sell lists of OrderQuantityItem
         * entries.
         */
        void onRefreshSzyPushListView(QuoteItem item, ArrayList<OrderQuantityItem> buy, ArrayList<OrderQuantityItem> sell);

        void setLastClickNormal();

        void changeSortNormal();

        /**
         * The setter and getter pairs for sortBy and sortOrder let the view remember the current
         * sort between calls.
         */
        void setSortBy(int sortBy);

        void setSortOrder(int sortOrder);

        int getSortBy();

        int getSortOrder();

        void sortShowOptionalData();

        void closeSortCancelButton();

        void showSortCancelButton();

        void showMangerListFragment(int clickIndex);

        Context getContext();
    }
}
