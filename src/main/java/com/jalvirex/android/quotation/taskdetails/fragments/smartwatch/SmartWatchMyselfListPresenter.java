/*
 * Loads the user's watch alerts for one status through SmartWatchModuleImpl and turns them into an
 * ordered map of header beans that hold their alert rows. The map is built on the computation
 * scheduler and given to the view's showData on the UI scheduler. Header-expand and slide-open
 * choices reported by the view are stored in two maps and applied again on every rebuild. Reloads
 * happen when the view calls getData, on pull-to-refresh, after a delete returns, and on timer
 * ticks while registered with RxRefreshMangerHelper between onResume and onStop.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.android.thinkive.framework.compatible.Parameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.utils.DateFormantUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.module.SmartWatchModuleImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description (列表管理类)
 */
public class SmartWatchMyselfListPresenter implements SmartWatchMyselfListContract.MyselfListPresenter,
        RxRefreshMangerHelper.RxRefreshCall, OnRefreshListener {

    /**
     * Picks the status parameter in getData and the header caption in ungrouped mode; -1 sends no
     * status.
     */
    private int serverType = -1;
    private SmartWatchMyselfListContract.MyselfListView mView;
    private SmartWatchModuleImpl smartWatchModule;
    /**
     * When true, alerts sharing a stockCode go under one header. When false, each alert gets its
     * own header keyed by list index.
     */
    private boolean isNeedAutoGroup = true;
    /**
     * Keyed by market + ":" + code, but looked up with the raw stockCode. The two match when
     * stockCode is "market:code", for example "A:123" splits into market "A" and code "123", and
     * the key is rebuilt as "A:123".
     */
    private HashMap<String, Boolean> headExpandStateMap = new HashMap<>();
    /**
     * Keyed by warnId, so an open slide menu survives reloads as long as the server keeps the same
     * id.
     */
    private HashMap<String, Boolean> sideChangeStateMap = new HashMap<>();

    /**
     * Registers itself on the view right away, so the view's presenter field points to this
     * instance from construction on.
     */
    public SmartWatchMyselfListPresenter(SmartWatchMyselfListContract.MyselfListView view) {
        mView = view;
        smartWatchModule = new SmartWatchModuleImpl();
        view.setPresenter(this);
    }

    @Override
    public void registerListener(int typeFlag, View eventView) {
        switch (typeFlag) {
            case 8:
                ((SmartRefreshLayout) eventView).setOnRefreshListener(this);
                break;
            default:
        }
    }

    @Override
    public void setNeedAutoGroup(boolean isNeed) {
        isNeedAutoGroup = isNeed;
    }

    @Override
    public void deleteByWarnID(String warnId) {
        // The delete result itself is ignored; any emission triggers a full reload so the list
        // matches the server.
        Parameter parameter = new Parameter();
        parameter.addParameter("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
        parameter.addParameter("warnIds", warnId);
        Flowable flowable = smartWatchModule.deleteSmartWatch(parameter.getParams());
        flowable.observeOn(SchedulerProvider.getInstance().computation())
                .subscribe(stringStringMap -> {
                    getData();
                });
    }

    @Override
    public void setServerType(int type) {
        serverType = type;
    }

    @Override
    public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        RxRefreshMangerHelper.getInstance().unRegister(this);
    }

    @Override
    public void headExpandState(boolean isExpand, SmartWatchListItemHeadBean expandTitleBean) {
        headExpandStateMap.put(expandTitleBean.getStockMarket() + ":" + expandTitleBean.getStockCode(), isExpand);
    }

    @Override
    public void sideChangeState(boolean isOpen, SmartWatchListItemBean bean) {
        sideChangeStateMap.put(bean.getWarnId(), isOpen);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData() {
        // clientId comes from the push SUID and warnType is always "0".
        Parameter parameter = new Parameter();
        parameter.addParameter("clientId", TransactionJumpHelper.getInstance().getExternalCall().getPushSUID());
        parameter.addParameter("warnType", "0");
        //预警状态0：监控中，1：已触发，2：已失效
        switch (serverType) {
            case 0:
                parameter.addParameter("status", "0");
                break;
            case 1:
                parameter.addParameter("status", "1");
                break;
            case 2:
                parameter.addParameter("status", "2");
                break;
            default:
        }
        Flowable<List<SmartWatchListItemBean>> flowable =
                smartWatchModule.querySmartWatch(parameter.getParams());
        // A null flowable skips the whole reload, and the view keeps what it showed before.
        if (flowable != null) {
            flowable.observeOn(SchedulerProvider.getInstance().computation())
                    .flatMap((Function<List<SmartWatchListItemBean>,
                            Flowable<LinkedHashMap<String, SmartWatchListItemHeadBean>>>) smartWatchListItemBeans -> {
                        LinkedHashMap<String, SmartWatchListItemHeadBean> resultHashMap
                                = new LinkedHashMap<>();
                        // LinkedHashMap keeps headers in order of first appearance. Rows A:1, B:2,
                        // A:1 give header A:1 with two rows, then B:2 with one. Each header's
                        // name, price and ratio come from the first row of its stock.
                        if (isNeedAutoGroup) {
                            for (SmartWatchListItemBean bean : smartWatchListItemBeans) {
                                // Market and code are set only when stockCode splits into exactly
                                // two parts; otherwise the bean keeps whatever values it arrived
                                // with.
                                String[] infos = bean.getStockCode().split(":");
                                if (infos.length == 2) {
                                    bean.setMarket(infos[0]);
                                    bean.setCode(infos[1]);
                                }
                                if (sideChangeStateMap.containsKey(bean.getWarnId())) {
                                    bean.setMenuOpen(sideChangeStateMap.get(bean.getWarnId()));
                                }
                                if (!resultHashMap.keySet().contains(bean.getStockCode())) {
                                    SmartWatchListItemHeadBean expandTitleBean
                                            = new SmartWatchListItemHeadBean();
                                    expandTitleBean.setStockName(bean.getName());
                                    expandTitleBean.setStockCode(bean.getCode());
                                    expandTitleBean.setStockMarket(bean.getMarket());
                                    expandTitleBean.setStockType(bean.getType() + "");
                                    expandTitleBean.setNow(bean.getNowPrice());
                                    expandTitleBean.setRatio(bean.getChangeRate() + "");
                                    if (headExpandStateMap.containsKey(bean.getStockCode())) {
                                        expandTitleBean.setExpandByUser(headExpandStateMap.get(bean.getStockCode()));
                                    }
                                    resultHashMap.put(bean.getStockCode(), expandTitleBean);
                                }
                                SmartWatchListItemHeadBean expandTitleBean = resultHashMap.get(bean.getStockCode());
                                expandTitleBean.addSubItem(bean);
                            }
                        } else {
                            // Keys are list indexes, so two alerts on the same stock stay under
                            // separate headers in server order.
                            for (int i = 0; i < smartWatchListItemBeans.size(); i++) {
                                SmartWatchListItemBean bean = smartWatchListItemBeans.get(i);
                                String[] infos = bean.getStockCode().split(":");
                                if (infos.length == 2) {
                                    bean.setMarket(infos[0]);
                                    bean.setCode(infos[1]);
                                }
                                if (sideChangeStateMap.containsKey(bean.getWarnId())) {
                                    bean.setMenuOpen(sideChangeStateMap.get(bean.getWarnId()));
                                }
                                SmartWatchListItemHeadBean expandTitleBean
                                        = new SmartWatchListItemHeadBean();
                                expandTitleBean.setStockName(bean.getName());
                                expandTitleBean.setStockCode(bean.getCode());
                                expandTitleBean.setStockMarket(bean.getMarket());
                                expandTitleBean.setStockType(bean.getType() + "");
                                expandTitleBean.setNow(bean.getNowPrice());
                                expandTitleBean.setRatio(bean.getChangeRate() + "");

                                // For triggered alerts the header shows the last trigger time as
                                // "yyyy-MM-dd HH:mm" followed by " 已触发". If formatting returns an
                                // empty string, the raw time string is shown instead.
                                if (serverType == 1) {
                                    String result = DateFormantUtil.customFormat(bean.getLastTriggerTime(), "yyyy-MM-dd HH:mm");
                                    expandTitleBean.setCustomerString((VerifyUtils.isEmptyStr(result) ? bean.getLastTriggerTime() : result) + " 已触发");
                                } else if (serverType == 2) {
                                    expandTitleBean.setCustomerString("已失效");
                                }
                                expandTitleBean.addSubItem(bean);
                                // Expand state is looked up by stockCode, so every header of the
                                // same stock is restored to the same state.
                                if (headExpandStateMap.containsKey(bean.getStockCode())) {
                                    expandTitleBean.setExpandByUser(headExpandStateMap.get(bean.getStockCode()));
                                }
                                resultHashMap.put(i + "", expandTitleBean);
                            }
                        }
                        return Flowable.just(resultHashMap);
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(stringSmartWatchListItemBeanMap ->
                                    mView.showData(stringSmartWatchListItemBeanMap),
                            throwable -> Log.e("zk", ""));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Closes any open slide menu before the reload. finishRefresh ends the spinner after 360
        // ms whether or not getData has finished.
        mView.getAdapter().closeSlideItem();
        getData();
        refreshlayout.finishRefresh(360, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshable(long observable, long disposable) {
        // A timer tick reloads only when DateUtils.isRefreshTime accepts the tick for "HK", and
        // only for the monitoring and triggered lists; the expired list is never polled.
        if (DateUtils.isRefreshTime( disposable, "HK",false) && (serverType == 0 || serverType == 1)) {
            getData();
        }
    }
}
