/*
 * Shows domestic futures quotes as a sectioned RecyclerView driven by FuturesInListPresenter.
 * initObject builds the presenter and an adapter that maps view types to layouts. findViews and
 * initViews set up the list, setListeners wires pull-to-refresh through the presenter, and
 * initData shows placeholder sections before requesting data. The presenter pushes lists back
 * through showData and showEmptyData. convert then binds each row by its view type: quote cells,
 * empty rows, and titled section heads that link to a full list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListGridManger;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteGridItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListDefHeadHolder;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * <p>
 * 描述：国内期货Fragment
 * </p>
 */

public class FuturesInListFragment extends BaseQuoteListFragment implements QuoteListFragmentContract.FuturesInListView<FuturesInListPresenter>, OnHeaderClickListener, QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder> {
	private SmartRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
	private FuturesInListPresenter presenter;
	private QuoteListGridManger gridManger;

	@Override
	public int obtainLayoutId() {
		return R.layout.tk_hq_fragment_quote_list_layout;
	}

	@Override
	public void initObject() {
		// A presenter given earlier through setPresenter is kept; one is built here only when none
		// is set.
		if (presenter == null) {
			presenter = new FuturesInListPresenter(this);
		}
		// Pairs of view type and layout; convert binds only types 1, 99 and 900.
		adapter = new QuoteListAdapter<>(getContext(),
				new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
				new Integer[]{2, R.layout.tk_hq_quote_list_page_grid_layout},
				new Integer[]{3, R.layout.tk_hq_quote_list_function_grid_item_layout},
				new Integer[]{98, R.layout.tk_hq_quote_list_custom_item_layout},
				new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
				new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout},
				new Integer[]{901, R.layout.tk_hq_quote_list_head_rg_layout});
		adapter.setConvertCallBack(this);
		gridManger = new QuoteListGridManger(adapter, getContext(), 12);
	}

	@Override
	protected void findViews() {
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
		recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
		// Zero durations and no change animation make frequent quote updates redraw rows in place
		// instead of animating or cross-fading them.
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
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
		// Flag 8 asks the presenter to attach its refresh listener to the SmartRefreshLayout.
		presenter.registerListener(8, refreshLayout);

	}

	@Override
	protected void initData() {
		// Placeholder sections are shown before the requests go out, so the list has its structure
		// while data loads.
		presenter.showEmptyList();
		presenter.getListData();
	}

	@Override
	protected void initViews() {
		recyclerView.setPadding(0, 0, 0, 0);
		adapter.bindToRecyclerView(recyclerView);
		recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
		recyclerView.setLayoutManager(gridManger);
		// Expands every section so their items are visible from the start.
		adapter.expandAll();
	}


	@Override
	public void onRefresh() {
	}

	@Override
	public void fragmentOnResume() {
		super.fragmentOnResume();
	}

	@Override
	public void fragmentOnPause() {
		super.fragmentOnPause();
	}

	@Override
	QuoteListFragmentContract.QuoteListPresenter getPresenter() {
		return presenter;
	}

	@Override
	public QuoteListConfigBean getFragmentConfig() {
		// The config is looked up by this fragment's class.
		return QuoteListConfigUtils.getQuoteListModules(getContext(), this.getClass());
	}

	@Override
	public void showData(ArrayList<BaseQuoteListHeadBean> data) {
		// Null or empty lists are ignored so the current rows stay. showEmptyData applies the same
		// check but forces the data set.
		if (adapter != null && !VerifyUtils.isEmptyList(data)) {
			adapter.postSetDataList(data);
		}
	}

	@Override
	public void showEmptyData(ArrayList<BaseQuoteListHeadBean> data) {
		if (adapter != null && !VerifyUtils.isEmptyList(data)) {
			adapter.forcedSetDataList(data);
		}
	}

	@Override
	public void setPresenter(FuturesInListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void convert(BaseViewHolder helper, MultiItemEntity item) {
		switch (helper.getItemViewType()) {
			case 1:
				QuoteGridItemHolder gridItemHolder = (QuoteGridItemHolder) helper;
				QuoteListItemBean listItemBean = (QuoteListItemBean) item;
				int color;
				double stockRatio = listItemBean.getChangeRate();
				// The sign of the change rate picks one color for price, rate and change value.
				// For example, -0.8 gives the down color and 0.0 gives the neutral one.
				if (stockRatio > 0.0) {
					color = QuotationConfigUtils.sPriceUpColorInt;
				} else if (stockRatio < 0.0) {
					color = QuotationConfigUtils.sPriceDownColorInt;
				} else {
					color = QuotationConfigUtils.sPriceNorColorInt;
				}
				gridItemHolder
						.setCol1(listItemBean.getName())
						.setCol2(listItemBean.getCacheCol1())
						.setCol2Color(color)
						.setCol3_1(listItemBean.getChangeRateStr())
						.setCol3_1Color(color)
						.setCol3_2(listItemBean.getChangeValueStr())
						.setCol3_2Color(color);
				break;
			case 99:
				QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
				// Empty rows show the tip carried by their item.
				emptyHolder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
				break;
			case 900:
				QuoteListDefHeadHolder defHeadHolder = (QuoteListDefHeadHolder) helper;
				defHeadHolder.setTitle(((QuoteListHeadBeanDef) item).getHeadTitle());
				// A blank title hides both the head and its split line, and a set title shows them
				// again. Both cases are handled because a holder bound for one head can be bound
				// again for another.
				if (VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef) item).getHeadTitle())) {
					defHeadHolder.hideHead();
					defHeadHolder.hideHeadSplit();
				} else {
					defHeadHolder.showHead();
					defHeadHolder.showHeadSplit();
				}
				// Opens the more page hosting ListMoreFragment without a title, passing this
				// section's list server type as serviceType.
				defHeadHolder.setMoreImgClickListener(view -> {
					QuoteListHeadBeanDef headBeanDef = (QuoteListHeadBeanDef) item;
					Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
					intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
					intent.putExtra("isShowTitle", false);
					intent.putExtra("serviceType", headBeanDef.getListServerType());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				});
				break;
		}
	}

	/**
	 * Header clicks, long clicks and double clicks are accepted and ignored.
	 */
	@Override
	public void onHeaderClick(View view, int viewID, int position) {
	}

	@Override
	public void onHeaderLongClick(View view, int viewID, int position) {
	}

	@Override
	public void onHeaderDoubleClick(View view, int viewID, int position) {
	}
}
