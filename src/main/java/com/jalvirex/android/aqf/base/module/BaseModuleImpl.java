/*
 * Drives periodic data refresh for a module. onResume registers it with the RxRefreshMangerHelper
 * singleton and onStop unregisters it; while registered, that helper calls refreshable with the
 * refresh time and the current time. refreshable combines the subclass's isRefresh answer with
 * network-change tracking. Then, depending on isForceRefresh and push state, it asks
 * getRefreshFlowAble for a Flowable per registered service type and hands each non-null one to
 * every registered RefreshDataObserver. Observers and service types live in copy-on-write sets,
 * and the network flags persist between calls so each call compares against the previous one.
 */
package com.jalvirex.android.aqf.base.module;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * base module
 */

public abstract class BaseModuleImpl implements ModuleLifeCircle, RxRefreshMangerHelper.RxRefreshCall, BaseModule {
    protected ModuleParameter moduleParameter;
    protected HashMap<String, ModuleParameter> cacheParameters = new HashMap<>();

    //===================================
    /**
     * 需要更新数据的Presenter;
     */
    private CopyOnWriteArraySet<RefreshDataObserver> dataObservers = new CopyOnWriteArraySet<>();

    /**
     * 相关service类型,刷新时按类型取对应的flowable.
     */
    private CopyOnWriteArraySet<Integer> refreshServiceType = new CopyOnWriteArraySet<>();

    /**
     * 更新类型
     */
    protected String refreshType = "AB";
    /**
     * Turns off the network-change checks on the very first refreshable call, when there is no
     * earlier network state to compare against.
     */
    private boolean isFirst = true;
    /**
     * True while the device reports a connection; the previous call's value is kept in
     * oldNetworkDisToConnected so a false-to-true change can force one refresh.
     */
    private boolean networkDisToConnected = false;
    private boolean oldNetworkDisToConnected = false;
    /**
     * Network type value recorded at the end of the previous refreshable call; it starts at 0.
     */
    private int oldNetWorkStatusType = 0;

    @Override
    public void onResume() {
        //页面生命周周期相关处理,
        //react-rx刷新时间到后通知此APP有刷新
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        //页面生命周周期相关处理
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onRelease() {
        // Only observers are dropped; registered service types stay, so a later refreshable still
        // builds Flowables but has no one to send them to.
        dataObservers.clear();
    }

    /**
     * 返回各个数据源刷新Flowable有serviceType来决定
     *
     * @param serviceType
     * @return
     */
    public Flowable getRefreshFlowAble(int serviceType) {
        // The default null is skipped by refreshable; subclasses return a Flowable for each
        // service type they registered through addServiceType.
        return null;
    }

    /**
     * 各个实现类可自定义判断是否是否需要更新自己需要的Service数据
     *
     * @param refreshTime
     */
    @Override
    public void refreshable(long refreshTime, long timeNow) {

        int currentNetWorkStatusType = NetWorkUtil.getNetWorkStatusTypeValue(JalvirexInitializer.getInstance().getContext());
        if (NetWorkUtil.isNetworkConnected(JalvirexInitializer.getInstance().getContext())) {
            if (!networkDisToConnected) {
                networkDisToConnected = true;
            }
        } else {
            networkDisToConnected = false;
        }
        // On calls after the first, this can be overridden: if the type value changed from 1 to 2
        // while connected, or the connection came back since the last call, needRefresh becomes
        // true even when isRefresh(timeNow) is false.
        boolean needRefresh = isRefresh(timeNow);
        if (!isFirst) {
            //网络类型改变刷新一次
            if (currentNetWorkStatusType != oldNetWorkStatusType && networkDisToConnected) {
                needRefresh = true;
            }
            //确保开启网络开关时候刷新一次
            if (networkDisToConnected && !oldNetworkDisToConnected) {
                needRefresh = true;
            }
        }
        isFirst = false;

        // All three branches use the same dispatch. A forced refresh, or push not being alive,
        // sends every type at once; otherwise a refresh happens only when push has gone quiet.
        if (needRefresh) {
            //强制刷新时刷新所有service
            if (isForceRefresh()) {
                for (Integer item : refreshServiceType) {
                    Flowable flowable = getRefreshFlowAble(item);
                    if (ObjectUtil.isNUll(flowable)) {
                        continue;
                    }
                    // Every observer receives the same Flowable instance for a given service type.
                    for (RefreshDataObserver dataObserver : dataObservers) {
                        dataObserver.refresh(item, flowable);
                    }
                }
            }
            //push未生效时直接刷新
            else if (!QuotationConfigUtils.IsPushHadLife) {
                for (Integer item : refreshServiceType) {
                    Flowable flowable = getRefreshFlowAble(item);
                    if (ObjectUtil.isNUll(flowable)) {
                        continue;
                    }
                    for (RefreshDataObserver dataObserver : dataObservers) {
                        dataObserver.refresh(item, flowable);
                    }
                }
            } else {
                //距上次push数据超过平均push间隔时刷新
                long buffer = timeNow - PushMangerHelper.getInstance().lastPushDatasTimeMillis;
                // Example: timeNow 10000 and a last push at 7000 give a buffer of 3000. With an
                // average push time of 2000 the module refreshes; with 4000 it waits for a later
                // call.
                if (buffer > PushMangerHelper.getInstance().averagePushTime) {
                    for (Integer item : refreshServiceType) {
                        Flowable flowable = getRefreshFlowAble(item);
                        if (ObjectUtil.isNUll(flowable)) {
                            continue;
                        }
                        for (RefreshDataObserver dataObserver : dataObservers) {
                            dataObserver.refresh(item, flowable);
                        }
                    }
                }
            }
        }
        // Saved even when nothing was refreshed, so the next call compares against this call's
        // state.
        oldNetworkDisToConnected = networkDisToConnected;
        oldNetWorkStatusType = currentNetWorkStatusType;
    }

    /**
     * @param cur
     * @return
     */
    public abstract boolean isRefresh(long cur);

    /**
     * Null is ignored, and adding the same observer twice keeps one entry; the copy-on-write set
     * lets observers be added or removed while a refresh loop is iterating.
     */
    public void addDataObserver(RefreshDataObserver dataObserver) {
        if (dataObserver != null) {
            dataObservers.add(dataObserver);
        }
    }

    public boolean reMoveDataObserver(RefreshDataObserver dataObserver) {
        if (dataObserver != null) {
            return dataObservers.remove(dataObserver);
        }
        return false;
    }

    public void cleanDataObserver() {
        dataObservers.clear();
    }

    public void addServiceType(int serviceType) {
        refreshServiceType.add(serviceType);
    }

    public boolean reMoveServiceType(int serviceType) {
        // Returns false when the type was not registered.
        return refreshServiceType.remove(serviceType);
    }

    /**
     * 判断是否强制刷新.
     */
    public abstract boolean isForceRefresh();

    public ModuleParameter getModuleParameter() {
        return moduleParameter;
    }

    public void setModuleParameter(ModuleParameter moduleParameter) {
        this.moduleParameter = moduleParameter;
    }

}
