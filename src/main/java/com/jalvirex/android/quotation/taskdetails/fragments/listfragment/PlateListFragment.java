/*
 * Shows quote plates as a grouped, collapsible RecyclerView in which each group has a head row
 * (view type 900) followed by list rows (0), grid rows (1) or an empty-tip row (99). initObject
 * builds the presenter, adapter and grid layout manager, and findViews looks up the refresh layout
 * and the list. initViews binds the adapter, adds a divider and a pinned-head decoration and
 * expands the groups, so it and setListeners rely on the fields those two methods set. The
 * presenter pushes rows back through showEmptyData and showData, and the adapter calls convert to
 * fill each holder by its view type. Tapping a stock row opens a detail screen, and a head's more
 * button, inline or pinned, opens a more-list screen with a remapped server type and tab index.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListItemHolder;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListPlateDecoration;
import com.jalvirex.android.quotation.views.adapter.util.QuotePinnedHeadDecoration;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * Header clicks that do something are handled by the listener built in initViews and by the
 * lambdas set in convert, not by the empty interface methods of this class.
 */
public class PlateListFragment extends BaseQuoteListFragment
		implements QuoteListFragmentContract.PlateListView<PlateListFragmentPresenter>, OnHeaderClickListener,
		QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>, View.OnClickListener {

	/**
	 * Set from outside through setPresenter, or created in initObject when still null;
	 * getPresenter hands it to the base class.
	 */
	private PlateListFragmentPresenter         presenter;
	/**
	 * Its data is the list of head beans, and the row items below each head are shown or hidden
	 * through expand and collapse.
	 */
	private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
	private QuoteListGridManger gridManger;
	private SmartRefreshLayout refreshLayout;
	private RecyclerView       recyclerView;

	@Override
	QuoteListFragmentContract.QuoteListPresenter getPresenter() {
		return presenter;
	}

	@Override
	protected void findViews() {
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
		recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
		// Zero durations and no change animations mean a rebind redraws the row in place, with no
		// cross-fade or slide when values update.
		RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
		if (itemAnimator != null){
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
		// Passes the refresh layout to the presenter along with the code 8, so findViews must
		// already have run or a null layout is registered.
		presenter.registerListener(8, refreshLayout);
	}

	@Override
	protected void initData() {
		// The empty-state rows are requested before the data request, so they are set up first.
		presenter.showEmptyList();
		presenter.getListData();
	}

	@Override
	protected void initViews() {
		// The adapter is bound before the decorations and the layout manager are added, because
		// the grid manager was built around this same adapter.
		adapter.bindToRecyclerView(recyclerView);
		recyclerView.addItemDecoration(new QuoteListPlateDecoration(getContext()));

		// The value 900 matches the head view type registered in initObject, so the rows that get
		// pinned are head rows; taps on the two click ids come back as viewID.
		QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
				.setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more)
				.enableDivider(true)
				.disableHeaderClick(false)
				.setHeaderClickListener(new OnHeaderClickListener() {
					@Override
					public void onHeaderClick(View view, int viewID, int position) {
						if (adapter != null) {
							if (viewID == R.id.module_expand_list_title_layout) {
								// Toggles the group under the pinned head: an expanded head
								// collapses its rows and a collapsed one expands them, at the
								// position the decoration reports.
								if (adapter.getData().get(position).isExpanded()) {
									adapter.collapse(adapter.getData().get(position), position);
								} else {
									adapter.expand(adapter.getData().get(position), position);
								}
							} else if (viewID == R.id.module_expand_list_title_more) {
								// Assumes the row at this position is a default head bean, since
								// only head rows are pinned.
								QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) (adapter.getData().get(position));
								Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
								intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
								intent.putExtra("isShowTitle", false);
								int listServerType = bean.getListServerType();
								// Types that match no case keep their value and get index 0; for
								// example 6002 is sent as serviceType 1003 with currentIndex 2.
								int currentIndex = 0;
								// plate list types map to their "more" list types
								switch (listServerType){
									case 6001:
										listServerType = 1002;
										currentIndex = 1;
										break;
									case 6002:
										listServerType = 1003;
										currentIndex = 2;
										break;
									case 6003:
										listServerType = 1004;
										currentIndex = 3;
										break;
									default:
										break;
								}
								intent.putExtra("serviceType", listServerType);
								// Like the inline head path below, this sends a fixed index for
								// each type.
								intent.putExtra("currentIndex", currentIndex);
								// The flag lets the start work from a context that is not itself
								// an activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								getContext().startActivity(intent);
							}
						}
					}

					@Override
					public void onHeaderLongClick(View view, int viewID, int position) {
					}

					@Override
					public void onHeaderDoubleClick(View view, int id, int position) {

					}
				}).create();
		recyclerView.addItemDecoration(mHeaderItemDecoration);
		recyclerView.setLayoutManager(gridManger);

		// Expands every group currently held by the adapter, so rows start visible under their
		// heads.
		adapter.expandAll();
	}

	@Override
	public void setPresenter(PlateListFragmentPresenter bottomFragmentPresenter) {
		this.presenter = bottomFragmentPresenter;
	}

	@Override
	public int obtainLayoutId() {
		return R.layout.tk_hq_fragment_quote_list_layout;
	}

	@Override
	public void initObject() {
		// An injected presenter is kept, and a new one is made only when setPresenter was not
		// called first.
		if (presenter == null) {
			presenter = new PlateListFragmentPresenter(this);
		}
		//列表数据 标题：<900, R.layout.tk_hq_quote_list_head_def_layout>
		//  ListView正常数据：<0, R.layout.tk_hq_quote_list_list_item_layout>
		//  GridView正常数据：<1, R.layout.tk_hq_quote_list_grid_item_layout>
		//  列表为空提醒：    <99, R.layout.tk_hq_quote_list_empty_layout>
		adapter = new QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder>(getContext(),
				new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
				new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
				new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
				new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout});
		adapter.setConvertCallBack(this);
		// The grid manager gets the adapter so it can size rows by their view type; 12 is passed
		// as given.
		gridManger = new QuoteListGridManger(adapter, getContext(), 12);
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
	public void onRefresh() {
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onHeaderClick(View view, int viewID, int position) {

	}

	@Override
	public void onHeaderLongClick(View view, int viewID, int position) {

	}

	@Override
	public void onHeaderDoubleClick(View view, int viewID, int position) {

	}

	@Override
	public QuoteListConfigBean getFragmentConfig() {
		// Looks up the module configuration keyed by this fragment's class.
		return QuoteListConfigUtils.getQuoteListModules(getContext(), this.getClass());
	}

	@Override
	public void showData(ArrayList<BaseQuoteListHeadBean> listData) {
		// Real data replaces the list through postSetDataList.
		adapter.postSetDataList(listData);
	}

	@Override
	public void showEmptyData(ArrayList<BaseQuoteListHeadBean> listData) {
		// An empty or null list, or an adapter not yet built, leaves the current rows untouched.
		if (adapter != null && !VerifyUtils.isEmptyList(listData)) {
			adapter.forcedSetDataList(listData);
		}
	}

	/**
	 * Binds list, grid, empty and head items by view type.
	 *
	 * @param helper
	 * @param item
	 */
	@Override
	public void convert(BaseViewHolder helper, final MultiItemEntity item) {
		// Each case casts the holder and item to the kinds registered for that view type in
		// initObject; any other type binds nothing.
		switch (helper.getItemViewType()) {
			case 0:
				QuoteListItemHolder itemHolder = (QuoteListItemHolder) helper;
				final QuoteListItemBean bean = (QuoteListItemBean) item;
				// A placeholder item shows only its tip text in the second value, with no name,
				// code or click.
				if (bean.isEmpty()) {
					itemHolder.setValue2(bean.getEmptyTip());
				} else {
					itemHolder.setName(bean.getName())
							.setCode(bean.getMarket() + bean.getCode());

					String changeRateStr;
					int    changeRateColor;
					// The rate is a fraction: 0.0123 is passed to NumberUtils.format as 1.23 with
					// two decimals and then gets "%"; its sign picks the up, down or neutral
					// colour.
					double changeRate = bean.getChangeRate();
					if (changeRate > 0){
						changeRateStr = NumberUtils.format(changeRate * 100, 2, true) + "%";
						changeRateColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
					} else if (changeRate < 0){
						changeRateStr = NumberUtils.format(changeRate * 100, 2, true) + "%";
						changeRateColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
					} else {
						changeRateStr = NumberUtils.format(changeRate * 100, 2, true) + "%";
						changeRateColor = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
					}
					itemHolder.setValue1(changeRateStr)
							.setValue1Color(changeRateColor)
							.setValue1TvTypeface(1);

					// The second value shows cached column 1 in the main text colour, whatever the
					// rate's sign.
					itemHolder.setValue2(bean.getCacheCol1())
							.setValue2Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color));
					itemHolder.setItemViewOnClickListener(view -> {
						Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
						int serverType = bean.getListServerType();
						// The index is looked up in the presenter's list for this row's server
						// type, which is also sent whole; a row missing from it gives index -1.
						intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));
						intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getContext().startActivity(intent);
					});
				}
				break;
			case 1:
				QuoteGridItemHolder gridHolder = (QuoteGridItemHolder) helper;
				final QuoteListItemBean listItemBean = (QuoteListItemBean) item;
				int color1;
				int color2;

				//涨跌幅
				String rate = listItemBean.getCacheCol14();
				String index = listItemBean.getCacheCol15();
				// The colours come from cached columns 14 and 15, not from the columns shown, so
				// column 2 takes its colour from 14 and column 3_2 from 15.
				float rateF = NumberUtils.parseFloat(rate);
				float indexF = NumberUtils.parseFloat(index);
				if (rateF > 0) {
					color1 = QuotationConfigUtils.sPriceUpColorInt;
				} else if (rateF < 0) {
					color1 = QuotationConfigUtils.sPriceDownColorInt;
				} else {
					color1 = QuotationConfigUtils.sPriceNorColorInt;
				}
				if (indexF > 0) {
					color2 = QuotationConfigUtils.sPriceUpColorInt;
				} else if (indexF < 0) {
					color2 = QuotationConfigUtils.sPriceDownColorInt;
				} else {
					color2 = QuotationConfigUtils.sPriceNorColorInt;
				}

				gridHolder.setCol1(listItemBean.getName())
						.setCol2(listItemBean.getCacheCol1())
						.setCol2Color(color1);
				gridHolder.setCol3_1(listItemBean.getCacheCol2()).setCol3_1Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_name_tv_color))
						.setCol3_2(listItemBean.getCacheCol4()).setCol3_2Color(color2);
				gridHolder.setItemViewOnClickListener(view -> {
					Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
					int serverType = listItemBean.getListServerType();
					intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));
					intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				});
				break;
			case 900:
				QuoteListDefHeadHolder headDefHolder = (QuoteListDefHeadHolder) helper;
				QuoteListHeadBeanDef headBeanDef = (QuoteListHeadBeanDef) item;
				headDefHolder.setTitle(headBeanDef.getHeadTitle());
				// A head with an empty title hides both its head and its split line, while the row
				// still stays in the list.
				if (VerifyUtils.isEmptyStr(headBeanDef.getHeadTitle())){
					headDefHolder.hideHead();
					headDefHolder.hideHeadSplit();
				} else {
					headDefHolder.showHead();
					headDefHolder.showHeadSplit();
				}
				// The arrow is set from the bean's expanded state on every bind, so recycled
				// holders show the right direction.
				headDefHolder.refreshExpandIconState(((AbstractExpandableItem) headBeanDef).isExpanded());
				headDefHolder.setItemViewOnClickListener(view -> {
					if (((AbstractExpandableItem) headBeanDef).isExpanded()){
						((QuoteListDefHeadHolder)helper).expendLayout(false);
						// getLayoutPosition is read at tap time rather than at bind time, so the
						// position still holds after rows above were expanded or collapsed.
						adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
					} else {
						((QuoteListDefHeadHolder)helper).expendLayout(true);
						adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
					}
				});
				headDefHolder.setMoreImgClickListener(view -> {
					QuoteListHeadBeanDef bean1 = (QuoteListHeadBeanDef) item;
					Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
					intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
					intent.putExtra("isShowTitle", false);
					// Uses the same mapping as the pinned-head listener in initViews, so both
					// paths send the same serviceType and currentIndex.
					int listServerType = bean1.getListServerType();
					int currentIndex = 0;
					switch (listServerType){
						case 6001:
							listServerType = 1002;
							currentIndex = 1;
							break;
						case 6002:
							listServerType = 1003;
							currentIndex = 2;
							break;
						case 6003:
							listServerType = 1004;
							currentIndex = 3;
							break;
						default:
							break;
					}
					intent.putExtra("serviceType", listServerType);
					intent.putExtra("currentIndex", currentIndex);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				});
				break;
			case 99:
				QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
				final QuoteListItemBean listItemBean2 = (QuoteListItemBean) item;
				// The empty row shows only the tip carried by its item bean.
				emptyHolder.setEmptyTipValue(listItemBean2.getEmptyTip());
				break;
			default:
				break;
		}
	}
}
