package com.jalvirex.android.quotation.views.utils;

import android.support.v7.widget.RecyclerView;

/**
 * 联动的横向列表的滑动监听：子类在 onScrolled 中把位移同步给其它列表
 */
public class HorizontalRecyclerScrollListener extends RecyclerView.OnScrollListener {
}
