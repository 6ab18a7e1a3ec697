package com.jalvirex.android.recyclerviewlib.base;

import android.view.View;

/**
 * One item view type. isForViewType decides if it applies, getItemViewLayout or else
 * getItemViewLayoutId gives the layout, and convert binds the item.
 */
public interface ItemViewDelegate<T> {

    /**
     * 功能描述：
     *
     * 1.返回Itemlayout
     * @return Itemlayout
     */
    int getItemViewLayoutId();

    /**
     * 功能描述：
     *
     * 可以通过该接口获取到layout,来获取view的元素
     *
     * 1.如果返回为空，就通过getItemViewLayoutId来获取
     *
     *
     * @return 返回ItemLayout
     */
    View getItemViewLayout();

    /**
     * 功能描述：
     *
     * 1.判断布局走那一条
     * @return true 为满足
     */
    boolean isForViewType(T item, int position);

    /**
     * 功能描述：
     *     进行数据显示
     *
     * @param holder 数据采集器
     * @param t 模型
     * @param position 位置索引
     */
    void convert(ViewHolder holder, T t, int position);

}
