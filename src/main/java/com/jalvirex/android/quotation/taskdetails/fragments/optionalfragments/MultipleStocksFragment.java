/*
 * Shows the stocks of one watchlist group as a grid, with a tab bar of groups above it. The work
 * is split between this view and a presenter. initObject builds the presenter, the grid
 * decoration, the adapter and drag support, and registers a local broadcast receiver. The
 * presenter loads the groups and the items and calls back into the show/set methods here.
 * fragmentOnResume and fragmentOnPause start and stop the adapter's push updates, and onDestroy
 * undoes each registration made in initObject.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.MultiplesStocksAdapter;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.NavigaterView;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.ItemDragAndSwipeCallback;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.List;

/**
 * The view half of the contract; the presenter only talks to this class through
 * MultipleStocksContract.MultipleStocksView.
 */
public class MultipleStocksFragment extends BaseTkHqFragment implements BackPressInterface,
        MultipleStocksContract.MultipleStocksView {
    private NavigaterView navigaterView;
    private RecyclerView recyclerView;
    private View mFrameLL;
    /**
     * Text inside mFrameLL; showCustomizeError picks its message by group.
     */
    private TextView mErrorTv;
    private View mOptionalAddRoot; //同步持仓和自选的根布局
    private TextView mAddOptionalTipTv; //同步持仓和自选的描述
    private TextView mAddOptionalTipBtTv; //同步点击事件

    /**
     * Starts at two columns. gestureZoomIn and gestureZoomOut switch it between one and two, and
     * the decoration reads the span count again on each layout.
     */
    private GridLayoutManager layoutManager;
    private DividerGridItemDecoration decoration;

    private MultiplesStocksAdapter quickAdapter;
    private MultipleStocksContract.MultipleStocksPresenter presenter;
    // 2表示两列, 1表示一列
    private static final int ONE_COLUMNS = 1;
    private static final int TWO_COLUMNS = 2;
    /**
     * Currently selected group, first read from the arguments and then replaced by
     * setCustomizeBean on tab clicks; it picks the empty-state layout and gates the broadcast
     * reload.
     */
    private CustomizeBean customizeBean;
    /**
     * Horizontal gap per side between the two columns; both paddings are 5dp converted to pixels
     * in initObject.
     */
    private int mItemPaddingLeftRight;
    private int mItemPaddingBottom;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    private MultipleAdapterDataObserver adapterDataObserver;

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_tk_hq_multiple_stocks_layout;
    }

    @Override
    public void initObject() {
        // The presenter's constructor calls setPresenter on this view, so the field is also
        // assigned from there.
        if (presenter == null) {
            this.presenter = new MultipleStocksListPresenter(this);
        }

        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there are no arguments; showCustomizeError and the receiver then
            // take their non-matching branches.
            customizeBean = (CustomizeBean) bundle.getParcelable("multiple");
        }
        mItemPaddingLeftRight = (int) ScreenUtils.dp2px(getContext(), 5.0f);
        mItemPaddingBottom = (int) ScreenUtils.dp2px(getContext(), 5.0f);

        layoutManager = new GridLayoutManager(getContext(), TWO_COLUMNS);

        decoration = new DividerGridItemDecoration(getContext()) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // In one column, each item gets only a bottom gap of the divider height plus 5dp.
                // In two columns with one-span items, even positions sit on the left and get a
                // right inset, and odd positions get a left inset, so the gap between the columns
                // is twice mItemPaddingLeftRight. For example, position 4 gets right = 5dp, and
                // position 5 gets left = 5dp.
                int position = parent.getChildAdapterPosition(view);
                // With any other layout manager, outRect is left as it was received.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    if (((GridLayoutManager) parent.getLayoutManager()).getSpanCount()
                            == ONE_COLUMNS) {
                        outRect.set(0, 0, 0, getDivider().getIntrinsicHeight() + mItemPaddingBottom);
                    } else if (position % 2 == 0) { // 偶数
                        outRect.set(0, 0, mItemPaddingLeftRight, getDivider().getIntrinsicHeight() +
                                mItemPaddingBottom);
                    } else {
                        outRect.set(mItemPaddingLeftRight, 0, 0, getDivider()
                                .getIntrinsicHeight() + mItemPaddingBottom);
                    }
                }
            }
        };

        decoration.reSetDrawable(ContextCompat.getDrawable(getContext(), R.drawable
                .theme_blue_line_divider_no_color));

        quickAdapter = new MultiplesStocksAdapter(R.layout.fragment_tk_hq_mutiple_stocks_item,
                getContext());
        // The observer re-reports the visible range after every full data change, so push requests
        // match what is on screen.
        adapterDataObserver = new MultipleAdapterDataObserver(quickAdapter);
        quickAdapter.registerAdapterDataObserver(adapterDataObserver);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(quickAdapter);
        // Allows swiping items left or right in addition to dragging.
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // startDrag later hands view holders to this same helper on long press.
        quickAdapter.enableDragItem(mItemTouchHelper);
        quickAdapter.register();

        // Paired with the unregisterReceiver call in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(resumeReceiver,
                new IntentFilter("ACTION_OPTIONAL_RESUME"));
    }

    @Override
    protected void findViews() {
        navigaterView = (NavigaterView) findViewById(R.id.fragment_tk_hjq_multiple_stocks_layout_title);
        recyclerView = (RecyclerView) findViewById(R.id.fragment_tk_hjq_multiple_stocks_layout_list);
        mFrameLL = findViewById(R.id.fragment_tk_hjq_multiple_stocks_layout_error);
        mErrorTv = (TextView) findViewById(R.id.fragment_tk_hjq_multiple_stocks_layout_error_tv);
        mOptionalAddRoot = findViewById(R.id.hq_optional_addOptional_root_rl);
        mAddOptionalTipTv = (TextView) findViewById(R.id.hq_optional_addOptional_tip_tv);
        mAddOptionalTipBtTv = (TextView) findViewById(R.id.hq_optional_addOptional_tip_bt_tv);
        mAddOptionalTipTv.setText(getContext().getResources()
                .getString(R.string.tk_hq_import_positions_description));
        mAddOptionalTipBtTv.setText(getContext().getResources().getString(R.string
                .tk_hq_import_positions));
    }

    @Override
    protected void setListeners() {
        // Each code is matched in the presenter's registerListener overloads; the View or adapter
        // overload is picked by the argument's compile-time type.
        if (null != presenter) {
            //添加tab标签点击事件的监听
            presenter.registerListener(2456, navigaterView);
            //添加滑动事件的监听
            presenter.registerListener(2455, navigaterView);
            //恢复页面之滚动事件
            presenter.registerListener(158, recyclerView);
            //拖动事件
            presenter.registerListener(154, quickAdapter);
            //自选长按事件、点击事件恢复
            presenter.registerListener(155, quickAdapter);
            // Registers normal item clicks, which open the detail screen.
            presenter.registerListener(156, quickAdapter);
            //同步持仓
            presenter.registerListener(1, mAddOptionalTipBtTv);
        }
    }

    @Override
    protected void initData() {
        // Starts the group load, which in turn loads the items of the selected group.
        presenter.loadCustomizeData();
    }

    @Override
    protected void initViews() {
        // Attaches the decoration and the two-column layout manager, then binds the adapter to the
        // list.
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        quickAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        if (null != quickAdapter) {
            // Restarts push updates that fragmentOnPause cancelled.
            quickAdapter.initPush();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (null != quickAdapter) {
            // Drops the adapter's subscriptions and stops push while the page is hidden.
            quickAdapter.cleanDisposable();
            quickAdapter.cancelPush();
        }
    }

    @Override
    public void onDestroy() {
        if (resumeReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver
                    (resumeReceiver);
        }

        super.onDestroy();
        if (null != quickAdapter) {
            quickAdapter.unRegister();
            quickAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            // Nulling these makes the later null checks in resume, pause, setVisible and
            // cancelPush skip the adapter after destruction.
            quickAdapter = null;
            adapterDataObserver = null;
        }
        if (presenter != null) {
            // Clears all pending loads so no callback reaches this view afterwards.
            presenter.release();
        }
    }

    @Override
    public boolean onBackPressed(Activity context) {
        // Always reports the back press as handled.
        return true;
    }


    @Override
    public void setPresenter(MultipleStocksContract.MultipleStocksPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCustomizeInfo(List<CustomizeBean> customizeBeans) {
        // A null or empty group list uses the same empty state as a failed load.
        if (null == customizeBeans || customizeBeans.isEmpty()) {
            showCustomizeError();
        } else {
            if (null != recyclerView) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (null != mFrameLL) {
                mFrameLL.setVisibility(View.GONE);
            }
            if (null != mOptionalAddRoot) {
                mOptionalAddRoot.setVisibility(View.GONE);
            }
            // Tabs are added in list order, so a tab index equals the position in the presenter's
            // group list.
            for (CustomizeBean customizeBean : customizeBeans) {
                if (null != navigaterView) {
                    navigaterView.addTab(customizeBean.getCustomizeName());
                }
            }
        }
    }

    @Override
    public void showOptionalData(List<OptionalBean> optionalBeans) {
        if (optionalBeans == null || optionalBeans.isEmpty()) {
            showCustomizeError();
        } else {
            if (null != recyclerView) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            if (null != mFrameLL) {
                mFrameLL.setVisibility(View.GONE);
            }
            if (null != mOptionalAddRoot) {
                mOptionalAddRoot.setVisibility(View.GONE);
            }
            // The first non-empty load sets the data; later loads replace the existing list.
            if (quickAdapter.isDataEmpty()) {
                quickAdapter.setNewData(optionalBeans);
            } else {
                quickAdapter.replaceData(optionalBeans);
            }

        }
    }

    @Override
    public void showCustomizeError() {
        if (null != recyclerView) {
            recyclerView.setVisibility(View.GONE);
        }
        Context context = getContext();
        if (context != null) {
            // Only a group whose id equals OptionalType.CC's value gets the import prompt; any
            // other group gets the error frame with the second message.
            if (customizeBean != null && customizeBean.getCustomizeGroupId() == OptionalType.CC
                    .getValue()) {
                //自选分页 显示同步持仓和自选
                if (null != mFrameLL) {
                    mFrameLL.setVisibility(View.GONE);
                }
                if (null != mOptionalAddRoot) {
                    mOptionalAddRoot.setVisibility(View.VISIBLE);
                }
                if (null != mErrorTv) {
                    mErrorTv.setText(context.getResources().getText(R.string
                            .tk_hq_multiple_error_info));
                }
            } else {
                //其他分页 显示手动添加自选
                if (null != mFrameLL) {
                    mFrameLL.setVisibility(View.VISIBLE);
                }
                if (null != mOptionalAddRoot) {
                    mOptionalAddRoot.setVisibility(View.GONE);
                }
                mErrorTv.setText(context.getResources().getText(R.string
                        .tk_hq_multiple_error_info_2));
            }
        }
    }

    @Override
    public void gestureZoomIn() {
        // 双指向内捏合，切换成一列
        layoutManager.setSpanCount(ONE_COLUMNS);
    }

    @Override
    public void gestureZoomOut() {
        // 双指向外张开，切换成两列
        layoutManager.setSpanCount(TWO_COLUMNS);
    }

    @Override
    public void setCustomizeBean(CustomizeBean customizeBean) {
        this.customizeBean = customizeBean;
    }

    @Override
    public void startDrag(BaseViewHolder viewHolder) {
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void setSelectNavigaterView(final int index) {
        if (null != navigaterView) {
            // Selects tab 0 first and then, 30 ms later, the requested index, so the final
            // selection is index.
            navigaterView.setCurrentIndex(0);
            navigaterView.postDelayed(() -> navigaterView.setCurrentIndex(index), 30);
        }
    }

    @Override
    public CustomizeBean getCustomizeBean() {
        return customizeBean;
    }

    @Override
    public void setVisible(int first, int last) {
        if (null != quickAdapter) {
            // Called by the presenter when scrolling stops, with the first and last visible
            // positions.
            quickAdapter.setVisibleInterval(first, last);
        }
    }

    @Override
    public void cancelPush() {
        if (null != quickAdapter) {
            quickAdapter.cancelPush();
        }
    }

    /**
     * Static, so it holds only the adapter and no reference to the fragment.
     */
    private static class MultipleAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        MultiplesStocksAdapter adapter;
        public MultipleAdapterDataObserver(MultiplesStocksAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            if (adapter != null) {
                final RecyclerView recyclerView = adapter.getRecyclerView();
                if (recyclerView != null) {
                    //刚打开app时，recyclerview是没有设置layoutManager的，所以就获取不到firstVisibleItem等
                    recyclerView.postDelayed(() -> {
                        GridLayoutManager layoutManager =
                                (GridLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        adapter.setVisibleInterval(firstVisibleItem, lastVisibleItem);
                    }, 300);

                }
            }
        }
    }

    /**
     * 重置行情接收器
     */
    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null != action && intent.getAction().equals("ACTION_OPTIONAL_RESUME")) {
                // Reloads only once the view exists and only for the OptionalType.CC group, by
                // calling the presenter's item query again for the current group.
                if (isOnCreateView() && null != presenter && null != customizeBean
                        && customizeBean.getCustomizeGroupId() == OptionalType.CC.getValue()) {
                    presenter.getOptionalsData(customizeBean);
                }
            }
        }
    };
}
