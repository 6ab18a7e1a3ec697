package com.jalvirex.android.aqf.base.module;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;

/**
 *  * Module接口
 */
public interface BaseModule {
    /**
     * Delivers the Flowable for one service type to an observer; BaseModuleImpl never passes a
     * null Flowable.
     */
    interface RefreshDataObserver {
        /**
         * refresh module fragmentpresenter method
         *
         * @param serviceType
         * @param flowable
         */
        void refresh(int serviceType, @NonNull Flowable flowable);
    }

    /**
     * Marker interface with no methods; custom parameter classes implement it.
     */
    interface ModuleParameter {
        //标识Parameter接口
        //自定义参数类,继承此就可
    }
}
