/*
 * Presents a watchlist with fund-flow columns and keeps it refreshed. getDataList reads the
 * current type and group from the database through optionalModule. SelfChooseListModuleImpl then
 * builds its code map and in-memory sorted list. If that list is empty, the view gets an empty
 * list; otherwise a network request goes through the module, which was built with this presenter
 * as its argument. reFreshDataList turns any list of OptionalBean into TwoWayItemBean rows, one
 * text and one colour per header. A TimerRefreshTask refetches network data on each tick while the
 * list is idle. onResume starts the timer, onPause clears pending work and pauses it, and
 * onDestroy releases the module and drops the timer.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment.IHsMainFundsContract;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.module.SelfChooseListModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * Holds the selected type and group name and passes them to the list module before every reload.
 * isCanLoadData ties scroll state to both the timer and the list updates.
 */
public class SelfChooseChildFragmentPresenter extends TkMvpPresenter<IHsMainFundsContract.ISelfChooseView> implements IHsMainFundsContract.ISelfChooseAction, BasePresenter, View.OnClickListener, TwoWayHeadView.SortTextClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * 当前显示的分类型自选组
     */
    private OptionalType mShowingType = OptionalType.ALL;

    /**
     * 当前显示的自选组名称
     */
    private String mCustomizeName = "我的自选";
    /**
     * Colour for zero or unsigned values; it is read from the skin once, in init.
     */
    private int mNormalColor;

    private Context mContext;
    private OptionalModule<OptionalBean> optionalModule;
    private CustomizeModuleImpl customizeModule;
    /**
     * Holds the database query and group-menu subscriptions so onPause can cancel them. The
     * conversion subscription in reFreshDataList is not added here; it disposes itself after its
     * first event.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    private SelfChooseListModuleImpl optionalListModule;
    private TimerRefreshTask mTimerRefreshTask;
    /**
     * True only while the RecyclerView is idle. It starts true so the first load reaches the view
     * before any scroll event.
     */
    private boolean isCanLoadData = true;
    private int[] mHeadFields;
    /**
     * The order of these headers sets the order of itemDatas and colorsInt in every converted row.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans;
    /**
     * One list reused for every conversion. transData clears and refills it, and reFreshDataList
     * hands a copy of it to the view each time.
     */
    private ArrayList<TwoWayItemBean> mResultList = new ArrayList<>();

    /**
     * Calls init here, so the modules and timer exist before any lifecycle method or click handler
     * runs.
     */
    public SelfChooseChildFragmentPresenter(Context context, int[] headFields, ArrayList<TwoWayHeadBean> headBeans) {
        mContext = context;
        this.mHeadBeans = headBeans;
        this.mHeadFields = headFields;
        init();
    }

    public void init() {
        mNormalColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        optionalModule = OptionalModuleImpl.getInstance();
        customizeModule = CustomizeModuleImpl.getInstance();
        // Passes this presenter to the module, which receives it as its constructor argument.
        optionalListModule = new SelfChooseListModuleImpl(this);
        mTimerRefreshTask = new TimerRefreshTask();
        // The observer never intercepts, always reports a forced refresh, and treats a tick as an
        // auto refresh only when DateUtils.isRefreshTime accepts the time for "HK".
        mTimerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long timeNow) {
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                return true;
            }

            @Override
            public boolean isAutoRefresh(long timeNow) {
                return DateUtils.isRefreshTime(timeNow, "HK");
            }

            public void onAutoRefresh(long timeNow) {
                // A tick that arrives while the list is scrolling is dropped, not queued; the next
                // tick tries again.
                if (isCanLoadData)
                    optionalListModule.getOptionalNetData(mShowingType);
            }
        });

    }


    @Override
    public void searchGroup() {

    }

    @Override
    public void registerListener(int ID, View view) {
        // The ID picks which listener to attach, and the view is cast to match, so passing the
        // wrong view type for an ID throws ClassCastException. Unknown IDs are ignored.
        switch (ID) {
            case 9995:
                TwoWayHeadView sortIdsView = (TwoWayHeadView) view;
                sortIdsView.setSortTextClickListener(this);
                break;
            case 9997:
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                refreshLayout.setOnRefreshListener(this);
                break;
            case 9996:
                // Reuses the refreshLayout variable declared in the case above, because all cases
                // of a switch share one scope.
                refreshLayout = (SmartRefreshLayout) view;
                refreshLayout.setOnLoadMoreListener(this);
                break;
            case 1:
                view.setOnClickListener(this);
                break;
            case 9994:
                RecyclerView selfChooseListView = (RecyclerView) view;
                selfChooseListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Only SCROLL_STATE_IDLE allows loading; dragging and settling both block
                        // auto refresh and list updates.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isCanLoadData = true;
                        } else {
                            isCanLoadData = false;
                        }
                    }

                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
                break;
        }
    }

    @Override
    public void getDataList() {
        // Always reloads for the stored type and group, not for any passed value.
        reqOptionalDataFromDbAndNet(mShowingType, mCustomizeName);
    }


    @Override
    public void onResume() {
        // Pushes the stored type and group back to the list module before the timer restarts, so
        // ticks fetch the group that is shown.
        if (optionalListModule != null) {
            optionalListModule.setShowingType(mShowingType);
            optionalListModule.setCustomizeName(mCustomizeName);
        }
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.start();
        }
    }

    @Override
    public void onPause() {
        // Cancels pending database and group-menu work so their callbacks do not reach a paused
        // view.
        disposable.clear();
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (optionalListModule != null) {
            optionalListModule.onRelease();
        }
        if (mTimerRefreshTask != null) {
            mTimerRefreshTask.destroy();
            // Set to null so a later onResume or onPause skips the destroyed task through its null
            // checks.
            mTimerRefreshTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The group popup opens at once with an empty list, and loadCustomizeList fills it in
        // asynchronously.
        if (id == R.id.fragment_tk_hq_self_choose_name_tv) {
            if (hasViewSubscribers()) {
                getView().showOptionalGroup(new ArrayList<>());
            }
            loadCustomizeList();
        }
    }

    /**
     * Maps a header ID to the sort type stored in SelfChooseListModuleImpl, and any unlisted ID to
     * -1. For example, header 7 gives sort type 20 and header 137 gives 19.
     */
    private int getSortType(int headID) {
        int type;
        switch (headID) {
            case 2:
                type = 3;
                break;
            case 1:
                type = 0;
                break;
            case 14:
                type = 12;
                break;
            case 7:
                type = 20;
                break;

            case 98:
                type = 21;
                break;
            case 99:
                type = 22;
                break;

            case 138:
                type = 17;
                break;
            case 137:
                type = 19;
                break;
            case 136:
                type = 18;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public void sortOnClick(View view, int sortPosition, TwoWayHeadBean headBean, int optState) {
        int nextSortType = getSortType(headBean.getHeadID());
        int sortOrder = 1;
        // Sort state 1 gives order 2, while states 0 and 2 and any other value give order 1. For
        // example, optState 1 on header 2 sets type 3 and order 2 before the reload.
        switch (optState) {
            case 0:
                sortOrder = 1;
                break;
            case 1:
                sortOrder = 2;
                break;
            case 2:
                sortOrder = 1;
                break;
        }
        // The sort is stored before getDataList so the reload sorts with the new settings.
        setSortMethod(nextSortType, sortOrder);
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDataList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    /**
     * Finishes the pull-to-refresh after 800 ms with the given result. It does nothing when no
     * view or no refresh layout is attached.
     */
    public void refreshComplete(boolean isSuccess) {
        if (hasViewSubscribers())
            if (getView().getSmartRefreshLayout() != null)
                getView().getSmartRefreshLayout().finishRefresh(800, isSuccess);
    }


    /**
     * 加载自选分组并刷新分组菜单
     */
    private void loadCustomizeList() {
        // take(1) uses only the first group list the query emits. DataUtil.createSelfOptionalGroup
        // then builds the menu with the current group name off the main thread, and the result
        // moves to the UI thread for the view.
        disposable.add(customizeModule.query()
                .take(1)
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap((Function<List<CustomizeBean>, Flowable<List<CustomizeBean>>>) customizeBeans -> {
                    List<CustomizeBean> customizeBeans1 = DataUtil.createSelfOptionalGroup(customizeBeans, mCustomizeName);
                    return Flowable.just(customizeBeans1);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(customizeBeans -> {

                    if (hasViewSubscribers()) {
                        if (hasViewSubscribers()) {
                            getView().refreshOptionalGroup(customizeBeans);//更新自选弹框
                        }
                    }
                }));
    }

    @Override
    public void selectCustomize(CustomizeBean customizeBean) {
        // A null group is ignored and keeps the current selection.
        if (ObjectUtil.isNUll(customizeBean)) {
            return;
        }
        OptionalType optionalType = OptionalType.ALL;
        // Group IDs 0 to 4 map to ALL, HS, HK, CC and OTHER; any other ID keeps the default ALL.
        // For example, a group with ID 2 switches the list to HK.
        switch (customizeBean.getCustomizeGroupId()) {
            case 0:
                optionalType = OptionalType.ALL;
                break;
            case 1:
                optionalType = OptionalType.HS;
                break;
            case 2:
                optionalType = OptionalType.HK;
                break;
            case 3:
                optionalType = OptionalType.CC;
                break;
            case 4:
                optionalType = OptionalType.OTHER;
                break;
        }
        this.mShowingType = optionalType;
        this.mCustomizeName = customizeBean.getCustomizeName();
        // Updates the module first, then the title, then reloads, so the reload uses the new type
        // and name.
        if (optionalListModule != null) {
            optionalListModule.setShowingType(mShowingType);
            optionalListModule.setCustomizeName(mCustomizeName);
        }
        if (hasViewSubscribers()) {
            getView().setTitleGroupName(mCustomizeName);
        }
        getDataList();//刷新自选列表数据
    }


    @Override
    public OptionalType getOptionalType() {
        return mShowingType;
    }


    /**
     * Calls static setters, so the sort is shared by every SelfChooseListModuleImpl user, not only
     * this presenter.
     */
    public void setSortMethod(int sortType, int sortOrder) {
        SelfChooseListModuleImpl.setSortType(sortType);
        SelfChooseListModuleImpl.setSortOrder(sortOrder);
    }

    @Override
    public void reqOptionalDataFromDbAndNet(OptionalType swtichType, String customizeName) {
        //从数据库获取数据（带缓存功能）
        disposable.add(getOptionalDbList(swtichType, customizeName)
                .flatMap((Function<List<OptionalBean>, Flowable<Integer>>) quoteListItemBeans -> {
                    // Only whether the database list is empty matters from here on. The list
                    // itself has already been given to the list module in getOptionalDbList.
                    if (quoteListItemBeans.size() == 0) {
                        return Flowable.just(0);
                    } else {
                        return Flowable.just(1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(justDatas -> {
                    // An empty result shows the empty list and ends the refresh, but only while
                    // the list is idle. A non-empty result starts the network request for the
                    // stored mShowingType.
                    if (justDatas == 0) {
                        if (hasViewSubscribers() && isCanLoadData) {
                            //无本地数据显示无自选提示
                            getView().showListData(new ArrayList<>());
                            refreshComplete(true);
                        }
                    } else
                        sendOptionListNetRequest(mShowingType);
                }, throwable -> {
                }));
    }

    @Override
    public Flowable<List<OptionalBean>> getOptionalDbList(OptionalType swtichType, String customizeName) {
        // With no view attached this emits an empty list. reqOptionalDataFromDbAndNet then sees
        // zero, fails its view check and does nothing.
        if (!hasViewSubscribers())
            return Flowable.just(new ArrayList<>());
        return optionalModule.optionalDbQuery(swtichType, customizeName)
                .flatMap(list -> {
                    // The order matters: the code map and stock codes are built from the database
                    // rows before the memory-cached list is sorted. A null sorted list becomes an
                    // empty one.
                    optionalListModule.initializationCodeMap(list);
                    optionalListModule.generateStockCodes(swtichType, list);
                    List<OptionalBean> list1 = optionalListModule.sortFromMemoryCacheOptionalList();
                    if (list1 == null) {
                        return Flowable.just(new ArrayList<>());
                    }
                    return Flowable.just(list1);
                });

    }


    @Override
    public void sendOptionListNetRequest(OptionalType swtichType) {
        //从网络请求数据
        optionalListModule.getOptionalData(swtichType);
    }

    @Override
    public void reFreshDataList(Flowable<List<OptionalBean>> flowable) {
        // Conversion runs on the computation scheduler and the view is updated on the UI
        // scheduler. Each emitted list is a new copy, so a later conversion does not change rows
        // the view already holds.
        flowable.observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<List<OptionalBean>, Publisher<ArrayList<TwoWayItemBean>>>() {
                    @Override
                    public Publisher<ArrayList<TwoWayItemBean>> apply(@NonNull List<OptionalBean> list) throws Exception {
                        transData(list);
                        // Emits a copy of the shared list, so a later transData call does not
                        // mutate the list the view already holds.
                        return Flowable.just(new ArrayList<>(mResultList));
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DisposableSubscriber<ArrayList<TwoWayItemBean>>() {
                    @Override
                    public void onNext(ArrayList<TwoWayItemBean> twoWayItemBeans) {
                        // While the list is scrolling the converted rows are thrown away and not
                        // kept; the next refresh converts them again.
                        if (hasViewSubscribers() && isCanLoadData) {
                            getView().showListData(twoWayItemBeans);
                            refreshComplete(true);
                        }
                        dispose();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error sends null to the view and finishes the refresh as failed, even
                        // when no view is attached.
                        if (hasViewSubscribers())
                            getView().showListData(null);
                        refreshComplete(false);
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Rebuilds mResultList with one row per bean; a null or empty input leaves it empty. The row
     * colour comes from the sign of getChangeValue: for example, 0.35 gives the up colour, -0.2
     * the down colour and 0 the normal colour. Each header name appends one text and one colour. A
     * header name not listed in the switch adds nothing, so that row has fewer values than there
     * are headers.
     */
    private void transData(List<OptionalBean> list) {
        mResultList.clear();
        if (list != null && list.size() > 0) {
            for (OptionalBean hsBean : list) {
                TwoWayItemBean entity = new TwoWayItemBean();
                entity.setName(hsBean.getName());
                entity.setMarket(hsBean.getMarket());
                entity.setCode(hsBean.getCode());
                entity.setType(hsBean.getType());
                entity.setSubType(hsBean.getSubType());
                ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                ArrayList<Integer> colorsInt = new ArrayList<>(mHeadBeans.size());
                double change = hsBean.getChangeValue();
                int color = mNormalColor;
                if (change > 0) {
                    color = QuotationConfigUtils.sPriceUpColorInt;
                } else if (change < 0) {
                    color = QuotationConfigUtils.sPriceDownColorInt;
                } else {
                    color = mNormalColor;
                }

                for (TwoWayHeadBean headBean : mHeadBeans) {
                    switch (headBean.getHeadName()) {
                        case "最新":
                            itemDatas.add(NumberUtils.format(hsBean.getNow(), hsBean.getType()));
                            colorsInt.add(color);
                            break;
                        case "涨幅":
                            // The ratio is scaled by 100 before formatting to two places with a %
                            // suffix, so 0.0123 is formatted from 1.23.
                            itemDatas.add(NumberUtils.format(hsBean.getChangeRatio() * 100, 2) + "%");
                            colorsInt.add(color);
                            break;
                        case "主力净流入":
                            double mainFundsFlow = hsBean.getMainFundsFlow();
                            // The flow is multiplied by 10000 before Chinese-unit formatting, so a
                            // stored 12.5 is formatted from 125000.
                            itemDatas.add(NumberUtils.formatToChinese(mainFundsFlow * 10000, 2, true));//取股币单位
                            // This column and the other flow columns are coloured by the sign of
                            // their own value, not by the row's change colour.
                            colorsInt.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "主力流入":
                            mainFundsFlow = hsBean.getMainFundsFlowIn();
                            itemDatas.add(NumberUtils.formatToChinese(mainFundsFlow * 10000, 2, true));//取股币单位
                            colorsInt.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "主力流出":
                            mainFundsFlow = hsBean.getMainFundsFlowOut();
                            itemDatas.add(NumberUtils.formatToChinese(mainFundsFlow * 10000, 2, true));//取股币单位
                            colorsInt.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "成交额":
                            // Turnover has its own formatter and always uses the normal colour.
                            itemDatas.add(NumberUtils.formatToChineseTurnover(hsBean.getTurnover()));
                            colorsInt.add(mNormalColor);
                            break;
                        case "5日涨幅":
                            mainFundsFlow = hsBean.getFiveDayPer();
                            // Like the change ratio, the five- and ten-day values are multiplied
                            // by 100 before the % suffix is added.
                            itemDatas.add(NumberUtils.format(mainFundsFlow * 100, 2) + "%");
                            colorsInt.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "10日涨幅":
                            mainFundsFlow = hsBean.getTenDayPer();
                            itemDatas.add(NumberUtils.format(mainFundsFlow * 100, 2) + "%");
                            colorsInt.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);

                            break;
                        case "涨速":
                            mainFundsFlow = hsBean.getFiveChange();
                            // Unlike the other percent columns, this value is formatted as stored,
                            // without multiplying by 100, before the % suffix is added.
                            itemDatas.add(NumberUtils.format(mainFundsFlow, 2) + "%");
                            if (mainFundsFlow > 0) {
                                colorsInt.add(QuotationConfigUtils.sPriceUpColorInt);
                            } else if (mainFundsFlow < 0) {
                                colorsInt.add(QuotationConfigUtils.sPriceDownColorInt);
                            } else {
                                colorsInt.add(mNormalColor);
                            }

                            break;
                    }
                }
                // Both lists have the same length, one entry per matched header, so each text
                // lines up with its colour.
                entity.setColorsInt(colorsInt);
                entity.setItemDatas(itemDatas);
                mResultList.add(entity);
            }
        }

    }

}
