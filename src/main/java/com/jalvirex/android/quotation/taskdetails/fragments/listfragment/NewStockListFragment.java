/*
 * Shows a grouped, expandable quote list for new stock subscriptions in a RecyclerView inside a
 * pull-to-refresh layout. initObject builds the presenter, a multi-type adapter and a grid
 * manager; findViews, setListeners, initViews and initData then bind them and ask the presenter to
 * load. The presenter pushes rows back through showData or showEmptyData. The adapter calls
 * convert for each row, which fills list items, group headers, empty rows and a custom calendar
 * item. It also wires their clicks to open stock details, a list screen for one group, or a web
 * calendar page.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.dth5info.newstockcalendar.TkHqWebLoadNewStockListFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.NewStockCalendarCountBean;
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
import com.jalvirex.android.quotation.utils.QuoteListConfigUtils;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.callback.OnHeaderClickListener;
import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;
import com.jalvirex.android.quotation.views.adapter.util.QuoteListDecoration;
import com.jalvirex.android.quotation.views.adapter.util.QuotePinnedHeadDecoration;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

import java.util.ArrayList;

/**
 * 新股申购的列表展示
 */
public class NewStockListFragment extends BaseQuoteListFragment
        implements QuoteListFragmentContract.NewStockListView<NewStockListFragmentPresenter>,
        OnHeaderClickListener,
        QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>
        ,QuoteCustomItemHolder.QuoteCustomItemConvertCallBack{

    /**
     * Set through setPresenter, or created in initObject when still null; the refresh listener,
     * data loading and row clicks all reach the data through it.
     */
    private NewStockListFragmentPresenter presenter;
    /**
     * Created in initObject and used by initViews, showData and the click handlers; the null
     * checks in showEmptyData and the pinned-header handler guard calls made before it exists.
     */
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    private QuoteListGridManger gridManger;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView ;

    /**
     * Exposes the typed presenter under the base contract type, so code written against that
     * contract can reach it.
     */
    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);
        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        //recyclerView 性能优化
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        if(itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Hands the refresh layout to the presenter with action code 8; presenter must already be set,
     * or this call throws NullPointerException.
     */
    @Override
    protected void setListeners() {
        // 下拉刷新监听
        presenter.registerListener(
                8,
                refreshLayout);
    }

    /**
     * The empty-state list is requested before the real fetch, so empty rows are asked for ahead
     * of any fetched rows.
     */
    @Override
    protected void initData() {
        presenter.showEmptyList();
        presenter.getListData();
    }

    @Override
    protected void initViews() {
        // Binding needs initObject to have built adapter and gridManger first; if either is still
        // null these calls throw.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new QuoteListDecoration(getContext()));
        // 900: 列表头部条目类型
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
                .setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setHeaderClickListener(new OnHeaderClickListener() {

                    // Pinned-header clicks arrive here with the adapter position. A click on the
                    // title area opens or closes the group based on its current isExpanded state.
                    // A click on the more icon opens OthersListShowInfoActivity hosting
                    // ListMoreFragment for that group's server type, the same target as the row's
                    // own more icon in convert.
                    @Override
                    public void onHeaderClick(View view, int viewID, int position) {
                        if (adapter != null) {
                            if (viewID == R.id.module_expand_list_title_layout) {
                                if (adapter.getData().get(position).isExpanded()) {
                                    adapter.collapse((MultiItemEntity) adapter.getData().get(position), position);
                                } else {
                                    adapter.expand((MultiItemEntity) adapter.getData().get(position), position);
                                }
                            } else if (viewID == R.id.module_expand_list_title_more) {
                                QuoteListHeadBeanDef item = (QuoteListHeadBeanDef) adapter.getData().get(position);
                                Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                                intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                                intent.putExtra("isShowTitle", false);
                                intent.putExtra("serviceType",item.getListServerType());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onHeaderLongClick(View view, int viewID, int position) {
                    }

                    @Override
                    public void onHeaderDoubleClick(View view, int viewID, int position) {

                    }
                })
                .create();
        recyclerView.addItemDecoration(mHeaderItemDecoration);
        // The layout manager is set after both decorations are added, and expandAll then opens
        // every group, so child rows show on first display.
        recyclerView.setLayoutManager(gridManger);
        adapter.expandAll();
    }

    @Override
    public void setPresenter(NewStockListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        // Only creates a presenter if none was injected through setPresenter, so an injected one
        // is kept.
        if(presenter == null){
            presenter = new NewStockListFragmentPresenter(this);
        }

        // 条目类型: 900 头部, 98 自定义, 0 列表项, 99 空数据
        adapter = new QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder>(
                getContext(),
                new Integer[]{900,R.layout.tk_hq_quote_list_head_def_layout},
                new Integer[]{98,R.layout.tk_hq_quote_list_custom_item_layout},
                new Integer[]{0,R.layout.tk_hq_quote_list_list_item_layout},
                new Integer[]{99,R.layout.tk_hq_quote_list_empty_layout});
        // Registering this fragment as the convert callback routes every row bind to convert
        // below.
        adapter.setConvertCallBack(this);
        // Built after the adapter because it takes the adapter as an argument.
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
        // Module configuration is looked up by this object's runtime class, so a subclass gets its
        // own entry.
        return QuoteListConfigUtils.getQuoteListModules(getContext(), getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> result) {
        adapter.postSetDataList(result);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> result) {
        // Skipped when the adapter is not yet built or VerifyUtils reports the list empty, so such
        // a result leaves the current rows unchanged.
        if(adapter != null && !VerifyUtils.isEmptyList(result)){
            adapter.forcedSetDataList(result);
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Dispatches on the view types registered in initObject; each branch casts the holder and
        // item to the classes for that type, so an item of the wrong class throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case 0: {
                final QuoteListItemHolder holder = (QuoteListItemHolder) helper;
                final QuoteListItemBean bean = (QuoteListItemBean) item;
                // A placeholder item shows only its tip text in the second value column and skips
                // formatting and click handling.
                if (bean.isEmpty()) {
                    holder.setValue2(bean.getEmptyTip());
                    break;
                }
                // The first column is the cached column value, formatted according to the item's
                // type.
                String firstColumnValue =  NumberUtils.format(bean.getCacheCol1(), bean.getType());
                double changeRate = bean.getChangeRate();

                float curCopies = NumberUtils.parseFloat(bean.getCacheCol2());
                // The sign of changeRate picks the first column colour: 0.5 gives the up colour,
                // -0.2 the down colour, and exactly 0 the neutral colour.
                int risingFallingColor ;  //计算涨跌色
                if(changeRate > 0.00){
                    risingFallingColor = QuotationConfigUtils.sPriceUpColorInt;
                }else if(changeRate < 0.00){
                    risingFallingColor = QuotationConfigUtils.sPriceDownColorInt;
                }else {
                    risingFallingColor = QuotationConfigUtils.sPriceNorColorInt;
                }

                String secondValue;
                int secondColor;
                // The second column treats the cached value as a fraction: 0.05 becomes 5 before
                // formatting and gets a percent sign and the up colour; negatives take the down
                // colour and zero takes the neutral one.
                if(curCopies > 0.00f){
                    secondValue = NumberUtils.format(curCopies * 100, 2, true) + "%";
                    secondColor = QuotationConfigUtils.sPriceUpColorInt;
                }else if(curCopies < 0.00f){
                    secondValue = NumberUtils.format(curCopies * 100, 2, true) + "%";
                    secondColor = QuotationConfigUtils.sPriceDownColorInt;
                }else{
                    secondValue = NumberUtils.format(curCopies * 100, 2, true) + "%";
                    secondColor = QuotationConfigUtils.sPriceNorColorInt;
                }

                holder.setName(bean.getName())
                        .setCode(bean.getCode())
                        .setValue1(firstColumnValue)
                        .setValue1Color(risingFallingColor)
                        .setValue2(secondValue)
                        .setValue2Color(secondColor);

                // Tapping a row opens stock details with the full result list for this row's
                // server type and the row's index in it; indexOf gives -1 if the item is not in
                // that list.
                holder.setItemViewOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);
                    int listServerType = bean.getListServerType();
                    intent.putExtra("StockListIndex",presenter.getResultListByServerType(listServerType).indexOf(item));
                    intent.putParcelableArrayListExtra("StockList",presenter.getResultListByServerType(listServerType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                });
                break;
            }
            case 900: {
                final QuoteListDefHeadHolder holder = (QuoteListDefHeadHolder) helper;
                // The header title is set first; if it is empty, the whole header and its divider
                // are hidden and no click listeners are attached.
                holder.setTitle(((QuoteListHeadBeanDef) item).getHeadTitle());

                //是否展示head
                if (VerifyUtils.isEmptyStr(((QuoteListHeadBeanDef) item).getHeadTitle())) {
                    holder.hideHead();
                    holder.hideHeadSplit();
                } else {
                    holder.showHead();
                    holder.showHeadSplit();
                    // The sub-title row and the expand icon follow the group's current expanded
                    // state each time the header is bound.
                    if (((AbstractExpandableItem) item).isExpanded())
                        holder.showSubTitleLl();
                    else holder.hideSubTitleLl();

                    holder.refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());
                    // A click toggles the group at the layout position read at click time, so it
                    // stays correct after rows above it were inserted or removed; the sub-title
                    // row is hidden on collapse and shown on expand.
                    holder.setItemViewOnClickListener(v -> {
                        if (((AbstractExpandableItem) item).isExpanded()) {
                            ((QuoteListDefHeadHolder) helper).expendLayout(false);
                            adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                            holder.hideSubTitleLl();
                        } else {
                            ((QuoteListDefHeadHolder) helper).expendLayout(true);
                            adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                            holder.showSubTitleLl();
                        }
                    });

                    // The more icon opens the list screen for this group's server type without a
                    // title, the same target as the pinned-header more click.
                    holder.setMoreImgClickListener(v -> {
                        QuoteListHeadBeanDef item1 = (QuoteListHeadBeanDef) item;
                        Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                        intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                        intent.putExtra("isShowTitle", false);
                        intent.putExtra("serviceType",item1.getListServerType());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    });
                }

                break;
            }
            case 99:
                // Empty rows carry a QuoteListItemBean whose tip text is shown.
                QuoteEmptyHolder holder = (QuoteEmptyHolder) helper;
                holder.setEmptyTipValue(((QuoteListItemBean) item).getEmptyTip());
                break;
            // The custom row inflates the new stock calendar layout into the holder and routes its
            // binding to quoteCustomListConvert through this fragment, then converts the item.
            case 98:
               ((QuoteCustomItemHolder)helper)
                       .setContentView(R.layout.fragment_new_stock_calendar_layout)
                       .setConvertCallBack(this);
                ((QuoteCustomItemHolder)helper).convertView(helper,(QuoteCustomItemBean)item);
                break;
            default:
                break;
        }
    }

    @Override
    public void quoteCustomListConvert(BaseViewHolder holder, QuoteCustomItemBean customItemBean) {
        // The custom item's result must be a NewStockCalendarCountBean, otherwise this cast throws
        // before the click listener is set.
        NewStockCalendarCountBean resultBean = (NewStockCalendarCountBean) customItemBean.getResultBean();
        holder.setOnClickListener(R.id.new_stock_calendar_layout,v->{

            // Clicking the calendar block opens OthersListShowInfoActivity with a titled,
            // non-refreshing web list fragment; the page address is built from the configured base
            // address and the device id.
            Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
            intent.putExtra("isShowTitle", true);
            intent.putExtra("isNeedRefresh", false);
            intent.putExtra("title", getResources().getString(R.string.tk_hq_purchase_of_new_shares));
            intent.putExtra("fragmentPath", TkHqWebLoadNewStockListFragment.newInstance().getClass().getName());
            String overseasAccountPage = ConfigManager.getInstance().getAddressConfigValue("IS_OTHER_INfO");
            String id = DeviceUtil.getDeviceId(getContext());
            String skinStr =  SkinPreferencesUtils.getSkinKayName(getContext());
            // The night skin selects the dark variant of the page, and any other skin selects the
            // light one.
            if("night".equals(skinStr)) {
                intent.putExtra("webUrl",overseasAccountPage+"/economiccalendar_black.html?p=HSJY_1046&u=" + id + "&gc=0&pagebg=000000#/economicCalendar");
            } else {
                intent.putExtra("webUrl",overseasAccountPage+"/economiccalendar.html?p=HSJY_1046&u=" + id + "&gc=0&pagebg=8C0005#/economicCalendar ");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started through the framework initializer's context with NEW_TASK set, rather than
            // through the fragment.
            JalvirexInitializer.getInstance().getContext().startActivity(intent);

        });
    }
}
