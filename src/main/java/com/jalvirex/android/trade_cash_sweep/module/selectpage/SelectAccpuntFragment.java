/*
 * Shows the accounts passed in through the host activity's intent extras and returns the tapped
 * one to the caller. The only view is a RecyclerView built in code. createRabbetFragmentView runs
 * initData, initViews and setListeners in that order because the adapter is created in initData
 * and used by the other two. Tapping a row puts the page type, account type and chosen bean into a
 * result intent with result code 1, then finishes the activity.
 */
package com.jalvirex.android.trade_cash_sweep.module.selectpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.ToolBarFragmentWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectAccpuntFragment extends TradeBaseFragment
{
    private SelectAccpuntAdapter mSelectAccpuntAdapter;
    private RecyclerView mRecyclerView;
    private ToolBarFragmentWrapper mToolBarWrapper;
    /**
     * Same list object the adapter displays, so a clicked position indexes it directly; it is null
     * when the extras are missing.
     */
    private ArrayList<AccountBean> mAccountBeans;
    private String mPageAccount;
    private String mPageType;
    private String mAccountType;

    /**
     * Stores the bundle as arguments and adds the title and status-bar wrappers; initData still
     * reads the activity's intent extras rather than these arguments.
     */
    public static SelectAccpuntFragment newFragment(Bundle bundle) {
        SelectAccpuntFragment fragment = new SelectAccpuntFragment();
        fragment.setArguments(bundle);

        fragment.addWrapper(new TitleFragmentWrapper(fragment, "选择银行和币种"));
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected View createRabbetFragmentView(final LayoutInflater inflater,
                                            @Nullable
                                                    final ViewGroup container,
                                            @Nullable
                                                    final Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(layoutParams);

        // Order matters: initViews and setListeners dereference the adapter that initData creates.
        initData();
        initViews();
        setListeners();
        return mRecyclerView;
    }

    /**
     * Nothing to look up, since the RecyclerView is built in code.
     */
    @Override
    protected void findViews(final View view) {
    }

    @Override
    protected void initViews() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSelectAccpuntAdapter);
    }

    @Override
    protected void initData() {
        // When the activity has no extras, the adapter is still created but stays empty, and
        // mAccountBeans stays null.
        Bundle bundle = getActivity().getIntent().getExtras();
        mSelectAccpuntAdapter = new SelectAccpuntAdapter(_mActivity, R.layout.item_tn_selectaccpunt);
        if (null != bundle) {
            mAccountBeans = bundle.getParcelableArrayList(SelectAccpuntActivity.SELECT_ACCOUNT_DATA);
            mPageType = bundle.getString(SelectAccpuntActivity.PAGE_TYPE);
            mAccountType = bundle.getString(SelectAccpuntActivity.ACCOUNT_TYPE);
            mPageAccount = bundle.getString(SelectAccpuntActivity.PAGE_ACCOUNT);
            // The selection is set before the data, so the first bind already shows the check mark
            // on the matching account.
            mSelectAccpuntAdapter.setSelectedAccount(mPageAccount);
            mSelectAccpuntAdapter.setDataList(mAccountBeans);
            mSelectAccpuntAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setListeners() {
        mSelectAccpuntAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra(SelectAccpuntActivity.PAGE_TYPE, mPageType);
                intent.putExtra(SelectAccpuntActivity.ACCOUNT_TYPE, mAccountType);
                // The bean is put as a Serializable extra, so the receiver reads it back under
                // REQUEST_CODE_BANK_SELECT_BEAN as a Serializable.
                intent.putExtra(SelectAccpuntActivity.REQUEST_CODE_BANK_SELECT_BEAN, (Serializable) mAccountBeans.get(position));
                // Result code 1 is not Activity.RESULT_OK (-1), so a caller must compare against 1
                // to detect a selection.
                _mActivity.setResult(1, intent);
                getActivity().finish();
            }
        });
    }


}
