/*
 * Presents the optional-stock list. It turns database rows into a sorted list through the list
 * module's in-memory cache, and it sends live push quotes to the view. A TimerRefreshTask built in
 * the constructor polls for refresh data: onResume pushes the shown type and group name into the
 * list module and starts the timer, onPause clears the pending subscriptions and pauses it, and
 * onDestroy tears both down. For each subscribe or cancel call, DataSource's source type picks
 * SzyPushRequestService or PushRequestService. Almost every call into the view is first checked
 * with hasViewSubscribers, so results that arrive after the view detaches are dropped.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.jalvirex.framework.push.OnTkPushCallback;
import com.android.jalvirex.framework.push.PushRequestService;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.actions.GlobalLoginSuccess;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.requests.push.OnSzyPushCallback;
import com.jalvirex.android.aqf.requests.push.SzyPushRequestService;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalListModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.utilView.SelfAdaptionDialog;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * @describe presenter of the optional stock list
 */

public class TkOptionalListFragmentPresenter extends TkMvpPresenter<ITkOptionalListTaskContract.IOptionalListView> implements ITkOptionalListTaskContract.IOptionalListAction{
    //Optional TYPE
    private OptionalType mShowingType = OptionalType.ALL;
    /**
     * Group name currently shown. setOptionalType keeps it in step with the list module, onResume
     * pushes it back into the module, and getOptionalListSize uses it together with mShowingType
     * for the count query.
     */
    private String customizeName = "我的自选";
    /**
     * Group being created by the add-group dialog. It is set just before the insert and read when
     * the insert result comes back on the UI thread. A duplicate name resets it to null.
     */
    private CustomizeBean mNewCustomize;
    /**
     * Holds the group-list and add-group subscriptions. onPause clears it, so query results still
     * in flight at pause are not delivered.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    // Thread lock object
    private transient final Object lock = new Object();
    // Whether automatic refresh is enabled
    private boolean enableAutoRefresh = true;
    /**
     * Add-group dialog. While it is showing, showAddCustomize returns early, so only one is open
     * at a time.
     */
    private Dialog mDialog;

    /**
     * Both push services are created up front. Each subscribe or cancel call reads the source type
     * at call time to choose which one to use.
     */
    private PushRequestService pushRequestService;
    private SzyPushRequestService szyPushRequestService;
    /**
     * The optional and customize modules are shared instances from getInstance. The list module is
     * built for this presenter and takes it as its callback target.
     */
    private OptionalModule<OptionalBean> optionalModule;
    private OptionalListModuleImpl optionalListModule;
    private CustomizeModuleImpl customizeModule;
    private TimerRefreshTask mTimerRefreshTask;

    // Set up automatic refresh
    public void setEnableAutoRefresh(boolean enableAutoRefresh){
        // This flag is read only in onAutoRefresh. The intercept path in the timer observer still
        // pulls data while the flag is false.
        this.enableAutoRefresh = enableAutoRefresh;
    }

    // Whether to refresh automatically
    public boolean isEnableAutoRefresh(){
        return enableAutoRefresh;
    }

    /**
     * All collaborators and the timer observer are wired here. The timer does not run until
     * onResume or setListOnResume calls start.
     */
    public TkOptionalListFragmentPresenter(){
        pushRequestService = new PushRequestService();
        szyPushRequestService = new SzyPushRequestService();
        optionalModule = OptionalModuleImpl.getInstance();
        optionalListModule = new OptionalListModuleImpl(this);
        customizeModule = CustomizeModuleImpl.getInstance();
        mTimerRefreshTask = new TimerRefreshTask();
        mTimerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long aLong) {
                // The source type is read on every tick, so a change of source takes effect
                // without rebuilding the timer.
                int sourceType = DataSource.getInstance().getSourceType();
                // Pull data during HK refresh time when the source type is 1
                if (DateUtils.isRefreshTime(System.currentTimeMillis(), "HK") && sourceType == 1){
                    optionalListModule.getOptionalRefreshData();
                    optionalListModule.getSDHkNetData(OptionalType.ALL);
                }
                // This callback always returns false after its optional pull.
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return false;
            }

