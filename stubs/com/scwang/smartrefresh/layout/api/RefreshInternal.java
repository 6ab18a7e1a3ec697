// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// what the layout asks of a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {

    /** 头部或尾部的视图 */
    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    /** colors[0] 为背景色，colors[1] 为文字/图标色 */
    void setPrimaryColors(int... colors);

    /** 拖动或回弹时调用，percent = offset / height */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** 手指松开并进入刷新（加载）时调用 */
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 刷新（加载）结束
     * @return 显示结束状态的毫秒数，之后才收起
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
