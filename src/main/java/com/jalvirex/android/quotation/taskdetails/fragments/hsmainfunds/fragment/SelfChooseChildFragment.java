/*
 * Shows a table of the user's chosen stocks, and lets the user switch between stock groups through
 * a dialog. initObject builds the header columns from a string array resource and creates the
 * presenter with a fixed field-id array. The setup hooks hand the views to the presenter, and
 * initData asks it to search groups, set the sort and fetch rows. The presenter answers through
 * showListData, setTitleGroupName, showOptionalGroup and refreshOptionalGroup. mDialog and
 * quickAdapter are shared state: showOptionalGroup sets them, and refreshOptionalGroup reads them
 * to update the open dialog's list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.bean.CustomizeBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.interfaces.DialogCallBack;
import com.jalvirex.android.aqf.interfaces.ItemClickListener;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.adapter.HsMainFundsQuickAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.hsmainfunds.presenter.SelfChooseChildFragmentPresenter;
import com.jalvirex.android.quotation.utils.DialogUtils;
import com.jalvirex.android.quotation.views.DividerGridItemDecoration;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.twowaylistview.TwoWayHeadView;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayHeadBean;
import com.jalvirex.android.quotation.views.twowaylistview.twowaylist.TwoWayItemBean;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.List;

public class SelfChooseChildFragment extends BaseTkHqFragment implements IHsMainFundsContract.ISelfChooseView {

    private TextView mHeadNameTv;
    private TwoWayHeadView mHeadView;
    private RecyclerView mRecyclerView;
    private HsMainFundsQuickAdapter mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SelfChooseChildFragmentPresenter mPresenter;

    /**
     * Filled in initObject and shared with the presenter and the head view; three or fewer entries
     * turn off the head view's right icon.
     */
    private ArrayList<TwoWayHeadBean> mHeadBeans = new ArrayList<>();
    private LinearLayout mNoDataLl;
    private TextView mOptionNorTipTextView;
    /**
     * Holds the group dialog while it is open; the callbacks reset it to null once they close it,
     * so a new one can be opened.
     */
    private Dialog mDialog = null;
    /**
     * The open dialog's list adapter, stored by the DialogCallBack; refreshOptionalGroup does
     * nothing while it is null.
     */
    private BaseQuickAdapter quickAdapter;

    public static SelfChooseChildFragment newInstance() {
        return new SelfChooseChildFragment();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_tk_hq_self_choose_child_layout;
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
        // A local array handed only to the presenter; the fragment keeps no reference to it.
        int[] mHeadFields = {21, 22, 23, 24, 3, 12, 120, 138, 2, 1, 136, 137, 14, 7, 98, 99};
        String[] mHeadArray = getContext().getResources().getStringArray(R.array.HsMainFunds);
        for (String head : mHeadArray) {
            // Every entry must split into at least five parts; index 0 is parsed to an int,
            // indexes 1 and 2 are true only for the exact text "1", and indexes 3 and 4 are kept
            // as text.
            String[] headStr = head.split(":");
            int dataM = NumberUtils.parseInt(headStr[0]);
            TwoWayHeadBean headBean = new TwoWayHeadBean(dataM, "1".equals(headStr[1]), "1".equals(headStr[2]), headStr[3], headStr[4]);
            mHeadBeans.add(headBean);
        }
        // Created only once; subscriber(this) lets the presenter call back into this view.
        if (mPresenter == null) {
            mPresenter = new SelfChooseChildFragmentPresenter(getContext(), mHeadFields, mHeadBeans);
            mPresenter.subscriber(this);
        }
    }

    @Override
    protected void findViews() {
        mHeadNameTv = (TextView) findViewById(R.id.fragment_tk_hq_self_choose_name_tv);
        mHeadView = (TwoWayHeadView) findViewById(R.id.fragment_tk_hq_self_choose_head_view);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.fragment_tk_hq_self_choose_smart_refresh);
        if (mSmartRefreshLayout != null) {
            // Load-more is turned off while the rows do not fill the screen.
            mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.fragment_tk_hq_self_choose_recycle_view);
        mNoDataLl = (LinearLayout) findViewById(R.id.fragment_tk_hq_self_choose_no_data_ll);
        mOptionNorTipTextView = (TextView) findViewById(R.id.fragment_tk_hq_self_choose_no_data_tip);
        // Add, change, move and remove animations are all made instant, so the row replacement on
        // each reload does not animate.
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
            mPresenter.registerListener(1, mHeadNameTv);
            // Unlike the plate fragment, no listener is registered under 9996.
            mPresenter.registerListener(9995, mHeadView);
            mPresenter.registerListener(9997, mSmartRefreshLayout);
            mPresenter.registerListener(9994, mRecyclerView);
        }
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            // Order matters here: the group search runs first, and the sort is set before
            // getDataList so the fetch uses it.
            mPresenter.searchGroup();
            mPresenter.setSortMethod(17, 1);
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
            // The columns are sized so that three fit, so three or fewer need no right icon.
            if (mHeadBeans.size() <= 3) {
                mHeadView.setDrawRightIcon(false);
            }
            mHeadView.setItemWidth(itemWidth);
            mHeadView.setTwoChoiceTextViews(mHeadBeans, false);
        }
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
        // Rows are reloaded on every resume, then the presenter's onResume runs.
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
        // Refresh requests are dropped while the fragment is not visible.
        if (isVisibleToUser()) {
            initData();
        }
    }

    @Override
    public void showListData(List<TwoWayItemBean> list) {
        // A missing adapter sends the code down the empty branch too; an empty or null list keeps
        // the old rows and shows the tip instead.
        if (list != null && list.size() > 0 && mAdapter != null) {
            showListView(true);
            mAdapter.replaceData(list);
        } else {
            showListView(false);
            // The tip text depends on the presenter's optional type: OptionalType.CC gets
            // tk_hq_main_funds_no_chicang_stock, and any other type gets
            // tk_hq_main_funds_no_option_stock.
            if(mPresenter != null && mPresenter.getOptionalType() == OptionalType.CC) {
                mOptionNorTipTextView.setText(getContext().getResources().getString(R.string.tk_hq_main_funds_no_chicang_stock));
            } else {
                mOptionNorTipTextView.setText(getContext().getResources().getString(R.string.tk_hq_main_funds_no_option_stock));
            }
        }
    }

    public void showListView(boolean isShow) {
        if (mNoDataLl != null) {
            // The list and the empty-state layout always end up with opposite visibility.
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

    private float calItemWidth(Context mContext) {
        // Example: if the offset comes to 345 px on a 1080 px screen, each column is (1080 - 345)
        // / 3 + 0.5 = 245.5 px.
        float ITEM_OFFSET = ScreenUtils.dp2px(mContext, 115); //排除固定宽度
        return (ScreenUtils.getScreenWidth(mContext) - ITEM_OFFSET) / (float) 3.0 + (float) 0.5;
    }

    @Override
    public void setTitleGroupName(String title) {
        if (mHeadNameTv != null) {
            mHeadNameTv.setText(title);
        }
    }

    @Override
    public void showOptionalGroup(List<CustomizeBean> list) {
        // If a group dialog is already showing, a second call is ignored, so at most one dialog
        // exists.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        mDialog = null;
        mDialog = DialogUtils.showOptionalGroupingDialog(getContext(), "取消", "我的自选分组", "",
                view -> {
                    quickAdapter = null;
                    DialogUtils.closeDialog(mDialog);
                    mDialog = null;
                }, view -> {
                }, view -> {
                }, new ItemClickListener() {
                    @Override
                    public <T> void onItemClickListener(T t, View view, int adapterPosition) {
                        // Picking a group passes the CustomizeBean to the presenter, then closes
                        // the dialog and clears mDialog.
                        mPresenter.selectCustomize((CustomizeBean) t);
                        DialogUtils.closeDialog(mDialog);
                        mDialog = null;
                    }
                }, new DialogCallBack<BaseQuickAdapter, Dialog>() {
                    @Override
                    public void onDialogViewCallBack(BaseQuickAdapter baseQuickAdapter, Dialog dialog) {
                        // The dialog hands back its list adapter here, and refreshOptionalGroup
                        // needs it later.
                        quickAdapter = baseQuickAdapter;
                    }
                }, list);
    }

    @Override
    public void refreshOptionalGroup(List<CustomizeBean> list) {
        // The list is updated only while the dialog is open and its adapter has been captured.
        if (quickAdapter == null || mDialog == null || !mDialog.isShowing()) {
            return;
        }
        quickAdapter.replaceData(list);
        int selectIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            CustomizeBean customizeBean = list.get(i);
            // Each checked entry scrolls the list, so if several are checked the last one wins.
            // For example, if index 3 is checked in a five-item list, it ends up at the top. The
            // cast assumes the dialog's list uses a LinearLayoutManager.
            if (customizeBean.isChecked()) {
                selectIndex = i;
                RecyclerView recyclerView = quickAdapter.getRecyclerView();
                recyclerView.scrollToPosition(selectIndex);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(selectIndex, 0);
            }
        }
    }
}
