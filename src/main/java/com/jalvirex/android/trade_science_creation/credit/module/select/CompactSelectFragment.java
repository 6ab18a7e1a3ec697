/*
 * Shows contracts with checkboxes and returns the chosen ones to the calling activity. newFragment
 * attaches the title bar (with a save text only in multi mode) and the arguments. Building the
 * view adds a header that matches the repay type. initData then picks the row adapter for that
 * type and wires taps that toggle a position in the adapter's selection list. setSelectResult
 * turns that list into a result, on save or, in single mode, 200 ms after a tap, then finishes
 * with code 22. For the stock type, a selection with differing stock codes is refused with a
 * toast.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.base.wrapper.RichTitleFragmentWrapper;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.invest_base.ui.fragments.wrappers.IInvestFragmentWrapper;
import com.jalvirex.invest_base.ui.fragments.wrappers.StatusBarFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class CompactSelectFragment extends TradeBaseFragment {


	/**
	 * Set while the view is built and read again in setSelectResult to decide whether all stock
	 * codes must match.
	 */
	private int mRepayType;
	private RecyclerView mRecycler;
	private CompactSelectBaseAdapter mAdapter;

	public static CompactSelectFragment newFragment(Bundle arg) {
		CompactSelectFragment fragment = new CompactSelectFragment();
		RichTitleFragmentWrapper titleFragmentWrapper = new RichTitleFragmentWrapper(fragment, "请选择合约");
		titleFragmentWrapper.setLeftText("取消");
		// A missing mode defaults to multi, so only an explicit single mode leaves out the save
		// text.
		int selectMode = arg.getInt(CompactSelectActivity.KEY_SELECT_MODE, CompactSelectActivity.SELECT_TYPE_MULTI);
		switch (selectMode) {
			case CompactSelectActivity.SELECT_TYPE_MULTI:
				//多选 可以保存
				titleFragmentWrapper.setRightText("保存");
				break;
			case CompactSelectActivity.SELECT_TYPE_SINGLE:
				//单选 不可以保存
				break;
		}
		titleFragmentWrapper.setCloseIconVisible(false);
		fragment.addWrapper(titleFragmentWrapper);
		fragment.addWrapper(new StatusBarFragmentWrapper(fragment));
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		View view = layoutInflater.inflate(R.layout.kc_fragment_compact_select, viewGroup, false);
		//添加顶部切换样式
		FrameLayout flContent = (FrameLayout) view.findViewById(R.id.fl_content);
		// A missing type reads as 0, which is TYPE_MONEY. Any other unknown value leaves the
		// layout's own content in fl_content untouched.
		mRepayType = getArguments().getInt(CompactSelectActivity.KEY_REPAY_TYPE);
		View contentView = null;
		switch (mRepayType) {
			case CompactSelectActivity.TYPE_FEE:
				contentView = layoutInflater.inflate(R.layout.kc_header_compact_select_fee, null, false);
				break;
			case CompactSelectActivity.TYPE_DATE:
				contentView = layoutInflater.inflate(R.layout.kc_header_compact_select_date, null, false);
				break;
			case CompactSelectActivity.TYPE_STOCK:
				contentView = layoutInflater.inflate(R.layout.kc_header_compact_select_stock, null, false);
				break;
			case CompactSelectActivity.TYPE_MONEY:
				contentView = layoutInflater.inflate(R.layout.kc_header_compact_select_money, null, false);
				break;
		}
		if (contentView != null) {
			flContent.removeAllViews();
			flContent.addView(contentView);
		}
		mRecycler = (RecyclerView) view.findViewById(R.id.recycler);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initData has to run here, after the view exists, because it sets the adapter on the
		// mRecycler found in createRabbetFragmentView.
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
		if (arguments != null) {
			final ArrayList<HeYueXinXiBean> mDataList = arguments.getParcelableArrayList(CompactSelectActivity.KEY_DATA_LIST);
			final ArrayList<Integer> indexList = arguments.getIntegerArrayList(CompactSelectActivity.KEY_DATA_INDEX_LIST);
			int repayType = arguments.getInt(CompactSelectActivity.KEY_REPAY_TYPE);
			final int selectMode = arguments.getInt(CompactSelectActivity.KEY_SELECT_MODE);
			// If repayType matches no case, mAdapter stays null and is not set on the list.
			switch (repayType) {
				case CompactSelectActivity.TYPE_MONEY:
					mAdapter = new CompactSelectMoneyAdapter(_mActivity, mDataList, indexList);
					break;
				case CompactSelectActivity.TYPE_STOCK:
					mAdapter = new CompactSelectStockAdapter(_mActivity, mDataList, indexList);
					break;
				case CompactSelectActivity.TYPE_DATE:
					mAdapter = new CompactSelectDateAdapter(_mActivity, mDataList, indexList);
					break;
				case CompactSelectActivity.TYPE_FEE:
					mAdapter = new CompactSelectFeeAdapter(_mActivity, mDataList, indexList);
					break;
			}
			if (mAdapter != null) {
				mRecycler.setAdapter(mAdapter);
			}
			mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
			mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
					if (holder instanceof ViewHolder) {
						ViewHolder viewHolder = (ViewHolder) holder;
						CheckBox cbSelect = (CheckBox) viewHolder.getView(R.id.cb_select);
						// Toggles based on the checkbox's current state. removeIndex gets the
						// boxed position, so it deletes that value, not the entry at that offset.
						if (cbSelect.isChecked()) {
							//取消
							cbSelect.setChecked(false);
							mAdapter.removeIndex(position);
						} else {
							//选中 不判断持仓代码
							cbSelect.setChecked(true);
							mAdapter.addIndex(position);
						}

						// When indexList was non-null, the adapter holds that same list, so after
						// addIndex the earlier pick sits at index 0. For example, [3] with a tap
						// on 5 becomes [3,5], then 3 is removed to leave [5], and row 3 is redrawn
						// unchecked. Tapping the already-selected row empties the list, so an
						// empty result is returned. With no index list in the arguments, this
						// cleanup is skipped.
						if (selectMode == CompactSelectActivity.SELECT_TYPE_SINGLE) {
							//单选
							//去除已选中的
							if (indexList != null && indexList.size() > 0 && indexList.get(0) != position) {
								Integer selectIndex = indexList.get(0);
								mAdapter.removeIndex(selectIndex);
								mAdapter.notifyItemChanged(selectIndex);
							}
							//0.2 秒后跳转
							JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
								@Override
								public void run() {
									setSelectResult();
								}
							}, 200);
						}
					}
				}
			});

		}
	}

	private void setSelectResult() {
		Intent intent = new Intent();
		ArrayList<HeYueXinXiBean> datalist = getSelectedData();

		// Only the stock type needs one common stock code. An empty selection passes.
		if (mRepayType == CompactSelectActivity.TYPE_STOCK && diffStockCode(datalist)) {
			//判断持仓代码
			showToast("所选证券代码不一致");
		} else {
			// Both lists follow selection order, so bean i corresponds to index i.
			intent.putParcelableArrayListExtra(CompactSelectActivity.KEY_DATA_LIST,
					datalist);
			intent.putIntegerArrayListExtra(CompactSelectActivity.KEY_DATA_INDEX_LIST,
					mAdapter.getSelectedIndex());
			_mActivity.setResult(22, intent);
			_mActivity.finish();
		}
	}

	/**
	 * Returns true as soon as a bean's code differs from the first bean's code. For example, codes
	 * A, A, B return true at the third bean. An empty or one-item list returns false.
	 */
	private boolean diffStockCode(List<HeYueXinXiBean> datalist){
		String code = null;
		for(HeYueXinXiBean bean : datalist){
			if(code == null){
				code = bean.getStock_code();
			}else {
				if(!bean.getStock_code().equals(code)){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void setListeners() {
		// Hooks the right text of the title wrapper added in newFragment. In single mode no right
		// text was set.
		List<IInvestFragmentWrapper> wrappers = getWrappers();
		for (IInvestFragmentWrapper wrapper : wrappers) {
			if (wrapper instanceof RichTitleFragmentWrapper) {
				RichTitleFragmentWrapper reeaTitleFragmentWrapper = (RichTitleFragmentWrapper) wrapper;
				reeaTitleFragmentWrapper.setOnClickRightText(new RichTitleFragmentWrapper.OnClickRightText() {
					@Override
					public void onClick(View view) {
						//点击保存
						setSelectResult();
					}
				});
			}
		}
	}





	/**
	 * Maps each selected position to its bean in the adapter's data. The order follows when
	 * positions were added, not their place in the list; for example, indexes [4,1] yield bean 4
	 * then bean 1.
	 */
	private ArrayList<HeYueXinXiBean> getSelectedData() {
		ArrayList<Integer> selectedIndex = mAdapter.getSelectedIndex();
		ArrayList<HeYueXinXiBean> datalist = new ArrayList<>();
		for (Integer index : selectedIndex) {
			HeYueXinXiBean selectedBean = mAdapter.getDataList().get(index);
			datalist.add(selectedBean);
		}
		return datalist;
	}

	private void showToast(String msg){
		Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
	}


}
