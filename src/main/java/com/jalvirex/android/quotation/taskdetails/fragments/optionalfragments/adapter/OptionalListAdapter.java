/*
 * Binds a list of OptionalBean rows into a RecyclerView where each row has a horizontally
 * scrolling TwoWayItemView that follows one shared TwoWayHeadView. Scrolling the head moves every
 * row, and touches on a row are handed back to the head. Each stock gets one
 * AsynchronousOptionalUtil, cached in optionalUtilMap and reused across binds, refreshes and
 * visible-range changes. When the visible range changes, the adapter builds push registration
 * strings for the current data source and passes them to a listener. Board-type rows are collected
 * separately and sent to the presenter. Clicks open the detail activity, and a confirm dialog
 * deletes a row on the server and locally.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.TkOptionalListFragmentPresenter;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util.AsynchronousOptionalUtil;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.twowaylistview.InterceptScrollContainer;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayItemView;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayListTouchListener;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayScrollView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements the head view's scroll listener so a horizontal scroll of the head can be copied onto
 * every row's scroll view.
 */
public class OptionalListAdapter extends BaseQuickAdapter<OptionalBean, OptionalListAdapter.OptionalViewHolder>
        implements TwoWayScrollView.OnScrollChangedListener {
    private static final String TAG = "OptionalListAdapter";

    /**
     * Given to each AsynchronousOptionalUtil when it is created. Replacing it with setHeadBeans
     * does not pass the new list to utils already in optionalUtilMap.
     */
    private List<TwoWayHeadBean> headBeans;
    private OptionalType mShowingType;
    private String customizeName="我的自选";
    private PopupWindow popupWindow;

    private TwoWayListTouch twoWayListTouch;
    private Dialog mDeleteDialog = null;
    /**
     * Starts at -1 and is only stored and returned by its getter and setter here.
     */
    private int showItemSize = -1;
    private TkOptionalListFragmentPresenter mPresenter;
    /**
     * Stays 0 until setTwoWayItemWidth is called. It is applied only when a view holder is
     * created, so holders built earlier keep the old width.
     */
    private float twoWayItemWidth = 0;
    private static boolean isDeleting = false;

    /**
     * Holds one weak reference per created row scroll view, so recycled or discarded holders are
     * not kept alive. Copy-on-write lets onScrollChanged remove dead entries while it iterates.
     */
    private CopyOnWriteArrayList<WeakReference<TwoWayScrollView>> scrollReferenceList =
            new CopyOnWriteArrayList<>();

    /**
     * Keyed by market plus code, or by code alone for HK types. For example, market "SH" with code
     * "600000" gives "SH600000". Entries are never removed here, not even by delete or
     * cleanDisposable.
     */
    public Map<String, AsynchronousOptionalUtil> optionalUtilMap = new ConcurrentHashMap<>();

    private boolean isFull = false;

    /**
     * Push registration strings for the rows currently on screen: sdList for source type 1, szList
     * for source type 2. Both are cleared at the start of every visible-range pass and by
     * cleanDisposable.
     */
    private ArrayList<String> sdList = new ArrayList<>();
    private ArrayList<String> szList = new ArrayList<>();
    /**
     * lock serializes setVisibleInterval and lock2 serializes setOnRefreshData. These are separate
     * monitors, so a refresh does not wait for a visible-range pass.
     */
    private final transient Object lock = new Object();
    private final transient Object lock2 = new Object();
    /**
     * One scratch buffer shared by makeSDPushStr and makeSZPushStr. Each call empties it first, so
     * its content is only meaningful until the next call.
     */
    private StringBuilder pushSDRegistered = new StringBuilder();

    private TwoWayHeadView itemHeadView;

    public OptionalListAdapter(int layoutResId, @Nullable List<OptionalBean> data,
            TwoWayHeadView itemHeadView, TkOptionalListFragmentPresenter mPresenter,
            Context mContext) {
        super(layoutResId, data, mContext);
        this.setEnableLoadMore(false);
        this.mPresenter = mPresenter;
        this.itemHeadView = itemHeadView;
        // Registering here routes every head scroll into onScrollChanged, which then moves all the
        // row scroll views.
        this.itemHeadView.addOnScrollChangedListener(this);
        twoWayListTouch = new TwoWayListTouch(itemHeadView, this);

        this.registerAdapterDataObserver(new OnChangedObserver(this));
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The copy-on-write list iterates over a snapshot, so removing a cleared reference inside
        // the loop does not break the iteration.
        for (WeakReference<TwoWayScrollView> reference : scrollReferenceList) {
            TwoWayScrollView mScrollViewArg = reference.get();
            if (mScrollViewArg != null) {
                // Each live row gets the head's x offset recorded and is then scrolled to the same
                // x and y.
                mScrollViewArg.setScrolledX(l);
                mScrollViewArg.smoothScrollTo(l, t);
            } else {
                scrollReferenceList.remove(reference);
            }
        }
    }

    /**
     * Only the push lists and each util's subscriptions are released. The utils stay in
     * optionalUtilMap and are reused if their rows are shown again.
     */
    public void cleanDisposable() {
        szList.clear();
        sdList.clear();
        for (Map.Entry<String, AsynchronousOptionalUtil> entry : optionalUtilMap.entrySet()) {
            entry.getValue().cleanDisposable();
        }
    }

    /**
     * Points the shared TwoWayListTouch back at this adapter; click and long-click forwarding
     * depend on that field.
     */
    public void setTwoWayListTouch() {
        twoWayListTouch.setListAdapter(this);
    }

    @Override
    protected void convert(OptionalViewHolder viewHolder, final OptionalBean item) {
        // A ColorDrawable with color 0 is fully transparent. It resets any background a recycled
        // holder may still carry.
        ViewCompat.setBackground(viewHolder.mLinearLayoutStock, new ColorDrawable(0));

        // Must match the key used in setOnRefreshData and doVisibleInterval, or the same stock
        // would get a second util.
        String mk = item.getMarket() + item.getCode();
        if (StockTypeUtils.isHK(item.getType())) {
            mk = item.getCode();
        }
        // The util is created lazily on the first bind of a stock and reused afterward, with the
        // current headBeans.
        AsynchronousOptionalUtil mChartUtil = optionalUtilMap.get(mk);
        if (mChartUtil == null) {
            mChartUtil = new AsynchronousOptionalUtil(item);
            mChartUtil.setHeadBeans(headBeans);
            optionalUtilMap.put(mk, mChartUtil);
        }
        mChartUtil.showOptionsView(viewHolder, item);
    }

    @Override
    protected OptionalViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        final OptionalViewHolder viewHolder = super.createBaseViewHolder(parent, layoutResId);
        // Each new holder joins the set of scroll views that onScrollChanged drives. The item
        // width and head link are set only once, here.
        scrollReferenceList.add(new WeakReference<>(viewHolder.twoWayItemView.getHScrollView()));
        viewHolder.twoWayItemView.setItemWidth(twoWayItemWidth);
        viewHolder.twoWayItemView.getHScrollView().setHeadView(itemHeadView);

        viewHolder.twoWayItemView.setOnTouchListener(twoWayListTouch, viewHolder.itemView,
                new InterceptScrollContainer.ItemClickHelper(viewHolder) {
                    @Override
                    public int getViewHolderPosition() {
                        // Adds the header layout count to the adapter position. For example,
                        // adapter position 3 with one header reports 4.
                        return viewHolder.getAdapterPosition() + OptionalListAdapter.this.getHeaderLayoutCount();
                    }
                });
        return viewHolder;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        itemClick(position);
    }

    @Override
    public boolean setOnItemLongClick(View v, int position) {
        itemLongClick(v, position);
        return true;
    }

    public void setOnRefreshData(List<OptionalBean> beanList) {
        // Each bean must already have a util under its cache key (market + code, or code only for
        // HK), because the result of get() is used without a null check.
        synchronized (lock2) {
            // A null list is ignored. An empty list leaves every util unchanged.
            if (beanList != null) {
                for (OptionalBean optionalBean : beanList) {
                    String marketCode = optionalBean.getMarket() + optionalBean.getCode();
                    if (StockTypeUtils.isHK(optionalBean.getType())) {
                        marketCode = optionalBean.getCode();
                    }
                    AsynchronousOptionalUtil optionalUtil = optionalUtilMap.get(marketCode);
                    optionalUtil.refreshData(optionalBean);
                }
            }
        }
    }

    /**
     * 显示区间有变化时
     *
     * @param firstVisible
     * @param lastVisible
     */
    public void setVisibleInterval(int firstVisible, int lastVisible) {
        // Holding lock keeps two passes from interleaving their clears and appends to sdList,
        // szList and the shared buffer.
        synchronized (lock) {
            // 设置当前可见项
            doVisibleInterval(firstVisible, lastVisible);
        }
    }

    /**
     * Walks the inclusive range firstVisible..lastVisible, so 2..5 processes four positions. Null
     * items are skipped.
     */
    private void doVisibleInterval(int firstVisible, int lastVisible) {

        // Cleared first so the listener only receives strings for this range. A stock seen twice
        // is still listed once.
        szList.clear();
        sdList.clear();
        StringBuilder bkStringBuilder = new StringBuilder();
        RecyclerView recyclerView = getRecyclerView();

        for (int i = firstVisible; i <= lastVisible; i++) {

            OptionalBean optionalBean = getItem(i);

            if (!ObjectUtil.isNUll(optionalBean)) {
                // Board rows are not registered for push. Each is appended as market+code followed
                // by "|". Two boards give "M1C1|M2C2|".
                if (StockTypeUtils.isBk(optionalBean.getType())) {
                    bkStringBuilder.append(optionalBean.getMarket())
                            .append(optionalBean.getCode())
                            .append("|");
                } else {
                    String marketCode = optionalBean.getMarket() + optionalBean.getCode();
                    if (StockTypeUtils.isHK(optionalBean.getType())) {
                        marketCode = optionalBean.getCode();
                    }

                    // findViewHolderForAdapterPosition returns null for a position with no
                    // laid-out holder. In that case the util is only created and marked visible,
                    // without redrawing.
                    AsynchronousOptionalUtil optionalUtil = optionalUtilMap.get(marketCode);

                    // 每次切换时都刷新当前可见的ViewHolder
                    OptionalViewHolder viewHolder = (OptionalViewHolder) recyclerView
                            .findViewHolderForAdapterPosition(i);
                    if (optionalUtil == null) {
                        optionalUtil = new AsynchronousOptionalUtil(optionalBean);
                        optionalUtil.setHeadBeans(headBeans);
                        optionalUtilMap.put(marketCode, optionalUtil);
                    }
                    // Only ever set to true in this method. Nothing here marks rows that have
                    // scrolled off.
                    optionalUtil.setVisible(true);
                    if (viewHolder != null) {
                        optionalUtil.showOptionsView(viewHolder, optionalBean);
                    }

                    // 注册推送
                    if (DataSource.getInstance().getSourceType() == 1) {
                        makeSDPushStr(optionalBean);
                    } else if (DataSource.getInstance().getSourceType() == 2) {
                        makeSZPushStr(optionalBean);
                    }
                }
            }
        }

        // The presenter is called only when at least one board row was in range. It gets the
        // joined string before onResume.
        if (bkStringBuilder.length() > 0 && mPresenter != null) {
            mPresenter.setRefreshListStrData(bkStringBuilder.toString());
            mPresenter.onResume();
        }

        // The listener receives the adapter's own list object, which the next pass clears and
        // refills. A caller that keeps it sees those changes.
        if (currentScreenStockListener != null) {
            if (DataSource.getInstance().getSourceType() == 1) {
                currentScreenStockListener.onCurrentScreenStock(sdList);
            } else if (DataSource.getInstance().getSourceType() == 2) {
                currentScreenStockListener.onCurrentScreenStock(szList);
            }
        }

    }

    public void setOnCurrentScreenStockListener(OnCurrentScreenStockListener currentScreenStockListener) {
        this.currentScreenStockListener = currentScreenStockListener;
    }

    private OnCurrentScreenStockListener currentScreenStockListener;

    /**
     * Receives the push strings of the rows on screen after each visible-range pass.
     */
    public interface OnCurrentScreenStockListener {
        void onCurrentScreenStock(ArrayList<String> data);
    }

    /**
     * 拼接数据源 1 的推送注册串
     */
    private void makeSDPushStr(OptionalBean optionalBean) {
        // HK codes are padded with '\0' up to 8 characters. A 5-character code gets three NUL
        // characters; a code of 8 or more is left as is.
        pushSDRegistered.delete(0, pushSDRegistered.length());
        if (StockTypeUtils.isHK(optionalBean.getType())) {
            pushSDRegistered.append(optionalBean.getCode());
            while (pushSDRegistered.length() < 8) {
                pushSDRegistered.append('\0');
            }
        } else if (StockTypeUtils.isGGT(optionalBean.getType())) {
            // GGT rows insert a "0" between market and code. For example, market "M" and code "C"
            // give "M0C".
            pushSDRegistered
                    .append(optionalBean.getMarket())
                    .append("0")
                    .append(optionalBean.getCode());
        } else if (StockTypeUtils.isNDO(optionalBean.getType())) {
            // NDO rows use the code without the market.
            pushSDRegistered.append(optionalBean.getCode());
        } else if (!StockTypeUtils.isBk(optionalBean.getType())) {
            pushSDRegistered
                    .append(optionalBean.getMarket())
                    .append(optionalBean.getCode());
        }
        // The list is checked before adding, so duplicate stocks in the range appear once.
        if (!sdList.contains(pushSDRegistered.toString())) {
            sdList.add(pushSDRegistered.toString());
        }
    }

    /**
     * 拼接数据源 2 的推送注册串
     */
    private void makeSZPushStr(OptionalBean optionalBean) {
        pushSDRegistered.delete(0, pushSDRegistered.length());
        // HK and GGT rows both end in ".hk". Others use "." plus the lowercased market, so code
        // "600000" with market "SH" gives "600000.sh".
        if (StockTypeUtils.isHK(optionalBean.getType()) || StockTypeUtils
                .isGGT(optionalBean.getType())) {
            pushSDRegistered.append(optionalBean.getCode()).append(".").append("hk");
        } else {
            pushSDRegistered.append(optionalBean.getCode()).append(".")
                    .append(optionalBean.getMarket().toLowerCase());
        }
        if (!szList.contains(pushSDRegistered.toString())) {
            szList.add(pushSDRegistered.toString());
        }
    }

    private void itemClick(final int position) {
        // Passes the whole data list and the tapped index to the detail activity. The cast needs
        // mData to be an ArrayList of Parcelable beans. FLAG_ACTIVITY_NEW_TASK allows starting it
        // from a non-activity context.
        Intent intent = new Intent(mContext, StockDetailsFragmentsActivity.class);
        intent.putExtra("StockListIndex", position);
        intent.putParcelableArrayListExtra("StockList",
                (ArrayList<? extends Parcelable>) mData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void itemLongClick(View v  , final int position) {
        if (popupWindow == null) {
            if (mShowingType == OptionalType.CC) {
                OptionalBean bean =  mData.get(position);
                if ((StockTypeUtils.isHK(bean.getType()) && "false"
                        .equals(QuotationConfigUtils.getConfigValue("IS_NEED_HK_TRADE")))
                        || StockTypeUtils.isIndex(bean.getType())
                        || 39 == bean.getType()
                        || (StockTypeUtils.isGGT(bean.getType())
                        && "false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_GGT_TRADE")))) {
                }
            }
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }
    }

    /**
     * Shows at most one dialog at a time: while mDeleteDialog is non-null, further calls do
     * nothing. The first button runs the delete and the second only closes the dialog.
     */
    public void showDeleteOptionalDialog(String title, final int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = DialogUtils.showChooseDialog(mContext, title, v -> {
                // The bean is read from position when the confirm button is pressed, not when the
                // dialog opens.
                OptionalBean delOptional = mData.get(position);
                // A one-element array lets the result lambdas reach the Disposable, which is only
                // assigned after subscribe returns.
                final Disposable[] disposable = new Disposable[1];
                disposable[0] = OptionalModuleImpl.getInstance().deleteOptional(mShowingType,
                        delOptional, true)
                        .subscribeOn(SchedulerProvider.getInstance().computation())
                        .observeOn(SchedulerProvider.getInstance().ui()).subscribe(
                                stringResponseBean -> {
                                    // The row is removed locally on both success and error, so the
                                    // list changes even when the server request fails.
                                    delete(delOptional);
                                    DisposableUtils.disposableClear(disposable[0]);
                                }, throwable -> {
                                    delete(delOptional);
                                    DisposableUtils.disposableClear(disposable[0]);
                                });

                // The dialog is closed and the field cleared right away, before the request
                // finishes, so a new dialog can be opened at once.
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                    mDeleteDialog.cancel();
                    mDeleteDialog = null;
                }
            }, v -> {
                if (mDeleteDialog.isShowing()) {
                    mDeleteDialog.dismiss();
                    mDeleteDialog.cancel();
                    mDeleteDialog = null;
                }
            });
        }
    }

    /**
     * Removes the bean from mData by equality and tells the presenter, then redraws the whole
     * list. The util cached under the stock's key is kept.
     */
    private void delete(OptionalBean delOptional) {

        // 更新列表
        mData.remove(delOptional);

        // 市场 + 代码 + 自定义分组名
        String marketCode =
                delOptional.getMarket() + delOptional.getCode() + delOptional.getCustomizeName();

        // 通知 presenter 删除对应股票
        if (mPresenter != null) {
            mPresenter.deleteMarketCode(marketCode);
        }

        // 设置删除标志
        isDeleting = true;

        // 通知更新
        notifyDataSetChanged();
    }

    /**
     * mShowingType selects the group passed to deleteOptional and is checked on long press.
     * customizeName starts as a default group label.
     */
    public void setShowingType(OptionalType showingType, String customizeName) {
        mShowingType = showingType;
        this.customizeName = customizeName;
    }

    public void setHeadBeans(List<TwoWayHeadBean> beanList) {
        headBeans = beanList;
    }

    @Nullable
    @Override
    public View getViewByPosition(int position, int viewId) {
        return super.getViewByPosition(position, viewId);
    }

    public void setTwoWayItemWidth(float twoWayItemWidth) {
        this.twoWayItemWidth = twoWayItemWidth;
    }

    /**
     * Looks up every child view once at construction so binds do not repeat findViewById.
     */
    public static final class OptionalViewHolder extends BaseViewHolder {
        public View convertView;
        public View mLinearLayoutStock;

        public TwoWayItemView twoWayItemView;
        public TkAutoTextView mName;
        public TextView mCode;

        public TextView mTag0Tv;
        public TextView mTag1Tv;
        public TextView mTag2Tv;
        public TextView mTag3Tv;

        public OptionalViewHolder(View view) {
            super(view);

            mLinearLayoutStock = itemView.findViewById(
                    R.id.activity_optional_item_stock_ll);
            twoWayItemView = (TwoWayItemView) itemView
                    .findViewById(R.id.hq_fragment_optional_item_head_view);
            mName = (TkAutoTextView) itemView.findViewById(R.id.hq_fragment_optional_item_name);
            mCode = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_code);

            // 自选股的几个Tag标签
            mTag0Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag0);
            mTag1Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag1);
            mTag2Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag2);
            mTag3Tv = (TextView) itemView.findViewById(R.id.hq_fragment_optional_item_tag3);
        }
    }

    public int getShowItemSize() {
        return showItemSize;
    }

    public void setShowItemSize(int showItemSize) {
        this.showItemSize = showItemSize;
    }


    /**
     * Copies every scroll change it receives onto one strongly held scroll view, the same step
     * onScrollChanged applies to each weakly held row.
     */
    private static class OnScrollChangedListenerImpl implements
            TwoWayScrollView.OnScrollChangedListener {
        TwoWayScrollView mScrollViewArg;

        OnScrollChangedListenerImpl(TwoWayScrollView scrollViewer) {
            mScrollViewArg = scrollViewer;
        }

        @Override
        public void onScrollChanged(int l, int t, int oldL, int oldT) {
            mScrollViewArg.setScrolledX(l);
            mScrollViewArg.smoothScrollTo(l, t);
        }
    }

    /**
     * Bridges row touches to the head. Dragging any row drives the head, which then scrolls all
     * rows through onScrollChanged.
     */
    private static class TwoWayListTouch implements TwoWayListTouchListener {
        private OptionalListAdapter listAdapter;
        private TwoWayHeadView itemHeadView;

        TwoWayListTouch(TwoWayHeadView itemHeadView, OptionalListAdapter adapter) {
            this.itemHeadView = itemHeadView;
            listAdapter = adapter;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            itemHeadView.onTouchEvent(motionEvent);
            // Returning false leaves the event unconsumed, so the row still handles its own touch
            // after the head sees it.
            return false;
        }

        @Override
        public void onClick(View view, int position) {
            // Clicks and long clicks are dropped while no adapter is attached.
            if (listAdapter != null) {
                listAdapter.itemClick(position);
            }
        }

        @Override
        public void onLongClick(View view, int position) {
            if (listAdapter != null) {
                listAdapter.itemLongClick(view, position);
            }
        }

        @Override
        public void onItemTouch(View view, int position, MotionEvent motionEvent) {

        }

        public void setListAdapter(OptionalListAdapter adapter) {
            listAdapter = adapter;
        }
    }

    /**
     * Registered in the constructor. Its onChanged only calls the base implementation.
     */
    private static final class OnChangedObserver extends RecyclerView.AdapterDataObserver {
        private OptionalListAdapter adapter;

        OnChangedObserver(OptionalListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
        }
    }
}
