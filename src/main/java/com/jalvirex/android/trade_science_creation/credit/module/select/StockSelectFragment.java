/*
 * Lists holdings and returns the one tapped to the calling activity. newFragment adds a title bar
 * with a cancel text and attaches the arguments. initData reads the holdings under
 * "key_data_list". initViews builds the list only when that data exists, and on the first tap it
 * finishes with result code 22, putting the tapped bean under "key_selected_data".
 */
package com.jalvirex.android.trade_science_creation.credit.module.select;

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
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.StatusBarFragmentWrapper;

import java.util.ArrayList;

public class StockSelectFragment extends TradeBaseFragment {


	private RecyclerView mRecycler;
	private ArrayList<ZhengQuanChiCangBean> mDataList;

	public static StockSelectFragment newFragment(Bundle arg) {
		StockSelectFragment fragment = new StockSelectFragment();
		RichTitleFragmentWrapper titleFragmentWrapper = new RichTitleFragmentWrapper(fragment, "请选择持仓代码");
		titleFragmentWrapper.setLeftText("取消");
		titleFragmentWrapper.setCloseIconVisible(false);
		fragment.addWrapper(titleFragmentWrapper);
		fragment.addWrapper(new StatusBarFragmentWrapper(fragment));
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.kc_fragment_stock_select, viewGroup, false);
		mRecycler = (RecyclerView) view.findViewById(R.id.recycler);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the view is created, so mRecycler is ready for initViews.
		initData();
		initViews();
		setListeners();
	}

	@Override
	protected void findViews(View view) {

	}

	@Override
	protected void initData() {
		Bundle arguments = getArguments();
		// This key has the same value as CompactSelectActivity.KEY_DATA_LIST.
		mDataList = arguments.getParcelableArrayList("key_data_list");

	}

	@Override
	protected void initViews() {
		// With no list in the arguments, no adapter is set and the screen shows nothing to tap.
		if (mDataList != null) {
			final StockSelectAdapter adapter = new StockSelectAdapter(_mActivity, mDataList);
			mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
			mRecycler.setAdapter(adapter);
			adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					// A single tap both picks and closes the screen, since there is no save step.
					ZhengQuanChiCangBean data = adapter.getDataList().get(position);
					Intent intent = new Intent();
					intent.putExtra("key_selected_data", data);
					_mActivity.setResult(22, intent);
					_mActivity.finish();
				}
			});
		}
	}

	@Override
	protected void setListeners() {

	}

}
