/*
 * Shows the day's subscribable bonds as a checkable list, with a select-all box and a submit
 * button, and drives the presenter passed to newInstance. A refresh asks the presenter for the
 * calendar, and setCalendarList preselects every row with its high amount as the entrust amount.
 * Row taps, the select-all box and the edit dialog change the checked flags and amounts on the
 * beans held by the adapter. That is the same list the presenter reads when commitBuy builds the
 * order. mIgnoreChecked lets code set the select-all box without the change being pushed back onto
 * every row.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondCalendarBean;
import com.jalvirex.android.trade_newbond.data.bean.NewBondLimitBean;
import com.jalvirex.android.trade_newbond.module.dialogs.EditSubscribeNumDialog;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量申购落地页面
 */
public class NewBondOrderFragment extends TradeListFragment<NewBondCalendarBean> implements NewBondOrderContract.IView
        , NewBondCalendarAdapter.OnClickListener, View.OnClickListener
        , CompoundButton.OnCheckedChangeListener{

    private CheckBox mCbSelectAll;
    private View mFootView;
    private TextView mTvCommit;
    private NewBondCalendarAdapter mAdapter;
    private NewBondOrderContract.IPresenter mPresenter;
    private LinearLayout mLlLimit;
    private TextView mTvSHLimit;
    private TextView mTvSZLimit;


    /**
     * The presenter is required up front because beforeCreateView attaches it and every query goes
     * through it; a null one fails here instead of later.
     */
    public static NewBondOrderFragment newInstance(NewBondOrderContract.IPresenter presenter) {

        // 在Fragment初始化的时候，将presenter传入
        if(presenter == null) {
            throw new IllegalArgumentException("批量申购页面的Fragment，必须传入Presenter");
        }

        NewBondOrderFragment fragment = new NewBondOrderFragment();
        fragment.setPresenter(presenter);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapter is created on attach so it exists before the list view is built and before
        // setListeners registers this fragment on it.
        mAdapter = new NewBondCalendarAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void setPresenter(NewBondOrderContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    @Override
    protected void beforeCreateView() {
        // 挂载view
        if(mPresenter != null) {
            // Attaching before the view is built lets presenter callbacks reach this fragment;
            // onDestroyView detaches it again.
            mPresenter.attachView(this);
        }
    }


    @Override
    protected void onCreateListView(LayoutInflater inflater, View contentView, Bundle bundle) {
        // ListView底部添加一个视图
        mFootView = inflater.inflate(R.layout.tnb_fragment_order_foot, null);
        LinearLayout.LayoutParams footParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The footer is added once here, then shown or hidden by setCalendarList depending on
        // whether any rows came back.
        addFootView(mFootView, footParams);

        // findViews must run first, because setListeners and the refresh started by initViews both
        // use the select-all box.
        findViews(contentView);
        initData();
        setListeners();
        initViews();
    }

    @Override
    protected void findViews(View contentView) {
        mCbSelectAll = (CheckBox) contentView.findViewById(R.id.cb_select_all);
        mTvCommit = (TextView) contentView.findViewById(R.id.tv_submit_entrust);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mAdapter.setOnClickListener(this);
        mCbSelectAll.setOnCheckedChangeListener(this);
        mTvCommit.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        doRefresh();
    }

    @Override
    protected void doRefresh() {
        if(mPresenter != null) {
            //查询当日可申购
            mPresenter.queryCalendar();

            // This runs while mIgnoreChecked is false. If the box was checked, its listener
            // unchecks every row currently shown until the new calendar arrives.
            mCbSelectAll.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 释放视图
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public List<NewBondCalendarBean> getCalendarList() {
        return mAdapter.getDataList();
    }

    @Override
    public void setLimitList(List<NewBondLimitBean> list) {

    }

    @Override
    public void setCalendarList(List<NewBondCalendarBean> list) {
        // Each returned row starts checked, with its entrust amount set to its high amount. For
        // example, a row with a high amount of 1000 starts at 1000 and is included in the order
        // unless the user unchecks it.
        if(list != null && list.size() > 0) {
            boolean isChecked = true;
            for (NewBondCalendarBean bean : list) {
                bean.setEntrustAmount(bean.getHigh_amount());
                bean.setChecked(isChecked);
            }
            // Guarded so that syncing the select-all box does not fire onCheckedChanged and
            // rewrite the checked flags just set.
            mIgnoreChecked = true;
            if (isChecked) {
                mCbSelectAll.setChecked(true);
            } else {
                mCbSelectAll.setChecked(false);
            }
            mIgnoreChecked = false;
            if(mFootView != null) mFootView.setVisibility(View.VISIBLE);
        } else {
            if(mFootView != null) mFootView.setVisibility(View.GONE);
        }
        // The list is handed over even when null or empty so that old rows are replaced;
        // stopRefreshing then ends the refresh indicator.
        setDataList(list);
        notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void setLimitError(String message) {
        showError(message);
        if(mPresenter != null) {
            // A limit failure is shown but does not block the screen; the calendar is queried
            // anyway.
            mPresenter.queryCalendar();
        }
    }

    @Override
    public void setCalendarError(String message) {
        error();
        stopRefreshing();
        showError(message);
    }

    @Override
    public void setBuySuccess(List<NewBondBuyBean> list) {
        if (list != null) {
                // Refreshing first resets the rows and selection on this screen. The result screen
                // then opens with the list under the key orderResultList, the same key
                // NewBondOrderResultFragment reads from its arguments.
                doRefresh();
                Intent orderResult = new Intent(_mActivity, NewBondOrderResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("orderResultList", (ArrayList) list);
                orderResult.putExtras(bundle);
                startActivity(orderResult);
        }
    }

    @Override
    public void setBuyError(String error) {
        showError(error);
    }

    @Override
    public Context getThisContext() {
        // The presenter uses this as the Context for its confirmation dialog.
        return _mActivity;
    }

    private void showError(String message) {
        ToastUtils.toast(_mActivity, message);
    }

    @Override
    public void onChangeBuyCount(final NewBondCalendarBean bean) {
        new EditSubscribeNumDialog(_mActivity, bean, new EditSubscribeNumDialog.IChangeEntrustAmountListener() {
            @Override
            public void onGetNum(String changeEntrustAmount) {
                // An empty value from the dialog leaves the amount unchanged; otherwise the new
                // amount is stored on the bean that commitBuy reads.
                if(!TextUtils.isEmpty(changeEntrustAmount)) {
                    bean.setEntrustAmount(changeEntrustAmount);
                    notifyDataSetChanged();
                }
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The submit action runs only when ClickUtil.isRightClick accepts this view id.
        if (ClickUtil.isRightClick(id)) {
            switch (id) {
                case R.id.tv_submit_entrust:
                    if (mPresenter != null) {
                        mPresenter.commitBuy();
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(NewBondCalendarBean bean) {
        // After the toggle, the select-all box is recomputed from every row. With three rows of
        // which two are checked, checking the third makes all rows checked and turns the box on;
        // unchecking any row turns it off.
        bean.setChecked(!bean.isChecked());
        boolean isAllChecked = true;
        for(NewBondCalendarBean offeringCalendarBean:mAdapter.getDataList()) {
            if (!offeringCalendarBean.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        // Set under mIgnoreChecked so the box follows the rows instead of forcing all rows to its
        // new state.
        mIgnoreChecked = true;
        if (isAllChecked) {
            mCbSelectAll.setChecked(true);
        } else {
            mCbSelectAll.setChecked(false);
        }
        mIgnoreChecked = false;
        notifyDataSetChanged();
    }

    private static String getSmall(String string1, String string2) {
        try {
            int i1 = Integer.valueOf(string1);
            int i2 = Integer.valueOf(string2);
            return i1 > i2 ? string2 : string1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "0";
    }

    // 是否忽略checkbox会触发事件
    private boolean mIgnoreChecked = false;
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When the user changes the box, every row in the adapter takes the box's state and the
        // list redraws; a null list is skipped.
        if (mIgnoreChecked) return;  // 设置不触发的时候，忽略事件
        List<NewBondCalendarBean> list = mAdapter.getDataList();
        if(list != null) {
            for(NewBondCalendarBean bean : list) {
                bean.setChecked(isChecked);
            }
            notifyDataSetChanged();
        }
    }
}
