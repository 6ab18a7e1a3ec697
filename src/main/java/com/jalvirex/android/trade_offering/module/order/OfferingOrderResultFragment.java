/*
 * Shows the outcome of a batch subscription. It reads the "orderResultList" parcelable list from
 * the fragment arguments and wraps it between a header bean (tag 2) and a footer bean (tag 3). The
 * list is then shown in a vertical RecyclerView through OfferingOrderResultAdapter. newInstance
 * rejects a null bundle and attaches a title wrapper and a status bar wrapper.
 * createRabbetFragmentView runs findViews, then initData, then initViews, so the adapter exists
 * before it is set on the RecyclerView.
 */
package com.jalvirex.android.trade_offering.module.order;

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
import com.jalvirex.android.trade_offering.data.bean.OfferingBuyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量申购展示结果
 */

public class OfferingOrderResultFragment extends TradeBaseFragment{

	private RecyclerView mRecyclerView;
	private OfferingOrderResultAdapter mAdapter;

	@Nullable
	@Override
	protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
	                                        @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_offering_order_result, container, false);
		findViews(view);
		initData();
		initViews();
		setListeners();
		return view;
	}

	@Override
	protected void initData() {
		// The hosting Activity is passed as the context so the footer's button can finish it.
		mAdapter = new OfferingOrderResultAdapter(_mActivity);
		Bundle bundle = getArguments();
		List<OfferingBuyBean> list = new ArrayList<>();
		//头部冗余数据
		OfferingBuyBean topBean = new OfferingBuyBean();
		// The literals 2 and 3 must match ORDER_ENTRUST_TAG and ORDER_ENSURE_TAG in the adapter.
		topBean.setTag(2);
		list.add(topBean);
		if (null != bundle) {
			List<OfferingBuyBean> resultList = bundle.getParcelableArrayList("orderResultList");
			// If the key is absent, only the header and footer appear. Three results give five
			// rows: header, three orders, footer.
			if (null != resultList) {
				list.addAll(resultList);
			}
		}
		//底部冗余数据
		OfferingBuyBean bottomBean = new OfferingBuyBean();
		bottomBean.setTag(3);
		list.add(bottomBean);
		mAdapter.setDataList(list);
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void findViews(View view) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
	}

	@Override
	protected void initViews() {
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
	}

	public static OfferingOrderResultFragment newInstance(Bundle param) {
		if (null == param) {
			// An empty bundle still passes this check and yields just the header and footer rows.
			throw new IllegalArgumentException("批量申购结果展示要先传入返回的数据");
		}
		OfferingOrderResultFragment fragment = new OfferingOrderResultFragment();
		fragment.setArguments(param);
		fragment.addWrapper(new TitleFragmentWrapper(fragment, R.string.offering_order_result_title));
		fragment.addWrapper(new TradeStatusBarWrapper(fragment));
		return fragment;
	}

}
