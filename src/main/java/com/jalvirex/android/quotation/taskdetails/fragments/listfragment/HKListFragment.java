/*
 * Shows a sectioned quote list in a RecyclerView with collapsible group headers and fills each row
 * by its view type in convert. initObject creates the presenter if none was injected, the adapter
 * with its view-type-to-layout table and the grid layout manager. findViews finds the refresh
 * layout and list and turns off item animations, and initViews attaches the adapter, decorations
 * and layout manager and opens every group. setListeners and initData then hand the refresh layout
 * to the presenter and request data, which returns through showEmptyData and showData. initViews
 * and setListeners use the objects built in initObject, so initObject has to run before them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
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
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteCustomItemHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteEmptyHolder;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.holder.QuoteGridItemHolder;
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
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.ArrayList;

/**
 * Fragment that is also the list view for its presenter, the adapter's convert callback, the
 * callback for the custom tip row and the click listener for that row's close button.
 */
public class HKListFragment extends BaseQuoteListFragment
        implements QuoteListFragmentContract.HKListView<HKListFragmentPresenter>
        , OnHeaderClickListener
        , QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>
        , QuoteCustomItemHolder.QuoteCustomItemConvertCallBack
        , View.OnClickListener
{
    /**
     * Set through setPresenter, or created in initObject when it is still null at that point.
     */
    private HKListFragmentPresenter presenter;

    /**
     * Passed to the presenter in setListeners and not used otherwise.
     */
    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Holds BaseQuoteListHeadBean groups; convert receives its rows as MultiItemEntity and casts
     * them by view type.
     */
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    /**
     * Built from the adapter in initObject and set as the list's layout manager in initViews.
     */
    private QuoteListGridManger gridManger;
    
    /**
     * Gives the base fragment the presenter stored here, which is null until setPresenter or
     * initObject has run.
     */
    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        // Zero durations and no change animations make rows redraw at once when their quote data
        // is rebound, with no crossfade or slide.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        // The instanceof test is also false for a null animator, so this cast cannot see null.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override   
    protected void setListeners() {
        // The meaning of the first argument is set by the presenter.
        presenter.registerListener(8, refreshLayout);
    }

    @Override
    protected void initData() {
        // Placeholder rows are pushed first so the list has content while getListData is loading.
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
        // Pinned-header decoration for view type 900, the type initObject maps to the default head
        // layout. Taps on the two listed view ids inside a pinned header go to the anonymous
        // listener below, not to the fragment's own onHeaderClick.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int viewID, int position) {
                        // position is an index into the adapter data, so the item read there is
                        // the group the pinned header stands for.
                        if (adapter != null) {
                            // A tap on the title area flips the group between expanded and
                            // collapsed, using its current state.
                            if (viewID == R.id.module_expand_list_title_layout) {
                                if (adapter.getData().get(position).isExpanded()) {
                                    adapter.collapse(adapter.getData().get(position), position);
                                } else {
                                    adapter.expand(adapter.getData().get(position), position);
                                }
                            } else if (viewID == R.id.module_expand_list_title_more) {
                                // The cast relies on pinned headers being only view type 900 rows,
                                // which hold QuoteListHeadBeanDef items.
                                QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) adapter.getData().get(position);
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("serviceType", bean.getListServerType());
                                // Needed because the activity may be started from a non-activity
                                // context returned by getContext.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }
                        }
                    }

                    // Long and double taps on a pinned header do nothing.
                    @Override
                    public void onHeaderLongClick(View view, int viewID, int position) {

                    }

                    @Override
                    public void onHeaderDoubleClick(View view, int id, int position) {

                    }
                })
                .create();
        // Added after QuoteListDecoration, so it is drawn after the row dividers.
        recyclerView.addItemDecoration(mHeaderItemDecoration);
        recyclerView.setLayoutManager(gridManger);
        // Runs once the adapter is bound, so every group starts open.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(HKListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    /**
     * The adapter gets pairs of view type and layout: 900 head, 0 list row, 1 grid row, 98 custom
     * row, 99 empty row. convert switches on the same numbers, so a new type must be added both
     * here and there.
     */
    @Override
    public void initObject() {
        if (presenter == null) {
            presenter = new HKListFragmentPresenter(this);
        }
        adapter = new QuoteListAdapter<>(getContext(),
                new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{98, R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout}
        );
        adapter.setConvertCallBack(this);
        // The grid manager is built after the adapter because it takes the adapter as an argument.
        gridManger = new QuoteListGridManger(adapter, getContext(), 12);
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
     * The fragment's own header callbacks are empty; header clicks are handled by the listener
     * built in initViews.
     */
    @Override
    public void onHeaderClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderLongClick(View view, int viewID, int position) {
    }

    @Override
    public void onHeaderDoubleClick(View view, int id, int position) {

    }

    /**
     * The config is looked up by the runtime class, so a subclass gets its own module list.
     */
    @Override
    public QuoteListConfigBean getFragmentConfig() {
        return QuoteListConfigUtils.getQuoteListModules(getContext(), getClass());
    }

    /**
     * Redraws one visible grid row in place, without notifying the adapter.
     * findViewHolderForAdapterPosition returns null when that row is not laid out, and then
     * nothing happens; the row gets the current bean when it is next bound.
     */
    public void updatePositionData(QuoteListItemBean bean, int position) {
        // A row at this position that is not a QuoteGridItemHolder throws on the cast, and the
        // catch below skips the update.
        try {
            QuoteGridItemHolder holder = (QuoteGridItemHolder) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                convert(holder, bean);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> data){
        // Data from the presenter goes straight to the adapter; rows are then drawn through
        // convert.
        adapter.postSetDataList(data);
    }
    
    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> data){
        // A null adapter or a null or empty list leaves the current rows as they are.
        if (adapter != null && !VerifyUtils.isEmptyList(data)) {
            adapter.forcedSetDataList(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts the holder and item to the types that go with the layout registered for
        // that view type in initObject.
        switch (helper.getItemViewType()) {
            // Single-line list row: name, code and two value columns coloured by the sign of the
            // change rate.
            case 0:
                QuoteListItemHolder holder=(QuoteListItemHolder)helper;
                QuoteListItemBean bean=(QuoteListItemBean)item;
                // A placeholder item shows only its tip text, in the second value column.
                if (bean.isEmpty()) {
                    holder.setValue2(((QuoteListItemBean) item).getEmptyTip());
                } else {
                    int col2Color;
                    int col3Color;
                    String col2Str=NumberUtils.format(bean.getCacheCol1(),bean.getType());
                    String col3Str;
                    // Change rate is a fraction: 0.0123 becomes 1.23 after the multiply by 100, is
                    // formatted to two decimals and gets a trailing "%".
                    double ratio =bean.getChangeRate();
                    // these list types show turnover instead of the change rate
                    if (bean.getListServerType()== 2005 ||bean.getListServerType()== 2008 || bean.getListServerType()== 2009
                            || bean.getListServerType()== 2010 )
                    {
                        // For these types the third column is cacheCol2 parsed and formatted as
                        // turnover. Only the price column takes the rise, fall or flat colour;
                        // turnover uses the main text colour.
                        col3Str=NumberUtils.formatToChineseTurnover(NumberUtils.parseFloat(bean.getCacheCol2()));
                        if(ratio>0){
                            col2Color=QuotationConfigUtils.sPriceUpColorInt;
                        }else if(ratio<0){
                            col2Color=QuotationConfigUtils.sPriceDownColorInt;
                        }else{
                            col2Color=QuotationConfigUtils.sPriceNorColorInt;
                        }
                        col3Color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
                    } else{
                        // Other types show the change rate, and both value columns share the
                        // colour picked by its sign.
                        if(ratio>0){
                            col3Str=NumberUtils.format(ratio*100,2,true)+"%";
                            col2Color=QuotationConfigUtils.sPriceUpColorInt;
                            col3Color=col2Color;
                        }else if(ratio<0){
                            col3Str=NumberUtils.format(ratio*100,2,true)+"%";
                            col2Color=QuotationConfigUtils.sPriceDownColorInt;
                            col3Color=col2Color;
                        }else {
                            col3Str=NumberUtils.format(ratio*100,2,true)+"%";
                            col2Color=QuotationConfigUtils.sPriceNorColorInt;
                            col3Color=col2Color;
                        }
                    }
                    holder.setName(bean.getName())
                            .setCode(bean.getCode())
                            .setValue1(col2Str)
                            .setValue1Color(col2Color)
                            .setValue2(col3Str)
                            .setValue2Color(col3Color);
                    // The listener is set again on each bind, so it always holds this row's bean.
                    // The detail screen gets the presenter's whole result list for the row's
                    // server type and this item's index in it; indexOf gives -1 when the item is
                    // not in that list.
                    holder.setItemViewOnClickListener(v -> {
                        Intent intent =  new Intent(getContext(), StockDetailsFragmentsActivity.class);
                        int serverType = bean.getListServerType();
                        intent.putExtra("StockListIndex",
                                presenter.getResultListByServerType(serverType).indexOf(item));
                        intent.putParcelableArrayListExtra("StockList",
                                presenter.getResultListByServerType(serverType));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                }
                break;
            // Grid cell. Server type 2001 cells show price, change and change rate; all other grid
            // types use the layout after the early return.
            case 1:
                QuoteGridItemHolder gridItemHolder=(QuoteGridItemHolder)helper;
                QuoteListItemBean stockItemBean=(QuoteListItemBean)item;
                if (stockItemBean.isEmpty()) {
                    gridItemHolder.setCol1(stockItemBean.getEmptyTip());
                } else {
                    // Only rises get an explicit "+" prefix. A rate of 0.025 becomes "+" plus 2.5
                    // formatted to two decimals plus "%", and the change value gets the same
                    // prefix.
                    if(stockItemBean.getListServerType()==2001) {
                        String stockRatioStr;
                        String stockUpDownStr;
                        String stockPriceStr;
                        double stockRatio =stockItemBean.getChangeRate();
                        int color1;
                        if (stockRatio > 0) {
                            stockRatioStr="+" + NumberUtils.format(stockRatio * 100,2,true) + "%";
                            stockUpDownStr= "+"+NumberUtils.format(stockItemBean.getChangeValue(),stockItemBean.getType());
                            stockPriceStr=NumberUtils.format(stockItemBean.getCacheCol1(),stockItemBean.getType());
                            color1= QuotationConfigUtils.sPriceUpColorInt;
                        } else if (stockRatio < 0) {
                            stockRatioStr=NumberUtils.format(stockRatio * 100,2,true) + "%";
                            stockUpDownStr=NumberUtils.format(stockItemBean.getChangeValue(),stockItemBean.getType());
                            stockPriceStr=NumberUtils.format(stockItemBean.getCacheCol1(),stockItemBean.getType());
                            color1= QuotationConfigUtils.sPriceDownColorInt;
                        } else {
                            stockRatioStr=NumberUtils.format(stockRatio * 100,2,true) + "%";
                            stockUpDownStr=NumberUtils.format(stockItemBean.getChangeValue(),stockItemBean.getType());
                            stockPriceStr=NumberUtils.format(stockItemBean.getCacheCol1(),stockItemBean.getType());
                            color1= QuotationConfigUtils.sPriceNorColorInt;
                        }
                        gridItemHolder.setCol1(stockItemBean.getName());
                        // An empty cacheCol1 blanks all three value texts. Colours are still set,
                        // so a reused holder shows no stale numbers.
                        if (!VerifyUtils.isEmptyStr(stockItemBean.getCacheCol1())){
                            gridItemHolder.setCol2(stockPriceStr)
                                    .setCol2Color(color1)
                                    .setCol3_1(stockUpDownStr)
                                    .setCol3_1Color(color1)
                                    .setCol3_2(stockRatioStr)
                                    .setCol3_2Color(color1);
                        } else {
                            gridItemHolder.setCol2("")
                                    .setCol2Color(color1)
                                    .setCol3_1("")
                                    .setCol3_1Color(color1)
                                    .setCol3_2("")
                                    .setCol3_2Color(color1);
                        }
                        gridItemHolder.setItemViewOnClickListener(v -> {
                            Intent intent =  new Intent(getContext(), StockDetailsFragmentsActivity.class);
                            int serverType = stockItemBean.getListServerType();
                            intent.putExtra("StockListIndex",
                                    presenter.getResultListByServerType(serverType).indexOf(item));
                            intent.putParcelableArrayListExtra("StockList",
                                    presenter.getResultListByServerType(serverType));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        });
                        // return, not break, so the other grid layout below is skipped for this
                        // cell.
                        return;
                    }
                    // Here cacheCol1 and cacheCol4 are parsed as two separate fractional rates,
                    // and cacheCol2 is shown as raw text in the middle line.
                    double bkRatio=NumberUtils.parseDouble(stockItemBean.getCacheCol1());
                    double stockRatio =NumberUtils.parseDouble(stockItemBean.getCacheCol4());
                     String bkRatioStr;
                     String stockRatioStr;
                    int bkColor;
                    int stockColor;

                    // Each rate picks its colour from its own sign, so the two rates in one cell
                    // can show different colours.
                    if(bkRatio >0){
                        bkColor= QuotationConfigUtils.sPriceUpColorInt;
                        bkRatioStr=NumberUtils.format(bkRatio *100,2,true)+"%";
                    }else if(bkRatio<0){
                        bkColor= QuotationConfigUtils.sPriceDownColorInt;
                        bkRatioStr=NumberUtils.format(bkRatio *100,2,true)+"%";
                    }else{
                        bkColor= QuotationConfigUtils.sPriceNorColorInt;
                        bkRatioStr=NumberUtils.format(bkRatio *100,2,true)+"%";
                    }
                    if (stockRatio>0){
                        stockColor=QuotationConfigUtils.sPriceUpColorInt;
                        stockRatioStr=NumberUtils.format(stockRatio *100,2,true)+"%";
                    }else if(stockRatio<0){
                        stockColor=QuotationConfigUtils.sPriceDownColorInt;
                        stockRatioStr=NumberUtils.format(stockRatio *100,2,true)+"%";
                    }else{
                        stockColor=QuotationConfigUtils.sPriceNorColorInt;
                        stockRatioStr=NumberUtils.format(stockRatio *100,2,true)+"%";
                    }
                    gridItemHolder
                            .setCol1(stockItemBean.getName())
                            .setCol2(bkRatioStr)
                            .setCol2Color(bkColor)
                            .setCol3_1(stockItemBean.getCacheCol2())
                            .setCol3_1Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_name_tv_color))
                            .setCol3_2(stockRatioStr)
                            .setCol3_2Color(stockColor);
                    // Tapping such a cell opens the list-more page with fixed service type 2011,
                    // passing the cell's name as title and its code as plate_code.
                    gridItemHolder.setItemViewOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                        intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                        intent.putExtra("isShowTitle", false);
                        intent.putExtra("title", stockItemBean.getName());
                        intent.putExtra("plate_code", stockItemBean.getCode());
                        intent.putExtra("serviceType", 2011);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                }
                break;
            // Group header row. An empty title hides both the header and its split line, so an
            // untitled group shows only its child rows.
            case 900:
                QuoteListDefHeadHolder headDefHolder = (QuoteListDefHeadHolder) helper;
                QuoteListHeadBeanDef defBean = (QuoteListHeadBeanDef) item;
                headDefHolder.setTitle(defBean.getHeadTitle());
                if (VerifyUtils.isEmptyStr(defBean.getHeadTitle())) {
                    headDefHolder.hideHead();
                    headDefHolder.hideHeadSplit();
                } else {
                    headDefHolder.showHead();
                    headDefHolder.showHeadSplit();
                }
                // The arrow icon is redrawn from the item's expanded state on every bind, so
                // recycled holders match their group.
                headDefHolder.refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());
                // Expanded state and layout position are read when the tap happens, so the toggle
                // uses where the header is at that moment, not where it was bound.
                headDefHolder.setItemViewOnClickListener(v -> {
                    if (((AbstractExpandableItem) item).isExpanded()) {
                        ((QuoteListDefHeadHolder) helper).expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    } else {
                        ((QuoteListDefHeadHolder) helper).expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    }
                });
                // The "more" image opens the same list-more page as the pinned header's more
                // button, for this group's server type.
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
            // Empty placeholder row; its item is cast to QuoteListItemBean to get the tip text.
            case 99:
                QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
                emptyHolder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
                break;
            // Custom row: fills the holder with the delay tip layout, then calls back into
            // quoteCustomListConvert to set it up.
            case 98:
                QuoteCustomItemHolder customItemHolder = (QuoteCustomItemHolder) helper;
                customItemHolder.setContentView(R.layout.tk_hq_hk_time_delay_tip_layout)
                        .setConvertCallBack(this)
                        .convertView(helper, (QuoteCustomItemBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * getResultBean must hold a non-null Boolean, because the cast unboxes it. When true, the tip
     * layout is hidden and the top margin line shown; when false, the close button is wired to
     * this fragment's onClick.
     */
    @Override
    public void quoteCustomListConvert(BaseViewHolder holder, QuoteCustomItemBean entity) {
        if ((boolean) entity.getResultBean()) {
            holder.itemView.findViewById(R.id.module_expand_group_top_margin_line).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.fragment_hs_list_layout).setVisibility(View.GONE);
        } else {
            holder.itemView
                    .findViewById(R.id.tk_hq_fragment_quoteList_hk_timeTip_close)
                    .setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the tip's close button is handled; other ids that reach this listener are ignored.
        if (R.id.tk_hq_fragment_quoteList_hk_timeTip_close == v.getId()) {
            // The presenter decides what happens to the tip once it is closed.
            presenter.closeTimeTipView();
        }
    }
}