            @Override
            public boolean isAutoRefresh(long aLong) {
                // Whether to update or not
                return DateUtils.isRefreshTime(aLong, "HK");
            }

            @Override
            public void onAutoRefresh(long aLong) {
                if (enableAutoRefresh){
                    // The auto refresh always fetches OptionalType.ALL, whatever mShowingType the
                    // user has selected.
                    optionalListModule.getOptionalNetData(OptionalType.ALL);
                }
            }
        });
    }

    @Override
    public void onCountDownLatch(int count) {

    }

    @Override
    public CountDownLatch getCountDownLatch() {
        // Always null; this presenter hands no latch to callers of the contract.
        return null;
    }

    @Override
    public void sendOptionListNetRequest(OptionalType optionalType) {
        optionalListModule.getOptionalData(optionalType);
    }

    @Override
    public void cancelSubscribeRequest() {
        // Source type 2 cancels on the Szy service. Any other value, including 1, cancels on the
        // other service.
        if (DataSource.getInstance().getSourceType() == 2){
            szyPushRequestService.cancelSubscribe();
        }else{
            pushRequestService.cancelSubscribe();
        }
    }

    @Override
    public void sendOptionListSubRequest(ArrayList<String> marketCodes) {
        // Only source types 2 and 1 subscribe. For any other value the call does nothing and
        // registers no callback.
        int sourceType = DataSource.getInstance().getSourceType();
        if (sourceType == 2){
            szyPushRequestService.sendSubRequest(marketCodes, new OnSzyPushCallback() {
                @Override
                public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyItems, ArrayList<OrderQuantityItem> sellItems) {
                    // Callbacks from both services lock on the same object, so their view updates
                    // run one at a time.
                    synchronized (lock){
                        // A null quote is dropped before it reaches the view.
                        if (ObjectUtil.isNUll(quoteItem))
                            return;
                        if (hasViewSubscribers())
                            getView().onRefreshSzyPushListView(quoteItem, buyItems, sellItems);
                    }
                }
                // HTTP-style pushes from the Szy service are ignored.
                @Override
                public void pushHttp(QuoteResponse quoteResponse) {

                }
            });
        }else if (sourceType == 1){
            pushRequestService.sendSubRequest(marketCodes, new OnTkPushCallback() {
                @Override
                public void pushQuotationData(int action, @NonNull JSONObject rst) {
                    synchronized (lock){
                        // Only actions 1001, 10000 and 20000 are forwarded to the view; every
                        // other action code is dropped silently.
                        switch (action){
                            case 1001:
                            case 10000:
                            case 20000:
                                if (hasViewSubscribers())
                                    getView().onRefreshSdPushListView(action, rst);
                                break;
                        }
                    }
                }
            });
        }
    }
     @Override
    public Flowable<List<OptionalBean>> getOptionalSortFromMemoryCacheList() {
        // Flowable.just(0) is only a seed. The memory-cache sort runs when the Flowable is
        // subscribed, on the computation scheduler, rather than on the caller's thread.
        return Flowable.just(0)
                .flatMap(ignored -> {
                    List<OptionalBean> optionalBeans = sortFromMemoryCacheOptionalList();
                    return Flowable.just(optionalBeans);
                }).subscribeOn(Schedulers.computation());
    }
    @Override
    public Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, String customizeName) {
        // With no view attached, an empty list is returned without querying the database, because
        // the sort settings come from the view.
        if (!hasViewSubscribers()) return Flowable.just(new ArrayList<>());
        int sort = getView().getSortBy();
        int order = getView().getSortOrder();
        // A limit of -1 makes the five-argument overload take its unlimited branch.
        return getOptionalDbList(optionalType, sort, order, customizeName, -1);
    }

    @Override
    public Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, String customizeName, int limit) {
        if (!hasViewSubscribers()) return Flowable.just(new ArrayList<>());
        int sort = getView().getSortBy();
        int order = getView().getSortOrder();
        return getOptionalDbList(optionalType, sort, order, customizeName, limit);
    }

    @Override
    public Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, int sort, int order, String customizeName, int limit) {
        // Any positive limit uses the limited query. Both branches ignore the sort and order
        // arguments and always query by _stock_sort DESC; the emitted order comes from the list
        // module's in-memory sort.
        if (limit>0)
            return optionalModule.optionalDbQuerySort(optionalType,"_stock_sort","DESC", customizeName, limit).flatMap(optionalBeanList -> {
                // The database rows first seed the module's code map and stock codes. The module's
                // in-memory sort then produces the list that is emitted.
                optionalListModule.initializationCodeMap(optionalBeanList);
                optionalListModule.generateStockCodes(optionalType, optionalBeanList);
                List<OptionalBean> optionalBeans = optionalListModule.sortFromMemoryCacheOptionalList();
                // A null result from the cache sort becomes an empty list, so subscribers never
                // receive null.
                if (optionalBeans == null)
                    return Flowable.just(new ArrayList<>());
                return Flowable.just(optionalBeans);
            });
        else
            return optionalModule.optionalDbQuerySort(optionalType,"_stock_sort","DESC", customizeName).flatMap(optionalBeanList -> {
                optionalListModule.initializationCodeMap(optionalBeanList);
                optionalListModule.generateStockCodes(optionalType, optionalBeanList);
                List<OptionalBean> optionalBeans = optionalListModule.sortFromMemoryCacheOptionalList();
                if (optionalBeans == null)
                    return Flowable.just(new ArrayList<>());
                return Flowable.just(optionalBeans);
            });
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public Flowable<List<OptionalBean>> getOptionalDbList(OptionalType optionalType, int sort, int order, String customizeName) {
        // Fixed defaults: the query ignores the given sort and order
        int sortType = -1;
        int orderType = 0;
        // Sort Mode
        String sortMode = "";
        // Because sortType is fixed at -1, this switch always picks _stock_sort. The other cases
        // map column codes to database column names, and unknown codes fall back to _stock_sort.
        switch (sortType){
            case -1:
                sortMode = "_stock_sort";
                break;
            case 12 :  // Turnover
                sortMode = "_stock_turnover";
                break;
            case 5:
                sortMode = "_flux";
                break;
            case 0: // Price Growth Rate
                sortMode = "_stock_change_ratio";
                break;
            case 15:
                sortMode = "_pgr";
                break;
            case 1:  // Rise and fall
                sortMode = "_stock_change_value";
                break;
            case 2:  // Total Market Value
                sortMode = "_stock_total_value";
                break;
            case 3:  // Price of the latest dealt
                sortMode = "_stock_now";
                break;
            case 4: // stock code
                sortMode = "_stock_code";
                break;
            case 6: // Turnover rate
                sortMode = "_hsl";
                break;
            case 7: // Volume ratio
                sortMode = "_vol_rate";
                break;
            case 8: // commission difference
                sortMode = "_wb";
                break;
            case 10: // Closing Price
                sortMode = "_yesterday_price";
                break;
            case 11: // volume
                sortMode = "_stock_volume";
                break;
            case 13: // highest
                sortMode = "_height_price";
                break;
            case 14:  // minimum
                sortMode = "_low_price";
                break;
            case 16:
                sortMode = "_sjl";
                break;
            default:
                sortMode = "_stock_sort";
                break;
        }
        // default ascending
        String orders = "ASC";
        // With orderType fixed at 0 this yields DESC. Codes 0 and 1 both mean DESC, only 2 gives
        // ASC, and the initial "ASC" survives only for codes outside 0 to 2.
        switch (orderType) {
            case 0:
            case 1:
                orders = "DESC";  // Descending order
                break;
            case 2:
                orders = "ASC";   // ascending order
                break;
        }
        String finalSortMode = sortMode;
        String finalOrders = orders;
        // The query uses the fixed column and direction, then runs the same code-map and
        // memory-sort pipeline as the other overloads.
        return optionalModule.optionalDbQuerySort(optionalType, finalSortMode, finalOrders, customizeName).flatMap(optionalBeanList -> {
            optionalListModule.initializationCodeMap(optionalBeanList);
            optionalListModule.generateStockCodes(optionalType, optionalBeanList);
            List<OptionalBean> optionalBeans = optionalListModule.sortFromMemoryCacheOptionalList();
            if (optionalBeans == null)
                return Flowable.just(new ArrayList<>());
            return Flowable.just(optionalBeans);
        });
    }

    public List<OptionalBean> sortFromMemoryCacheOptionalList() {
        // Synchronous counterpart of getOptionalSortFromMemoryCacheList: the sort runs on the
        // caller's thread.
        return optionalListModule.sortFromMemoryCacheOptionalList();
    }

    // Lifecycle method
    @Override
    public void onResume() {
        // The presenter's copies of type and group name are pushed into the module before the
        // timer restarts, so refreshes target the group being shown.
        optionalListModule.setShowingType(mShowingType);
        optionalListModule.setCustomizeName(customizeName);
        if (mTimerRefreshTask != null)
            mTimerRefreshTask.start();
    }

    @Override
    public void onDestroy() {
        // The view is unsubscribed first, then the module is released. The timer is destroyed and
        // nulled, so later start and pause calls are skipped by their null checks.
        unSubscribe();
        optionalListModule.onRelease();
        if (mTimerRefreshTask != null){
            mTimerRefreshTask.destroy();
            mTimerRefreshTask = null;
        }
    }

    @Override
    public void onPause() {
        // Drops pending group-list and add-group work, then pauses the timer. The timer object is
        // kept so onResume can start it again.
        disposable.clear();
        if (mTimerRefreshTask != null)
            mTimerRefreshTask.pause();
    }

    @Override
    public void notifyCacheMapUpData() {
        optionalListModule.notifyCacheMapUpData();
    }

    @Override
    public Flowable<Integer> getOptionalListSize() {
        // Counts rows for the presenter's own type and group name, not the list module's copies.
        return optionalModule.optionalDbQueryCount(mShowingType,customizeName);
    }

    @Override
    public void reFreshDataList(Flowable<List<OptionalBean>> flowable) {
        if (hasViewSubscribers())
            getView().reFreshDataList(flowable);
    }

    @Override
    public void reFreshAllDataList(Flowable<List<OptionalBean>> flowable) {
        if (hasViewSubscribers())
            getView().reFreshAllDataList(flowable);
    }

    public List<OptionalBean> getMemoryDatas() {
        return optionalListModule.getMemoryDatas();
    }

    @Override
    public void setOnRefreshData(List<OptionalBean> newBeans) {
        if (hasViewSubscribers())
            getView().setOnRefreshData(newBeans);
    }

    @SuppressLint("CheckResult")
    @Override
    public void sort(OptionalType optionalType, int order, int belong) {
        // Set up order and ranking mode
        OptionalListModuleImpl.setSortOrder(order);
        OptionalListModuleImpl.setSortType(belong);
        // Terminate the thread and sort again
        optionalListModule.shutDownRXContact();
        if (hasViewSubscribers())
            getView().sortShowOptionalData();
    }

    @Override
    public OptionalType getOptionalType() {
        return mShowingType;
    }

    @Override
    public void setOptionalType(OptionalType selectType, String customizeName) {
        // The module is updated first, then the presenter's copies. Both must change together,
        // because onResume pushes the presenter's values back into the module.
        optionalListModule.setShowingType(selectType);
        optionalListModule.setCustomizeName(customizeName);
        mShowingType = selectType;
        this.customizeName = customizeName;
    }

    @Override
    public String getCustomizeName() {
        return customizeName;
    }

    // Hide the soft keyboard of the group name dialog
    private void hideCustomGroupKeyBoard(SelfAdaptionDialog dialog) {
        // A null dialog is skipped. The window token comes from the dialog's view, and a missing
        // InputMethodManager is tolerated.
        if (dialog != null) {
            View editTextView = dialog.getView();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) editTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void loadCustomizeList() {
        // take(1) keeps only the first emission of the group query. Groups are built on the
        // computation scheduler and delivered to the view on the UI scheduler.
        disposable.add(customizeModule.query()
                .take(1L)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(customizeBeans -> Flowable.just(DataUtil.createOptionalGroup(customizeBeans)))
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(customizeBeans -> {
                    if (hasViewSubscribers())
                        getView().refreshOptionalGroup(customizeBeans);
                })
        );
    }

    @Override
    public void showAddCustomize() {
        if (!hasViewSubscribers()) return;
        // An already-showing dialog blocks a second one, so repeated taps do not stack dialogs.
        if (mDialog != null && mDialog.isShowing()){
            return;
        }
        mDialog = null;
        mDialog = DialogUtils.showCustomizeDialog(getView().getContext(),
                getView().getContext().getResources().getString(R.string.tk_hq_optional_customize_setting_new_group), null,
                (errorView, hintView, object) -> {
                    // The entered group name is the first element of the callback's object array.
                    String key = object[0].toString();
                    disposable.add(customizeModule.queryCustomizeByName(key)
                            .concatMap(bean -> {
                                // An empty name on the returned bean means no group with this name
                                // exists yet, so a new one is inserted. An existing name yields an
                                // empty id list instead.
                                if (TextUtils.isEmpty(bean.getCustomizeName())) {
                                    // mNewCustomize and the inserted bean are built separately,
                                    // each calling System.currentTimeMillis(). If the clock ticks
                                    // between the two calls, their time strings can differ by a
                                    // millisecond.
                                    mNewCustomize = new CustomizeBean(key, OptionalType.OTHER.getValue(), System.currentTimeMillis() + "");
                                    return customizeModule.insert(new CustomizeBean(
                                            key,
                                            OptionalType.OTHER.getValue(),
                                            System.currentTimeMillis() + ""),
                                            true);
                                }
                                return Flowable.just(new ArrayList<Long>());
                            })
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(longs -> {
                                // An empty id list means a duplicate name: the hint is hidden, the
                                // error is shown and the dialog stays open. Otherwise the new
                                // group is selected, the keyboard hidden and the dialog closed.
                                if (longs.size() == 0) {
                                    mNewCustomize = null;
                                    hintView.setVisibility(View.GONE);
                                    errorView.setVisibility(View.VISIBLE);
                                    ((TextView) errorView).setText(R.string.tk_hq_optional_customize_setting_name_repeat);
                                } else {
                                    getView().selectCustomize(mNewCustomize);
                                    hideCustomGroupKeyBoard((SelfAdaptionDialog) mDialog);
                                    DialogUtils.closeDialog(mDialog);
                                    mDialog = null;
                                }
                            }, throwable -> {
                            })
                    );
                }, view -> {
                    // Second callback of the dialog. It hides the keyboard, reloads the group list
                    // only when the login flag is set, and clears that flag so the reload happens
                    // once.
                    hideCustomGroupKeyBoard((SelfAdaptionDialog) mDialog);
                    if (GlobalLoginSuccess.getInstance().isLoginPhone()) { // Logged in
                        GlobalLoginSuccess.getInstance().setLoginPhone(false);
                        loadCustomizeList(); // reload
                    }
                    DialogUtils.closeDialog(mDialog);
                    mDialog = null;
                });
    }

    @Override
    public void deleteMarketCode(@NonNull String marketCode) {
        // An empty code is ignored.
        if (TextUtils.isEmpty(marketCode))
            return;
        // The cache-update notice runs before the code is removed from the cache. The view then
        // rechecks the list size.
        notifyCacheMapUpData();
        optionalListModule.reMoveFromCatch(marketCode);
        if (hasViewSubscribers())
            getView().checkOptionSize();
    }

    @Override
    public void setListOnResume() {
        // The timer start and pause calls here are no-ops after onDestroy has nulled the timer.
        if (mTimerRefreshTask != null)
            mTimerRefreshTask.start();
    }

    @Override
    public void setListOnStop() {
        if (mTimerRefreshTask != null)
            mTimerRefreshTask.pause();
    }

    @Override
    public void setRefreshListStrData(String stk_code) {
        // The stock code is passed to the list module unchanged, with no empty check.
        if (optionalListModule != null)
            optionalListModule.setRefreshData(stk_code);
    }
}
