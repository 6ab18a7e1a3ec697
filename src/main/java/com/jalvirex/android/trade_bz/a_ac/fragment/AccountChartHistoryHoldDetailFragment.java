/*
 * Shows a read-only list of the child records of one history holding. The records arrive as a
 * parcelable list under the "data" key of the fragment arguments and are handed to a detail
 * adapter, which is attached to the list view once the layout is inflated.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.HistoryHoldNormalDetailAdapter;
import com.jalvirex.android.trade_bz.a_ac.bean.ACHistoryHoldChildBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;

import java.util.ArrayList;

/**
 * 历史持仓详情列表
 */

public class AccountChartHistoryHoldDetailFragment extends AbsBaseFragment
{
    private ListView mListview;
    private HistoryHoldNormalDetailAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_history_hold_detail, null);
        // initData runs before findViews here, which works because it only builds and fills the
        // adapter; the list view itself is attached later, in initViews.
        initData();
        findViews(view);
        initViews();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view)
    {
        mListview = (ListView) view.findViewById(R.id.lv_history_hold_detail);
    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    protected void initData()
    {
        FragmentActivity activity = getActivity();
        ArrayList<ACHistoryHoldChildBean> data = getArguments().getParcelableArrayList("data");
        mAdapter = new HistoryHoldNormalDetailAdapter(activity);
        mAdapter.setListData(data);
    }

    @Override
    protected void initViews()
    {
        // The adapter already holds the argument data from initData, so the list fills as soon as
        // it is attached.
        mListview.setAdapter(mAdapter);
    }

    @Override
    protected void setTheme()
    {

    }
}
