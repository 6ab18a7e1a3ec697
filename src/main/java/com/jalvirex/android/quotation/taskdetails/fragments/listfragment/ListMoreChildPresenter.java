/*
 * Turns quote rows from a list module into display rows for a two-way scrolling table, and reloads
 * them after sort clicks, pull-to-refresh, load-more, lifecycle calls and list-type switches. Each
 * request path ends in getDataList, which registers the current list type with the module, builds
 * a QuoteListParameter from the sort, order, type, page and row-count fields, and passes the
 * returned Flowable to showObserveData. Data the module pushes on its own goes through
 * showObserveData too. There transData runs on the computation scheduler under a lock on
 * mResultList: the list type picks a column mapping, and each header name picks one cell text and
 * one color. A copy of the rows reaches the view on the UI scheduler, and refreshComplete closes
 * whichever refresh or load-more indicator the last gesture opened.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.ListMoreFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayScrollView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;

/**
 * Serves as presenter for one list page and as the listener for its header, refresh layout and
 * RecyclerView, so registerListener can hand this same object to each widget. mListType,
 * mHeadBeans and the color fields are read on the computation thread inside transData, while the
 * other methods may change them.
 */
public class ListMoreChildPresenter extends RecyclerView.OnScrollListener implements ListMoreFragmentContract.ListMoreChildPresenter, TwoWayHeadView.SortTextClickListener, OnRefreshListener, OnLoadMoreListener, TwoWayScrollView.LeftRightStateListener{

    /**
     * Sent as the type of each request; both getDataList overloads that take a type replace it.
     */
    private String mType;
    /**
     * Source of list data and holder of the registered service types. It is null after onDestroy,
     * and every method that uses it checks for null first, so later calls do nothing with it.
     */
    private ListMoreFragmentModuleImpl mModuleImpl;
    private ListMoreFragmentContract.ListMoreChildView mView=null;
    private Disposable[] disposables=new Disposable[1];

    /**
     * Header ID of the column to sort by, sent as a string sort field; sortOnClick replaces it.
     */
    private int mSort;
    /**
     * Sort order reported by the header, sent as a string next to mSort.
     */
    private int mOrder;
    /**
     * List type of the next request; it also selects the column mapping in transData.
     */
    private int mListType;
    /**
     * List type last registered with the module. It equals mListType until a switch, and
     * getDataList uses the difference to remove the old type before adding the new one.
     */
    private int mLastListType;
    /**
     * Field IDs requested from the server, passed unchanged in every parameter.
     */
    private int[] mHeadFields;
    /**
     * Page index of each request. Every method that sets it uses 1, so the list grows through
     * mRowOfPage instead.
     */
    private int mCurPage=1;
    /**
     * Rows requested on that single page. Refresh and type changes reset it to 20, and each
     * load-more adds 20, giving 20, 40, 60 and so on.
     */
    private int mRowOfPage=20;
    /**
     * True after a pull-down refresh and false after a load-more; refreshComplete reads it to pick
     * the indicator to finish. It starts false, and sort clicks, resumes and type switches leave
     * it unchanged.
     */
    private boolean isDownRefresh;
    /**
     * Colors for rising, falling and unchanged values. initColor sets them at construction and on
     * each resume after the first.
     */
    private int mPriceUpColor;
    private int mNormalColor;
    private int mPriceDownColor;
    /**
     * Header columns. Their order sets the order of cells in each row, and their names select what
     * each cell shows.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans;
    /**
     * Working row list that transData refills. It is also the lock that keeps two deliveries from
     * rebuilding it at the same time.
     */
    private ArrayList<TwoWayItemBean> mResultList = new ArrayList<>();
    /**
     * Set to false while the RecyclerView scrolls. A batch delivered then is not shown, and
     * refreshComplete is not called for it.
     */
    private boolean isCanLoadData=true;
    /**
     * Lets onResume skip its reload on the first call only.
     */
    private boolean isFirstInit=true;
    /**
     * Read once when the presenter is created. When the data source type is 2, the up/down count
     * column of the 1002 group takes a ready-made text from the bean.
     */
    private boolean isSzy = DataSource.getInstance().getSourceType()== 2;

    /**
     * Stores the page setup and registers itself with the view. Both list-type fields start equal,
     * so the first getDataList removes nothing from the module. Colors are read last, so every row
     * built afterwards can use them.
     */
    public ListMoreChildPresenter(ListMoreFragmentContract.ListMoreChildView view, ListMoreFragmentModuleImpl moduleImpl, ArrayList<TwoWayHeadBean> headBeans, int[] headFields, int listType, String type, int sort, int order){
        mView = view;
        mModuleImpl = moduleImpl;
        this.mHeadBeans=headBeans;
        this.mHeadFields=headFields;
        this.mListType=listType;
        this.mLastListType=listType;
        this.mType=type;
        this.mOrder=order;
        this.mSort=sort;
        mView.setPresenter(this);
        if (moduleImpl != null) {
            // The lambda ignores serviceType, so a push for any registered type is converted with
            // the mapping of the current mListType.
            mModuleImpl.addDataObserver((serviceType, flowable) -> showObserveData(flowable));
        }
        initColor();
    }

