/*
 * Shows the bank choices from the fragment arguments as a single full-screen RecyclerView and
 * returns the user's pick to the host activity's caller. The arguments carry the bank list, a
 * transfer type and the preselected position. A tap finishes the activity with result code 1 and
 * an intent that echoes the transfer type and the tapped position.
 */
package com.jalvirex.android.trade_bank_transfer.module.banklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.ToolBarFragmentWrapper;

import java.util.ArrayList;

/**
 * 选择转账银行列表
 */
public class BankListFragment extends TradeBaseFragment {

    private RecyclerView mRecyclerView;
    private BankListAdapter mBankListAdapter;
    private int mCurPosition;
    private int mTransferType;
    private ToolBarFragmentWrapper mToolBarWrapper;

    /**
     * Title and status-bar wrappers are attached here, so the title text and status bar come with
     * any instance built through this factory.
     */
    public static BankListFragment newFragment(Bundle argument) {
        BankListFragment fragment = new BankListFragment();
        fragment.setArguments(argument);
        fragment.addWrapper(new TitleFragmentWrapper(fragment, R.string.tbt_transfer_bank_list_title_text));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        RecyclerView.LayoutParams RecyclerParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(RecyclerParams);
        // Order matters: initData creates mBankListAdapter, which initViews attaches to the list
        // and setListeners hooks. Calling either of them first would find the adapter still null.
        initData();
        initViews();
        setListeners();
        return mRecyclerView;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        ArrayList<BankInfoBean> bankList = arguments.getParcelableArrayList(BankListActivity.KEY_BANK_LIST);
        mTransferType = arguments.getInt(BankListActivity.KEY_TRANSFER_TYPE);
        // A missing selected position defaults to 0, so the first bank is checked. A missing
        // transfer type also reads as 0 through Bundle.getInt.
        mCurPosition = arguments.getInt(BankListActivity.KEY_SELECTED_POSITION, 0);

        mBankListAdapter = new BankListAdapter(_mActivity);
        mBankListAdapter.setDataList(bankList);
    }

    @Override
    protected void setListeners() {
        mBankListAdapter.setOnItemSelectedListener(new BankListAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int position, BankInfoBean bean) {
                Intent intent = new Intent();
                intent.putExtra(BankListActivity.KEY_TRANSFER_TYPE, mTransferType);
                intent.putExtra(BankListActivity.KEY_SELECTED_POSITION, position);
                // Result code 1 is used, not Activity.RESULT_OK (-1), so the caller must test for
                // 1. The position indexes the list that was passed in; for example, tapping the
                // third row returns 2.
                _mActivity.setResult(1, intent);
                _mActivity.finish();
            }
        });
    }

    @Override
    protected void findViews(View parent) {

    }

    @Override
    protected void initViews() {
        // Vertical linear layout; the list fills its parent through the MATCH_PARENT params set at
        // creation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mBankListAdapter);

        // 设置当前选择的银行
        mBankListAdapter.setSelectedPosition(mCurPosition);
    }
}
