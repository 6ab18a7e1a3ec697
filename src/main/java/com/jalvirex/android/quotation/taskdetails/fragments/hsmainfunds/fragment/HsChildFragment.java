/*
 * Shows one market list under a sortable, horizontally scrolling header, with pull-to-refresh and
 * load-more. initObject turns each entry of the HsMainFunds string array into a TwoWayHeadBean and
 * builds the presenter with a fixed field list and those beans. setListeners hands the header,
 * refresh layout and RecyclerView to the presenter under the action codes in IHsMainFundsContract,
 * and the presenter returns rows through showListData. An empty or null result hides the refresh
 * layout and shows the no-data view. Resume, external onRefresh and initData all trigger
 * getDataList on the presenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.adapter.HsMainFundsQuickAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter.HsChildFragmentPresenter;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class HsChildFragment extends BaseTkHqFragment implements IHsMainFundsContract.ICommonView {
    private TwoWayHeadView mHeadView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private HsMainFundsQuickAdapter mAdapter;
    /**
     * Filled only in initObject; initViews reads it for the header, so initObject has to have run
     * first.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans = new ArrayList<>();
    private HsChildFragmentPresenter mPresenter;
    /**
     * Field ids handed to the presenter; kept as a field so the same array is reused if the
     * presenter is built.
     */
    private int[] mHeadFields;
    private LinearLayout mNoDataLl;

    public static HsChildFragment newInstance() {
        return new HsChildFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_tk_hq_hs_child_layout;
    }

    @Override
    public void onDestroy() {
        // Both teardown calls are made before super.onDestroy, while the presenter still holds
        // this view.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initObject() {
        // These ids are passed unchanged to the presenter; their meanings are not defined in this
        // fragment.
        mHeadFields = new int[]{21, 22, 23, 24, 3, 12, 120, 138, 2, 1, 136, 137, 14, 7, 98, 99};
        String[] headArray = getContext().getResources().getStringArray(R.array.HsMainFunds);
        for (String s : headArray) {
            // Each entry must have at least five colon-separated parts, otherwise indexing below
            // throws ArrayIndexOutOfBoundsException; parts 1 and 2 become true only when they are
            // exactly "1".
            String[] headStr = s.split(":");
            int field = NumberUtils.parseInt(headStr[0]);      // convert to request field
            mHeadBeans.add(new TwoWayHeadBean(field, "1".equals(headStr[1]), "1".equals(headStr[2]), headStr[3], headStr[4]));
        }
        // Creates and subscribes the presenter only once, so a repeated initObject does not make a
        // second subscriber.
        if (mPresenter == null) {
            mPresenter = new HsChildFragmentPresenter(mHeadFields, mHeadBeans);
            mPresenter.subscriber(this);
        }
    }


    @Override
    protected void findViews() {
        mHeadView = (TwoWayHeadView) findViewById(R.id.fragment_tk_hq_hs_head_view);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_tk_hq_hs_smart_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_tk_hq_hs_recycle_view);
        mNoDataLl = (LinearLayout) findViewById(R.id.fragment_tk_hq_plate_child_no_data_ll);
        // With every duration at 0 and change animations off, frequent data replacements rebind
        // rows in place rather than crossfading them.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Without a presenter no listeners are wired at all, so sorting, refresh and scroll events
        // are ignored.
        if (mPresenter != null) {
            mPresenter.registerListener(IHsMainFundsContract.ICommonAction.ON_HEAD_SORT_CLICK, mHeadView);
            // The same refresh layout is registered twice, once for pull-down and once for
            // pull-up; the presenter tells the two apart by the action code.
            mPresenter.registerListener(IHsMainFundsContract.ICommonAction.ON_DOWN_REFRESH, mSmartRefreshLayout);
            mPresenter.registerListener(IHsMainFundsContract.ICommonAction.ON_UP_LOAD_MORE, mSmartRefreshLayout);
            mPresenter.registerListener(IHsMainFundsContract.ICommonAction.ON_SCROLL_CHANGE, mRecyclerView);
        }
    }


    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getDataList();
        }
    }

    @Override
    protected void initViews() {
        DividerGridItemDecoration mDecoration = new DividerGridItemDecoration(getContext());
        mDecoration.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        float itemWidth = calItemWidth(getContext());

        if (null != mHeadView) {
            // itemWidth is a third of the free width, so three or fewer columns fit on screen and
            // the right-hand icon is turned off.
            if (mHeadBeans.size() <= 3) {
                mHeadView.setDrawRightIcon(false);
            }
            mHeadView.setItemWidth(itemWidth);
            mHeadView.setTwoChoiceTextViews(mHeadBeans, false);
        }
        // The header view is configured before the adapter is built, and the width is set before
        // binding so new rows get it at creation.
        mAdapter = new HsMainFundsQuickAdapter(R.layout.hq_item_optional_layout, getContext(), mHeadView);
        mAdapter.setItemWidth(itemWidth);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //设置分隔线
        mDecoration.setLastItemDraw(true);
        mRecyclerView.addItemDecoration(mDecoration);

        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // A resume always reloads data first, then lets the presenter resume.
        initData();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    /**
     * 给外部碎片调用用于刷新时刷新数据
     */
    @Override
    public void onRefresh() {
        // Hidden tabs skip the reload; they reload again through fragmentOnResume.
        if (isVisibleToUser()) {
            initData();
        }
    }

    @Override
    public void showListData(List<TwoWayItemBean> data) {
        // A null or empty list does not clear the adapter; it only swaps to the no-data view,
        // leaving the old rows behind it.
        if (data != null && data.size() > 0) {
            showListView(true);
            if (mAdapter != null) {
                mAdapter.replaceData(data);
            }
        } else {
            showListView(false);
        }
    }

    public void showListView(boolean show) {
        if (mNoDataLl != null) {
            // The two views are toggled opposite each other, so exactly one of the list and the
            // no-data view is visible.
            mNoDataLl.setVisibility(show ? View.GONE : View.VISIBLE);
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    private float calItemWidth(Context mContext) {
        // Takes 115dp of fixed width off the screen, splits the rest into three columns and adds
        // 0.5 so the float rounds up when later cast; at 1080 px wide and 3x density, (1080 - 345)
        // / 3 + 0.5 = 245.5.
        return (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(mContext, 115)) / 3 + 0.5f;
    }
}
