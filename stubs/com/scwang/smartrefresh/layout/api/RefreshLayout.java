// Small working replacement of the SmartRefreshLayout pull-to-refresh library (com.scwang.smartrefresh):
// the calls the app makes on a refresh layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * Only the header can be swapped through this interface; the library's RefreshLayout also
     * declares setRefreshFooter.
     */
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    /** 拖动距离与手指移动距离之比 */
    RefreshLayout setDragRate(float rate);

    /** 头部最大拖动高度与头部高度之比 */
    RefreshLayout setHeaderMaxDragRate(float rate);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** 列表滚动到底部时自动加载更多 */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** 内容不满一页时是否可以上拉加载 */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** 不可刷新（加载）时是否仍可越界拖动 */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** 显示头部并开始刷新 */
    boolean autoRefresh();

    @NonNull
    RefreshState getState();
}
