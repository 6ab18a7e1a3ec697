/*
 * Loads watchlist groups and their stocks for the view and turns widget events into view calls.
 * The group query moves to the computation scheduler, where DataUtil.createOptionalGroup reshapes
 * the list, then returns to the UI thread. There it shows the tabs, selects the tab whose name
 * matches the view's current group, and loads that group's items. Item loads map the group id to
 * an OptionalType and use only the first result. One instance also listens for scrolls, tab
 * clicks, item clicks, long clicks and the sync button.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DataUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.CustomizeModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModule;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.listener.OnItemDragListener;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * A single instance is registered as scroll listener, tab listener, gesture callback, drag
 * listener, click and long-click listener.
 */
public class MultipleStocksListPresenter extends RecyclerView.OnScrollListener
        implements MultipleStocksContract.MultipleStocksPresenter, NavigaterView
        .OnTabLightChangeListener, NavigaterView.OnTabClickListener, ExpandableRecyclerView
        .RecyclerViewGestureCallBack, OnItemDragListener<OptionalBean>, BaseQuickAdapter
        .OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener {
    private MultipleStocksContract.MultipleStocksView stocksView;
    private CustomizeModule<CustomizeBean> module;
    private OptionalModule<OptionalBean> optionalModule;
    /**
     * Group list from the last successful load. onTabClick indexes into it, so it is null until
     * loadCustomizeData delivers.
     */
    private List<CustomizeBean> customizeBeans;
    /**
     * Holds every load subscription; it is cleared once it holds more than 200, and in release.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private int startDragPos = -1;
    //用于设置可视区域，不可见区域刷新时不请求，抑制
    private int firstVisibleItem = -1;
    private int lastVisibleItem = -1;

    public MultipleStocksListPresenter(MultipleStocksContract.MultipleStocksView
        stocksView) {
        this.stocksView = stocksView;
        // Hands the view this presenter, so the view and presenter reference each other.
        this.stocksView.setPresenter(this);
        this.module = CustomizeModuleImpl.getInstance();
        this.optionalModule = OptionalModuleImpl.getInstance();
    }

    @Override
    public void registerListener(int eventType, View view) {
        switch (eventType) {
            case 158:
                // Each case casts the view to the type it needs, so a view of another type throws
                // ClassCastException. Codes not listed are ignored.
                RecyclerView rc = (RecyclerView) view;
                rc.addOnScrollListener(this);
                break;
            case 2454:
                ExpandableRecyclerView ec = (ExpandableRecyclerView) view;
                ec.setViewGestureCallBack(this);
                break;
            case 2455:
                NavigaterView nav = (NavigaterView) view;
                nav.setOnTabLightChangeListener(this);
                break;
            case 2456:
                NavigaterView nav2 = (NavigaterView) view;
                nav2.setOnTabClickListener(this);
                break;
            case 1: //同步按钮点击事件
                view.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void registerListener(int eventType, BaseQuickAdapter adapter) {
        switch (eventType) {
            // 156 sets the item click listener and 155 the long-click listener; other codes do
            // nothing.
            case 156:
                adapter.setOnItemClickListener(this);
                break;
            case 155:
                adapter.setOnItemLongClickListener(this);
                break;
            default:
                break;
        }
    }


    @Override
    public void loadCustomizeData() {
        // Clearing disposes the held subscriptions, including any still running.
        if (disposables.size() > 200) {
            disposables.clear();
        }
        disposables.add(module
                .query()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(customizeBeans -> Flowable.just(DataUtil.createOptionalGroup(customizeBeans)))
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(customizeBeans -> {
                            this.customizeBeans = customizeBeans;
                            if (null != stocksView) {
                                stocksView.showCustomizeInfo(customizeBeans);
                                // The search keeps the last group whose name matches the view's
                                // current group, and 0 if none match. For example, with names [A,
                                // B, A] and current A, the index is 2.
                                int index = 0;
                                if (null != stocksView.getCustomizeBean()) {
                                    String name = stocksView.getCustomizeBean().getCustomizeName();
                                    int size = customizeBeans.size();
                                    for (int i = 0; i < size; i++) {
                                        if (customizeBeans.get(i).getCustomizeName().equals(name)) {
                                            index = i;
                                        }
                                    }
                                    // The tab is selected only when the view has a current group;
                                    // otherwise the first group's items are loaded without
                                    // changing the tab.
                                    stocksView.setSelectNavigaterView(index);
                                }
                                // Loads the items of the chosen group, so the first screen shows
                                // data without a tab click.
                                getOptionalsData(this.customizeBeans.get(index));
                            }
                        },
                        throwable -> {
                            if (null != stocksView) {
                                stocksView.showCustomizeError();
                            }
                        }));
    }

    @Override
    public void loadOptionalData(List<OptionalBean> list) {
        if (null != stocksView) {
            stocksView.showOptionalData(list);
        }
    }

    @Override
    public void getOptionalsData(CustomizeBean customizeBean) {
        // Group ids 0 to 4 map to ALL, HS, HK, CC and OTHER. Any other id keeps ALL; for example,
        // id 3 gives CC and id 9 gives ALL.
        OptionalType type = OptionalType.ALL;
        switch (customizeBean.getCustomizeGroupId()) {
            case 0:
                type = OptionalType.ALL;
                break;
            case 1:
                type = OptionalType.HS;
                break;
            case 2:
                type = OptionalType.HK;
                break;
            case 3:
                type = OptionalType.CC;
                break;
            case 4:
                type = OptionalType.OTHER;
                break;
            default:
                break;
        }
        if (disposables.size() > 200) {
            disposables.clear();
        }
        // firstElement takes only the first emission from the database query and then ends the
        // subscription.
        disposables.add(optionalModule.optionalDbQuery(type ,customizeBean.getCustomizeName())
                .firstElement()
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(this::loadOptionalData,
                        throwable -> {
                            if (null != stocksView) {
                                stocksView.showCustomizeError();
                            }
                        }));
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void onTabLightChange(int newIndex, String tabName) {

    }

    @Override
    public void onTabClick(int index, String name) {
        // Relies on tab order matching customizeBeans, as built in showCustomizeInfo.
        CustomizeBean customizeBean = customizeBeans.get(index);
        if (null != stocksView) {
            stocksView.setCustomizeBean(customizeBean);
            // Stops push for the old group before loading the new one.
            stocksView.cancelPush();
        }
        getOptionalsData(customizeBean);
    }

    @Override
    public void zoomIn() {
        if (null != stocksView) {
            stocksView.gestureZoomIn();
        }
    }

    @Override
    public void zoomOut() {
        if (null != stocksView) {
            stocksView.gestureZoomOut();
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Records where a drag began; the move and end callbacks do nothing.
        startDragPos = pos;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder
            target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos, List<OptionalBean>
            optionalBeans) {
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != stocksView) {
            // The item view's parent is the RecyclerView, which gives the view holder to start the
            // drag.
            RecyclerView recyclerView = (RecyclerView) view.getParent();
            stocksView.startDrag((BaseViewHolder) recyclerView.getChildViewHolder(view));
        }
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(view.getContext(), StockDetailsFragmentsActivity.class);
        // Passes the tapped position and the adapter's whole list. The cast requires the adapter
        // data to be an ArrayList.
        intent.putExtra("StockListIndex", position);
        ArrayList<OptionalBean> list = (ArrayList<OptionalBean>) adapter.getData();
        intent.putParcelableArrayListExtra("StockList", list);
        // Needed for startActivity when the view's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        GridLayoutManager layoutManager =
                (GridLayoutManager) recyclerView.getLayoutManager();
        // Updated on every scroll event but only reported once scrolling stops.
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //recyclerview滚动状态变为非滚动状态时，才进行可视区域的回调
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (null != stocksView) {
                stocksView.setVisible(firstVisibleItem, lastVisibleItem);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int recordId = view.getId();
        if (recordId == R.id.hq_optional_addOptional_tip_bt_tv) { //同步持仓
            // The sync button's work is done outside this screen through the interaction helper.
            TransactionJumpHelper.getInstance().getExternalInteraction().toSynCCData();
        }
    }
}
