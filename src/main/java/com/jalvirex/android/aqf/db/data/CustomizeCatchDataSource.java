/*
 * Declares the RxJava contract for stored customize groups of type T. Writes emit a Boolean; reads
 * emit a list, one item, the maximum ID as a String or the maximum sort value as an Integer.
 */
package com.jalvirex.android.aqf.db.data;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

import java.util.List;

public interface CustomizeCatchDataSource<T> {


    Flowable<List<T>> query();
    Flowable<T> queryCustomizeByName(@NonNull String customizeName);
    Flowable<Boolean> deleteByName(@NonNull String customizeName);
    Flowable<Boolean> insert(@NonNull T customizeBean);
    Flowable<Boolean> updated(@NonNull T customizeBean);
    Flowable<Boolean> insert(@NonNull List<T> customizeBeans);
    Flowable<Boolean> updated(@NonNull String index,@NonNull String
            name);
    Flowable<Boolean> updated(@NonNull List<T> customizeBeans);
    Flowable<String> queryMaxCustomizeID();
    Flowable<Integer> queryMaxSort();
    Flowable<Boolean> deleteAll();
}
