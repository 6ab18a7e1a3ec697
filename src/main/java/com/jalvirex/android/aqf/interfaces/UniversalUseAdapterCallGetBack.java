/*
 * Adapter hooks: build a holder of the given class from a view, then bind data at a position.
 */
package com.jalvirex.android.aqf.interfaces;

import android.view.View;

public interface UniversalUseAdapterCallGetBack<T,V> {
    T createViewHolder(Class<T> tClass, View object) throws InstantiationException, IllegalAccessException;
    void getViewBack(T viewHolder,V mData,int position);
}
