/*
 * Declares the RxJava contract for stored rows of type T: insert, update, sort, warn flag, delete,
 * query, click counting and aggregate lookups. Nearly every method returns a Flowable, so
 * implementations decide threading and callers must subscribe for anything to happen;
 * querySynchronized alone returns T directly. customizeName lacks @NonNull everywhere except
 * delete and queryMaxSortValue.
 */
package com.jalvirex.android.aqf.db.data;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface OptionalCatchDataSource<T> {

    /**
     * Builds one row from separate name, type, market and code strings instead of taking a T.
     */
    Flowable<Boolean> insert(@NonNull String tabName, @NonNull String name, @NonNull String
            type, @NonNull String market, @NonNull String code,String customizeName);

    Flowable<Boolean> insert(@NonNull String dbTabName, @NonNull List<T> dataList,String customizeName);

    Flowable<Boolean> insert(@NonNull String dbTabName, @NonNull List<T> dataList);

    /**
     * Shares insert's list signature under its own name, so an implementation can give server
     * lists a separate path.
     */
    Flowable<Boolean> insertByServer(@NonNull String dbTabName, @NonNull List<T> dataList,String customizeName);

    /**
     * 更新自选
     */
    Flowable<Boolean> updateData(@NonNull T osb);

    /**
     * 更新自选组
     */
    Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull CustomizeBean customizeBean);

    /**
     * 替换自选
     */
    Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull T osb);

    /**
     * Table plus list, with or without customizeName, matching the insert pair above.
     */
    Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull List<T> dataList);
    Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull List<T> dataList,String customizeName);
    /**
     * strField and strValue are arrays declared with trailing brackets; this contract does not say
     * what happens when their lengths differ.
     */
    Flowable<Boolean> updateData(@NonNull String dbTabName, @NonNull T tpsb, @NonNull String
            strField[], @NonNull String strValue[]);
    /**
     * Sort is a plain int for a single code and market; the other two overloads take a list, with
     * or without a table name.
     */
    Flowable<Boolean> updateSort(@NonNull String tabName, @NonNull String code, @NonNull String
            market, int sort,String customizeName);
    Flowable<Boolean> updateSort(@NonNull String tabName, @NonNull List<T> dataList);
    Flowable<Boolean> updateSort(@NonNull List<T> dataList);
    /**
     * isWarn is an int rather than a boolean, so each implementation sets which flag values are
     * valid.
     */
    Flowable<Boolean> updateWarn(@NonNull String code, @NonNull String market, int
            isWarn,String customizeName);
    Flowable<Boolean> updateWarn(@NonNull List<T> dataList);
    Flowable<Boolean> delete(@NonNull String tabName, @NonNull String market, @NonNull String
            code,@NonNull String customizeName);
    Flowable<Boolean> deleteArray(@NonNull String tabName, @NonNull List<T> dataList);
    Flowable<Boolean> deleteAll(@NonNull String tabName);
    Flowable<Boolean> deleteAll(@NonNull String tabName,String customizeName);
    Flowable<T> query(@NonNull String market, @NonNull String code,String customizeName);
    /**
     * Returns T directly instead of a Flowable, so an implementation must produce the row before
     * returning.
     */
    T querySynchronized(@NonNull String market, @NonNull String code, String customizeName);
    /**
     * Takes the same market and code as the three-argument query but no customizeName, and emits a
     * list instead of one T.
     */
    Flowable<List<T>> query(@NonNull String market, @NonNull String code);
    Flowable<List<T>> querySort(@NonNull String sortCol, @NonNull String sortType,
                                String customizeName,int limit);
    Flowable<List<T>> querySort(@NonNull String tabName,@NonNull String sortCol,
                                @NonNull String sortType, String customizeName);
    Flowable<List<T>> querySort(@NonNull String sortCol, @NonNull String sortType, String customizeName);
    Flowable<List<T>> query(@NonNull String tabName);
    Flowable<Boolean> insertClickCount(@NonNull String market, @NonNull String code, String customizeName);
    Flowable<Integer> queryClickedClick(@NonNull String market, @NonNull String code, String customizeName);
    Flowable<Integer> count(@NonNull OptionalType type, String customizeName);
    Flowable<List<T>> querySort(@NonNull OptionalType type, @NonNull String orderBy,@NonNull
            String sortBy, String customizeName,int limit);
    Flowable<List<T>> querySort(@NonNull OptionalType type, @NonNull String orderBy,@NonNull
            String sortBy, String customizeName);
    Flowable<Integer> queryMaxSortValue(@NonNull String table, @NonNull String customizeName);
    Flowable<Map<String,Object>> superQuery(OptionalType type, @NonNull String code, @NonNull String market,
                                        @NonNull String name, String customizeName);
}
