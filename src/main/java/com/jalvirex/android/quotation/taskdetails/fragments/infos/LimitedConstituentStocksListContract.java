/*
 * Declares the view and presenter contract for the constituent-stock ranking list. The view
 * reports which stock and ranking it shows and accepts data and loading-state updates, and the
 * action side is the presenter's lifecycle.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.framework.support.mvp.TkMvpBaseView;

import java.util.ArrayList;

/*
 * description: 成分股榜单列表的视图与操作接口
 *
 */
public interface LimitedConstituentStocksListContract
{
    /**
     * Implemented by LimitedConstituentStocksListFragment, which returns its current fields and
     * toggles its list and error views.
     */
    interface LimitedConstituentStocksListView extends TkMvpBaseView
    {
        /**
         * 返回当前页面展示的统计类型
         * @return 1为涨幅榜、2为跌幅榜、3为换手率榜、4为成交额榜
         */
        int getShowType();

        /**
         * @return 获得当前股票市场
         */
        String getStockMarket();

        /**
         * @return 获得当前股票代码
         */
        String getStockCode();

        /**
         * @return 获得当前股票类型
         */
        int getStockType();

        /**
         * @return 获得当前股票界面成分股数据
         */
        ArrayList<BaseFieldBean> getBaseFieldBeans();

        //服务器获取数据，显示数据
        void showIndexData(Object obj, int type);

        // 显示loading
        void showListIndexLoading();

        // 隐藏loading
        void showListIndexLoadingFinish();

        // 显示loading失败
        void showListIndexLoadingError();
    }

    /**
     * The fragment calls init from initObject, getIndexData from initData, onResume and onStop on
     * resume and pause, and release when it is released.
     */
    interface LimitedConstituentStocksListAction
    {

        // 初始化数据
        void init();

        //调用界面请求数据的方法
        void getIndexData();

        // 释放所有资源
        void release();

        // 界面onResume后调用
        void onResume();

        // 界面暂停后调用
        void onStop();

        // 刷新数据
        void onRefresh();

    }
}
