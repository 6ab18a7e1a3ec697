/*
 * Shows a grouped, expandable list of global market indexes, with section headers that pin to the
 * top and can open a fuller list screen. initObject builds the presenter, the adapter (which maps
 * each view type to a layout) and the grid layout manager. The base class's hooks then find the
 * views, wire the refresh listener, attach the decorations and ask the presenter for data. The
 * presenter pushes rows back through showEmptyData and showData. The adapter calls convert for
 * each row, and that method dispatches on view type to fill headers, index rows, the delay tip or
 * the empty placeholder.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.BaseQuoteListHeadBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListGridManger;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteCustomItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListDefHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.util.IndexAdapterHelper;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.quotation.views.adapter.util.QuotePinnedHeadDecoration;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

public class GlobalIndexListFragment extends BaseQuoteListFragment implements
		QuoteListFragmentContract.GlobalIndexListView<GlobalIndexListFragmentPresenter>, OnHeaderClickListener,
		QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>,
		QuoteCustomItemHolder.QuoteCustomItemConvertCallBack, View.OnClickListener {

	/**
	 * Pull-to-refresh container; it is handed to the presenter in setListeners, which wires the
	 * refresh behaviour.
	 */
	private SmartRefreshLayout refreshLayout;
	private RecyclerView recyclerView;

	/**
	 * The adapter, grid manager, presenter and helper are all created in initObject; findViews
	 * aside, the other hooks dereference them, so they rely on initObject having run first.
	 */
	private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
	private QuoteListGridManger gridManger;

	private GlobalIndexListFragmentPresenter presenter;

	private IndexAdapterHelper indexAdapterHelper;

	@Override
	QuoteListFragmentContract.QuoteListPresenter getPresenter() {
		return presenter;
	}

	@Override
	protected void findViews() {
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
		recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
		// Zeroing every animator duration and turning off change animations makes rebinding a row,
		// as happens when prices update, redraw it in place rather than cross-fade.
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
		presenter.registerListener(8, refreshLayout);
	}

	@Override
	protected void initData() {
		// Shows the placeholder rows first so the list is not blank while getListData is still
		// loading.
		presenter.showEmptyList();
		presenter.getListData();
	}

	@Override
	protected void initViews() {
		QuoteListDecoration divider;
		recyclerView.setPadding(0, 0, 0, 0);
		adapter.bindToRecyclerView(recyclerView);
		divider = new QuoteListDecoration(getContext());
		recyclerView.addItemDecoration(divider);
		// Pins headers of view type 900, matching the head layout registered in initObject. Taps
		// on the two given ids are routed to the listener below instead of the fragment's own
		// empty onHeaderClick.
		QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
				.setClickIds(R.id.module_expand_list_title_layout,R.id.module_expand_list_title_more)
				.enableDivider(true).disableHeaderClick(false)
				.setHeaderClickListener(new OnHeaderClickListener() {
					@Override
					public void onHeaderClick(View view, int viewID, int position) {
						if (adapter == null)
							return;
						if (viewID == R.id.module_expand_list_title_layout) {
							// The title area toggles its section. If the header is expanded it
							// collapses, so its child rows are removed; otherwise it expands and
							// they are inserted after the given position.
							if (adapter.getData().get(position).isExpanded()) {
								adapter.collapse((MultiItemEntity) adapter.getData().get(position), position);
							} else {
								adapter.expand((MultiItemEntity) adapter.getData().get(position), position);
							}
						} else if (viewID == R.id.module_expand_list_title_more) {
							// The more button opens a generic host activity. The host loads
							// ListMoreFragment by class name, hides its own title and receives
							// this section's server type.
							QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) adapter.getData().get(position);
							Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
							intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
							intent.putExtra("isShowTitle", false);
							intent.putExtra("serviceType", bean.getListServerType());
							// NEW_TASK is set because the intent is started through getContext()
							// rather than directly from the activity.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(intent);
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
		// Runs after the layout manager is attached so every section starts open.
		adapter.expandAll();
	}

	@Override
	public void setPresenter(GlobalIndexListFragmentPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public int obtainLayoutId() {
		return R.layout.tk_hq_fragment_quote_list_layout;
	}

	@Override
	public void initObject() {
		if (presenter == null) {
			presenter = new GlobalIndexListFragmentPresenter(this);
		}
		// Each pair is a view type and its layout: 900 for section headers, 0 for index rows, 98
		// for the custom tip row and 99 for the empty row. convert switches on these same numbers,
		// so both places must change together.
		adapter = new QuoteListAdapter<>(getContext(),
				new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
				new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
				new Integer[]{98, R.layout.tk_hq_quote_list_custom_item_layout},
				new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout});

		adapter.setConvertCallBack(this);
		// The grid manager takes the adapter so it can size cells by each item's type.
		gridManger = new QuoteListGridManger(adapter, getContext(),12);
		indexAdapterHelper = IndexAdapterHelper.getInstance(getContext());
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

	/**
	 * Left empty: pinned-header clicks are handled by the anonymous listener built in initViews,
	 * not by this one.
	 */
	@Override
	public void onHeaderClick(View view, int viewID,int position) {
	}

	@Override
	public void onHeaderLongClick(View view, int viewID,int position) {

	}

	@Override
	public void onHeaderDoubleClick(View view, int viewID,int position) {

	}

	@Override
	public QuoteListConfigBean getFragmentConfig() {
		// Module settings are looked up by this fragment's concrete class, so a subclass would get
		// its own entry.
		return QuoteListConfigUtils.getQuoteListModules(getContext(), this.getClass());
	}

	@Override
	public void showData(ArrayList<BaseQuoteListHeadBean> listData) {
		adapter.postSetDataList(listData);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void showEmptyData(ArrayList<BaseQuoteListHeadBean> listData) {
		// An empty or null list is ignored, so placeholder rows are never replaced with nothing. A
		// null adapter means initObject has not run yet.
		if (adapter != null && !VerifyUtils.isEmptyList(listData)) {
			adapter.forcedSetDataList(listData);
		}
	}

	@Override
	public void convert(BaseViewHolder helper, MultiItemEntity item) {
		switch (helper.getItemViewType()) {
			case 900:
				final QuoteListDefHeadHolder headDefHolder = (QuoteListDefHeadHolder) helper;
				QuoteListHeadBeanDef headBean = (QuoteListHeadBeanDef) item;
				//标题设置
				headDefHolder.setTitle(headBean.getHeadTitle());

				// A header with an empty title hides both the header row and its split line, while
				// its children can still show.
				if (VerifyUtils.isEmptyStr(headBean.getHeadTitle())) {
					headDefHolder.hideHead();
					headDefHolder.hideHeadSplit();
				} else {
					headDefHolder.showHead();
					headDefHolder.showHeadSplit();
				}

				//收起展开
				headDefHolder.refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());
				// The row's position is read when it is clicked, not when it is bound, so it stays
				// correct after earlier sections expand or collapse.
				headDefHolder.setItemViewOnClickListener(v -> {
					if (((AbstractExpandableItem) item).isExpanded()) {//已展开
						((QuoteListDefHeadHolder) helper).expendLayout(false);
						adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
					} else {
						((QuoteListDefHeadHolder) helper).expendLayout(true);
						adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
					}
				});

				headDefHolder.setMoreImgClickListener(v -> {
					QuoteListHeadBeanDef bean1 = (QuoteListHeadBeanDef) item;
					Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
					intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
					intent.putExtra("isShowTitle", false);
					intent.putExtra("serviceType", bean1.getListServerType());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					getContext().startActivity(intent);
				});
				break;
			case 0:
				QuoteListItemHolder quoteListItemHolder = (QuoteListItemHolder) helper;
				QuoteListItemBean listItemBean = (QuoteListItemBean) item;

				// Placeholder rows only show their tip text in the second value column; the early
				// return skips the icon and price setup below.
				if (listItemBean.isEmpty()) {
					quoteListItemHolder.setValue2(listItemBean.getEmptyTip());
					return;
				}
				quoteListItemHolder.setFlagIconVisible(true);
				ViewGroup.LayoutParams layoutParams = quoteListItemHolder.getFlagImg().getLayoutParams();
				// The flag image is widened to 30dp, converted to pixels for the current screen
				// density.
				layoutParams.width = (int) ScreenUtils.dp2px(getContext(), 30);
				quoteListItemHolder.getFlagImg().setLayoutParams(layoutParams);

				// For server types 3009 and 3008 the icon is found by the lower-cased code used as
				// a resource name. Other types go through the helper's index lookup, where -1
				// means no drawable.
				if (listItemBean.getListServerType() == 3009
						|| listItemBean.getListServerType() == 3008) {
					Drawable drawableByName = indexAdapterHelper.getDrawableByName(getContext(), listItemBean.getCode().toLowerCase());
					quoteListItemHolder.setFlagIcon(drawableByName);
				} else {
					//获取索引值
					int res = indexAdapterHelper.getIndexDrawable(getContext(), listItemBean.getCode());
					if (res != -1)
						quoteListItemHolder.setFlagIcon(res);
				}

				String col2Str;
				String col3Str;
				int col2Color;
				int col3Color;
				col2Str = NumberUtils.format(listItemBean.getCacheCol1(), listItemBean.getType());
				// The rate is a fraction. For example, 0.0123 becomes 1.23, is formatted to two
				// decimals and gets a trailing "%". Its sign picks the up, down or neutral colour,
				// and the price column shares that colour.
				double changeRate = listItemBean.getChangeRate();
				if (changeRate > 0) {
					col3Str = NumberUtils.format(changeRate * 100, 2, true) + "%";
					col3Color = col2Color = QuotationConfigUtils.sPriceUpColorInt;
				} else if (changeRate < 0) {
					col3Str = NumberUtils.format(changeRate * 100, 2, true) + "%";
					col3Color = col2Color = QuotationConfigUtils.sPriceDownColorInt;
				} else {
					col3Str = NumberUtils.format(changeRate * 100, 2, true) + "%";
					col3Color = col2Color = QuotationConfigUtils.sPriceNorColorInt;
				}
				// The code view is hidden and the name centred, but the code is still set on the
				// holder.
				quoteListItemHolder.getCodeTv().setVisibility(View.GONE);
				quoteListItemHolder.getNameTv().setGravity(Gravity.CENTER);
				quoteListItemHolder.setName(listItemBean.getName())
						.setCode(listItemBean.getCode())
						.setValue1(col2Str)
						.setValue1Color(col2Color)
						.setValue2(col3Str)
						.setValue2Color(col3Color);
				break;
			case 98:
				// Inflates the time-delay tip into the custom row and registers this fragment as
				// its convert callback, which the tip is then filled through.
				QuoteCustomItemHolder customItemDefHolder = ((QuoteCustomItemHolder) helper)
						.setContentView(R.layout.tk_hq_hk_time_delay_tip_layout)
						.setConvertCallBack(this);
				customItemDefHolder.convertView(helper, (QuoteCustomItemBean) item);
				break;
			case 99:
				QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
				// The empty row reuses the list item bean only for its tip text.
				emptyHolder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
				break;
			default:
		}
	}


	@Override
	public void quoteCustomListConvert(BaseViewHolder helper, QuoteCustomItemBean item) {
		//顶部时间提示
		if (((Boolean) item.getResultBean())) {//收起
			helper.itemView.findViewById(R.id.module_expand_group_top_margin_line).setVisibility(View.GONE);
			helper.itemView.findViewById(R.id.fragment_hs_list_layout).setVisibility(View.GONE);
		} else {//展开
			helper.itemView.findViewById(R.id.tk_hq_fragment_quoteList_hk_timeTip_close).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicking the close button on the delay tip asks the presenter to remove the tip view.
		if (R.id.tk_hq_fragment_quoteList_hk_timeTip_close == v.getId()) {//关闭顶部延时显示
			presenter.closeTimeTipView();
		}
	}
}
