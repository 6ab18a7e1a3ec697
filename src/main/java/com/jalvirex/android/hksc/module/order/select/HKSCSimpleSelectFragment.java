/*
 * Shows a passed-in HKSCSimpleData list with the preselected row marked and returns the tapped
 * item to the caller. newFragment packs the list, index and title into arguments and attaches a
 * title-bar wrapper with left text 取消, plus a status-bar wrapper. After the activity is created,
 * initData builds the adapter from those arguments and initViews attaches it to the RecyclerView
 * inflated in createRabbetFragmentView. setListeners then wires the row click that sets the result
 * and finishes the activity.
 */
package com.jalvirex.android.hksc.module.order.select;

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
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;

import java.util.ArrayList;

/**
 * 功能描述: 通用选择fragment
 */
public class HKSCSimpleSelectFragment extends TradeBaseFragment {
    private RecyclerView mRecySimple;

    private HKSCSimpleDataAdapter mAdapter;

    /**
     * The title is both stored in the arguments and handed directly to the title wrapper.
     */
    public static HKSCSimpleSelectFragment newFragment(ArrayList<HKSCSimpleData> dataList, int selectedIndex, String title) {
        HKSCSimpleSelectFragment fragment = new HKSCSimpleSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_DATA_LIST, dataList);
        bundle.putInt(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_INDEX, selectedIndex);
        bundle.putString(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_TITLE, title);

        RichTitleFragmentWrapper wrapper = new RichTitleFragmentWrapper(fragment, title);
        wrapper.setLeftText("取消");
        wrapper.setCloseIconVisible(false);
        fragment.addWrapper(wrapper);
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.hksc_fragment_simple_select, container, false);
        mRecySimple = mView.findViewById(R.id.recy_simple);
        return mView;
    }

    /**
     * Order matters here: initData must create mAdapter before initViews sets it on the
     * RecyclerView and before setListeners registers the click on it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<HKSCSimpleData> dataList = bundle.getParcelableArrayList(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_DATA_LIST);
            // The -1 fallback for an absent key means no row gets marked.
            int selectedIndex = bundle.getInt(HKSCSimpleSelectContract.KEY_SIMPLE_SELECT_INDEX, -1);
            mAdapter = new HKSCSimpleDataAdapter(_mActivity, selectedIndex);
            mAdapter.setDataList(dataList);
        }
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //更新选中的item
                mAdapter.updateSelectItem(position);

                // The result carries both the tapped item and its position under
                // KEY_SIMPLE_SELECTED_DATA and KEY_SIMPLE_SELECTED_INDEX, returned with
                // SIMPLE_RESULT_CODE.
                HKSCSimpleData item = mAdapter.getDataList().get(position);
                Intent intent = new Intent();
                intent.putExtra(HKSCSimpleSelectContract.KEY_SIMPLE_SELECTED_DATA, item);
                intent.putExtra(HKSCSimpleSelectContract.KEY_SIMPLE_SELECTED_INDEX, position);
                _mActivity.setResult(HKSCSimpleSelectContract.SIMPLE_RESULT_CODE, intent);
                _mActivity.finish();
            }
        });
    }

    /**
     * Views are already looked up in createRabbetFragmentView, so nothing is needed here.
     */
    @Override
    protected void findViews(View v) {
    }

    @Override
    protected void initViews() {
        mRecySimple.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecySimple.setAdapter(mAdapter);
    }

}
