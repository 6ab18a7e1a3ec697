package com.jalvirex.android.quotation.views.info;

/**
 * des:刷新头部或尾部页面的接口
 *
 */

public interface ILoadingLayout {

    /** Pull-to-Refresh States */
    enum State {

        /** 无状态 */
        NONE,
        /** 重置 */
        RESET,
        /** 下拉刷新 */
        PULL_TO_REFRESH,
        /** 松开刷新 */
        RELEASE_TO_REFRESH,
        /** 刷新中 */
        REFRESHING,
        /** 加载中 */
        @Deprecated
        LOADING,
        /** 没有更多数据 */
        NO_MORE_DATA
    }

    /**
     * 设置状态
     */
    void setState(State state);

    /**
     * 获取当前的状态
     */
    State getState();

    /**
     * 拉动时调用
     */
    void onPull(float scaleOfLayout);

    /**
     * 获取内容的大小
     */
    int getContentSize();
}
