/*
 * Contract for custom group operations, built on the aqf CustomizeBean. It covers local delete,
 * insert, query and update, fetching the group list from a server as a list of T, and uploading
 * group changes. Every operation except the uploads returns an RxJava Flowable. Each insert,
 * update and deleteByName overload that takes returnList emits a List<CustomizeBean>, while the
 * other versions emit a Boolean or a single bean.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisListObjectBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Description :自定义分组操作
 */
public interface CustomizeModule<T> {

    /**
     * 新增分组
     */
    int CUSTOMIZE_UP_TYPE_ADD = 0;

    /**
     * 删除分组
     */
    int CUSTOMIZE_UP_TYPE_DEL = 1;

    Flowable<Boolean> deleteAll();

    Flowable<List<CustomizeBean>> deleteByName(@NonNull String customizeName, boolean returnList);

    /**
     * T is the element type of the server list and the same type that the uploadUpdatesCustomize
     * overloads accept.
     */
    Flowable<HighEfficiencyAnalysisListObjectBean<T>> getCustomizeListFormService();

    Flowable<Boolean> insert(@NonNull CustomizeBean customizeBean);

    Flowable<List<CustomizeBean>> insert(@NonNull CustomizeBean customizeBean, boolean returnList);

    Flowable<Boolean> insert(@NonNull List<CustomizeBean> customizeBeans);

    Flowable<List<CustomizeBean>> insert(@NonNull List<CustomizeBean> customizeBeans, boolean returnList);

    Flowable<List<CustomizeBean>> query();

    Flowable<List<OptionalBean>> queryAllOptionalList();

    Flowable<CustomizeBean> queryCustomizeByName(@NonNull String customizeName);

    Flowable<Boolean> updateOptionalListByCustomize(CustomizeBean customizeBean);

    Flowable<Boolean> updated(@NonNull CustomizeBean customizeBean);

    Flowable<List<CustomizeBean>> updated(@NonNull CustomizeBean customizeBean, boolean returnList);

    Flowable<Boolean> updated(@NonNull List<CustomizeBean> customizeBeans);

    Flowable<List<CustomizeBean>> updated(@NonNull List<CustomizeBean> customizeBeans, boolean returnList);

    /**
     * The upload methods return void, so callers get no stream to observe their result.
     */
    void uploadUpdatesCustomize(T customize);

    /**
     * @param upType CUSTOMIZE_UP_TYPE_ADD 或 CUSTOMIZE_UP_TYPE_DEL
     */
    void uploadUpdatesCustomize(T customize, int upType);

    void uploadUpdatesCustomize(List<T> customizes);

}
