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
 * Shows index lists as expandable groups. Each head bean (view type 900) owns its quote rows, and
 * the adapter expands or collapses them in place. All data arrives through the presenter's
 * showData and showEmptyData.
 */
public class IndexListFragment extends BaseQuoteListFragment
        implements QuoteListFragmentContract.IndexListView<IndexListFragmentPresenter>,
        OnHeaderClickListener,
        QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>,
        View.OnClickListener {

    private IndexListFragmentPresenter presenter ;

    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;

    private SmartRefreshLayout refreshLayout ;
    private RecyclerView recyclerView ;
    private QuoteListGridManger gridManger;

    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() { return presenter ; }


    @Override
    protected void findViews() {
        refreshLayout=findViewById(R.id.tk_hq_fragment_quoteList_rf) ;
        recyclerView=findViewById(R.id.tk_hq_fragment_quoteList_rv) ;
        // Zero durations and no change animations let frequent quote refreshes redraw rows in
        // place without cross-fading.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);

        }
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }


    /**
     * presenter must already exist here, and initObject creates it.
     */
    @Override
    protected void setListeners() {
        // 8: refresh layout listener
        presenter.registerListener(8,refreshLayout) ;
    }

    @Override
    protected void initData() {
        // Placeholder groups are shown before the network answers. showEmptyData ignores an empty
        // list.
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        // adapter and gridManger come from initObject, which must run before this method.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));

        // Builder(900) pins rows of view type 900, which must stay equal to the head type
        // registered in initObject. The click ids route taps on the pinned copy, which is drawn by
        // the decoration and is not the live holder.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View view, int viewID, int position) {

                        if (adapter != null) {

                            if(viewID==R.id.module_expand_list_title_layout){
                                // position indexes adapter.getData(), which also holds the rows of
                                // expanded groups, so the cast assumes the pinned position is a
                                // head bean.
                                if (adapter.getData().get(position).isExpanded()) {
                                    adapter.collapse((MultiItemEntity) adapter.getData().get(position),position);
                                } else {
                                    adapter.expand((MultiItemEntity) adapter.getData().get(position),position);
                                }
                            }else if(viewID==R.id.module_expand_list_title_more){
                                // The cast only holds for titled groups. A QuoteListHeadBeanRG
                                // head here throws ClassCastException.
                                QuoteListHeadBeanDef bean = ((QuoteListHeadBeanDef) adapter.getData().get(position)) ;
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("serviceType",bean.getListServerType());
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
                })
                .create();

        recyclerView.addItemDecoration(mHeaderItemDecoration);
        recyclerView.setLayoutManager(gridManger) ;

        // Runs after binding so every group starts opened.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(IndexListFragmentPresenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout ;
    }

    @Override
    public void initObject() {
        // A presenter passed in through setPresenter is kept. The constructor calls back into
        // getFragmentConfig(), which needs getContext(), so this must run once the fragment is
        // attached.
        if (presenter==null){
            presenter = new IndexListFragmentPresenter(this) ;
        }

        // item view types: 900 head, 0 list item, 1 grid item, 99 empty
        adapter = new QuoteListAdapter<>(getContext(),
                new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
                new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout});
        adapter.setConvertCallBack(this);
        gridManger = new QuoteListGridManger(adapter,getContext(),12) ;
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
    public void onHeaderClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderLongClick(View view, int viewID, int position) {

    }

    @Override
    public void onHeaderDoubleClick(View view, int viewID, int position) {

    }

    @Override
    public QuoteListConfigBean getFragmentConfig() { return QuoteListConfigUtils.getQuoteListModules(getContext(),this.getClass()) ; }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> data) {
        adapter.postSetDataList(data);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> data) {
        // A null adapter or an empty list is skipped, so an empty placeholder never wipes rows
        // already shown.
        if (adapter!=null&&!VerifyUtils.isEmptyList(data)){
            adapter.forcedSetDataList(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cases match the view types registered in initObject. Grid items (type 1) have no
        // case and get no binding here.
        switch (helper.getItemViewType()){
            case 900:{

                QuoteListDefHeadHolder holder = (QuoteListDefHeadHolder) helper;
                holder.setTitle(((QuoteListHeadBeanDef) item).getHeadTitle());

                // A blank title hides both the head and its split line, so a group can render
                // without a heading.
                if(VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef) item).getHeadTitle())){
                    holder.hideHead() ;
                    holder.hideHeadSplit() ;
                }else{
                    holder.showHead();
                    holder.showHeadSplit() ;
                }

                ((QuoteListDefHeadHolder) helper).refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());
                ((QuoteListDefHeadHolder) helper).setItemViewOnClickListener(view -> {
                    if (((AbstractExpandableItem) item).isExpanded()) {
                        ((QuoteListDefHeadHolder) helper).expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    } else {
                        ((QuoteListDefHeadHolder) helper).expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    }
                }) ;

                ((QuoteListDefHeadHolder) helper).setMoreImgClickListener(view -> {
                    QuoteListHeadBeanDef bean = ((QuoteListHeadBeanDef) item) ;
                    Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                    intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                    intent.putExtra("isShowTitle", false);
                    intent.putExtra("serviceType",bean.getListServerType());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });

                break;
            }
            case 0: {
                QuoteListItemHolder holder = (QuoteListItemHolder) helper;

                QuoteListItemBean bean = (QuoteListItemBean) item;

                // Empty rows show only their tip and return before a click listener is set, so
                // they never open the detail screen.
                if(bean.isEmpty()){
                    ((QuoteListItemHolder) helper).setValue2(bean.getEmptyTip());
                    return;
                }

                String nowStr = NumberUtils.format(bean.getCacheCol1(), bean.getType());

                String upDownStr="";
                int itemColor = Color.TRANSPARENT;
                int tipsColor = Color.TRANSPARENT;

                // changeRate is a fraction: 0.0123 formats to "1.23%". Its sign picks the up, down
                // or neutral colour, and exactly zero uses neutral. Color.parseColor throws
                // IllegalArgumentException on a malformed colour string.
                double upDown = bean.getChangeRate();
                if (upDown > 0) {
                    upDownStr = NumberUtils.format(upDown * 100, 2, true) + "%";
                    itemColor = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                    tipsColor = itemColor;

                } else if (upDown < 0) {
                    upDownStr = NumberUtils.format(upDown * 100, 2, true) + "%";
                    itemColor = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                    tipsColor = itemColor;
                } else {
                    upDownStr = NumberUtils.format(upDown * 100, 2, true) + "%";
                    itemColor = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                    tipsColor = itemColor;
                }

                ((QuoteListItemHolder) helper).setName(bean.getName())
                        .setCode(bean.getCode())
                        .setValue1(nowStr)
                        .setValue1Color(tipsColor)
                        .setValue2(upDownStr)
                        .setValue2Color(itemColor) ;

                holder.setItemViewOnClickListener(view -> {

                    Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);

                    int serverType = bean.getListServerType() ;

                    // This is the item's index within its own group, so the detail screen opens on
                    // this stock and can page through its siblings. It is -1 if the item is no
                    // longer in that list.
                    intent.putExtra("StockListIndex",presenter.getResultListByServerType(serverType).indexOf(item));
                    intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType)) ;
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
                    getContext().startActivity(intent);

                }) ;
                break ;
            }
            case 99:{

                QuoteEmptyHolder holder = (QuoteEmptyHolder) helper ;
                // Type 99 rows are QuoteListItemBeans that the presenter builds with type 99 when
                // a list has no results.
                holder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());

                break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
