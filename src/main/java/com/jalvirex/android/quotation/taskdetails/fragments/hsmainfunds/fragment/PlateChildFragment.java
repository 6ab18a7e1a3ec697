/*
 * Shows a table of rows whose header columns come from a colon-separated string array resource,
 * with loading and refresh left to a presenter. initObject builds the column beans and creates the
 * presenter with a fixed field-id array and those beans. The setup hooks then hand the views to
 * the presenter, and the presenter pushes results back through showListData and setTitleGroupName.
 * Each hook checks the presenter for null because only initObject creates it. Data is reloaded on
 * every resume, and on refresh only while the fragment is visible.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.adapter.HsMainFundsQuickAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter.PlateChildFragmentPresenter;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class PlateChildFragment extends BaseTkHqFragment implements IHsMainFundsContract.IPlateView {

    private TextView mHeadNameTv;
    private TwoWayHeadView mHeadView;
    private RecyclerView mRecyclerView;
    private HsMainFundsQuickAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private PlateChildFragmentPresenter mPresenter;

    /**
     * Filled by initObject and shared by reference with the presenter and the head view; its size
     * also decides whether the head view draws its right icon.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans = new ArrayList<>();
    private int[] mHeadFields;
    private LinearLayout mNoDataLl;

    public static PlateChildFragment newInstance() {
        return new PlateChildFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_tk_hq_plate_child_layout;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initObject() {
        // Field ids passed to the presenter together with the column beans; the fragment itself
        // never reads them.
        mHeadFields = new int[]{21, 22, 24, 63, 38, 1, 64, 65, 14, 7, 59, 60};
        String[] mHeadArray = getContext().getResources().getStringArray(R.array.HsMainFundsPlate);
        for (String head : mHeadArray) {
            // Each entry needs at least five colon-separated parts, or the indexing below throws
            // ArrayIndexOutOfBoundsException; parts 1 and 2 become true only when they are exactly
            // "1", and parts 3 and 4 are kept as text.
            String[] headStr = head.split(":");
            int dataM = NumberUtils.parseInt(headStr[0]);
            TwoWayHeadBean headBean = new TwoWayHeadBean(dataM, "1".equals(headStr[1]), "1".equals(headStr[2]), headStr[3], headStr[4]);
            mHeadBeans.add(headBean);
        }
        // The presenter is created once, and subscriber(this) connects it to this view so it can
        // call showListData and the other view methods.
        if (mPresenter == null) {
            mPresenter = new PlateChildFragmentPresenter(getContext(), mHeadFields, mHeadBeans);
            mPresenter.subscriber(this);
        }
    }

    @Override
    protected void findViews() {
        mHeadNameTv = (TextView) findViewById(R.id.fragment_tk_hq_plate_title_tv);
        mHeadView = (TwoWayHeadView) findViewById(R.id.fragment_tk_hq_plate_head_view);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_tk_hq_plate_smart_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_tk_hq_plate_recycle_view);
        mNoDataLl = (LinearLayout) findViewById(R.id.fragment_tk_hq_plate_child_no_data_ll);
        // Zero durations and no change animations make each replaceData redraw rows in place
        // instead of animating them.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
        }
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        if (mPresenter != null) {
            // Each view is handed to the presenter under a numeric key; the refresh layout is
            // registered twice, under 9997 and 9996.
            mPresenter.registerListener(1, mHeadNameTv);
            mPresenter.registerListener(9995, mHeadView);
            mPresenter.registerListener(9997, mSmartRefreshLayout);
            mPresenter.registerListener(9996, mSmartRefreshLayout);
            mPresenter.registerListener(9994, mRecyclerView);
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
        final DividerGridItemDecoration mDivider = new DividerGridItemDecoration(getContext());
        mDivider.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        //计算itemWidth
        float itemWidth = calItemWidth(getContext());
        if (mHeadView != null) {
            // Item width is sized for three visible columns, so with three or fewer columns the
            // right-hand icon is turned off.
            if (mHeadBeans.size() <= 3) {
                mHeadView.setDrawRightIcon(false);
            }
            mHeadView.setItemWidth(itemWidth);
            mHeadView.setTwoChoiceTextViews(mHeadBeans, false);
        }
        // The adapter gets the head view and the same item width, so row cells line up with the
        // header columns.
        mAdapter = new HsMainFundsQuickAdapter(R.layout.hq_item_optional_layout,
                getContext(), mHeadView);
        mAdapter.setItemWidth(itemWidth);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDivider.setLastItemDraw(true);
        mRecyclerView.addItemDecoration(mDivider);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Data is fetched again on every resume, before the presenter's own onResume runs.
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

    @Override
    public void onRefresh() {
        // A refresh while the fragment is hidden is ignored.
        if (isVisibleToUser()) {
            initData();
        }
    }

    @Override
    public void showListData(List<TwoWayItemBean> mList) {
        // A null or empty list only hides the list and leaves the adapter's previous rows in
        // place.
        if (mList != null && mList.size() > 0) {
            showListView(true);
            if (mAdapter != null) {
                mAdapter.replaceData(mList);
            }
        } else {
            showListView(false);
        }
    }

    public void showListView(boolean isShow) {
        if (mNoDataLl != null) {
            // The empty-state layout and the refresh layout always get opposite visibility.
            mNoDataLl.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public void setTitleGroupName(String title) {
        if (mHeadNameTv != null) {
            mHeadNameTv.setText(title);
        }
    }

    /**
     * Splits the screen width left after a 115 dp offset into three columns and adds 0.5; for
     * example, a 1080 px screen with a 345 px offset gives (1080 - 345) / 3 + 0.5 = 245.5.
     */
    private float calItemWidth(Context mContext) {
        float ITEM_OFFSET = ScreenUtils.dp2px(mContext, 115);
        return (ScreenUtils.getScreenWidth(mContext) - ITEM_OFFSET) / (float) 3.0 + (float) 0.5;
    }

}
