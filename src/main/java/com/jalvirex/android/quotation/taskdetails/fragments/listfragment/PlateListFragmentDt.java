/*
 * Shows a sectioned quote list in which each head row (view type 900) groups child rows drawn as a
 * list (0) or grid (1) cell, with an empty placeholder type (99). initObject builds the presenter,
 * adapter and grid layout manager; findViews fetches the views; initViews joins them, so those two
 * must run before it. The presenter pushes rows through showData or showEmptyData, and the adapter
 * calls back into convert to bind each row by its view type. Tapping a row opens
 * StockDetailsFragmentsActivity with the presenter's result list for that row's server type.
 * Tapping a head toggles expansion, and its "more" view opens OthersListShowInfoActivity hosting
 * ListMoreFragment with a remapped server type.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
 * Acts as the presenter's view and as the adapter's bind callback; its own OnHeaderClickListener
 * methods are empty, because pinned-head clicks go to the anonymous listener built in initViews.
 */
public class PlateListFragmentDt extends BaseQuoteListFragment implements QuoteListFragmentContract.PlateListView<PlateListFragmentDtPresenter>, OnHeaderClickListener,
    QuoteListAdapter.QuoteListAdapterConvertCallBack<MultiItemEntity, BaseViewHolder>, View.OnClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Built in initObject from the adapter, so it only exists once the adapter does.
     */
    private QuoteListGridManger gridManger;
    private QuoteListAdapter<BaseQuoteListHeadBean, BaseViewHolder> adapter;
    /**
     * Comes from setPresenter or, when still null, is created in initObject; it supplies the rows
     * and, on each tap, the list handed to the detail screen.
     */
    private PlateListFragmentDtPresenter presenter;


    @Override
    QuoteListFragmentContract.QuoteListPresenter getPresenter() {
        // Same object as the presenter field, so this is null until setPresenter or initObject has
        // run.
        return presenter;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.tk_hq_fragment_quoteList_rf);

        recyclerView = (RecyclerView) findViewById(R.id.tk_hq_fragment_quoteList_rv);
        //remove item change ani
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Zero durations make adds, moves and removes on refresh happen instantly rather than
        // sliding.
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
        }
        // Without this, rebinding a changed row would crossfade old and new views; with it, the
        // row is updated in place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void setListeners() {
        // Calls the presenter directly, so initObject or setPresenter must have run first or this
        // throws a NullPointerException.
        presenter.registerListener(8, refreshLayout);
    }

    @Override
    protected void initData() {
        //init empty data
        presenter.showEmptyList();
    }

    /**
     * Needs adapter and gridManger from initObject and recyclerView from findViews; calling it
     * earlier fails on null fields.
     */
    @Override
    protected void initViews() {
        //set RecyclerView decoration and layoutManger
        adapter.bindToRecyclerView(recyclerView);

        // set RecyclerView Decoration
        recyclerView.addItemDecoration(new QuoteListPlateDecoration(getContext()));
        // The builder receives 900, the head view type registered with the adapter in initObject;
        // the two values must stay equal.
        QuotePinnedHeadDecoration mHeaderItemDecoration = new QuotePinnedHeadDecoration.Builder(900)
            .setClickIds(R.id.module_expand_list_title_layout, R.id.module_expand_list_title_more) // 可点击的View
            .enableDivider(true) // 是否画分割
            .disableHeaderClick(false) // 头部是否可点击，默认可点
            .setHeaderClickListener(new OnHeaderClickListener() {
                @Override
                public void onHeaderClick(View view, int viewID, int position) {
                    // Guards against a click arriving when no adapter exists.
                    if (adapter != null) {
                        // The position is used directly as an index into the adapter's data list
                        // to find the head being toggled.
                        if (viewID == R.id.module_expand_list_title_layout) {
                            if (adapter.getData().get(position).isExpanded()) {
                                adapter.collapse(adapter.getData().get(position), position);
                            } else {
                                adapter.expand(adapter.getData().get(position), position);
                            }
                        } else if (viewID == R.id.module_expand_list_title_more) {
                            // The cast holds because the "more" view only exists on head rows,
                            // whose beans are QuoteListHeadBeanDef.
                            QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) adapter.getData().get(position);

                            // The target activity loads ListMoreFragment by its class name and
                            // hides its own title.
                            Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                            intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                            intent.putExtra("isShowTitle", false);
                            int listServerType = bean.getListServerType();
                            // Remaps the head's server type: 6001–6003 become 1002–1004 with a tab
                            // index, and 6004–6006 all become 8001 with a request_type and the
                            // head's title; e.g. 6005 yields serviceType 8001 and request_type
                            // "18". Any other value passes through unchanged with no extra extras.
                            switch (listServerType) {
                                case 6001:
                                    listServerType = 1002;

                                    // The index is a fixed tab per type (1, 2 or 3), whatever
                                    // the head's position.
                                    intent.putExtra("currentIndex", 1);

                                    break;
                                case 6002:
                                    listServerType = 1003;

                                    intent.putExtra("currentIndex", 2);

                                    break;
                                case 6003:
                                    listServerType = 1004;

                                    intent.putExtra("currentIndex", 3);

                                    break;
                                case 6004:
                                    listServerType = 8001;

                                    intent.putExtra("request_type", "2");
                                    intent.putExtra("title", bean.getHeadTitle());

                                    break;
                                case 6005:
                                    listServerType = 8001;

                                    intent.putExtra("request_type", "18");
                                    intent.putExtra("title", bean.getHeadTitle());

                                    break;
                                case 6006:
                                    listServerType = 8001;

                                    intent.putExtra("request_type", "1:10");
                                    intent.putExtra("title", bean.getHeadTitle());

                                    break;
                            }

                            // Written after the switch so that it carries the remapped value, not
                            // the head's own type.
                            intent.putExtra("serviceType", listServerType);

                            // setFlags replaces every flag on the intent with NEW_TASK alone.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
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

        // Added after the plate decoration, so both decorations apply to each row.
        recyclerView.addItemDecoration(mHeaderItemDecoration); // 添加头部
        recyclerView.setLayoutManager(gridManger);
        // Runs last so every head starts expanded once the adapter is bound.
        adapter.expandAll();
    }

    @Override
    public void setPresenter(PlateListFragmentDtPresenter presenter) {
        // A presenter set here before initObject is kept, since initObject only creates one when
        // the field is null.
        this.presenter = presenter;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.tk_hq_fragment_quote_list_layout;
    }

    @Override
    public void initObject() {
        // Only creates a presenter when none was injected through setPresenter.
        if (presenter == null) {
            presenter = new PlateListFragmentDtPresenter(this);
        }

        // view type ids: 900 head, 0 list item, 1 grid item, 99 empty
        adapter = new QuoteListAdapter<>(getContext(), new Integer[]{900, R.layout.tk_hq_quote_list_head_def_layout},
            new Integer[]{0, R.layout.tk_hq_quote_list_list_item_layout},
            new Integer[]{1, R.layout.tk_hq_quote_list_grid_item_layout},
            new Integer[]{99, R.layout.tk_hq_quote_list_empty_layout});
        // From here on the adapter calls convert to bind every row.
        adapter.setConvertCallBack(this);
        // Must follow the adapter's creation, because the manager is given the adapter.
        gridManger = new QuoteListGridManger(adapter, getContext(), 12);
    }

    @Override
    public void fragmentOnResume() {
        // Only delegates; no extra work on resume.
        super.fragmentOnResume();
    }


    @Override
    public void fragmentOnPause() {
        // Only delegates; no extra work on pause.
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
    public QuoteListConfigBean getFragmentConfig() {
        // Looks the module configuration up by this fragment's runtime class, so a subclass gets
        // its own entry.
        return QuoteListConfigUtils.getQuoteListModules(getContext(), this.getClass());
    }

    @Override
    public void showData(ArrayList<BaseQuoteListHeadBean> data) {
        // Passes the presenter's rows straight to the adapter, without the null or empty check
        // that showEmptyData applies.
        adapter.postSetDataList(data);
    }

    @Override
    public void showEmptyData(ArrayList<BaseQuoteListHeadBean> data) {
        // Replaces the adapter's data only when the adapter exists and VerifyUtils.isEmptyList
        // says the list has rows; otherwise the current rows stay.
        if (adapter != null && !VerifyUtils.isEmptyList(data)) {
            adapter.forcedSetDataList(data);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cases match the view types registered in initObject; each cast assumes the bean
        // class paired with that type.
        switch (helper.getItemViewType()) {
            case 0:
                QuoteListItemHolder listItemHolder = (QuoteListItemHolder) helper;
                QuoteListItemBean listItem = (QuoteListItemBean) item;

                // An empty row shows only its tip in the second value column and gets no click
                // listener here.
                if (listItem.isEmpty()) {
                    listItemHolder.setValue2(listItem.getEmptyTip());
                } else {

                    String col3Str;
                    int col3Color;
                    // The rate is a fraction: 0.0123 becomes 1.23, formatted to two decimals with
                    // "%" appended. The text is built the same way in all three branches; only the
                    // up, down or neutral color differs.
                    double ratio = listItem.getChangeRate();
                    if (ratio > 0) {
                        col3Str = NumberUtils.format(ratio * 100, 2, true) + "%";
                        col3Color = Color.parseColor(QuotationConfigUtils.sPriceUpColor);
                    } else if (ratio < 0) {
                        col3Str = NumberUtils.format(ratio * 100, 2, true) + "%";
                        col3Color = Color.parseColor(QuotationConfigUtils.sPriceDownColor);
                    } else {
                        col3Str = NumberUtils.format(ratio * 100, 2, true) + "%";
                        col3Color = Color.parseColor(QuotationConfigUtils.sPriceNorColor);
                    }

                    // The code column shows the market string directly followed by the code
                    // string.
                    listItemHolder.setName(listItem.getName())
                        .setCode(listItem.getMarket() + listItem.getCode())
                        .setValue1(col3Str)
                        .setValue1Color(col3Color)
                        .setValue1TvTypeface(Typeface.BOLD)
                        .setValue2(listItem.getCacheCol1())
                        .setValue2Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color))
                        .setValue2TvTypeface(Typeface.NORMAL);

                    // The list is fetched when the row is clicked, not when it is bound; indexOf
                    // returns -1 if this item is not in that list.
                    listItemHolder.setItemViewOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);

                        int serverType = listItem.getListServerType();
                        intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));

                        intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
                }
                break;

            case 1:
                QuoteGridItemHolder gridItemHolder = (QuoteGridItemHolder) helper;
                QuoteListItemBean gridItem = (QuoteListItemBean) item;

                // Types 6001–6003 show the row's change rate in col2 plus a second rate parsed
                // from cacheCol3; types 6004–6006 show values formatted by the item's type. Other
                // server types set no text here.
                switch (gridItem.getListServerType()) {
                    case 6001:
                    case 6002:
                    case 6003:
                        double bkRatio = gridItem.getChangeRate();
                        // cacheCol3 is a string, parsed to a double and colored by its own sign,
                        // independently of bkRatio.
                        double stockRatioF = NumberUtils.parseDouble(gridItem.getCacheCol3());

                        int bkColor;
                        if (bkRatio > 0) {
                            bkColor = QuotationConfigUtils.sPriceUpColorInt;
                        } else if (bkRatio < 0) {
                            bkColor = QuotationConfigUtils.sPriceDownColorInt;
                        } else {
                            bkColor = QuotationConfigUtils.sPriceNorColorInt;
                        }

                        int stockColor;
                        if (stockRatioF > 0) {
                            stockColor = QuotationConfigUtils.sPriceUpColorInt;
                        } else if (stockRatioF < 0) {
                            stockColor = QuotationConfigUtils.sPriceDownColorInt;
                        } else {
                            stockColor = QuotationConfigUtils.sPriceNorColorInt;
                        }


                        // Same scaling as the list row: a bkRatio of 0.025 becomes 2.5 before
                        // formatting to two decimals with "%".
                        String col2Str = NumberUtils.format(bkRatio * 100, 2, true) + "%";
                        String Col3_2Str = NumberUtils.format(stockRatioF * 100, 2, true) + "%";

                        gridItemHolder.setCol1(gridItem.getName())


                            .setCol2(col2Str)
                            .setCol2Color(bkColor)

                            .setCol3_1(gridItem.getCacheCol1())
                            .setCol3_1Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_name_tv_color))

                            .setCol3_2(Col3_2Str)
                            .setCol3_2Color(stockColor);
                        break;
                    case 6004:
                    case 6005:
                    case 6006:

                        // stockRatioF and stockColor were declared in the case above; the switch
                        // block's scope lets this case reuse them, and both are assigned here
                        // before being read.
                        stockRatioF = gridItem.getChangeRate();

                        if (stockRatioF > 0) {
                            stockColor = QuotationConfigUtils.sPriceUpColorInt;
                        } else if (stockRatioF < 0) {
                            stockColor = QuotationConfigUtils.sPriceDownColorInt;
                        } else {
                            stockColor = QuotationConfigUtils.sPriceNorColorInt;
                        }


                        // col2 and col3_1 use the two-argument format with the item's type, while
                        // col3_1 and col3_2 share stockColor.
                        col2Str = NumberUtils.format(gridItem.getCacheCol1(), gridItem.getType());
                        Col3_2Str = NumberUtils.format(stockRatioF * 100, 2, true) + "%";
                        String Col3_1Str = NumberUtils.format(gridItem.getChangeValue(), gridItem.getType());


                        gridItemHolder.setCol1(gridItem.getName())


                            .setCol2(col2Str)
                            .setCol2Color(SkinCompatResources.getInstance().getColor(R.color.tk_hq_item_name_tv_color))

                            .setCol3_1(Col3_1Str)
                            .setCol3_1Color(stockColor)

                            .setCol3_2(Col3_2Str)
                            .setCol3_2Color(stockColor);
                        break;
                }

                // Same behavior as the list row: opens the detail screen at this item's index in
                // its server type's result list.
                gridItemHolder.setItemViewOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), StockDetailsFragmentsActivity.class);

                    int serverType = gridItem.getListServerType();
                    intent.putExtra("StockListIndex", presenter.getResultListByServerType(serverType).indexOf(item));

                    intent.putParcelableArrayListExtra("StockList", presenter.getResultListByServerType(serverType));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });

                break;
            case 900:
                QuoteListDefHeadHolder headHolder = (QuoteListDefHeadHolder) helper;

                QuoteListHeadBeanDef headBean = (QuoteListHeadBeanDef) item;

                headHolder.setTitle(headBean.getHeadTitle());

                // A head with an empty title hides both the head and its split line, leaving only
                // its children visible.
                if (VerifyUtils.isEmptyStr(headBean.getHeadTitle())) {
                    headHolder.hideHead();
                    headHolder.hideHeadSplit();
                } else {
                    headHolder.showHead();
                    headHolder.showHeadSplit();
                }

                // Refreshed on every bind so a recycled head view shows the expand state of its
                // current bean.
                headHolder.refreshExpandIconState(((AbstractExpandableItem) item).isExpanded());

                // getLayoutPosition is read at click time, so the toggle uses the head's current
                // position even after rows above it changed.
                headHolder.setItemViewOnClickListener(v -> {
                    if (((AbstractExpandableItem) item).isExpanded()) {
                        headHolder.expendLayout(false);
                        adapter.collapse((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    } else {
                        headHolder.expendLayout(true);
                        adapter.expand((QuoteListHeadBeanDef) item, helper.getLayoutPosition());
                    }
                });

                // Uses the same server-type mapping as the pinned-head listener in initViews; the
                // two must match for pinned and in-list heads to open the same screen.
                headHolder.setMoreImgClickListener(v -> {
                    QuoteListHeadBeanDef bean = (QuoteListHeadBeanDef) item;

                    Intent intent = new Intent(getActivity(), OthersListShowInfoActivity.class);
                    intent.putExtra("fragmentPath", ListMoreFragment.class.getName());
                    intent.putExtra("isShowTitle", false);

                    int listServerType = bean.getListServerType();
                    switch (listServerType) {
                        case 6001:
                            listServerType = 1002;

                            intent.putExtra("currentIndex", 1);

                            break;
                        case 6002:
                            listServerType = 1003;

                            intent.putExtra("currentIndex", 2);

                            break;
                        case 6003:
                            listServerType = 1004;

                            intent.putExtra("currentIndex", 3);

                            break;
                        case 6004:
                            listServerType = 8001;

                            intent.putExtra("request_type", "2");
                            intent.putExtra("title", bean.getHeadTitle());

                            break;
                        case 6005:
                            listServerType = 8001;

                            intent.putExtra("request_type", "18");
                            intent.putExtra("title", bean.getHeadTitle());

                            break;
                        case 6006:
                            listServerType = 8001;

                            intent.putExtra("request_type", "1:10");
                            intent.putExtra("title", bean.getHeadTitle());

                            break;
                    }

                    intent.putExtra("serviceType", listServerType);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                });


                break;
            case 99:
                // The placeholder row only shows the bean's empty tip.
                QuoteEmptyHolder emptyHolder = (QuoteEmptyHolder) helper;
                QuoteListItemBean emptyItem = (QuoteListItemBean) item;
                emptyHolder.setEmptyTipValue(emptyItem.getEmptyTip());
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
