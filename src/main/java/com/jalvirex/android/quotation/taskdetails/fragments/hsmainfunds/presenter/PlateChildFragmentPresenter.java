/*
 * Presents a paged, sortable list of sectors, each shown as a row of formatted values with colors,
 * and lets the user pick a sector group from a dialog. Each request is built from the current
 * group (mType), sort field and order, page and row count. It is fetched through
 * ListMoreFragmentModuleImpl, and data the module pushes to its observer takes the same
 * showObserveData path. That path converts each StockFieldBean into a TwoWayItemBean whose values
 * follow the header columns, and hands the rows to the view on the UI thread. The view wires its
 * widgets through registerListener codes; scrolling, sorting, refresh, load-more and the dialog
 * then each change shared state and call getDataList.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.interfaces.ItemClickListener;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment.IHsMainFundsContract;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.ListMoreFragmentModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.paramer.QuoteListParameter;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;
import com.jalvirex.skin.content.res.SkinCompatResources;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;

public class PlateChildFragmentPresenter extends TkMvpPresenter<IHsMainFundsContract.IPlateView> implements IHsMainFundsContract.ICommonAction,
        BasePresenter, View.OnClickListener, TwoWayHeadView.SortTextClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Group ids for the dialog entries; each is also sent as the request type in string form, and
     * TOTAL_PLATE gives the default mType "0".
     */
    public static final int TOTAL_PLATE = 0;
    public static final int HY_PLATE = 1;
    public static final int GN_PLATE = 2;
    public static final int DY_PLATE = 3;
    /**
     * 根据板块的分组不同
     */
    private int mListServiceType = 1002;
    /**
     * 板块分组选择ID---默认全部
     */
    private String mType = TOTAL_PLATE + "";
    /**
     * 排序字段,
     */
    private int mSort = 63;
    /**
     * 排序方式
     */
    private int mOrder = 0;
    /**
     * 当前页索引
     */
    private int mCurPage = 1;
    /**
     * 每页数据
     */
    private int mRowOfPage = 20;
    /**
     * 头部数据
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans;
    /**
     * 列表数据
     */
    private ArrayList<TwoWayItemBean> mResultList = new ArrayList<>();
    /**
     * 头部请求数据
     */
    private int[] mHeadFields;
    /**
     * 刷新或加载更多
     */
    private boolean isDownRefresh;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 弹出框
     */
    private Dialog mDialog = null;
    /**
     * 弹出框内容
     */
    private ArrayList<CustomizeBean> mGroupList = new ArrayList<>();
    /**
     * 选中数据
     */
    private int mLastChooseIndex;
    /**
     * 适配器
     */
    private BaseQuickAdapter mQuickAdapter;
    /**
     * 基本的逻辑处理
     */
    private ListMoreFragmentModuleImpl mModuleImpl;
    /**
     * 控制是否能加载数据
     */
    private boolean isCanLoadData = true;
    /**
     * 字段值的默认颜色
     */
    private int mNormalColor;


    /**
     * The fields must be set before init(), because init builds the dialog with mContext. headList
     * fixes the column order of every converted row, and headFields becomes the requested field
     * list.
     */
    public PlateChildFragmentPresenter(Context context, int[] headFields, ArrayList<TwoWayHeadBean> headList) {
        mContext = context;
        mHeadBeans = headList;
        mHeadFields = headFields;
        init();
    }

    /**
     * initGroupList runs on every call, so each call appends four more entries. The module and the
     * dialog are built only while their fields are null.
     */
    public void init() {
        mNormalColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        initGroupList();
        // 逻辑处理
        if (mModuleImpl == null) {
            mModuleImpl = new ListMoreFragmentModuleImpl();
            // The same service type is set on each request in getDataList. Data the module pushes
            // to the observer goes through showObserveData, the same path as requested data.
            mModuleImpl.addServiceType(mListServiceType);
            mModuleImpl.addDataObserver((serviceType, flowables) ->
                    showObserveData(flowables));
        }

        // 弹出框
        if (mDialog == null) {
            // The dialog is built once. Its close button dismisses it, and the last callback hands
            // back the adapter that onClick later refills.
            mDialog = DialogUtils.showMainFundsDialog(mContext, "板块分组",
                    v -> DialogUtils.closeDialog(mDialog), new ItemClickListener() {
                        @Override
                        public <T> void onItemClickListener(T bean, View v, int position) {
                            // Tapping the entry that is already checked only closes the dialog.
                            // Otherwise the checks move and the title and type change. The list
                            // reloads with the current page, row count and sort kept; for example,
                            // picking "行业" at position 1 sets mType to "1".
                            if (mLastChooseIndex != position) {
                                mGroupList.get(mLastChooseIndex).setChecked(false);
                                mGroupList.get(position).setChecked(true);
                                mLastChooseIndex = position;
                                // The view can be detached while the dialog is open, so the title
                                // is only set when it is attached.
                                if (hasViewSubscribers()) {
                                    getView().setTitleGroupName(mGroupList.get(position).getCustomizeName());
                                }
                                mType = mGroupList.get(position).getCustomizeGroupId() + "";
                                getDataList();
                            }
                            DialogUtils.closeDialog(mDialog);
                        }
                    }, (baseQuickAdapter, dialog) -> {
                        // onClick calls setNewData on this adapter without a null check, so it
                        // relies on this callback having run before the title is tapped.
                        mQuickAdapter = baseQuickAdapter;
                    }, mGroupList);
        }

    }

    /**
     * 初始化特殊的数据
     */
    private void initGroupList() {
        // Entry positions must match mLastChooseIndex, which starts at 0, so "全部" begins checked,
        // in line with the default mType.
        mGroupList.add(new CustomizeBean("全部", TOTAL_PLATE, "", true));
        mGroupList.add(new CustomizeBean("行业", HY_PLATE, "", false));
        mGroupList.add(new CustomizeBean("概念", GN_PLATE, "", false));
        mGroupList.add(new CustomizeBean("地域", DY_PLATE, "", false));
    }

    @Override
    public void registerListener(int registerType, View view) {
        // Each code expects a particular widget type and casts the view to it. A view of another
        // type throws ClassCastException, and unknown codes are ignored.
        switch (registerType) {
            // 列表滚动监听
            case 9994:
                RecyclerView recyclerView = (RecyclerView) view;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Results are shown only while the list is idle. A result that arrives
                        // during a drag or fling is dropped in onNext, and the refresh indicator
                        // is left running.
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
            // 表头排序
            case 9995:
                TwoWayHeadView twoWayHeadView = (TwoWayHeadView) view;
                // Header sort taps call sortOnClick, which reloads with the new sort.
                twoWayHeadView.setSortTextClickListener(this);
                break;
            // 下拉刷新
            case 9997:
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view;
                // Pull-down calls onRefresh, which resets to the first 20 rows.
                smartRefreshLayout.setOnRefreshListener(this);
                break;
            // 加载更多
            case 9996:
                SmartRefreshLayout smartRefreshLayout1 = (SmartRefreshLayout) view;
                // Load-more calls onLoadMore, which enlarges the single page that is requested.
                smartRefreshLayout1.setOnLoadMoreListener(this);
                break;

            // 板块标题点击
            case 1:
                // Only the sector title id is handled in onClick; other views registered here do
                // nothing when tapped.
                view.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataList() {
        if (mModuleImpl != null || mHeadFields != null) {
            assert mModuleImpl != null;
            // Every numeric value is sent as a string. With the defaults the request carries sort
            // 63, order 0, type "0", page 1 and 20 rows.
            QuoteListParameter parameter = new QuoteListParameter();
            parameter.setFields(mHeadFields);
            parameter.setListServerType(mListServiceType);
            parameter.setSortField(mSort + "");
            parameter.setSortOrder(mOrder + "");
            parameter.setType(mType);
            parameter.setCurPage(mCurPage + "");
            parameter.setRowOfPage(mRowOfPage + "");
            // Requested data goes into the same pipeline as data pushed by the module, so both are
            // converted and shown the same way.
            Flowable<ArrayList<BaseFieldBean>> flowables = mModuleImpl.getListData(mListServiceType, parameter);
            showObserveData(flowables);
        }
    }

    /**
     * Conversion runs on the computation scheduler and delivery on the UI scheduler. Each call
     * subscribes a new subscriber that disposes itself after its first onNext, error or
     * completion, so a flowable shows at most one list.
     */
    private void showObserveData(Flowable<ArrayList<BaseFieldBean>> flowables) {
        // 抽离数据到自己的订阅
        flowables.observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(quoteListItemBeans -> {
                    // Requested and pushed flowables can convert at the same time on computation
                    // threads. transData clears and refills the shared list, so the lock keeps one
                    // conversion from mixing into another's copy.
                    synchronized (mResultList) {
                        // 转换成TwoWayItemBean数据
                        transData(quoteListItemBeans);
                        // Each emission is a copy of mResultList, which each transData call
                        // refills in place.
                        return Flowable.just(new ArrayList<>(mResultList));
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new DisposableSubscriber<ArrayList<TwoWayItemBean>>() {
                    @Override
                    public void onNext(ArrayList<TwoWayItemBean> twoWayItemBeans) {
                        // A detached view or a moving list discards the rows and skips
                        // refreshComplete. The subscriber is still disposed.
                        if (hasViewSubscribers() && isCanLoadData) {
                            getView().showListData(twoWayItemBeans);
                            // 刷新控件加载完成
                            refreshComplete(true);
                        }
                        // Later emissions from this flowable are ignored.
                        dispose();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (hasViewSubscribers()) {
                            // A null list tells the view the load failed. refreshComplete(false)
                            // runs either way and checks the view itself.
                            getView().showListData(null);
                        }
                        // 刷新控件加载失败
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
     * 转换列表数据
     */
    private void transData(ArrayList<BaseFieldBean> quoteListItemBeans) {
        // 数据清空
        mResultList.clear();
        // Null or empty input leaves mResultList empty, so an empty list is emitted and the view
        // is cleared.
        if (quoteListItemBeans != null && quoteListItemBeans.size() > 0) {
            for (BaseFieldBean fieldBean : quoteListItemBeans) {
                // Every bean must be a StockFieldBean; any other type throws here, and the error
                // reaches onError.
                StockFieldBean hsBean = (StockFieldBean) fieldBean;
                TwoWayItemBean twoWayItemBean = new TwoWayItemBean();
                twoWayItemBean.setName(hsBean.getStockName());
                twoWayItemBean.setMarket(hsBean.getMarket());
                twoWayItemBean.setCode(hsBean.getStockCode());
                twoWayItemBean.setType(hsBean.getType());
                twoWayItemBean.setSubType(hsBean.getSubType());

                // Values and colors are appended in header order, so index i matches column i. A
                // header name that the switch does not match adds nothing, which moves later
                // values one column to the left.
                ArrayList<String> dataList = new ArrayList<>(mHeadBeans.size());
                ArrayList<Integer> colors = new ArrayList<>(mHeadBeans.size());
                int fiveChangeColor;
                // 涨幅的颜色
                double changePer = hsBean.getChangePer();
                if (changePer > 0) {
                    fiveChangeColor = QuotationConfigUtils.sPriceUpColorInt;
                } else if (changePer < 0) {
                    fiveChangeColor = QuotationConfigUtils.sPriceDownColorInt;
                } else {
                    fiveChangeColor = mNormalColor;
                }
                for (TwoWayHeadBean headBean : mHeadBeans) {
                    switch (headBean.getHeadName()) {
                        case "涨幅":
                            // The ratio is multiplied by 100 before formatting with 2 as the
                            // digits argument, so 0.0123 is passed as 1.23 and then followed by
                            // "%".
                            dataList.add(NumberUtils.format(hsBean.getChangePer() * 100, 2) + "%");
                            colors.add(fiveChangeColor);
                            break;
                        case "领涨股":
                            dataList.add(hsBean.getTopStockName());
                            colors.add(mNormalColor);
                            break;
                        case "10日涨幅":
                            dataList.add(NumberUtils.format(hsBean.getTenChangePer() * 100, 2) + "%");
                            // Zero is tested first, so a flat value gets the normal color and not
                            // the down color.
                            colors.add(hsBean.getTenChangePer() == 0 ? mNormalColor : hsBean.getTenChangePer() > 0 ?
                                    QuotationConfigUtils.sPriceUpColorInt :
                                    QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "5日涨幅":
                            dataList.add(NumberUtils.format(hsBean.getFiveChangePer() * 100, 2) + "%");
                            colors.add(hsBean.getFiveChangePer() == 0 ? mNormalColor : hsBean.getFiveChangePer() > 0 ?
                                    QuotationConfigUtils.sPriceUpColorInt :
                                    QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "涨速":
                            // Unlike the other percentage columns, this value is formatted without
                            // being multiplied by 100.
                            double fiveChange = hsBean.getFiveChange();
                            dataList.add(NumberUtils.format(fiveChange, 2) + "%");
                            if (fiveChange > 0) {
                                colors.add(QuotationConfigUtils.sPriceUpColorInt);
                            } else if (fiveChange < 0) {
                                colors.add(QuotationConfigUtils.sPriceDownColorInt);
                            } else {
                                colors.add(mNormalColor);
                            }
                            break;
                        case "主力净流入":
                            double mainFundsFlow = hsBean.getMainFundsFlow();
                            // The flow is multiplied by 10000 before Chinese-unit formatting, so
                            // 3.5 is passed as 35000. Its color follows the sign, with zero shown
                            // in the normal color.
                            dataList.add(NumberUtils.formatToChinese(mainFundsFlow * 10000, 2, true));
                            colors.add(mainFundsFlow == 0 ? mNormalColor : mainFundsFlow > 0 ? QuotationConfigUtils.sPriceUpColorInt
                                    : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "主力流入":
                            double mainFundsFlowIn = hsBean.getMainFundsFlowIn();
                            dataList.add(NumberUtils.formatToChinese(mainFundsFlowIn * 10000, 2, true));
                            colors.add(mainFundsFlowIn == 0 ? mNormalColor : mainFundsFlowIn > 0 ? QuotationConfigUtils.sPriceUpColorInt
                                    : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "主力流出":
                            double mainFundsFlowOut = hsBean.getMainFundsFlowOut();
                            dataList.add(NumberUtils.formatToChinese(mainFundsFlowOut * 10000, 2, true));
                            colors.add(mainFundsFlowOut == 0 ? mNormalColor : mainFundsFlowOut > 0 ? QuotationConfigUtils.sPriceUpColorInt
                                    : QuotationConfigUtils.sPriceDownColorInt);
                            break;
                        case "成交额":
                            // The amount is passed unscaled and always uses the normal color,
                            // whatever its value.
                            dataList.add(NumberUtils.formatToChineseTurnover(hsBean.getAmount()));
                            colors.add(mNormalColor);
                            break;
                        // Unmatched header names add neither a value nor a color.
                        default:
                            break;
                    }
                }
                //颜色
                twoWayItemBean.setColorsInt(colors);
                //数据集合
                twoWayItemBean.setItemDatas(dataList);
                // Rows keep the order the server returned them in.
                mResultList.add(twoWayItemBean);
            }
        }
    }

    @Override
    public void onResume() {
        // Passes the view's resume on to the module; the null check covers calls after onDestroy.
        if (mModuleImpl != null) {
            mModuleImpl.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mModuleImpl != null) {
            // Pausing the view calls the module's onStop.
            mModuleImpl.onStop();
        }
    }


    @Override
    public void onDestroy() {
        // After release, both fields are null. The mDialog check in onClick then keeps the dialog
        // from showing.
        if (mModuleImpl != null) {
            mModuleImpl.onRelease();
        }
        mModuleImpl = null;
        mDialog = null;
    }

    @Override
    public void onClick(View v) {
        //板块的标题
        if (v.getId() == R.id.fragment_tk_hq_plate_title_tv && mDialog != null && !mDialog.isShowing()) {
            // Resets the adapter to mGroupList so the checked flags reflect the last choice before
            // the dialog opens.
            mQuickAdapter.setNewData(mGroupList);
            mDialog.show();
        }
    }

    @Override
    public void sortOnClick(View view, int position, TwoWayHeadBean twoWayHeadBean, int currentType) {
        // The header id becomes the sort field and currentType the order. The page and the row
        // count stay as they were, so the rows already loaded are fetched again in the new order.
        mSort = twoWayHeadBean.getHeadID();
        mOrder = currentType;
        getDataList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // isDownRefresh tells refreshComplete which indicator to finish. A refresh goes back to
        // page 1 with 20 rows, which also undoes any earlier load-more growth.
        isDownRefresh = true;
        mCurPage = 1;
        mRowOfPage = 20;
        getDataList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for page 1 again with 20 more rows, so the whole grown list replaces the
        // old one instead of being appended. For example, two load-mores after a refresh ask for
        // 60 rows.
        isDownRefresh = false;
        mCurPage = 1;
        mRowOfPage += 20;
        getDataList();
    }

    /**
     * 刷新控件加载完成,停止刷新或者加载更多
     */
    public void refreshComplete(boolean isSuccess) {
        // finishRefresh is given an 800 ms delay, while finishLoadMore finishes at once. The flag
        // is whatever the last refresh or load-more set, so results from sorting or the dialog
        // finish that same indicator.
        if (hasViewSubscribers()) {
            if (getView().getSmartRefreshLayout() != null) {
                if (isDownRefresh) {
                    getView().getSmartRefreshLayout().finishRefresh(800, isSuccess);
                } else {
                    getView().getSmartRefreshLayout().finishLoadMore(isSuccess);
                }
            }
        }
    }
}
