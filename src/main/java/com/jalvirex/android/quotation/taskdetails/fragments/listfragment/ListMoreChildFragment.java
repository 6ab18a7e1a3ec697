/*
 * The fragment's state comes from newInstance, which stores the arguments on fields rather than in
 * a Bundle. initObject builds the presenter, which hands itself back through setPresenter.
 * findViews, setListeners, initViews and initData then look up the views, register them with the
 * presenter, set up the header and adapter with one shared column width, and ask for the first
 * page. Results come back through showListData, which switches between the list and the no-data
 * view.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.adapter.ListMoreQuickAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module.ListMoreFragmentModuleImpl;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 行情“更多”列表：可左右滑动、点表头排序的排行列表，下拉刷新、上拉加载更多；
 * 列与请求参数由 ListMoreFragment 按服务类型给出，数据由 ListMoreChildPresenter 请求并转换成各列文字
 */
public class ListMoreChildFragment extends BaseTkHqFragment implements ListMoreFragmentContract.ListMoreChildView {

    private TwoWayHeadView mHeadView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private ListMoreQuickAdapter mAdapter;
    private ListMoreFragmentContract.ListMoreChildPresenter mPresenter;

    private ArrayList<TwoWayHeadBean> mHeadBeans;
    private int[] mHeadFields;
    private ListMoreFragmentModuleImpl mModuleImpl;
    private int mListType;
    private String mType;
    private int mSort;
    private int mOrder;

    public static ListMoreChildFragment newInstance(ArrayList<TwoWayHeadBean> headBeans, int[] headFields,
                                                    ListMoreFragmentModuleImpl moduleImpl, int listType,
                                                    String type, int sort, int order) {
        ListMoreChildFragment fragment = new ListMoreChildFragment();
        // A null head list becomes empty, so initViews can call size on it. headFields and the
        // module are stored as given, null included.
        fragment.mHeadBeans = headBeans == null ? new ArrayList<>() : headBeans;
        fragment.mHeadFields = headFields;
        fragment.mModuleImpl = moduleImpl;
        fragment.mListType = listType;
        fragment.mType = type;
        fragment.mSort = sort;
        fragment.mOrder = order;
        return fragment;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_list_more_child_layout;
    }

    @Override
    public void setPresenter(ListMoreFragmentContract.ListMoreChildPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void initObject() {
        // The guard keeps a presenter that is already set, so a second initObject call does not
        // build another one.
        if (mPresenter == null) {
            // 构造时把自己交给 setPresenter
            new ListMoreChildPresenter(this, mModuleImpl, mHeadBeans, mHeadFields, mListType, mType, mSort, mOrder);
        }
    }

    @Override
    protected void findViews() {
        mHeadView = (TwoWayHeadView) findViewById(R.id.fragment_hq_list_more_child_head_view);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_hq_list_more_child_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_hq_list_more_child_recycle_view);
        mNoDataView = findViewById(R.id.fragment_hq_list_more_child_no_data);
        // Turning off change animations stops rows from flashing when their contents are updated
        // in place.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Each flag tells the presenter which kind of listener to attach to the view passed with
        // it. mPresenter must already be set by initObject, or these calls throw.
        mPresenter.registerListener(ListMoreFragmentContract.ListMoreChildPresenter.ON_HEAD_SORT_CLICK, mHeadView);
        mPresenter.registerListener(ListMoreFragmentContract.ListMoreChildPresenter.ON_HEAD_SCROLL, mHeadView);
        mPresenter.registerListener(ListMoreFragmentContract.ListMoreChildPresenter.ON_DOWN_REFRESH, mSmartRefreshLayout);
        mPresenter.registerListener(ListMoreFragmentContract.ListMoreChildPresenter.ON_UP_LOAD_MORE, mSmartRefreshLayout);
        mPresenter.registerListener(ListMoreFragmentContract.ListMoreChildPresenter.ON_SCROLL_CHANGE, mRecyclerView);
    }

    @Override
    protected void initViews() {
        float itemWidth = calItemWidth(getContext());
        // With three or fewer heads the right icon is not drawn. The column width below is sized
        // for three columns.
        if (mHeadBeans.size() <= 3) {
            mHeadView.setDrawRightIcon(false);
        }
        // The header and the adapter get the same width, so row cells line up under the header
        // columns.
        mHeadView.setItemWidth(itemWidth);
        mHeadView.setTwoChoiceTextViews(mHeadBeans, false);
        mAdapter = new ListMoreQuickAdapter(R.layout.hq_item_optional_layout, getContext(), mListType, mHeadView);
        mAdapter.setItemWidth(itemWidth);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getContext());
        decoration.setPaddingLeft((int) ScreenUtils.dp2px(getContext(), 15));
        decoration.setLastItemDraw(true);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData() {
        mPresenter.getDataList();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        mPresenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Guarded, unlike the other lifecycle forwards, so a fragment destroyed before a presenter
        // exists does not throw.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /** 切换标签：按新的请求类型重新取第一页 */
    @Override
    public void getListData(String type) {
        mPresenter.getDataList(type);
    }

    /** 切换标签：按新的请求类型与服务类型重新取第一页 */
    @Override
    public void getListData(String type, String listType) {
        mPresenter.getDataList(type, listType);
    }

    @Override
    public void showListData(ArrayList<TwoWayItemBean> result) {
        // A null or empty result hides the refresh layout and shows the no-data view. The adapter
        // is left untouched, and only a non-empty result replaces its rows.
        boolean hasData = result != null && result.size() > 0;
        mNoDataView.setVisibility(hasData ? View.GONE : View.VISIBLE);
        mSmartRefreshLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (hasData) {
            mAdapter.replaceData(result);
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /** 去掉名称列的 115dp 后平分三列 */
    private float calItemWidth(Context context) {
        // Example: on a screen 360 px wide at density 1, (360 - 115) / 3 is about 81.67, and
        // adding 0.5 gives about 82.17 px per column.
        return (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 115)) / 3 + 0.5f;
    }
}
