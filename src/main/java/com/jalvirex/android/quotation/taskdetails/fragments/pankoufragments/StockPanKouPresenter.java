/*
 * Drives a quote panel's order-book data. init reads the view's stock type once to set the type
 * flags, build the main, NDO and plate modules, and wire three TimerRefreshTask instances whose
 * observers request fresh data from those modules. loadPanKouData does a one-off callback fetch,
 * while refresh and refreshKzzData subscribe to the Flowables the timers produce. Results of type
 * StockFieldBean have their convertible-bond and repo fields split out of pipe-delimited strings
 * before being pushed to the view. onResume starts and onStop pauses the timers and module
 * lifecycles, onStop also clears the shared disposable, and release destroys the timers. The load
 * and refresh paths use the modules without null checks, so init must have run with a view
 * attached before them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.network.socket.SocketException;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.base.module.ModuleLifeCircle;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.NdoModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.StockPlateModule;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class StockPanKouPresenter extends TkMvpPresenter<StockPanKouTaskContract.StockPanKouTaskView> implements StockPanKouTaskContract.StockPanKouTaskAction, BaseModule.RefreshDataObserver {

    private PanKouModule mService;

    private NdoModule ndoModule;

    private StockPlateModule stockPlateModule; //板块模块
    /**
     * Every Rx subscription made here is added to this one container, and onStop calls clear() on
     * it.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    private TimerRefreshTask timerRefreshTask; //自动刷新

    private TimerRefreshTask timerRefreshTask1; //板块自动刷新
    private TimerRefreshTask timerRefreshTaskKzz; // 可转债

    /**
     * The four type flags are computed once in init from getStockTypeInt. isA and isB gate all
     * plate work, isNdo switches to the two-step underlying flow, and isHg enables repo date
     * parsing.
     */
    private boolean isA = false;// 是否是A股
    private boolean isB = false;//是否是B股
    private boolean isNdo = false;//是否是NDO
    private boolean isHg = false;//是否是回购

    /**
     * Only the first failure of loadPanKouData schedules a retry. The flag is never set back to
     * true, so every later failure is ignored for the presenter's lifetime.
     */
    private boolean errorFirst = true; //第一次错误标志

    /**
     * Read by the main timer's isForceRefresh. When true it forces a refresh regardless of the
     * plate or NDO check.
     */
    private boolean isForceRefreshPankou; //强制刷新盘口

    /**
     * Expects exactly ten '|'-separated fields, in the order name, price, convert price, convert
     * value, premium rate, expiry, previous price, stock market, stock code, stock type. A null
     * bean, an empty string or any other field count leaves the bean untouched. Because split
     * drops trailing empty strings, "a|1|2|3|4|5|6|7|8|" yields nine parts and is skipped.
     */
    private void convertKzzData(StockFieldBean stockFieldBean) {
        if (stockFieldBean == null) {
            return;
        }
        String kzzData = stockFieldBean.getKzzData();
        if (TextUtils.isEmpty(kzzData)) {
            return;
        }
        String[] array = kzzData.split("\\|");
        if (array == null || array.length != 10) {
            return;
        }
        stockFieldBean.setKzzName(array[0]);
        stockFieldBean.setKzzNow(NumberUtils.parseDouble(array[1]));
        stockFieldBean.setKzzConvertPrice(NumberUtils.parseDouble(array[2]));
        stockFieldBean.setKzzConvertValue(NumberUtils.parseDouble(array[3]));
        stockFieldBean.setKzzPremiumRate(NumberUtils.parseDouble(array[4]));
        stockFieldBean.setKzzExpiredDate(array[5]);
        stockFieldBean.setKzzYesterPrice(NumberUtils.parseDouble(array[6]));
        stockFieldBean.setKzzStockMarket(array[7]);
        stockFieldBean.setKzzStockCode(array[8]);
        stockFieldBean.setKzzStockType(NumberUtils.parseInt(array[9]));
    }

    /**
     * Expects three '|'-separated fields: two dates run through DateUtils.getFormatTimeTypeOne,
     * then an integer day count. Any other count, an empty string or a null bean is ignored.
     * Callers only invoke it for repo stocks.
     */
    private void convertGzData(StockFieldBean stockFieldBean) {
        if (stockFieldBean == null) {
            return;
        }
        String gzData = stockFieldBean.getGzData();
        if (TextUtils.isEmpty(gzData)) {
            return;
        }

        String[] array = gzData.split("\\|");
        if (array == null || array.length != 3) {
            return;
        }

        stockFieldBean.setGzCashUseDate(DateUtils.getFormatTimeTypeOne(array[0]));
        stockFieldBean.setGzCashGetDate(DateUtils.getFormatTimeTypeOne(array[1]));
        stockFieldBean.setZkDays(NumberUtils.parseInt(array[2]));
    }

    @Override
    public void init() {
        // Without an attached view nothing is created, leaving all modules and timers null.
        if (hasViewSubscribers()) {
            isA = StockTypeUtils.isA(getView().getStockTypeInt());
            isB = StockTypeUtils.isB(getView().getStockTypeInt());
            isNdo = StockTypeUtils.isNDO(getView().getStockTypeInt());
            isHg = StockTypeUtils.isHG(getView().getStockTypeInt());
            // Later code casts this to both BaseModuleImpl and ModuleLifeCircle, so createModule
            // must return an object implementing both.
            mService = StockPanKouStructureUtil.createModule(getView().getStockTypeInt());
            // NDO类特殊处理，需要传递当前NDO类型
            if (isNdo) {
                // ndoModule stays null for other types. Every use of it sits behind an isNdo
                // check.
                ndoModule = StockPanKouStructureUtil.createNdoModule(getView().getNdoStockType());
            }
            // Created for every stock type, but plate loading and the plate timer's start and
            // pause only run for A and B shares.
            stockPlateModule = StockPanKouStructureUtil.createPlateModule(getView().getStockTypeInt());
            timerRefreshTask = new TimerRefreshTask();
            // Main timer. It never intercepts, and it asks mService whether the timestamp is due.
            // It routes the fetched Flowable through refresh with id 6, so timed updates get the
            // same NDO chaining and field parsing as the case 6 branch.
            timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean onInterceptAutoRefresh(long currentTimestamp) {
                    return false;
                }

                @Override
                public boolean isForceRefresh() {
                    //板块或NDO时强制刷新
                    return isForceRefreshPankou ? true : StockTypeUtils.isBk(getView().getStockType()) || isNdo;
                }

                @Override
                public boolean isAutoRefresh(long currentTimestamp) {
                    return ((BaseModuleImpl) mService).isRefresh(currentTimestamp);
                }

                @Override
                public void onAutoRefresh(long currentTimestamp) {
                    //加载数据
                    refresh(6, mService.getPanKouData(6));
                }
            });
            timerRefreshTask1 = new TimerRefreshTask();
            // Plate timer. It always forces and fetches getStockPlateData(1) without code or
            // market. The map goes straight to setPlantData, and errors go to showThrowable.
            timerRefreshTask1.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean onInterceptAutoRefresh(long currentTimestamp) {
                    return false;
                }

                @Override
                public boolean isForceRefresh() {
                    return true;
                }

                @Override
                public boolean isAutoRefresh(long currentTimestamp) {
                    return ((BaseModuleImpl) stockPlateModule).isRefresh(currentTimestamp);
                }

                @Override
                public void onAutoRefresh(long currentTimestamp) {
                    Flowable<HashMap<String, List<StockFieldBean>>> f = stockPlateModule.getStockPlateData(1);
                    disposable.add(f.observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(new Consumer<HashMap<String, List<StockFieldBean>>>() {
                                @Override
                                public void accept(HashMap<String, List<StockFieldBean>> map) throws Exception {
                                    getView().setPlantData(map);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    showThrowable(throwable);
                                }
                            }));
                }
            });

            // 可转债
            timerRefreshTaskKzz = new TimerRefreshTask();
            // Convertible-bond timer. It uses the same mService due check as the main timer and
            // always forces. Its data goes to refreshKzzData, which merges only the bond string
            // into the view's current bean.
            timerRefreshTaskKzz.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean onInterceptAutoRefresh(long currentTimestamp) {
                    return false;
                }

                @Override
                public boolean isForceRefresh() {
                    return true;
                }

                @Override
                public boolean isAutoRefresh(long currentTimestamp) {
                   return ((BaseModuleImpl) mService).isRefresh(currentTimestamp);
                }

                @Override
                public void onAutoRefresh(long currentTimestamp) {
                    refreshKzzData(6, mService.getPanKouKzzData(6));
                }
            });
        }
    }

    /**
     * Takes effect the next time the main timer's observer is asked isForceRefresh.
     */
    public void setForceRefreshPankou(boolean forceRefreshPankou) {
        isForceRefreshPankou = forceRefreshPankou;
    }

    @Override
    public void loadData() {
        // Both calls are asynchronous, so this order only decides which request is issued first.
        loadPlateData();
        loadPanKouData();
    }

    @Override
    public void loadPanKouData() {
        if (hasViewSubscribers()) {
            // The request is keyed by the view's market and code, and the field list comes from
            // createParam for the stock type and sub-type.
            BasePanKouModuleImpl.PanKouModuleParameter mPar = new BasePanKouModuleImpl.PanKouModuleParameter();
            mPar.setStockMarket(getView().getStockMarket());
            mPar.setStockCode(getView().getStockCode());
            mPar.setFields(StockPanKouStructureUtil.createParam(getView().getStockTypeInt(), getView().getSubType()));
            mService.reqPanKouData(6, mPar, new ICallBack() {
                @Override
                public void successCallBack(final Object o) {
                    // The result is posted to the framework handler before the view is touched,
                    // instead of running on the callback's thread.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // For NDO the primary bean is shown first. The bean's own underlying
                            // code and market then drive a second request, whose result goes to
                            // showNdoUnderlyingData. Failures of that second request do nothing.
                            if (isNdo && o instanceof StockFieldBean) {
                                final StockFieldBean ndoBean = (StockFieldBean) o;
                                if (hasViewSubscribers()) {
                                    getView().showData(o, true, true, StockPanKouTaskContract.NORMAL_SHOW_TYPE);
                                }
                                ndoModule.reqPanKouData(new ICallBack() {
                                    @Override
                                    public void successCallBack(final Object obj) {
                                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (hasViewSubscribers()) {
                                                    getView().showNdoUnderlyingData(obj);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void failCallBack(String taskId, String error) {

                                    }
                                }, 9999999, ndoBean.getUnderlyingCode(), ndoBean.getMarket());//NDO 不传TaskId 给个 9999999

                            } else if (o instanceof StockFieldBean) {
                                // Bond fields are always parsed and repo fields only for repo
                                // stocks before showData. Results that are not a StockFieldBean
                                // are dropped here, unlike in refresh case 6, which forwards them.
                                StockFieldBean sfb = (StockFieldBean) o;
                                convertKzzData(sfb);
                                if (isHg) {
                                    convertGzData(sfb);
                                }
                                if (hasViewSubscribers()) {
                                    getView().showData(o, true, true, StockPanKouTaskContract.NORMAL_SHOW_TYPE);
                                }
                            }
                        }
                    });
                }

                @Override
                public void failCallBack(String taskId, String error) {
                    // Retries the whole load once after 500 ms. Because errorFirst is cleared
                    // first, a failing retry does not schedule another.
                    if (errorFirst) {
                        errorFirst = false;
                        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadPanKouData();
                            }
                        }, 500);

                    }
                }
            });
        }
    }

    @Override
    public void loadNdoUnderlyingData() {

    }

    @Override
    public void loadPlateData() {
        if (!hasViewSubscribers()) {
            return;
        }
        // Only A and B shares request plate data, keyed by the view's code and market. Errors go
        // to showThrowable.
        if (isA || isB) {
            Flowable<HashMap<String, List<StockFieldBean>>> f = stockPlateModule.getStockPlateData(1, getView().getStockCode(), getView().getStockMarket());
            disposable.add(f.observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(map -> getView().setPlantData(map), this::showThrowable));
        }
    }

    @Override
    public void release() {
        // Each timer is destroyed and nulled, so later onResume and onStop calls skip it. The
        // disposable and module lifecycles are not touched here.
        if (timerRefreshTask != null) {
            timerRefreshTask.destroy();
            timerRefreshTask = null;
        }

        if (timerRefreshTask1 != null) {
            timerRefreshTask1.destroy();
            timerRefreshTask1 = null;
        }

        if (timerRefreshTaskKzz != null){
            timerRefreshTaskKzz.destroy();
            timerRefreshTaskKzz = null;
        }

    }

    @Override
    public void onResume() {
        // Plate timer and plate module lifecycle are resumed only for A and B shares, mirroring
        // the condition in onStop.
        if (isA || isB) {
            if (timerRefreshTask1 != null) {
                timerRefreshTask1.start();
            }
            if (stockPlateModule != null) {
                ((ModuleLifeCircle) stockPlateModule).onResume();
            }
        }
        if (mService != null) {
            ((ModuleLifeCircle) mService).onResume();
        }
        if (timerRefreshTask != null) {
            timerRefreshTask.start();
        }
        if (timerRefreshTaskKzz != null) {
            timerRefreshTaskKzz.start();
        }
    }

    @Override
    public void onStop() {
        // The shared disposable is cleared before the timers and modules are paused.
        disposable.clear();
        if (isA || isB) {
            if (timerRefreshTask1 != null) {
                timerRefreshTask1.pause();
            }
            if (stockPlateModule != null) {
                ((ModuleLifeCircle) stockPlateModule).onStop();
            }
        }
        if (mService != null) {
            ((ModuleLifeCircle) mService).onStop();
        }
        if (timerRefreshTask != null) {
            timerRefreshTask.pause();
        }
        if (timerRefreshTaskKzz != null) {
            timerRefreshTaskKzz.pause();
        }
    }

    @Override
    public void stopPlateDialogTimeTask() {
        // Undoes the addServiceType(1) that refresh case 1 performs on the plate module.
        if ((isA || isB) && stockPlateModule!=null){
            ((BaseModuleImpl)stockPlateModule).reMoveServiceType(1);
        }
    }

    /**
     * Dispatches by task id. Id 1 feeds the plate dialog, 2 calls showPlant, and 6 handles
     * order-book data. Any other id is ignored, as is any call made while no view is attached.
     */
    @Override
    public void refresh(int taskId, @NonNull Flowable flowable) {
        if (!hasViewSubscribers()) {
            return;
        }

        switch (taskId) {
            case 1:
                // The same map updates the plate data and opens the dialog in simple mode. Service
                // type 1 is then registered on the plate module, and stopPlateDialogTimeTask later
                // removes it.
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(obj -> {
                            getView().setPlantData((HashMap<String, List<StockFieldBean>>) obj);
                            getView().showPlantPanKouDialog(true, (HashMap<String, List<StockFieldBean>>) obj, true);
                            ((BaseModuleImpl) stockPlateModule).addServiceType(1);
                        }, StockPanKouPresenter.this::showThrowable));
                break;

            case 2:
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(obj -> {
                            getView().showPlant(obj);
                        }, StockPanKouPresenter.this::showThrowable));

                break;
            case 6:
                // flatMap swaps an NDO bean for the underlying request's Flowable after showing
                // the bean, so the subscriber then receives underlying data. Other items pass
                // through via Flowable.just, with bond and repo parsing applied to beans.
                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .flatMap((Function<Object, Flowable<?>>) o -> {
                            Flowable flow = null;
                            if (isNdo && o instanceof StockFieldBean) {
                                final StockFieldBean ndoBean = (StockFieldBean) o;
                                if (hasViewSubscribers()) {
                                    getView().showData(o, true, true, StockPanKouTaskContract.NORMAL_SHOW_TYPE);
                                }
                                flow = ndoModule.getPanKouData(9999999, ndoBean.getUnderlyingCode(), ndoBean.getMarket());
                            } else if (o instanceof StockFieldBean) {
                                StockFieldBean sfb = (StockFieldBean) o;
                                convertKzzData(sfb);
                                if (isHg) {
                                    convertGzData(sfb);
                                }
                                flow = Flowable.just(o);
                            } else {
                                flow = Flowable.just(o);
                            }
                            return flow;
                        })
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(o -> {
                            if (hasViewSubscribers()) {
                                // The choice follows isNdo, not the item's type. On an NDO stock
                                // even a pass-through item from the else branch goes to
                                // showNdoUnderlyingData.
                                if (isNdo) {
                                    getView().showNdoUnderlyingData(o);
                                } else {
                                    getView().showData(o, true, true, StockPanKouTaskContract.NORMAL_SHOW_TYPE);
                                }
                            }
                        }, throwable -> {

                        }));
                break;
            default:
                break;
        }
    }

    /**
     * Only the bond string is taken from the fresh bean. It is written into the view's current
     * bean, re-parsed, and the whole bean is shown again, so every other field keeps its last
     * loaded value. A null flowable, a missing view or a task id other than 6 does nothing.
     */
    private void refreshKzzData(int taskId, Flowable flowable){
        if (!hasViewSubscribers() || flowable == null) {
            return;
        }
        if (taskId == 6) {
            disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(o -> {
                        if (o instanceof StockFieldBean) {
                            StockFieldBean kzzBean = (StockFieldBean) o;
                            String kzzData = kzzBean.getKzzData();
                            if (getView() != null) {
                                StockFieldBean fieldBean = getView().getFieldBean();
                                if (fieldBean != null) {
                                    fieldBean.setKzzData(kzzData);
                                    convertKzzData(fieldBean);
                                    if (hasViewSubscribers()) {
                                        getView().showData(fieldBean, true, true, StockPanKouTaskContract.NORMAL_SHOW_TYPE);
                                    }
                                }
                            }
                        }

                    }, throwable -> {

                    }));
        }
    }

    /**
     * Shows the error dialog for any throwable except a SocketException whose response code is -1
     * or a ResponseException whose error code is "-1". For example, a SocketException with code -1
     * stays silent, while any other code or any other exception type shows the dialog.
     */
    private void showThrowable(Object throwable) {
        if (hasViewSubscribers()) {
            if (throwable instanceof SocketException) {
                SocketException e = (SocketException) throwable;
                if (e.getResponseCode() != -1) {
                    getView().showLoadPlantDialogDataError("", "", true);
                }
            } else if (throwable instanceof ResponseException) {
                ResponseException exception = (ResponseException) throwable;
                if (!"-1".equals(exception.getErrorCode())) {
                    getView().showLoadPlantDialogDataError("", "", true);
                }
            } else {
                getView().showLoadPlantDialogDataError("", "", true);
            }
        }
    }
}
