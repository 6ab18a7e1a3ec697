/*
 * Base contract that every level-two fragment pair extends. The presenter supplies loading and the
 * resume, pause and release lifecycle, and the fragment exposes the stock's identity, its display
 * mode and the refresh and loading callbacks that the presenter drives.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments;

import android.content.Context;
import android.view.View;

import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

/**
 * MVP模式，该类的作用如下，
 *  1. 抽象所有的可以从外部获取的东西
 *  2. 规范所有需要控制的变量
 *  3. 抽象所有可暴露给外部方法接口
 *  4. 规范所有功能按钮回调接口
 */
public interface StockLevelFragmentTaskContract{
    interface LevelPresenter extends BasePresenter{
        void loadData();
        void onResume();
        void onPause();
        void release();

        @Override void registerListener(int requestFlag, View view);

    }

    interface LevelFragment<T extends LevelPresenter> extends BaseView<LevelPresenter> {
        /**
         * Values returned by getLevelShowType; detail navigation acts only on LEVEL_DETAIL.
         */
        int LEVEL_DETAIL = 0;
        int LEVEL_LIST = 1;

        void showLoading();
        void showLoadingError();
        void loadMoreComplete();
        void refreshComplete();

        int getLevelShowType();
        String getStockCode();
        String getStockMarket();
        String getStockType();
        String getStockName();

        /**
         * The varargs payload is read by position; the share-price fragment expects an ArrayList
         * at index 0.
         */
        void setLoadData(int loadFlag, Object... objs);

        Context getContext();
    }
}