    /**
     * Rise and fall colors come from static config fields, and the normal color comes from the
     * current skin. Rows already given to the view keep the int colors they were built with.
     */
    private void initColor(){
        mPriceUpColor = QuotationConfigUtils.sPriceUpColorInt;
        mPriceDownColor = QuotationConfigUtils.sPriceDownColorInt;
        mNormalColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
    }

    /**
     * The code decides which cast is applied and which listener this presenter becomes. A view of
     * another class than the one it is cast to throws ClassCastException, and an unknown code is
     * ignored.
     */
    @Override
    public void registerListener(int parameter, View view) {
        switch (parameter) {
            // sort header
            case 9995:
                ((TwoWayHeadView)view).setSortTextClickListener(this);
                break;
            // left/right scroll state of the header
            case 9993:
                ((TwoWayHeadView)view).setStateListener(this);
                break;
            // pull-down refresh
            case 9997:
                ((SmartRefreshLayout)view).setOnRefreshListener(this);
                break;
            // pull-up load more
            case 9996:
                ((SmartRefreshLayout)view).setOnLoadMoreListener(this);
                break;
            // list scroll
            case 9994:
                ((RecyclerView)view).addOnScrollListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and sends one request from the current fields, and does nothing while the module is
     * null. If the list type changed since the last call, the old type is removed before the new
     * one is added. For example, a switch from 1002 to 2003 removes 1002, records 2003 as the last
     * type, then adds 2003.
     */
    @Override
    public void getDataList() {
        if (mModuleImpl != null) {
            if (mLastListType != mListType) {
                mModuleImpl.reMoveServiceType(mLastListType);
                mLastListType = mListType;
            }
            // Added on every call, including calls where the type did not change.
            mModuleImpl.addServiceType(mListType);
            // A fresh parameter object per request; nothing from the previous request is reused.
            QuoteListParameter parameter = new QuoteListParameter();
            parameter.setFields(mHeadFields);
            parameter.setListServerType(mListType);
            // Numbers become strings by concatenation, so a sort ID of 5 is sent as "5" and
            // mRowOfPage 40 as "40".
            parameter.setSortField("" + mSort);
            parameter.setSortOrder("" + mOrder);
            parameter.setType(mType);
            parameter.setCurPage(mCurPage + "");
            parameter.setRowOfPage(mRowOfPage + "");
            // The returned Flowable is not stored; its subscription in showObserveData ends
            // itself.
            showObserveData(mModuleImpl.getListData(mListType, parameter));
        }
    }
    /**
     * Each call subscribes once and disposes after the first batch, an error or completion. A
     * Flowable that emits several times therefore delivers only its first batch through this
     * subscription. An exception thrown inside transData, such as a ClassCastException from a bean
     * that is not a StockFieldBean, reaches onError below.
     */
    private void showObserveData(Flowable<ArrayList<BaseFieldBean>> flowable) {
        // Conversion leaves the calling thread for the computation scheduler, and only the final
        // delivery returns to the UI scheduler.
        flowable.observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(quoteListItemBeans -> {
                    // The lock stops a second delivery from clearing mResultList while this one is
                    // still filling or copying it.
                    synchronized (mResultList) {
                        transData(quoteListItemBeans);
                        // The view gets its own copy of the rows. The next transData call clears
                        // and refills the working list on the computation thread.
                        return Flowable.just(new ArrayList<TwoWayItemBean>(mResultList));
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DisposableSubscriber<ArrayList<TwoWayItemBean>>() {
                    @Override
                    public void onNext(ArrayList<TwoWayItemBean> twoWayItemBeans) {
                        // Rows are shown only while a view is attached and the list is idle. A
                        // batch that arrives mid-scroll is skipped, and the indicator is left as
                        // it is.
                        if (mView != null && isCanLoadData) {
                            mView.showListData(twoWayItemBeans);
                            // Passing true reports success to whichever indicator refreshComplete
                            // picks.
                            refreshComplete(true);
                        }
                        dispose();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            mView.showListData(null);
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
     * Rebuilds mResultList from one batch of beans, and every bean is cast to StockFieldBean. The
     * list type picks a column mapping. Inside it, each header name that matches a case adds
     * exactly one cell text and one color, and a name with no case adds neither. The two lists
     * therefore stay equal in length and in header order, but can be shorter than mHeadBeans. A
     * null or empty batch, or a list type with no case, leaves mResultList empty, so the view gets
     * an empty list.
     */
    private void transData(ArrayList<BaseFieldBean> quoteListItemBeans) {
        // Cleared first so rows from the previous batch never mix with this one.
        mResultList.clear();
        if (quoteListItemBeans != null && quoteListItemBeans.size() > 0) {
            switch (mListType) {
                case 1002:
                case 1003:
                case 1004:
                case 1019:
                    for (BaseFieldBean fieldBean : quoteListItemBeans) {
                        StockFieldBean plateBean = (StockFieldBean) fieldBean;
                        TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                        twoWayItemBean.setName(plateBean.getStockName());
                        twoWayItemBean.setCode(plateBean.getStockCode());
                        twoWayItemBean.setType(plateBean.getType());
                        twoWayItemBean.setMarket(plateBean.getMarket());
                        twoWayItemBean.setSubType(plateBean.getSubType());
                        ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                        ArrayList<Integer> itemColors = new ArrayList<>(mHeadBeans.size());
                        // The sign of the change percent sets one color that the change-percent
                        // and latest-price cells share. For example, 0.0153 gives the rise color,
                        // -0.002 the fall color and exactly 0 the normal color.
                        double changePer = plateBean.getChangePer();
                        double fiveChange = plateBean.getFiveChange();
                        int numberColor;
                        if (changePer > 0){
                            numberColor=mPriceUpColor;
                        }else if (changePer < 0){
                            numberColor=mPriceDownColor;
                        }else {
                            numberColor=mNormalColor;
                        }
                        for (TwoWayHeadBean headBean : mHeadBeans) {
                            switch (headBean.getHeadName()) {
                                case "涨幅":
                                    // The change percent is multiplied by 100 before formatting
                                    // with 2, so 0.0153 is passed as 1.53 and then gets a "%"
                                    // suffix.
                                    itemDatas.add(NumberUtils.format((plateBean.getChangePer() * 100), 2) + "%");
                                    itemColors.add(numberColor);
                                    break;
                                case "最新":
                                    itemDatas.add(NumberUtils.format(plateBean.getCurPri(), 2));
                                    itemColors.add(numberColor);
                                    break;
                                case "成交额":
                                    itemDatas.add(NumberUtils.formatToChineseTurnover(plateBean.getAmount()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "总手":
                                    itemDatas.add(NumberUtils.formatToChineseCount(plateBean.getVolume()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "领涨股":
                                    itemDatas.add(plateBean.getTopStockName());
                                    itemColors.add(mNormalColor);
                                    break;
                                case "涨跌家数":
                                    // With isSzy set, the bean supplies this text as one string.
                                    // Otherwise the text joins the up and down counts, so 12 and 5
                                    // give "12/5".
                                    itemDatas.add(isSzy?plateBean.getSzyUpDownAmount():(plateBean.getUpAmount() + "/" + plateBean.getDownAmount()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "涨速":
                                    // Unlike the change percent, getFiveChange is formatted
                                    // without scaling by 100, and its own sign picks the color.
                                    itemDatas.add(NumberUtils.format(plateBean.getFiveChange(), 2) + "%");
                                    itemColors.add(fiveChange == 0 ? mNormalColor : (fiveChange > 0 ? mPriceUpColor : mPriceDownColor));
                                    break;
                                case "换手":
                                    // For types that StockTypeUtils.isGGT accepts, getHsl is
                                    // formatted as it is. For other types it is multiplied by 100
                                    // first, so 0.0123 becomes 1.23. A zero or negative value
                                    // shows a fixed "0.00%" in both cases.
                                    if (StockTypeUtils.isGGT(plateBean.getType())){
                                        itemDatas.add(plateBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(plateBean.getHsl(), 2) + "%"));
                                    }else{
                                        itemDatas.add(plateBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(plateBean.getHsl() * 100, 2) + "%"));
                                    }
                                    itemColors.add(mNormalColor);
                                    break;
                                case "流通市值":
                                    // A zero or negative value shows "--" instead of a formatted
                                    // amount; the same holds for the market value below.
                                    itemDatas.add(plateBean.getLtsz() <= 0 ? "--" : NumberUtils.formatToChinese(plateBean.getLtsz(), 2,true));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "总市值":
                                    itemDatas.add(plateBean.getMarketValue() <= 0 ? "--" : NumberUtils.formatToChinese(plateBean.getMarketValue(), 2,true));
                                    itemColors.add(mNormalColor);
                                    break;
                                default:
                                    break;
                            }
                        }
                        twoWayItemBean.setColorsInt(itemColors);
                        twoWayItemBean.setItemDatas(itemDatas);
                        // The row is added even when no header matched, and then its cell lists
                        // are empty.
                        mResultList.add(twoWayItemBean);
                    }
                    break;
                case 2002:
                // Uses the same cell rules as the group above for the columns they share. The one
                // difference is that the up/down count column here always joins the two counts and
                // does not look at isSzy.
                for (BaseFieldBean fieldBean : quoteListItemBeans) {
                    StockFieldBean plateBean = (StockFieldBean) fieldBean;
                    TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                    twoWayItemBean.setName(plateBean.getStockName());
                    twoWayItemBean.setCode(plateBean.getStockCode());
                    twoWayItemBean.setType(plateBean.getType());
                    twoWayItemBean.setSubType(plateBean.getSubType());
                    ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                    ArrayList<Integer> itemColors = new ArrayList<>(mHeadBeans.size());
                    double changePer = plateBean.getChangePer();
                    double fiveChange = plateBean.getFiveChange();
                    int numberColor;
                    if (changePer > 0){
                        numberColor=mPriceUpColor;
                    }else if (changePer < 0){
                        numberColor=mPriceDownColor;
                    }else {
                        numberColor=mNormalColor;
                    }
                    for (TwoWayHeadBean headBean : mHeadBeans) {
                        switch (headBean.getHeadName()) {
                            case "领涨股":
                                itemDatas.add(plateBean.getTopStockName());
                                itemColors.add(mNormalColor);
                                break;
                            case "涨幅":
                                itemDatas.add(NumberUtils.format(plateBean.getChangePer() * 100 , 2) + "%");
                                itemColors.add(numberColor);
                                break;
                            case "最新":
                                itemDatas.add(NumberUtils.format(plateBean.getCurPri(), 2));
                                itemColors.add(numberColor);
                                break;
                            case "成交额":
                                itemDatas.add(NumberUtils.formatToChineseTurnover(plateBean.getAmount()));
                                itemColors.add(mNormalColor);
                                break;
                            case "总手":
                                itemDatas.add(NumberUtils.formatToChineseCount(plateBean.getVolume()));
                                itemColors.add(mNormalColor);
                                break;
                            case "涨速":
                                itemDatas.add(NumberUtils.format(plateBean.getFiveChange(), 2) + "%");
                                itemColors.add(fiveChange == 0 ? mNormalColor : (fiveChange > 0 ? mPriceUpColor : mPriceDownColor));
                                break;
                            case "换手":
                                if (StockTypeUtils.isGGT(plateBean.getType())){
                                    itemDatas.add(plateBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(plateBean.getHsl(), 2) + "%"));
                                }else{
                                    itemDatas.add(plateBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(plateBean.getHsl() * 100, 2) + "%"));
                                }
                                itemColors.add(mNormalColor);
                                break;
                            case "涨跌家数":
                                itemDatas.add(plateBean.getUpAmount() + "/" + plateBean.getDownAmount());
                                itemColors.add(mNormalColor);
                                break;
                            default:
                                break;
                        }
                    }
                    twoWayItemBean.setColorsInt(itemColors);
                    twoWayItemBean.setItemDatas(itemDatas);
                    mResultList.add(twoWayItemBean);
                }
                break;
                case 1005:
                case 1006:
                case 1007:
                case 1008:
                case 1009:
                case 1010:
                case 1011:
                case 1012:
                case 1013:
                case 1014:
                case 1015:
                case 1016:
                case 1017:
                case 1018:
                case 1020:
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                case 3005:
                case 3006:
                case 3007:
                case 3008:
                case 3009:
                case 4002:
                case 4003:
                case 7001:
                case 7002:
                case 7003:
                case 7004:
                case 7005:
                case 7006:
                case 7007:
                case 7008:
                case 7009:
                case 7010:
                case 7011:
                case 7012:
                case 8001:
                case 8002:
                case 8003:
                case 8004:
                case 8007:
                case 8008:
                case 8009:
                case 8010:
                case 8011:
                case 8012:
                case 8013:
                case 8015:
                case 9001:
                case 9002:
                case 9003:
                case 9007:
                case 9008:
                case 9009:
                case 10002:
                case 30001:
                case 30002:
                case 30003:
                case 30004:
                    // This group colors price-like cells by the sign of getChange, not the change
                    // percent. It formats prices with the bean's type as the second argument
                    // instead of a fixed 2.
                    for (BaseFieldBean fieldBean : quoteListItemBeans) {
                        StockFieldBean hsBean = (StockFieldBean) fieldBean;
                        TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                        // The long name comes first. TextUtils.isEmpty treats null and "" alike,
                        // so either one falls back to the short name.
                        String name=hsBean.getStockLongName();
                        if (TextUtils.isEmpty(name)) {
                            name=hsBean.getStockName();
                        }
                        twoWayItemBean.setName(name);
                        twoWayItemBean.setMarket(hsBean.getMarket());
                        twoWayItemBean.setCode(hsBean.getStockCode());
                        twoWayItemBean.setType(hsBean.getType());
                        twoWayItemBean.setSubType(hsBean.getSubType());

                        ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                        ArrayList<Integer> itemColors = new ArrayList<>(mHeadBeans.size());
                        // getChange decides this group's shared color, so the latest price, change
                        // percent and change cells all follow its sign.
                        double mChange = hsBean.getChange();
                        int numberColor;
                        if (mChange > 0){
                            numberColor=mPriceUpColor;
                        }else if (mChange < 0){
                            numberColor=mPriceDownColor;
                        }else {
                            numberColor=mNormalColor;
                        }
                        for (TwoWayHeadBean headBean : mHeadBeans) {
                            switch (headBean.getHeadName()) {
                                case "最新":
                                    itemDatas.add(NumberUtils.format(hsBean.getCurPri(), hsBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "涨幅":
                                    itemDatas.add(NumberUtils.format(hsBean.getChangePer() * 100, 2) + "%");
                                    itemColors.add(numberColor);
                                    break;
                                case "涨跌":
                                    itemDatas.add(NumberUtils.format(hsBean.getChange(), hsBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "昨收":
                                    // The previous close is formatted by formatType2 with the type
                                    // and always uses the normal color.
                                    itemDatas.add(NumberUtils.formatType2(hsBean.getPrec(), hsBean.getType()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "换手":
                                    if (StockTypeUtils.isGGT(hsBean.getType())){
                                        itemDatas.add(hsBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(hsBean.getHsl(), 2) + "%"));
                                    }else{
                                        itemDatas.add(hsBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(hsBean.getHsl() * 100, 2) + "%"));
                                    }
                                    itemColors.add(mNormalColor);
                                    break;
                                case "最高": {
                                    // no high price yet: keep the normal color
                                    double high = hsBean.getHighPri() <= 0 ? 0 : hsBean.getHighPri() - hsBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hsBean.getHighPri(), hsBean.getType()));
                                    // With a previous close of 10, a high of 10.5 gives 0.5 and
                                    // the rise color. A high equal to the previous close gives 0
                                    // and the normal color.
                                    itemColors.add(high == 0 ? mNormalColor : (high > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "最低": {
                                    // Follows the same rule as the high: no low yet counts as 0,
                                    // otherwise the low minus the previous close picks the color.
                                    // A low of 9.8 against 10 gives the fall color.
                                    double low = hsBean.getLowPri() <= 0 ? 0 : hsBean.getLowPri() - hsBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hsBean.getLowPri(), hsBean.getType()));
                                    itemColors.add(low == 0 ? mNormalColor : (low > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "成交额":
                                    itemDatas.add(NumberUtils.formatToChineseTurnover(hsBean.getAmount()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "成交量":
                                    itemDatas.add(NumberUtils.formatToChineseCount(hsBean.getVolume()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "量比":
                                    itemDatas.add(NumberUtils.formatType2(hsBean.getVolRate(),2));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "市盈(动)":
                                    itemDatas.add(NumberUtils.format(hsBean.getPe(), 2));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "市净率":
                                    itemDatas.add(NumberUtils.format(hsBean.getPb(), 2));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "总市值":
                                    itemDatas.add(hsBean.getMarketValue() <= 0 ? "--" : NumberUtils.formatToChinese(hsBean.getMarketValue(), 2,true));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "流通市值":
                                    itemDatas.add(hsBean.getLtsz() <= 0 ? "--" : NumberUtils.formatToChinese(hsBean.getLtsz(), 2,true));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "振幅":
                                    // getFlux is multiplied by 100 like the change percent but
                                    // always uses the normal color.
                                    itemDatas.add(NumberUtils.format(hsBean.getFlux() * 100, 2) + "%");
                                    itemColors.add(mNormalColor);
                                    break;
                                case "委比":{
                                    double wb = hsBean.getWb();
                                    // getWb is multiplied by 100 for the text, and its unscaled
                                    // sign picks the color.
                                    itemDatas.add(NumberUtils.format(wb * 100, 2) + "%");
                                    itemColors.add(wb == 0 ? mNormalColor : (wb > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "净流入": {
                                    double moneyFlow = hsBean.getMoneyFlow();
                                    // getMoneyFlow is multiplied by 10000 before formatToChinese,
                                    // so 1.5 is passed as 15000. The color follows the sign of the
                                    // unscaled value.
                                    itemDatas.add(NumberUtils.formatToChinese(moneyFlow * 10000, 2,true));
                                    itemColors.add(moneyFlow == 0 ? mNormalColor : (moneyFlow > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "累计涨幅": {
                                    double totalChangePer = hsBean.getTotalChange();
                                    itemDatas.add(NumberUtils.format(hsBean.getTotalChange() * 100, 2) + "%");
                                    // Positive, zero and negative totals map to the rise, normal
                                    // and fall colors. The tests run in another order than in the
                                    // other cells, but the mapping is the same.
                                    itemColors.add(totalChangePer > 0? mPriceUpColor : (totalChangePer == 0 ? mNormalColor : mPriceDownColor));
                                }
                                break;
                                case "连续涨停":
                                    // Each of the three outcomes adds one text. A fixed label
                                    // appears when DateUtils.isToday accepts the market date as a
                                    // string. "--" appears for types that
                                    // StockTypeUtils.isSupport268Points accepts. Otherwise the
                                    // text is the day count plus a fixed suffix and a second part
                                    // chosen by isBrokenPate. Every outcome uses the normal color.
                                    if(DateUtils.isToday(hsBean.getMarketDate()+"")){
                                        itemDatas.add("今日上市");
                                    }
                                    else if(StockTypeUtils.isSupport268Points(hsBean.getType(),hsBean.getSubType()))itemDatas.add("--");
                                    else itemDatas.add(hsBean.getContinueLimitDays() + "日:" + (hsBean.isBrokenPate()?" ":"(未破板)"));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "涨速":
                                    // Written with if/else instead of the ternary used elsewhere,
                                    // but it applies the same three-way sign rule.
                                    double fiveChange = hsBean.getFiveChange();
                                    itemDatas.add(NumberUtils.format(fiveChange, 2) + "%");
                                    if (fiveChange > 0 ){
                                        itemColors.add(mPriceUpColor);
                                    }else if (fiveChange < 0){
                                        itemColors.add(mPriceDownColor);
                                    }else {
                                        itemColors.add(mNormalColor);
                                    }
                                    break;
                                case "流入金额":
                                    // Fund-in and fund-out amounts are multiplied by 10000 like
                                    // the net flow, but they always use the normal color.
                                    itemDatas.add(NumberUtils.formatToChinese(hsBean.getFundIn()*10000, 2,true));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "流出金额": {
                                    itemDatas.add(NumberUtils.formatToChinese(hsBean.getFundOut()*10000, 2,true));
                                    itemColors.add(mNormalColor);
                                }
                                break;
                                case "反向汇率": {
                                    itemDatas.add(NumberUtils.format(hsBean.getReverseRate(), hsBean.getType()));
                                    itemColors.add(mNormalColor);
                                }
                                break;
                                case "买入价":
                                    // A bid of exactly 0 shows "--" in the normal color. Otherwise
                                    // the bid minus the previous close picks the color, so a bid
                                    // of 10.02 against 10 shows in the rise color.
                                    double buyPriFiveChange = hsBean.getBuyPri() - hsBean.getPrec();
                                    if (hsBean.getBuyPri() == 0) {
                                        itemDatas.add("--");
                                        itemColors.add(mNormalColor);
                                    } else {
                                        itemDatas.add(NumberUtils.format(hsBean.getBuyPri(), hsBean.getType()));
                                        itemColors.add(buyPriFiveChange == 0 ? mNormalColor : (buyPriFiveChange > 0 ? mPriceUpColor : mPriceDownColor));
                                    }
                                    break;
                                case "卖出价":
                                    // The ask price uses the same rule: exactly 0 shows "--",
                                    // otherwise the difference to the previous close picks the
                                    // color.
                                    double sellPriFiveChange = hsBean.getSellPri() - hsBean.getPrec();
                                    if (hsBean.getSellPri() == 0) {
                                        itemDatas.add("--");
                                        itemColors.add(mNormalColor);
                                    } else {
                                        itemDatas.add(NumberUtils.format(hsBean.getSellPri(), hsBean.getType()));
                                        itemColors.add(sellPriFiveChange == 0 ? mNormalColor : (sellPriFiveChange > 0 ? mPriceUpColor : mPriceDownColor));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        twoWayItemBean.setColorsInt(itemColors);
                        twoWayItemBean.setItemDatas(itemDatas);
                        mResultList.add(twoWayItemBean);
                    }
                    break;
                case 2003:
                case 2004:
                case 2005:
                case 2006:
                case 2007:
                case 2008:
                case 2009:
                case 2010:
                case 2011:
                case 8005:
                case 8006:
                case 9004:
                case 9005:
                case 9006:
                    // This group colors price cells by the change-percent sign. High and low
                    // colors come directly from their difference to the previous close.
                    for (BaseFieldBean fieldBean : quoteListItemBeans) {
                        StockFieldBean hkBean = (StockFieldBean) fieldBean;
                        TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                        twoWayItemBean.setName(hkBean.getStockName());
                        twoWayItemBean.setMarket(hkBean.getMarket());
                        twoWayItemBean.setCode(hkBean.getStockCode());
                        twoWayItemBean.setType(hkBean.getType());
                        twoWayItemBean.setSubType(hkBean.getSubType());
                        ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                        ArrayList<Integer> itemColors = new ArrayList<>(mHeadBeans.size());
                        double mChange = hkBean.getChangePer();
                        int numberColor;
                        if (mChange > 0){
                            numberColor=mPriceUpColor;
                        }else if (mChange < 0){
                            numberColor=mPriceDownColor;
                        }else {
                            numberColor=mNormalColor;
                        }
                        for (TwoWayHeadBean headBean : mHeadBeans) {
                            switch (headBean.getHeadName()) {
                                case "最新":
                                    itemDatas.add(NumberUtils.format(hkBean.getCurPri(), hkBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "涨幅":
                                    itemDatas.add(NumberUtils.format(hkBean.getChangePer() * 100, 2) + "%");
                                    itemColors.add(numberColor);
                                    break;
                                case "涨跌":
                                    itemDatas.add(NumberUtils.format(hkBean.getChange(), hkBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "昨收":
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getPrec(), hkBean.getType()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "换手":
                                    if (StockTypeUtils.isGGT(hkBean.getType())){
                                        itemDatas.add(hkBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(hkBean.getHsl(), 2) + "%"));
                                    }else{
                                        itemDatas.add(hkBean.getHsl() <= 0 ? "0.00%" : (NumberUtils.format(hkBean.getHsl() * 100, 2) + "%"));
                                    }
                                    itemColors.add(mNormalColor);
                                    break;
                                case "最高": {
                                    double high = hkBean.getHighPri() - hkBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getHighPri(), hkBean.getType()));
                                    itemColors.add(high == 0 ? mNormalColor : (high > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "最低": {
                                    double low = hkBean.getLowPri() - hkBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getLowPri(), hkBean.getType()));
                                    itemColors.add(low == 0 ? mNormalColor : (low > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "成交额":
                                    itemDatas.add(NumberUtils.formatToChineseTurnover(hkBean.getAmount()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "成交量":
                                    itemDatas.add(NumberUtils.formatToChineseCount(hkBean.getVolume()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "振幅":
                                    itemDatas.add(NumberUtils.format(hkBean.getFlux() * 100, 2) + "%");
                                    itemColors.add(mNormalColor);
                                    break;
                                case "委比":{
                                    double wb = hkBean.getWb();
                                    itemDatas.add(NumberUtils.format(wb * 100, 2) + "%");
                                    itemColors.add(wb == 0 ? mNormalColor : (wb > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "量比":{
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getVolRate(), 2));
                                    itemColors.add(mNormalColor);
                                }
                                break;
                                case "市盈(动)":
                                    itemDatas.add(NumberUtils.format(hkBean.getPe(), 2));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "市净率":
                                    itemDatas.add(NumberUtils.format(hkBean.getPb(), 2));
                                    itemColors.add(mNormalColor);
                                    break;
                                default:
                                    break;
                            }
                        }
                        twoWayItemBean.setColorsInt(itemColors);
                        twoWayItemBean.setItemDatas(itemDatas);
                        mResultList.add(twoWayItemBean);
                    }
                    break;
                case 20000:
                    // A further column set, where the change-percent sign colors the latest price,
                    // change percent, change and open price cells.
                    for (BaseFieldBean fieldBean : quoteListItemBeans) {
                        StockFieldBean hkBean = (StockFieldBean) fieldBean;
                        TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                        twoWayItemBean.setName(hkBean.getStockName());
                        twoWayItemBean.setMarket(hkBean.getMarket());
                        twoWayItemBean.setCode(hkBean.getStockCode());
                        twoWayItemBean.setType(hkBean.getType());
                        twoWayItemBean.setSubType(hkBean.getSubType());
                        ArrayList<String> itemDatas = new ArrayList<>(mHeadBeans.size());
                        ArrayList<Integer> itemColors = new ArrayList<>(mHeadBeans.size());
                        double mChange = hkBean.getChangePer();
                        int numberColor;
                        if (mChange > 0){
                            numberColor=mPriceUpColor;
                        }else if (mChange < 0){
                            numberColor=mPriceDownColor;
                        }else {
                            numberColor=mNormalColor;
                        }
                        for (TwoWayHeadBean headBean : mHeadBeans) {
                            switch (headBean.getHeadName()) {
                                case "最新":
                                    itemDatas.add(NumberUtils.format(hkBean.getCurPri(), hkBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "昨结":
                                    // This previous-price column uses format with the type, where
                                    // the other groups use formatType2.
                                    itemDatas.add(NumberUtils.format(hkBean.getPrec(), hkBean.getType()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "涨幅":
                                    itemDatas.add(NumberUtils.format(hkBean.getChangePer() * 100, 2) + "%");
                                    itemColors.add(numberColor);
                                    break;
                                case "涨跌":
                                    itemDatas.add(NumberUtils.format(hkBean.getChange(), hkBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                case "最高": {
                                    double high = hkBean.getHighPri() - hkBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getHighPri(), hkBean.getType()));
                                    itemColors.add(high == 0 ? mNormalColor : (high > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "最低": {
                                    double low = hkBean.getLowPri() - hkBean.getPrec();
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getLowPri(), hkBean.getType()));
                                    itemColors.add(low == 0 ? mNormalColor : (low > 0 ? mPriceUpColor : mPriceDownColor));
                                }
                                break;
                                case "成交量":
                                    itemDatas.add(NumberUtils.formatToChineseCount(hkBean.getVolume()));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "持仓量":
                                    // The holding count goes through formatToChinese with false as
                                    // the third argument, where the amount columns pass true.
                                    itemDatas.add(NumberUtils.formatToChinese(hkBean.getHoldingHand(), 2, false));
                                    itemColors.add(mNormalColor);
                                    break;
                                case "今开":
                                    // The open price shares numberColor, so it follows the
                                    // change-percent sign, not its own difference to any price.
                                    itemDatas.add(NumberUtils.formatType2(hkBean.getOpenPri(), hkBean.getType()));
                                    itemColors.add(numberColor);
                                    break;
                                default:
                                    break;
                            }
                        }
                        twoWayItemBean.setColorsInt(itemColors);
                        twoWayItemBean.setItemDatas(itemDatas);
                        mResultList.add(twoWayItemBean);
                    }
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Takes the sort field from the clicked header's ID and the order from the header, then
     * reloads. Page and row count are kept, so rows already added by load-more are still
     * requested.
     */
    @Override
    public void sortOnClick(View textView, int index, TwoWayHeadBean headBean, int sortOrder) {
        mSort = headBean.getHeadID();
        mOrder = sortOrder;
        getDataList();
    }

    /**
     * The first call only clears isFirstInit. Each later call rereads the colors, then reloads
     * with the current settings. The module's onResume runs on every call, after any reload
     * request.
     */
    @Override
    public void onResume() {
        if(!isFirstInit){
            initColor();
            getDataList();
        }
        else isFirstInit=false;
        if (mModuleImpl != null) {
            mModuleImpl.onResume();
        }
    }

    /**
     * Passes the pause to the module's onStop; the presenter's own fields are kept.
     */
    @Override
    public void onPause() {
        if (mModuleImpl != null) {
            mModuleImpl.onStop();
        }
    }

    /**
     * Releases the module and drops the reference, so later getDataList, onResume and onPause
     * calls skip all module work. The view reference stays set.
     */
    @Override
    public void onDestroy() {
        if (mModuleImpl!=null)mModuleImpl.onRelease();
        mModuleImpl = null;
    }

    /**
     * Resets to one page of 20 rows for the new type, then reloads.
     */
    @Override
    public void getDataList(String type) {
        mCurPage = 1;
        mRowOfPage = 20;
        mType = type;
        getDataList();
    }

    /**
     * Also switches the list type, and getDataList then removes the old type from the module.
     * listType must parse as an int. If it does not, Integer.parseInt throws NumberFormatException
     * after the paging and type fields have already changed.
     */
    @Override
    public void getDataList(String type,String listType) {
        mCurPage = 1;
        mRowOfPage = 20;
        mType = type;
        mListType = Integer.parseInt(listType);
        getDataList();
    }

    /**
     * Callbacks for the left/right state of the header; this presenter does nothing with them.
     */
    @Override
    public void isStart() {
    }

    @Override
    public void isEnd() {
    }

    @Override
    public void onScroll(int scrollY, int dimension) {
    }

    /**
     * Marks the gesture as a pull-down, so refreshComplete later calls finishRefresh. It also
     * shrinks the request back to one page of 20 rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isDownRefresh = true;
        mCurPage = 1;
        mRowOfPage = 20;
        getDataList();
    }

    /**
     * Requests page 1 again with 20 more rows rather than the next page: 20 becomes 40, then 60.
     * Each load-more therefore returns the whole longer list, and transData rebuilds every row.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isDownRefresh = false;
        mCurPage = 1;
        mRowOfPage += 20;
        getDataList();
    }

    /**
     * A pull-down refresh is finished through finishRefresh with a delay of 800, and any other
     * load through finishLoadMore. Nothing happens when there is no view or refresh layout.
     */
    public void refreshComplete(boolean success){
        if (mView != null && mView.getSmartRefreshLayout() != null) {
            if (isDownRefresh){
                mView.getSmartRefreshLayout().finishRefresh(800,success);
            }else{
                mView.getSmartRefreshLayout().finishLoadMore(success);
            }
        }
    }

    /**
     * Data may be shown only while the list is idle. Dragging or settling clears isCanLoadData, so
     * onNext skips a batch that arrives during a scroll.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            isCanLoadData=true;
        }else{
            isCanLoadData=false;
        }
    }
}
