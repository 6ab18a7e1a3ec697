/*
 * Loads a sortable, pageable stock list with main-fund-flow figures and turns each stock into a
 * row of formatted, colored cells for a two-way table. getDataList builds a request from the sort,
 * order and paging fields and sends it through a list module. Results from that request, and data
 * the module pushes on its own, both pass through showObserveData, which converts them on the
 * computation scheduler and delivers them to the view on the UI scheduler. The view hands its
 * widgets to registerListener, so sort taps, refresh, load-more and scroll state all feed back
 * into the request fields or the display.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment.IHsMainFundsContract;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.ListMoreFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;

import org.reactivestreams.Publisher;

public class HsChildFragmentPresenter extends TkMvpPresenter<IHsMainFundsContract.ICommonView> implements IHsMainFundsContract.ICommonAction, BasePresenter, View.OnClickListener, TwoWayHeadView.SortTextClickListener,OnRefreshListener, OnLoadMoreListener {
    //默认允许加载数据为true
    private boolean isCanLoadData = true;

    /**
     * Created in init, then released and cleared in onDestroy; every request and every pushed
     * update goes through it.
     */
    private ListMoreFragmentModuleImpl mModuleImpl;

    /**
     * Registered with the module in init and also sent as the list server type, so requested and
     * pushed data share one service type.
     */
    private int mListServiceType = 8001;

    /**
     * Filter, sort field and order are sent as they stand; sortOnClick replaces the sort field
     * with the tapped header's ID and the order with its sort type.
     */
    private String mType = "0:2:9:18";
    private int mSort = 138;
    private int mOrder = 0;
    /**
     * The page number stays 1; load-more grows the page size instead, so each load refetches the
     * whole list from the first row.
     */
    private int mCurPage = 1;
    private int mRowOfPage = 20;
    /**
     * A shared buffer that transData refills; callers lock it and emit a copy, so a later
     * conversion cannot change a list the view already holds.
     */
    private ArrayList<TwoWayItemBean> mResultList = new ArrayList<>();
    /**
     * Header order sets the cell order in every row, with one text and one color per header whose
     * name transData recognises.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans;
    private int[] mHeadFields;
    /**
     * True after pull-to-refresh and false after load-more; refreshComplete uses it to choose
     * which indicator to finish.
     */
    private boolean isDownRefresh;
    /**
     * Read once from the skin resources in the constructor; used for zero changes and for the
     * turnover column.
     */
    private int mNormalColor;

    public HsChildFragmentPresenter(int[] fields, ArrayList<TwoWayHeadBean> headBeans) {
        mHeadBeans = headBeans;
        mHeadFields = fields;
        init();
        initColor();
    }

    public void init() {
        // Guarded so a repeat call keeps the current module; after onDestroy clears it, a new call
        // builds a fresh one.
        if (mModuleImpl == null) {
            mModuleImpl = new ListMoreFragmentModuleImpl();
            mModuleImpl.addServiceType(mListServiceType);
            // Pushed data for the registered service type goes through the same conversion and
            // display path as a direct request.
            mModuleImpl.addDataObserver((serviceType, dataFlowable) -> showObserveData(dataFlowable));
        }
    }

    private void initColor(){
        mNormalColor = SkinCompatResources.getInstance().getColor(com.jalvirex.android.tk_hq_quotation.R.color.tk_hq_main_tv_color);
    }

    @Override
    public void registerListener(int viewID, View view) {
        // The view passes each widget with an ID: 9995 is the sortable header, 9996 and 9997 are
        // the refresh layout for load-more and refresh, 1 is a plain click target, and 9994 is the
        // list.
        switch (viewID) {
            case 9995:
                ((TwoWayHeadView) view).setSortTextClickListener(this);
                break;
            case 9996:
                ((SmartRefreshLayout) view).setOnLoadMoreListener(this);
                break;
            case 9997:
                ((SmartRefreshLayout) view).setOnRefreshListener(this);
                break;
            case 1:
                view.setOnClickListener(this);
                break;
            case 9994:
                ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Loading is allowed only while the list is idle; results that arrive
                        // during a drag or fling are not shown by onNext.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isCanLoadData = true;
                        } else {
                            isCanLoadData = false;
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataList() {
        // Returns early only when the module and the fields are both missing.
        if (mModuleImpl == null && mHeadFields == null) {
            return;
        }
        assert mModuleImpl != null;
        QuoteListParameter parameter = new QuoteListParameter();
        parameter.setFields(mHeadFields);
        parameter.setListServerType(mListServiceType);
        // All numbers go as strings; with the defaults the request carries sort field "138", order
        // "0", page "1" and 20 rows.
        parameter.setSortField(mSort + "");
        parameter.setSortOrder(mOrder + "");
        parameter.setType(mType);
        parameter.setCurPage(mCurPage + "");
        parameter.setRowOfPage(mRowOfPage + "");
        showObserveData(mModuleImpl.getListData(mListServiceType, parameter));
    }

    /**
     * Conversion runs on the computation scheduler under a lock on the shared list, and display
     * runs on the UI scheduler.
     */
    private void showObserveData(Flowable<ArrayList<BaseFieldBean>> flowable) {
        flowable
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<ArrayList<BaseFieldBean>, Publisher<? extends ArrayList<TwoWayItemBean>>>() {
                    @Override
                    public Publisher<? extends ArrayList<TwoWayItemBean>> apply(ArrayList<BaseFieldBean> quoteListItemBeans) throws Exception {
                        synchronized (mResultList) {
                            transData(quoteListItemBeans);
                            // transData clears and refills the shared list on each emission; a
                            // copy of it is emitted.
                            return Flowable.just(new ArrayList<TwoWayItemBean>(mResultList));
                        }
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DisposableSubscriber<ArrayList<TwoWayItemBean>>() {
                    // The subscriber disposes itself after the first item, an error or completion,
                    // so each stream updates the view at most once.
                    @Override
                    public void onNext(ArrayList<TwoWayItemBean> twoWayItemBeans) {
                        // When no view is attached or the list is scrolling, nothing is shown and
                        // the refresh indicator is left unfinished.
                        if (hasViewSubscribers() && isCanLoadData) {
                            getView().showListData(twoWayItemBeans);
                            refreshComplete(true);
                        }
                        dispose();
                    }

                    // On failure an attached view gets a null list, and the indicator is finished
                    // as failed.
                    @Override
                    public void onError(Throwable t) {
                        if (hasViewSubscribers()) {
                            getView().showListData(null);
                        }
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
     * Rebuilds the shared list from scratch, and a null or empty input leaves it empty. Each item
     * is cast to StockFieldBean, so any other kind throws inside flatMap and reaches onError.
     */
    private void transData(ArrayList<BaseFieldBean> quoteListItemBeans) {
        mResultList.clear();
        if (quoteListItemBeans != null && quoteListItemBeans.size() > 0) {
            StockFieldBean hsBean;
            TwoWayItemBean twoWayItemBean;
            for (BaseFieldBean baseBean : quoteListItemBeans) {
                hsBean = (StockFieldBean) baseBean;
                twoWayItemBean = new TwoWayItemBean();
                // Uses the long name when present and otherwise the short name.
                String stockName = hsBean.getStockLongName();
                if (TextUtils.isEmpty(stockName)) {
                    stockName = hsBean.getStockName();
                }
                twoWayItemBean.setName(stockName);
                twoWayItemBean.setMarket(hsBean.getMarket());
                twoWayItemBean.setCode(hsBean.getStockCode());
                twoWayItemBean.setType(hsBean.getType());
                twoWayItemBean.setSubType(hsBean.getSubType());

                ArrayList<String> beans = new ArrayList<>(mHeadBeans.size());
                ArrayList<Integer> colors = new ArrayList<>(mHeadBeans.size());

                // The sign of the change picks one color for both the price and change-percent
                // cells: positive gives the up color, negative the down color, zero the normal
                // color.
                double changePer = hsBean.getChange();
                int mainColor;
                if(changePer>0){
                    mainColor = QuotationConfigUtils.sPriceUpColorInt;
                } else if(changePer<0){
                    mainColor = QuotationConfigUtils.sPriceDownColorInt;
                } else {
                    mainColor = mNormalColor;
                }
                for (TwoWayHeadBean headBean : mHeadBeans) {
                    //这里不需要进行排序操作，可以直接放置到对应顺序
                    double turnOver;
                    double fiveChange;
                    // Headers are matched by their display text, so a header with any other text
                    // falls to default and adds no cell, leaving the row shorter than the header
                    // list.
                    switch (headBean.getHeadName()) {
                        case "最新":
                            beans.add(NumberUtils.format(hsBean.getCurPri(), hsBean.getType()));
                            colors.add(mainColor);
                            break;
                        case "涨幅":
                            // The ratio is scaled to a percentage, so 0.0123 is formatted from
                            // 1.23 with two decimals and "%" appended.
                            beans.add(NumberUtils.format(hsBean.getChangePer()*100.0,2) + "%");
                            colors.add(mainColor);
                            break;
                        case "成交额":
                            beans.add(NumberUtils.formatToChineseTurnover(hsBean.getAmount()));
                            colors.add(mNormalColor);
                            break;
                        case "主力流入":
                            turnOver = hsBean.getMainFundsFlowIn();
                            // Fund-flow values are multiplied by 10000 before Chinese-unit
                            // formatting, so 1.5 is passed as 15000; each flow cell is colored by
                            // its own sign.
                            beans.add(NumberUtils.formatToChinese(turnOver * 10000, 2, true));
                            colors.add(turnOver == 0 ? mNormalColor : turnOver > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "主力净流入":
                            turnOver = hsBean.getMainFundsFlow();
                            beans.add(NumberUtils.formatToChinese(turnOver * 10000, 2, true));
                            colors.add(turnOver == 0 ? mNormalColor : turnOver > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "主力流出":
                            turnOver = hsBean.getMainFundsFlowOut();
                            beans.add(NumberUtils.formatToChinese(turnOver * 10000, 2, true));
                            colors.add(turnOver == 0 ? mNormalColor : turnOver > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "5日涨幅":
                            double fiveDayPer = hsBean.getFiveDayPer();
                            beans.add(NumberUtils.format(fiveDayPer*100.0,2) + "%");
                            colors.add(fiveDayPer == 0 ? mNormalColor : fiveDayPer > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "10日涨幅":
                            double tenDayPer = hsBean.getTenDayPer();
                            beans.add(NumberUtils.format(tenDayPer*100.0,2) + "%");
                            colors.add(tenDayPer == 0 ? mNormalColor : tenDayPer > 0 ? QuotationConfigUtils.sPriceUpColorInt : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "涨速":
                            // Unlike the other percent columns this value is not multiplied by
                            // 100; it is formatted as it stands with "%" appended.
                            fiveChange = hsBean.getFiveChange();
                            beans.add(NumberUtils.format(fiveChange,2) + "%");
                            if (fiveChange > 0) {
                                colors.add(QuotationConfigUtils.sPriceUpColorInt);
                            } else if (fiveChange < 0) {
                                colors.add(QuotationConfigUtils.sPriceDownColorInt);
                            } else {
                                colors.add(mNormalColor);
                            }
                            break;
                        default:
                            break;
                    }
                }
                twoWayItemBean.setColorsInt(colors);
                twoWayItemBean.setItemDatas(beans);
                mResultList.add(twoWayItemBean);
            }
        }
    }

    /**
     * Lifecycle calls are forwarded to the module: resume maps to onResume and pause maps to
     * onStop.
     */
    @Override
    public void onResume() {
        if (mModuleImpl != null) {
            mModuleImpl.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mModuleImpl != null) {
            mModuleImpl.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (mModuleImpl != null) {
            mModuleImpl.onRelease();
        }
        mModuleImpl = null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The tapped header's ID becomes the sort field and its sort type becomes the order; the page
     * size is kept, so the whole loaded range is refetched in the new order.
     */
    @Override
    public void sortOnClick(View view, int position, TwoWayHeadBean twoWayHeadBean, int sortType) {
        mSort = twoWayHeadBean.getHeadID();
        mOrder = sortType;
        getDataList();
    }

    /**
     * Pull-to-refresh shrinks the request back to one page of 20 rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isDownRefresh = true;
        mCurPage = 1;
        mRowOfPage = 20;
        getDataList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isDownRefresh = false;
        mCurPage = 1;
        // Each load-more widens the single page by 20 rows, from 20 to 40 to 60, and refetches the
        // earlier rows along with the new ones.
        mRowOfPage += 20;
        getDataList();
    }

    /**
     * Finishes the indicator opened by the last gesture: the refresh indicator after a pull, with
     * an 800 ms delay, and the load-more indicator otherwise, including before any gesture because
     * isDownRefresh starts false.
     */
    public void refreshComplete(boolean isSuccessFul) {
        if (hasViewSubscribers()) {
            if (getView().getSmartRefreshLayout() != null) {
                if (isDownRefresh) {
                    getView().getSmartRefreshLayout().finishRefresh(800, isSuccessFul);
                } else {
                    getView().getSmartRefreshLayout().finishLoadMore(isSuccessFul);
                }
            }
        }
    }
}
