/*
 * Single binding hook that may throw any checked exception to its caller.
 */
package com.jalvirex.android.aqf.interfaces;

public interface UniversalUseAdapterCallGetBackOld<T> {
    void getBack(T viewHolder, Object object,int position) throws Exception;
}
