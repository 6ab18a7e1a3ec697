/*
 * Displays the outcome of a batch subscription, taking the results from the fragment arguments
 * under orderResultList. initData wraps them between one entrust row and one confirm row, and the
 * adapter picks each row's layout by tag. The title bar and status bar are added as wrappers in
 * newInstance rather than in the layout.
 */
package com.jalvirex.android.trade_newbond.module.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.TitleFragmentWrapper;
import com.jalvirex.android.trade_base.base.wrapper.TradeStatusBarWrapper;
import com.jalvirex.android.trade_newbond.data.bean.NewBondBuyBean;

import java.util.ArrayList;
import java.util.List;

public class NewBondOrderResultFragment extends TradeBaseFragment {

    private RecyclerView mRecyclerView;
    private NewBondOrderResultAdapter mAdapter;

    /**
     * A null bundle is rejected here, so initData always has arguments; a bundle without the list
     * still shows the entrust and confirm rows.
     */
    public static NewBondOrderResultFragment newInstance(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("批量申购结果展示要先传入返回的数据");
        }

        NewBondOrderResultFragment fragment = new NewBondOrderResultFragment();
        fragment.setArguments(bundle);
        //设置标题栏,跟标题栏直接相关的全部封装到TitleFragmentWrapper里面
        fragment.addWrapper(new TitleFragmentWrapper(fragment, R.string.offering_order_result_title));
        //状态栏
        fragment.addWrapper(new TradeStatusBarWrapper(fragment));
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tnb_fragment_order_result, container, false);
        findViews(rootView);
        initData();
        initViews();
        setListeners();
        return rootView;
    }

    @Override
    protected void findViews(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
    }

    @Override
    protected void initData() {
        // The data list must exist before initViews sets the adapter, which is why initData runs
        // before initViews in createRabbetFragmentView.
        mAdapter = new NewBondOrderResultAdapter(_mActivity);

        Bundle bundle = getArguments();
        // Order matters. The entrust row comes first, the results follow in the order received,
        // and the confirm row is last; for two results the adapter holds four items.
        List<NewBondBuyBean> list = new ArrayList<>();
        NewBondBuyBean entrust = new NewBondBuyBean();
        entrust.setTag(NewBondOrderResultAdapter.ORDER_ENTRUST_TAG);
        list.add(entrust);
        if(bundle != null) {
            List<NewBondBuyBean> resultList = bundle.getParcelableArrayList("orderResultList");
            if(resultList != null) {
                list.addAll(resultList);
            }
        }

        NewBondBuyBean ensure = new NewBondBuyBean();
        ensure.setTag(NewBondOrderResultAdapter.ORDER_ENSURE_TAG);
        list.add(ensure);
        mAdapter.setDataList(list);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    }
}
