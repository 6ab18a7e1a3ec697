/*
 * Shows a sectioned, expandable quote list in a RecyclerView inside a SmartRefreshLayout, where
 * each section header can collapse or expand its rows and open a full-list screen. initObject has
 * to run before initViews, setListeners and initData, because it builds the presenter, the adapter
 * with its table of view types and layouts, and the grid layout manager that those steps use.
 * findViews and initViews then wire up the views, decorations and header taps, and initData asks
 * the presenter for data. The presenter sends section lists back through showEmptyData and
 * showData, and convert binds each row by its view type, opening the detail or more screens when a
 * row is tapped.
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteCustomItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListGridManger;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListHeadBeanDef;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.BaseQuoteListHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteCustomItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListDefHeadHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteListItemHolder;
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.quotation.views.adapter.util.QuotePinnedHeadDecoration;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the adapter's convert callback. The interface overrides
 * for header clicks, refresh and onClick have empty bodies here; header taps are handled by the
 * listener given to the pinned-header decoration in initViews and by the holder listeners set in
 * convert.
 */
public class KCBListFragment extends BaseQuoteListFragment
        implements
        QuoteListFragmentContract.KCBListView<KCBListFragmentPresenter>,
        OnHeaderClickListener,
        QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>,
        View.OnClickListener,
        QuoteCustomItemHolder.QuoteCustomItemConvertCallBack {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in initObject with the view-type-to-layout table. initViews binds it to
     * recyclerView, and showData and showEmptyData replace its data.
     */
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    /**
     * Set either by setPresenter or, when still null, by initObject. setListeners, initData and
     * the row click listeners dereference it, so one of those must have happened first.
     */
    private KCBListFragmentPresenter presenter = null;
    /**
     * Built in initObject from the adapter and the context with the argument 12, and installed as
     * the RecyclerView's layout manager in initViews.
     */
    private QuoteListGridManger gridManger;

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        // Hands the presenter to the base class through the general QuoteListPresenter type; this
        // is null until setPresenter or initObject has set it.
        return presenter;
    }

    @Override
    protected void findViews() {
        // Besides looking up the views, this sets all four item animator durations to zero and
        // turns off change animations, so rows rebound after each data push are not animated.
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);

        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        // This is kept apart from the null check because setSupportsChangeAnimations exists only
        // on SimpleItemAnimator; instanceof is false for null, so a null animator skips both
        // blocks.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Flag 8 is the only case the presenter's registerListener handles: it casts the view to
        // SmartRefreshLayout and attaches itself as the refresh listener.
        presenter.registerListener(8, refreshLayout);
    }

    @Override
    protected void initData() {
        // First pushes the presenter's resultList as it was filled at construction, then requests
        // each service type; those results arrive later through showData.
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        // Needs adapter and gridManger from initObject, so it must run after it.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
        // The pinned-header decoration is built for view type 900, which initObject maps to the
        // default head layout. A tap on the title layout toggles the section, and a tap on the
        // more button opens the full list for that header's service type.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int viewID, int position) {
                        if (adapter != null) {
                            if (viewID == R.id.module_expand_list_title_layout) {
                                // The position is the pinned header's adapter position, and the
                                // item there is cast as a head bean. This relies on type 900 rows
                                // being QuoteListHeadBeanDef items, as convert also assumes.
                                if (adapter.getData().get(position).isExpanded()) {
                                    adapter.collapse((MultiItemEntity) adapter.getData().get(position), position);
                                } else {
                                    adapter.expand((MultiItemEntity) adapter.getData().get(position), position);
                                }
                            } else if (viewID == R.id.module_expand_list_title_more) {
                                QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) adapter.getData().get(position);
                                // Opens OthersListShowInfoActivity hosting ListMoreFragment with
                                // no title for this header's service type, using the same extras
                                // and flag as the more-button listener set in convert.
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("serviceType", bean.getListServerType());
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
        // Every section starts expanded; after that, collapse and expand toggle one header at a
        // time.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(KCBListFragmentPresenter presenter) {
        // If this is called before initObject, the given presenter is kept and initObject does not
        // create its own.
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        // The presenter is created only when none was injected. Its constructor calls
        // getFragmentConfig on this fragment, which uses getContext(), so a context must already
        // be available here.
        if(presenter == null) {
            presenter = new KCBListFragmentPresenter(this);
        }
        // Each pair maps a view type to the layout the adapter inflates for it: 900 for the
        // default section head, 0 for the list row, 98 for the custom item, 1 for the grid row and
        // 99 for the empty row. convert switches on these numbers, and the presenter gives each
        // row type 1 or 0 depending on its config's grid flag.
        adapter = new QuoteListAdapter<>(
                getContext(),
                new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{0,
                        R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{98,
                        R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{1,
                        R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{99,
                        R.layout.tk_hq_quote_list_empty_layout});
        adapter.setConvertCallBack(this);
        gridManger = new QuoteListGridManger(adapter,getContext(),12);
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

    ////////////////////////////////////////////////////////
    // OnHeaderClickListener
    @Override
    public void onHeaderClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderLongClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderDoubleClick(View view, int viewID, int position) {

    }
    ///////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////
    //KCBListView
    @Override
    public QuoteListConfigBean getFragmentConfig() {
        // Loads the module configuration keyed by this fragment's class. The presenter constructor
        // calls this, so it runs during initObject.
        return QuoteListConfigUtils.getQuoteListModules(getContext(), this.getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> beans) {
        // The presenter passes its single resultList object on every update, so the adapter is
        // handed the same list that the presenter keeps rebuilding.
        adapter.postSetDataList(beans);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> emptyData) {
        // Does nothing when the adapter is null or when VerifyUtils.isEmptyList reports the list
        // as empty, so an empty initial resultList leaves the adapter's data as it was.
        if(adapter != null && !VerifyUtils.isEmptyList(emptyData)) {
            adapter.forcedSetDataList(emptyData);
        }
    }
    ///////////////////////////////////////////////////////


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Binds one row by its view type, using the types from the table in initObject. Head rows
        // (900) show or hide their title and divider depending on whether the title is empty, show
        // the expanded state, and get toggle and more listeners. Type 99 shows the empty tip, type
        // 0 shows a quote row, and type 98 delegates to the custom holder.
        switch (helper.getItemViewType()) {
            case 900: {
                QuoteListDefHeadHolder quoteListHeadHolder = (QuoteListDefHeadHolder) helper;
                quoteListHeadHolder.setTitle(((QuoteListHeadBeanDef) item).getHeadTitle());
                if (VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef) item).getHeadTitle())) {
                    quoteListHeadHolder.hideHead();
                    quoteListHeadHolder.hideHeadSplit();
                } else {
                    quoteListHeadHolder.showHead();
                    quoteListHeadHolder.showHeadSplit();
                }
                quoteListHeadHolder.refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());
                // The listener reads isExpanded and getLayoutPosition when the tap happens, not
                // when the row is bound, so it still toggles the right section after other
                // sections above it have expanded or collapsed.
                quoteListHeadHolder.setItemViewOnClickListener(view -> {
                    if (((AbstractExpandableItem) item).isExpanded()) {
                        ((QuoteListDefHeadHolder) helper).expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    } else {
                        ((QuoteListDefHeadHolder) helper).expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    }
                });
                quoteListHeadHolder.setMoreImgClickListener(v -> {
                    QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) item;
                    Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                    intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                    intent.putExtra("isShowTitle", false);
                    intent.putExtra("serviceType", bean.getListServerType());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
            }
            break;
            case 99: {
                QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
                emptyHolder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
            }
            break;
            case 0: {
                QuoteListItemHolder holder = (QuoteListItemHolder) helper;
                QuoteListItemBean bean = (QuoteListItemBean) item;
                // An empty bean only puts its tip into the second value; this branch does not set
                // name, code, colours or a click listener.
                if (bean.isEmpty()) {
                    holder.setValue2(bean.getEmptyTip());
                } else {
                    String value1Str = NumberUtils.format(bean.getCacheCol1(), bean.getType());
                    String value2Str;
                    int value2Color;
                    int value1Color;
                    // The change rate is treated as a fraction and multiplied by 100. For example,
                    // 0.0123 becomes NumberUtils.format(1.23, 2, true) followed by %, and because
                    // it is above 0 both values take the up colour; a rate below 0 takes the down
                    // colour and exactly 0 takes the neutral colour.
                    double proportion = bean.getChangeRate();

                    if (proportion > 0) {
                        value2Str = NumberUtils.format(proportion * 100, 2, true) + "%";
                        value1Color = value2Color = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                    } else if (proportion < 0) {
                        value2Str = NumberUtils.format(proportion * 100, 2, true) + "%";
                        value1Color = value2Color = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                    } else {
                        value2Str = NumberUtils.format(proportion * 100, 2, true) + "%";
                        value1Color = value2Color = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                    }

                    holder.setName(bean.getName())
                            .setCode(bean.getCode())
                            .setValue1(value1Str)
                            .setValue1Color(value1Color)
                            .setValue2(value2Str)
                            .setValue2Color(value2Color);

                    // Opens the detail screen with the sub-item list of this row's section, taken
                    // from the presenter's allDataMap, together with the item's index in that
                    // list; indexOf returns -1 if the item is not in it.
                    holder.setItemViewOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                        int serviceType = bean.getListServerType();
                        intent.putExtra("StockListIndex",
                                presenter.getResultListByServerType(serviceType).indexOf(item));
                        intent.putParcelableArrayListExtra("StockList",
                                presenter.getResultListByServerType(serviceType));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                }
            }
            break;
            case 98:{
                // Custom rows inflate the more-item layout into the holder, then call back
                // quoteCustomListConvert on this fragment to finish binding.
                QuoteCustomItemHolder customItemHolder = ((QuoteCustomItemHolder) helper);
                customItemHolder.setContentView(R.layout.tk_hq_quote_list_more_item_layout)
                        .setConvertCallBack(this)
                        .convertView(helper,(QuoteCustomItemBean) item);
            }
            break;
        }
    }

    @Override
    public void quoteCustomListConvert(BaseViewHolder helper, QuoteCustomItemBean item) {
        ((BaseQuoteListHolder)helper).setItemViewOnClickListener(view ->{

        });
    }



    @Override
    public void onClick(View view) {

    }


}
