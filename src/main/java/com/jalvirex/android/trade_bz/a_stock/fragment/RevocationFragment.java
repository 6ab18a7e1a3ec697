/*
 * Lists the account's cancellable orders and cancels one after the user confirms. onCreateView
 * finds the views, creates the service and adapter, then asks the service for the list.
 * getStoreData takes a result list and switches between the loading, empty and list views. Tapping
 * a row opens a confirmation dialog whose ensure action passes that order's entrust number and
 * exchange type to execRevocation. Pull-down refresh sends the list request again.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.RevocationBean;
import com.jalvirex.android.trade_bz.a_stock.bll.RevocationServicesImpl;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;

import java.util.ArrayList;

/**
 * 普通账户撤单：列出可撤委托（301515），点一行确认后撤单（301502），撤单后重新查询
 */
public class RevocationFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    private RevocationAdapter mAdapter;
    private RevocationServicesImpl mService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initData needs the views found by findViews, and the request needs
        // mService, which initData creates.
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        initData();
        setListeners();
        // The list is requested on every view creation, so a re-created view always starts with a
        // fresh load.
        mService.requestRevocation();
        return view;
    }

    @Override
    protected void findViews(View view) {
        // This page has no date range, so the layout's date-selection row is hidden.
        view.findViewById(R.id.ll_date_select).setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void initData() {
        mService = new RevocationServicesImpl(this);
        mAdapter = new RevocationAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Pull-up loading is switched off, so only pull-down refresh is offered.
        mRefreshListView.setPullLoadEnabled(false);
    }

    @Override
    protected void setListeners() {
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mService.requestRevocation();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * 可撤委托列表，null 或空时显示"暂无数据"
     */
    public void getStoreData(ArrayList<RevocationBean> dataList) {
        // A result can arrive after the fragment is detached; returning here keeps the callback
        // from touching views of a fragment that is no longer added.
        if (!isAdded()) {
            return;
        }
        mRefreshListView.onPullDownRefreshComplete();
        // Stamps the refresh header with the current time of day as hours:minutes:seconds.
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        mLinLoading.setVisibility(View.GONE);
        // A null list and an empty list are treated alike: the empty view shows and the list is
        // hidden.
        boolean empty = dataList == null || dataList.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAdapter.setListData(dataList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only redraws rows from the adapter's current list; it neither requests nor replaces data.
     */
    public void reflishAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the ListView count its header views first, so they are shifted to adapter
        // indices; with one header, position 3 maps to item 2. Taps on a header or footer give an
        // out-of-range index and are ignored.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        final RevocationBean bean = mAdapter.getItem(index);
        // The order is cancelled only when the user confirms; the dialog text names the stock, the
        // entrust direction and the entrust amount.
        new ChooseDialog(getActivity(), new ChooseDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                mService.execRevocation(bean.getEntrust_no(), bean.getExchange_type());
            }
        }).setCustomContent("确定撤销委托 " + bean.getStock_name() + " " + bean.getEntrust_name() + " "
                + bean.getEntrust_amount() + " 股？").show();
    }

    /**
     * 可撤委托行：名称代码、方向、价格、委托/成交数量、时间、状态
     */
    public static class RevocationAdapter extends AbsBaseAdapter<RevocationBean> {

        public RevocationAdapter(Context context) {
            super(context, R.layout.item_a_revocation);
        }

        /**
         * The amount cell joins the entrust and business amounts with a slash, so 1000 and 300
         * show as "1000/300".
         */
        @Override
        protected void onFillComponentData(ViewHolder holder, RevocationBean data) {
            ((TextView) holder.getComponentById(R.id.tv_stock_name)).setText(data.getStock_name());
            ((TextView) holder.getComponentById(R.id.tv_stock_code)).setText(data.getStock_code());
            ((TextView) holder.getComponentById(R.id.tv_entrust_name)).setText(data.getEntrust_name());
            ((TextView) holder.getComponentById(R.id.tv_entrust_price)).setText(data.getEntrust_price());
            ((TextView) holder.getComponentById(R.id.tv_entrust_amount)).setText(
                    data.getEntrust_amount() + "/" + data.getBusiness_amount());
            ((TextView) holder.getComponentById(R.id.tv_entrust_time)).setText(data.getEntrust_time());
            ((TextView) holder.getComponentById(R.id.tv_entrust_state)).setText(data.getEntrust_state_name());
        }
    }
}
