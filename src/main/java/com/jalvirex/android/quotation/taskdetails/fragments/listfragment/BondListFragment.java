/*
 * Shows bond quote lists as collapsible sections in a RecyclerView, fed by a
 * BondListFragmentPresenter. initObject creates the presenter, unless setPresenter already
 * supplied one, and a QuoteListAdapter that maps view types to layouts. findViews, initViews and
 * setListeners then wire the RecyclerView, a pinned section header and the refresh layout, and
 * initData starts loading. The presenter delivers sections through showData or showEmptyData, and
 * the adapter calls convert for each row to bind head, quote, empty and custom rows and their
 * clicks. Header taps expand or collapse a section or open OthersListShowInfoActivity hosting
 * ListMoreFragment, while quote row taps open StockDetailsFragmentsActivity.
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
 *@Description 债券列表
 */
public class BondListFragment extends BaseQuoteListFragment
        implements
        QuoteListFragmentContract.BondListView<BondListFragmentPresenter>,
        OnHeaderClickListener,
        QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>,
        View.OnClickListener,
        QuoteCustomItemHolder.QuoteCustomItemConvertCallBack {

    /**
     * Set in initObject or setPresenter; setListeners, initData and the quote row click use it
     * without a null check, so initObject has to run before them.
     */
    private BondListFragmentPresenter presenter;
    /**
     * Holds section head beans, whose expandable children are the rows; the header click handler
     * reads its data list by adapter position.
     */
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private QuoteListGridManger gridManger;
    private SmartRefreshLayout refreshLayout;

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        // All item animation durations are zeroed and change animations switched off, so rows
        // bound again on every data update are redrawn in place with no fade or slide.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if ( itemAnimator != null ){
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        if ( itemAnimator instanceof SimpleItemAnimator ){
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Passes the refresh layout to the presenter together with the value 8, which the
        // presenter handles.
        presenter.registerListener(8,refreshLayout);
    }

    @Override
    protected void initData() {
        // Asks the presenter for its empty list before requesting the real list data; the base
        // class requests list data again on each resume.
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        // The adapter is bound before the layout manager is set; gridManger was built around this
        // same adapter in initObject.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
        // The pinned decoration is keyed on view type 900, the type the adapter maps to the head
        // layout, and reports taps on the title layout and the more icon of the pinned copy.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout,R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View component, int id, int position) {
                        if (adapter !=null){
                            // A title tap flips the section at that adapter position between
                            // expanded and collapsed, based on its current state.
                            if (id == R.id.module_expand_list_title_layout ){
                                if(adapter.getData().get(position).isExpanded()){
                                    adapter.collapse((MultiItemEntity) adapter.getData().get(position),position);
                                }else{
                                    adapter.expand((MultiItemEntity) adapter.getData().get(position),position);
                                }
                            }else if (id == R.id.module_expand_list_title_more){
                                // The item at the pinned position is cast to QuoteListHeadBeanDef
                                // to read its title and server type.
                                QuoteListHeadBeanDef quoteListHeadBeanDef = (QuoteListHeadBeanDef) adapter.getData().get(position);
                                Intent intent = new Intent(getActivity(),OthersListShowInfoActivity.class);
                                intent.putExtra( "fragmentPath", ListMoreFragment.class.getName() );
                                intent.putExtra( "isShowTitle", false );
                                intent.putExtra("title",quoteListHeadBeanDef.getHeadTitle());
                                // Types 30001 to 30004 are passed on unchanged, and 30005 and
                                // 30006 are both sent as 30004 with request_type "24" or "30". For
                                // example, 30006 yields serviceType 30004 and request_type "30".
                                // Any other type adds no serviceType extra.
                                switch (quoteListHeadBeanDef.getListServerType()){
                                    case 30001:
                                    case 30002:
                                    case 30003:
                                    case 30004:
                                        intent.putExtra("serviceType",quoteListHeadBeanDef.getListServerType());
                                        break;
                                    case 30005:
                                        intent.putExtra( "request_type", "24" );
                                        intent.putExtra("serviceType",30004);
                                        break;
                                    case 30006:
                                        intent.putExtra( "request_type", "30" );
                                        intent.putExtra("serviceType",30004);
                                        break;
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onHeaderLongClick(View component, int id, int position) {
                    }

                    @Override
                    public void onHeaderDoubleClick(View component, int id, int position) {
                    }
                }).create();
        // Added after QuoteListDecoration, so it is drawn after the row dividers.
        recyclerView.addItemDecoration(mHeaderItemDecoration);
        recyclerView.setLayoutManager(gridManger);
        // Every section starts expanded.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(BondListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        // A presenter given through setPresenter is kept; otherwise a new one is bound to this
        // view.
        if (this.presenter==null){
            this.presenter = new BondListFragmentPresenter(this);
        }
        // Each pair is a view type and its layout: 900 head, 0 quote row, 98 custom row, 1 grid
        // cell and 99 empty row. convert switches on these same numbers.
        adapter = new QuoteListAdapter<>(getContext(),
                new Integer[]{900,R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{0 ,R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{98 ,R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{1 ,R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{99,R.layout.tk_hq_quote_list_empty_layout}
        );
        // Routes each row's binding back to convert in this fragment.
        adapter.setConvertCallBack(this);
        // The grid manager is given the adapter and the value 3.
        gridManger = new QuoteListGridManger(adapter,getContext(),3);
    }

    @Override
    public void fragmentOnResume() {
        // Resume goes through BaseQuoteListFragment, which requests list data again and resumes
        // the presenter.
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
    public void onHeaderClick(View component, int id, int position) {
    }

    @Override
    public void onHeaderLongClick(View component, int id, int position) {

    }

    @Override
    public void onHeaderDoubleClick(View component, int id, int position) {

    }

    @Override
    public QuoteListConfigBean getFragmentConfig() {
        return QuoteListConfigUtils.getQuoteListModules(getContext(),getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> allListBeans) {
        // Replaces the adapter's sections with the presenter's latest result.
        adapter.postSetDataList(allListBeans);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> allListBeans) {
        // A null or empty list leaves the current rows in place instead of clearing them, and
        // nothing happens before the adapter exists.
        if (adapter!=null && !VerifyUtils.isEmptyList(allListBeans)){
            adapter.forcedSetDataList(allListBeans);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the view types registered in initObject. Type 1 has no case here, so
        // convert does no binding for it.
        switch (helper.getItemViewType()){
            case 900://head
                QuoteListDefHeadHolder quoteListDefHeadHolder = (QuoteListDefHeadHolder)helper;
                quoteListDefHeadHolder.setTitle(((QuoteListHeadBeanDef)item).getHeadTitle());
                // A head with an empty title hides both its title bar and its split line;
                // otherwise both are shown again, since holders are reused.
                if (VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef)item).getHeadTitle())){
                    quoteListDefHeadHolder.hideHead();
                    quoteListDefHeadHolder.hideHeadSplit();
                }else{
                    quoteListDefHeadHolder.showHead();
                    quoteListDefHeadHolder.showHeadSplit();
                }
                quoteListDefHeadHolder.refreshExpandIconState(((AbstractExpandableItem)item).isExpanded());
                // A tap on the whole head uses the item's current expand state and the holder's
                // live layout position, so the right section toggles even after rows above it
                // change.
                quoteListDefHeadHolder.setItemViewOnClickListener((v)->{
                    if(((AbstractExpandableItem)item).isExpanded()){
                        ((QuoteListDefHeadHolder)helper).expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef)item,helper.getLayoutPosition());
                    }else{
                        ((QuoteListDefHeadHolder)helper).expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef)item,helper.getLayoutPosition());
                    }
                });
                // Builds the same intent and server type mapping as the pinned header's more icon.
                quoteListDefHeadHolder.setMoreImgClickListener((v)->{
                    QuoteListHeadBeanDef quoteListHeadBeanDef = (QuoteListHeadBeanDef)item;
                    Intent intent = new Intent(getActivity(),OthersListShowInfoActivity.class);
                    intent.putExtra( "fragmentPath", ListMoreFragment.class.getName() );
                    intent.putExtra( "isShowTitle", false );
                    intent.putExtra("title",quoteListHeadBeanDef.getHeadTitle());
                    switch (quoteListHeadBeanDef.getListServerType()){
                        case 30001:
                        case 30002:
                        case 30003:
                        case 30004:
                            intent.putExtra("serviceType",quoteListHeadBeanDef.getListServerType());
                            break;
                        case 30005:
                            intent.putExtra( "request_type", "24" );
                            intent.putExtra("serviceType",30004);
                            break;
                        case 30006:
                            intent.putExtra( "request_type", "30" );
                            intent.putExtra("serviceType",30004);
                            break;
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
                break;
            case 0:
                QuoteListItemHolder quoteListItemHolder=(QuoteListItemHolder) helper;
                QuoteListItemBean quoteListItemBean=(QuoteListItemBean)item;
                // An empty quote bean shows its tip in the second column and gets no formatting,
                // color or click listener.
                if (quoteListItemBean.isEmpty()) {
                    quoteListItemHolder.setValue2(quoteListItemBean.getEmptyTip());
                } else {
                    // The first column is formatted according to the bean's own type.
                    String col1Value = NumberUtils.format(quoteListItemBean.getCacheCol1(), quoteListItemBean.getType());
                    String col2Value = "";
                    int m_col_col1_color = 0;
                    int m_col_col2_color = 0;
                    // The change rate is a fraction shown as a percent with two decimals, so
                    // 0.0123 becomes 1.23 followed by %. Its sign picks the up, down or neutral
                    // color, and that color is applied to both columns.
                    double changeValue = quoteListItemBean.getChangeRate();

                    if (changeValue > 0) {
                        col2Value = NumberUtils.format(changeValue * 100, 2, true) + "%";
                        m_col_col1_color = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                        m_col_col2_color = Color.parseColor(QuotationConfigUtils.sPriceUpColor);

                    } else if (changeValue < 0) {
                        col2Value = NumberUtils.format(changeValue * 100, 2, true) + "%";
                        m_col_col1_color = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                        m_col_col2_color = Color.parseColor(QuotationConfigUtils.sPriceDownColor);

                    } else {
                        col2Value = NumberUtils.format(changeValue * 100, 2, true) + "%";
                        m_col_col1_color = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                        m_col_col2_color = Color.parseColor(QuotationConfigUtils.sPriceNorColor);

                    }
                    quoteListItemHolder
                            .setName(quoteListItemBean.getName())
                            .setCode(quoteListItemBean.getCode())
                            .setValue1(col1Value)
                            .setValue1Color(m_col_col1_color)
                            .setValue2(col2Value)
                            .setValue2Color(m_col_col2_color);

                    //点击事件监听
                    quoteListItemHolder.setItemViewOnClickListener(v -> {
                        // The details activity receives the whole presenter list for this row's
                        // server type plus the row's index in it; indexOf gives -1 when the row is
                        // not in that list.
                        Intent intent =  new Intent(getContext(), StockDetailsFragmentsActivity.class);
                        int listType=quoteListItemBean.getListServerType();
                        intent.putExtra("StockListIndex", presenter.getResultListByServerType(listType).indexOf(item));
                        intent.putParcelableArrayListExtra( "StockList", presenter.getResultListByServerType(listType));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                        getContext().startActivity(intent);
                    });
                }
                break;
            case 99:
                // Empty rows only show the bean's tip text.
                QuoteEmptyHolder quoteEmptyHolder=(QuoteEmptyHolder) helper;
                QuoteListItemBean quoteListItemBean1=(QuoteListItemBean)item;
                quoteEmptyHolder.setEmptyTipValue(quoteListItemBean1.getEmptyTip());
                break;
            case 98:
                // Custom rows inflate the more-item layout and hand their binding back to
                // quoteCustomListConvert.
                QuoteCustomItemHolder customItemHolder = (QuoteCustomItemHolder) helper;
                customItemHolder.setContentView(R.layout.tk_hq_quote_list_more_item_layout)
                        .setConvertCallBack(this)
                        .convertView(helper,(QuoteCustomItemBean)item);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void quoteCustomListConvert(BaseViewHolder helper, QuoteCustomItemBean entity) {
        ((BaseQuoteListHolder)helper).setItemViewOnClickListener((v)->{});
    }
}
