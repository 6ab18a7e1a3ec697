package com.jalvirex.android.aqf.interfaces;

import android.view.View;

/**
 * The type parameter is on the method, so one listener can receive tags of different types from
 * different callers.
 */
public interface ItemClickListener {
    /**
     * ItemOnClickListener
     * @param tag 可携带的数据
     * @param view 用的哪个view
     * @param position 位置 如果没有写-1
     * @param <T>
     */
    <T> void onItemClickListener(T tag, View view, int position);
}
