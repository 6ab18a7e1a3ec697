/*
 * Shows the credit account's orders that can still be cancelled, and cancels one when the user
 * asks. onDownRefresh sends the 303017 query with no parameters. It drops rows whose cancel flag
 * is "0" and passes the rest to showData, which fills the adapter and switches between the list
 * and the no-data panel. A row tap opens a confirmation dialog, and confirming calls revoke.
 * revoke sends 303018 with the order's entrust number and exchange type and, on success, runs
 * onDownRefresh again so the list is rebuilt from the server.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.RevocationBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.a_stock.fragment.RevocationFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303017;
import com.jalvirex.android.trade_bz.request.RR303018;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 信用账户撤单：列出可撤委托（303017，cancel_flag 为 "0" 的不列），点一行确认后撤单（303018）
 */
public class RRevocationFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Pull-to-refresh wrapper; the real ListView behind it is reached through
     * getRefreshableView().
     */
    private PullToRefreshListView mRefreshListView;
    /**
     * Loading panel; showData hides it once any result or failure arrives.
     */
    private LinearLayout mLinLoading;
    /**
     * No-data panel, shown instead of the list when the result is null or empty.
     */
    private LinearLayout mLinNoData;
    /**
     * Adapter reused from the plain-account cancel screen, so both screens draw RevocationBean
     * rows the same way.
     */
    private RevocationFragment.RevocationAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        // Order matters: initData uses the list found here, and onDownRefresh needs the adapter
        // from initData before its callback can arrive.
        findViews(view);
        initData();
        setListeners();
        onDownRefresh();
        return view;
    }

    @Override
    protected void findViews(View view) {
        // The shared query layout has a date range row, which is hidden because this query takes
        // no dates.
        view.findViewById(R.id.ll_date_select).setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void initData() {
        mAdapter = new RevocationFragment.RevocationAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // No load-more paging; each query replaces the whole list.
        mRefreshListView.setPullLoadEnabled(false);
    }

    @Override
    protected void setListeners() {
        // The list is handed to RRevocationController through the base class's registerListener,
        // while row taps come straight to onItemClick below.
        registerListener(5, mRefreshListView, new RRevocationController(this));
        mRefreshListView.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * 查询可撤委托
     */
    public void onDownRefresh() {
        new RR303017(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<RevocationBean> list = bundle.getParcelableArrayList(RR303017.BUNDLE_KEY_RESULT);
                if (list != null) {
                    // Walks backwards so a removal never shifts rows not yet checked. Example:
                    // flags [1, 0, 0] give i=2 removed, then i=1 removed, leaving [1]; a forward
                    // loop would skip the row after each removal.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if ("0".equals(list.get(i).getCancel_flag())) {
                            list.remove(i);
                        }
                    }
                }
                // A null result reaches showData as the empty case.
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // Clears the list before the toast, so rows from an earlier query do not stay on
                // screen after a failed refresh.
                showData(null);
                ToastUtils.toast(context, bundle.getString("error_info"));
            }
        }).request();
    }

    private void showData(ArrayList<RevocationBean> list) {
        // The callback can arrive after the fragment has left its activity; the result is then
        // dropped instead of touching its views.
        if (!isAdded()) {
            return;
        }
        // Stops the pull spinner and stamps the refresh header with the current time as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        mLinLoading.setVisibility(View.GONE);
        // Null and empty are treated alike: the no-data panel replaces the list.
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter gets the list even when it is null or empty, so old rows are replaced on
        // every call.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views, such as the pull header. Example: with one
        // header, a tap at position 1 maps to index 0.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        // Taps on headers or beyond the data are ignored.
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        final RevocationBean bean = mAdapter.getItem(index);
        // Nothing is sent until the user confirms; the message names the stock, the order type and
        // the share amount.
        new ChooseDialog(getActivity(), new ChooseDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                revoke(bean);
            }
        }).setCustomContent("确定撤销委托 " + bean.getStock_name() + " " + bean.getEntrust_name() + " "
                + bean.getEntrust_amount() + " 股？").show();
    }

    private void revoke(RevocationBean bean) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The order is identified by its entrust number together with its exchange type.
        params.put("entrust_no", bean.getEntrust_no());
        params.put("exchange_type", bean.getExchange_type());
        new RR303018(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ToastUtils.toast(context, bundle.getString(RR303018.BUNDLE_KEY_RESULT));
                // Re-queries rather than removing the row locally, so the list always matches what
                // the server reports.
                onDownRefresh();
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // On failure the list is left as it was.
                ToastUtils.toast(context, bundle.getString("error_info"));
            }
        }).request();
    }
}
