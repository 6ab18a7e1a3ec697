/*
 * Shows fund quote lists as a grouped, expandable RecyclerView with pull-to-refresh, driven by
 * FundListFragmentPresenter. initObject creates the presenter (unless one was set), the adapter
 * with its view-type-to-layout table and a 3-column grid manager. findViews locates the views and
 * turns item animations off, initViews binds the adapter, decorations and layout manager, and
 * setListeners hands the refresh layout to the presenter. initViews and setListeners depend on
 * objects made in initObject and views found in findViews. The presenter pushes rows back through
 * showData and showEmptyData, and convert binds each row by view type: group heads expand,
 * collapse or open a "more" screen, and item rows show price and change rate and open a detail
 * screen.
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

public class FundListFragment extends BaseQuoteListFragment implements
        QuoteListFragmentContract.FundListView<FundListFragmentPresenter>,
        OnHeaderClickListener,
        QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>,
        View.OnClickListener, QuoteCustomItemHolder.QuoteCustomItemConvertCallBack{


    /**
     * May be set through setPresenter beforehand; initObject only creates a presenter when this is
     * still null.
     */
    private FundListFragmentPresenter presenter;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    private QuoteListGridManger gridManger;


    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        // With every duration at zero and change animations off, rows replaced by each data push
        // redraw in place instead of animating.
        if(recyclerView!=null){
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setAddDuration(0);
                itemAnimator.setChangeDuration(0);
                itemAnimator.setMoveDuration(0);
                itemAnimator.setRemoveDuration(0);
            }
            if(itemAnimator instanceof SimpleItemAnimator){
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override
    protected void setListeners() {
        // The refresh layout is registered under framework type 8; the presenter decides what
        // listener to attach.
        presenter.registerListener(8,refreshLayout);
    }

    @Override
    protected void initData() {
       // Placeholder rows are shown first, and then the real list requests are started.
       presenter.showEmptyList();
       presenter.getListData();
    }


    @Override
    protected void initViews() {
        // Uses the adapter and grid manager from initObject and the RecyclerView from findViews,
        // so those must already have run.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
        // 900 is the head view type registered in the adapter, so the pinned heads are the group
        // head rows, and clicks on the two listed ids go to the listener below.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout,
                        R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View headView, int viewId, int position) {
                        // Head clicks can arrive before the adapter is created, so they are
                        // ignored until it exists.
                        if(adapter==null){
                            return;
                        }
                        if(viewId==R.id.module_expand_list_title_layout){
                            // The position indexes the adapter's data list, and the group is
                            // collapsed or expanded depending on its current state.
                            BaseQuoteListHeadBean groupBean = adapter.getData().get(position);
                            if(groupBean.isExpanded()){
                                adapter.collapse((MultiItemEntity) groupBean, position);
                            }else {
                                adapter.expand((MultiItemEntity) groupBean, position);
                            }
                        }else if(viewId==R.id.module_expand_list_title_more){
                            // The head is cast to QuoteListHeadBeanDef, so this path assumes a Def
                            // head. Its list server type picks the request type passed to the more
                            // screen; for example 40004 gives "11", and any unlisted type keeps
                            // the default "3".
                            QuoteListHeadBeanDef headBean = (QuoteListHeadBeanDef) adapter.getData().get(position);
                            Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                            intent.putExtra("isShowTitle", false);
                            intent.putExtra("title", headBean.getHeadTitle());
                            String requestType = "3";
                            switch (headBean.getListServerType()){
                                case 40001:
                                    requestType = "3";
                                    break;
                                case 40002:
                                    requestType = "4";
                                    break;
                                case 40003:
                                    requestType = "19";
                                    break;
                                case 40004:
                                    requestType = "11";
                                    break;
                                case 40005:
                                    requestType = "12";
                                    break;
                                case 40006:
                                    requestType = "20";
                                    break;
                                default:
                                    break;
                            }
                            // The more screen receives service type 8002 together with the request
                            // type chosen above.
                            intent.putExtra("serviceType", 8002);
                            intent.putExtra("request_type", requestType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            getContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onHeaderLongClick(View headView, int viewId, int position) {

                    }

                    @Override
                    public void onHeaderDoubleClick(View headView, int viewId, int position) {

                    }
                })
                .create();

        recyclerView.addItemDecoration(mHeaderItemDecoration);
        recyclerView.setLayoutManager(gridManger);

        // Groups start expanded once the adapter is bound.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(FundListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        if(presenter==null){
            presenter = new FundListFragmentPresenter(this);
        }
        // Each pair maps a view type to its layout: 900 group head, 0 list row, 98 custom row, 1
        // grid row, 99 empty row. convert switches on the same numbers.
        adapter = new QuoteListAdapter<>(getContext(),
                new Integer[]{900,
                        R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{0,
                        R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{98,R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{1,
                        R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{99,
                        R.layout.tk_hq_quote_list_empty_layout});
        adapter.setConvertCallBack(this);
        // The grid manager lays the adapter's rows out over 3 spans.
        gridManger=new QuoteListGridManger(adapter,getContext(),3);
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
    public QuoteListConfigBean getFragmentConfig() {
        // The config is looked up by this fragment's runtime class.
        return QuoteListConfigUtils.getQuoteListModules(getContext(),getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> list) {
        adapter.postSetDataList(list);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> list) {
        // Skips the call when the adapter is not created yet or the list is null or empty, so
        // placeholder data never clears rows already shown.
        if(adapter!=null&&!VerifyUtils.isEmptyList(list)){
            adapter.forcedSetDataList(list);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the view type that the adapter's layout table assigned to the row.
        switch (helper.getItemViewType()) {
            case 900:
                QuoteListDefHeadHolder groupHolder = (QuoteListDefHeadHolder) helper;
                groupHolder.setTitle(((QuoteListHeadBeanDef)item).getHeadTitle());
                // A head with an empty title hides both its title area and its split line;
                // otherwise both are shown.
                if(VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef)item).getHeadTitle())){
                    groupHolder.hideHead();
                    groupHolder.hideHeadSplit();
                }else {
                    groupHolder.showHead();
                    groupHolder.showHeadSplit();
                }
                // The expand icon is synced to the group's state each time the row is bound.
                groupHolder.refreshExpandIconState(((AbstractExpandableItem)item).isExpanded());
                // A row click checks the current state, updates the holder's expand layout first,
                // and then collapses or expands the group at the holder's layout position.
                groupHolder.setItemViewOnClickListener((View v) -> {
                    if (((AbstractExpandableItem)item).isExpanded()) {
                        ((QuoteListDefHeadHolder)helper).expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef)item,helper.getLayoutPosition());
                    } else {
                        ((QuoteListDefHeadHolder)helper).expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef)item,helper.getLayoutPosition());
                    }
                });
                // The more icon opens the same screen as the pinned head's more click, with the
                // same list-type-to-request-type mapping.
                groupHolder.setMoreImgClickListener((View v) -> {
                            QuoteListHeadBeanDef headBean = (QuoteListHeadBeanDef) item;
                            Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                            intent.putExtra("isShowTitle", false);
                            intent.putExtra("title", headBean.getHeadTitle());
                            String requestType = "3";
                            switch (headBean.getListServerType()){
                                case 40001:
                                    requestType = "3";
                                    break;
                                case 40002:
                                    requestType = "4";
                                    break;
                                case 40003:
                                    requestType = "19";
                                    break;
                                case 40004:
                                    requestType = "11";
                                    break;
                                case 40005:
                                    requestType = "12";
                                    break;
                                case 40006:
                                    requestType = "20";
                                    break;
                                default:
                                    break;
                            }
                            intent.putExtra("serviceType", 8002);
                            intent.putExtra("request_type", requestType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            getContext().startActivity(intent);
                        });
                break;
            case 0:
                QuoteListItemHolder stockItemHolder = (QuoteListItemHolder) helper;
                QuoteListItemBean stockEntity = (QuoteListItemBean) item;
                // An empty bean only shows its tip in the second value field, and the rest of the
                // binding is skipped.
                if(stockEntity.isEmpty()){
                    stockItemHolder.setValue2(stockEntity.getEmptyTip());
                    break;
                }
                // The price comes from cacheCol1, formatted according to the bean's type.
                String stockPrice = NumberUtils.format(stockEntity.getCacheCol1(), stockEntity.getType());
                String stockRangeStr;
                int stockPriceColor,stockRangeColor;
                // The change rate is a fraction that is multiplied by 100 and formatted to 2
                // decimals with "%" appended; for example 0.0123 gives 1.23 before the percent
                // sign. Positive, negative and zero rates pick the up, down or neutral color.
                double stockRange = stockEntity.getChangeRate();
                if(stockRange>0){
                    stockRangeStr= NumberUtils.format(100.0*stockRange,2,true)+"%";
                    stockPriceColor=Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                    stockRangeColor=Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                }else if(stockRange< 0){
                    stockRangeStr= NumberUtils.format(100.0*stockRange,2,true)+"%";
                    stockPriceColor=Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                    stockRangeColor=Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                }else {
                    stockRangeStr= NumberUtils.format(100.0*stockRange,2,true)+"%";
                    stockPriceColor=Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                    stockRangeColor=Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                }

                stockItemHolder.setName(stockEntity.getName())
                        .setCode(stockEntity.getCode())
                        .setValue1(stockPrice)
                        .setValue1Color(stockRangeColor)
                        .setValue2(stockRangeStr)
                        .setValue2Color(stockPriceColor);
                // The detail screen gets the whole list for this row's server type and this item's
                // index in it, both looked up from the presenter at click time.
                stockItemHolder.setItemViewOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                    int serverType = stockEntity.getListServerType();
                    intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));
                    intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
                break;
            case 99:
                QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
                // The empty row shows the tip carried by its bean.
                emptyHolder.setEmptyTipValue(((QuoteListItemBean)item).getEmptyTip());
                break;
            case 98:
                QuoteCustomItemHolder customHolder = (QuoteCustomItemHolder) helper;
                // A custom row inflates the more-item layout and calls back into
                // quoteCustomListConvert to bind it.
                customHolder.setContentView(R.layout.tk_hq_quote_list_more_item_layout)
                        .setConvertCallBack(this)
                        .convertView(helper, (QuoteCustomItemBean) item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHeaderClick(View headView, int viewId, int position) {

    }

    @Override
    public void onHeaderLongClick(View headView, int viewId, int position) {

    }

    @Override
    public void onHeaderDoubleClick(View headView, int viewId, int position) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void quoteCustomListConvert(BaseViewHolder helper, QuoteCustomItemBean item) {
        BaseQuoteListHolder customHolder = (BaseQuoteListHolder) helper;
        customHolder.setItemViewOnClickListener(v -> {

        });
    }
}
