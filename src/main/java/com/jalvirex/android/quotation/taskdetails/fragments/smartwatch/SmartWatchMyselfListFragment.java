/*
 * Shows the user's watch alerts in a RecyclerView as stock header rows with alert rows beneath.
 * The serverType argument picks which alerts are listed and whether rows are grouped per stock.
 * The presenter loads the data and hands it back through showData. Adapter callbacks pass
 * header-expand and slide-menu changes to the presenter so that later reloads keep them.
 * initObject binds the adapter to recyclerView, and setListeners uses both adapter and
 * listPresenter, so the base class must run findViews, then initObject, before setListeners.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.smartwatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvirex.android.aqf.interfaces.BackPressInterface;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.other.OthersListShowInfoActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.adapter.SmartWatchListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemBean;
import com.jalvirex.android.quotation.taskdetails.fragments.smartwatch.bean.SmartWatchListItemHeadBean;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.quotation.views.adapter.BaseQuickAdapter;
import com.jalvirex.android.quotation.views.adapter.BaseViewHolder;
import com.jalvirex.android.quotation.views.adapter.util.PinnedHeaderItemDecoration;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Description (我的盯盘列表)
 */
public class SmartWatchMyselfListFragment extends BaseTkHqFragment implements SmartWatchMyselfListContract.MyselfListView,
        BackPressInterface, BaseQuickAdapter.OnItemClickListener, SmartWatchListAdapter.SmartWatchAdapterInterface {

    /**
     * Stays -1 until initObject reads the arguments; the presenter maps 0, 1 and 2 to alert status
     * monitoring, triggered and expired.
     */
    private int serverType = -1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SmartWatchListAdapter<SmartWatchListItemHeadBean, BaseViewHolder> adapter;
    private PinnedHeaderItemDecoration mDecoration;
    private SmartWatchMyselfListContract.MyselfListPresenter listPresenter;
    private View noDataLl;
    private View loadingView;
    private View.OnClickListener tradeClickListener;
    private View.OnClickListener deleteClickListener;

    /**
     * Passes serverType through the arguments Bundle rather than a field, so the value is still
     * there when Android recreates the fragment.
     */
    public static SmartWatchMyselfListFragment newInstance(int serverType) {
        SmartWatchMyselfListFragment smartWatchMySelfListFrag = new SmartWatchMyselfListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serverType", serverType);
        smartWatchMySelfListFrag.setArguments(bundle);
        return smartWatchMySelfListFrag;
    }

    /**
     * Reloads the list on every resume and registers with the periodic refresh helper;
     * fragmentOnPause unregisters, so timed reloads only happen while the page is visible.
     */
    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        listPresenter.getData();
        listPresenter.onResume();
    }

    @Override
    public void fragmentOnPause() {
        listPresenter.onStop();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.hq_swartwatch_myself_list_fragment;
    }

    @Override
    public void initObject() {
        // A missing argument gives -1, which matches no case in the presenter's status switch, so
        // no status filter is sent.
        serverType = getArguments().getInt("serverType", -1);
        // The presenter's constructor calls setPresenter(this), which assigns listPresenter again
        // to the same object.
        listPresenter = new SmartWatchMyselfListPresenter(this);
        // Only the monitoring list (0) merges alerts of one stock under a single header; triggered
        // and expired lists get one header per alert.
        listPresenter.setNeedAutoGroup(serverType == 0);
        // Starts with an empty list; showData later replaces its contents in place.
        adapter = new SmartWatchListAdapter(serverType, new ArrayList(), getContext());
        adapter.bindToRecyclerView(recyclerView);
        //bindViewHolder中需要回调
        adapter.setItemStateCallBack(this);
        listPresenter.setServerType(serverType);
        // Header rows stay pinned while scrolling, and taps on the expand view inside a pinned
        // header are still delivered.
        mDecoration = new PinnedHeaderItemDecoration.Builder(0)
                .enableDivider(true)
                .disableHeaderClick(false)
                .setClickIds(R.id.view_expand_list_title_expand)
                .create();
    }

    @Override
    public void showData(LinkedHashMap<String, SmartWatchListItemHeadBean> groupHashMap) {
        // An empty result hides both the list and the loading view and shows the no-data view. A
        // null adapter is treated the same way.
        if (adapter == null || groupHashMap.size() == 0){
            refreshLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
        } else {
            if (adapter != null) {
                loadingView.setVisibility(View.GONE);
                noDataLl.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Clears and refills the adapter's own list instead of swapping in a new one, then
                // expands every header so the alert rows are visible before the redraw.
                adapter.getData().clear();
                adapter.getData().addAll(groupHashMap.values());
                adapter.expandAll();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void findViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.hq_smart_watch_mySelf_list_smf);
        recyclerView = (RecyclerView) findViewById(R.id.hq_smart_watch_mySelf_list_rv);
        noDataLl = findViewById(R.id.hq_smart_watch_mySelf_no_data_ll);
        loadingView = findViewById(R.id.hq_smart_watch_mySelf_loading);
    }

    @Override
    protected void setListeners() {
        // Each trade button carries its alert bean as the view tag. A strategyType of "0" opens a
        // buy order and any other value opens a sell order, both for the bean's market, code, name
        // and type.
        tradeClickListener = v -> {
            if (v.getTag() != null) {
                SmartWatchListItemBean bean = (SmartWatchListItemBean) v.getTag();
                if ("0".equals(bean.getStrategyType())) {
                    TransactionJumpHelper.getInstance().getExternalInteraction().buyStockEx(
                            bean.getMarket(), bean.getCode(), bean.getName(), "" + bean.getType(), "", "");
                } else {
                    TransactionJumpHelper.getInstance().getExternalInteraction().sellStockEx(
                            bean.getMarket(), bean.getCode(), bean.getName(), "" + bean.getType(), "", "");
                }
            }
        };
        // Closes any open slide menu before deleting. The presenter reloads the list once the
        // delete call returns, so the row disappears only after the server has answered.
        deleteClickListener = v -> {
            if (v.getTag() != null) {
                adapter.closeSlideItem();
                if (listPresenter != null) {
                    listPresenter.deleteByWarnID(((SmartWatchListItemBean) v.getTag()).getWarnId());
                }
            }
        };
        adapter.setTradClickListener(tradeClickListener);
        adapter.setDeleteClickListener(deleteClickListener);
        adapter.setOnItemClickListener(this);
        // Flag 8 is the only value the presenter's registerListener handles; it makes the
        // presenter the pull-to-refresh listener of refreshLayout.
        listPresenter.registerListener(8, refreshLayout);
    }

    @Override
    protected void initData() {
        listPresenter.getData();
    }

    @Override
    protected void initViews() {
        // Pull-down refresh only; the whole list is fetched at once, so there is no load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 点击进入详情页面
     * */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the monitoring list opens a detail page; clicks in the triggered and expired lists
        // do nothing. An empty strategyType opens the index alert settings page. Otherwise the
        // settings page gets its title and viewType from SmartABSettingHelper, based on strategy
        // and strategyType.
        if (serverType == 0) {
            SmartWatchListItemBean bean = (SmartWatchListItemBean) view.getTag();
            String strategy = bean.getStrategy();
            String strategyType = bean.getStrategyType();
            if (VerifyUtils.isEmptyStr(strategyType)) {
                //指数提醒
                Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", SmartWatchIndexSettingFragment.class.getName());
                intent.putExtra("title", "指数提醒");
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("stockCode", bean.getCode());
                intent.putExtra("stockMarket", bean.getMarket());
                intent.putExtra("stockName", bean.getName());
                intent.putExtra("rightTitle", "我的盯盘");
                intent.putExtra("stockType", bean.getType() + "");
                intent.putExtra("bringInInfoBean", bean);
                getContext().startActivity(intent);
            } else {
                //做T
                Intent intent = new Intent(getContext(), OthersListShowInfoActivity.class);
                intent.putExtra("fragmentPath", SmartWatchABSettingFragment.class.getName());
                intent.putExtra("title",
                        SmartABSettingHelper.getActionBarTitleByStrategyType(strategy, strategyType));
                intent.putExtra("isNeedRefresh", false);
                intent.putExtra("stockCode", bean.getCode());
                intent.putExtra("stockMarket", bean.getMarket());
                intent.putExtra("stockName", bean.getName());
                intent.putExtra("rightTitle", "我的盯盘");
                intent.putExtra("stockType", bean.getType() + "");
                intent.putExtra("viewType", SmartABSettingHelper.getFragmentServiceByStrategyType(strategy, strategyType));
                intent.putExtra("bringInInfoBean", bean);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Left empty because pull-to-refresh is handled by the presenter, which registerListener
     * installs as the refresh listener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void setPresenter(SmartWatchMyselfListContract.MyselfListPresenter presenter) {
        listPresenter = presenter;
    }

    /**
     * Uses only the alert's warnId; the position and map arguments are ignored.
     */
    @Deprecated
    public void deleteViewCallBack(int groupPosition, int childPosition, SmartWatchListItemBean itemBean, List<String> stockCodesList, LinkedHashMap<String, List<SmartWatchListItemBean>> infoBeanLinkedHashMap) {
        if (listPresenter != null) {
            listPresenter.deleteByWarnID(itemBean.getWarnId());
        }
    }

    @Override
    public SmartWatchListAdapter<SmartWatchListItemHeadBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        return true;
    }

    /**
     * Stores the state in the presenter so a reload can restore each header's expanded state.
     */
    @Override
    public void headExpandCallBack(boolean isExpand, SmartWatchListItemHeadBean bean) {
        listPresenter.headExpandState(isExpand, bean);
    }

    /**
     * Stores the state in the presenter so a reload can restore which row's slide menu is open.
     */
    @Override
    public void slidStateChangeCallBack(boolean isOpen, SmartWatchListItemBean bean) {
        listPresenter.sideChangeState(isOpen, bean);
    }
}
