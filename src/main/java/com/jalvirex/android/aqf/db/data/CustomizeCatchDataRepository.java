/*
 * Exposes customize-group storage through one shared instance that forwards every call unchanged
 * to the local source. The instance is built eagerly when the class initializes, so getInstance
 * never returns null and every caller shares the same delegate. Each method hands back the
 * delegate's Flowable as is, so threading, error handling and when the work runs are left to the
 * local source and the subscriber.
 */
package com.jalvirex.android.aqf.db.data;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.db.data.source.CustomizeCatchDataLocalSource;

import io.reactivex.Flowable;

import java.util.List;

public class CustomizeCatchDataRepository implements CustomizeCatchDataSource<CustomizeBean> {

    /**
     * Raw-typed, so the calls below compile against the erased interface and rely on unchecked
     * conversion back to CustomizeBean types.
     */
    private CustomizeCatchDataSource dataSource;

    private static CustomizeCatchDataRepository catchDataRepository = new
            CustomizeCatchDataRepository(CustomizeCatchDataLocalSource.getInstance());

    public static CustomizeCatchDataRepository getInstance() {
        return catchDataRepository;
    }

    /**
     * Private, so the static field holds the only instance; a different source can be used only by
     * changing this class.
     */
    private CustomizeCatchDataRepository(@NonNull CustomizeCatchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Flowable<List<CustomizeBean>> query() {
        return dataSource.query();
    }

    @Override
    public Flowable<CustomizeBean> queryCustomizeByName(@NonNull String customizeName) {
        return dataSource.queryCustomizeByName(customizeName);
    }

    @Override
    public Flowable<Boolean> deleteByName(@NonNull String customizeName) {
        return dataSource.deleteByName(customizeName);
    }

    @Override
    public Flowable<Boolean> insert(@NonNull CustomizeBean customizeBean) {
        return dataSource.insert(customizeBean);
    }

    @Override
    public Flowable<Boolean> updated(@NonNull CustomizeBean customizeBean) {
        return dataSource.updated(customizeBean);
    }

    @Override
    public Flowable<Boolean> insert(@NonNull List<CustomizeBean> customizeBeans) {
        return dataSource.insert(customizeBeans);
    }

    @Override
    public Flowable<Boolean> updated(@NonNull String index, @NonNull String
            name) {
        return dataSource.updated(index, name);
    }

    @Override
    public Flowable<Boolean> updated(@NonNull List<CustomizeBean> customizeBeans) {
        return dataSource.updated(customizeBeans);
    }

    @Override
    public Flowable<String> queryMaxCustomizeID() {
        return dataSource.queryMaxCustomizeID();
    }

    @Override
    public Flowable<Integer> queryMaxSort() {
        return dataSource.queryMaxSort();
    }

    @Override
    public Flowable<Boolean> deleteAll() {
        return dataSource.deleteAll();
    }
}
