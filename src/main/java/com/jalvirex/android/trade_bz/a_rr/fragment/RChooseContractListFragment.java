/*
 * Shows the contracts awaiting repayment for one contract source and lets the user tick several of
 * them. On creation it queries 303007 with compact_source taken from the arguments, marks every
 * returned contract as checkable, and shows either the list or the no-data panel. Row taps toggle
 * the checked flag in place on the adapter's beans. onClickSave gathers the ticked beans and hands
 * them back to the hosting activity before closing it.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.adapter.RReturnMoneyAdapter;
import com.jalvirex.android.trade_bz.a_rr.bean.RChooseContractBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303007;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待还合约列表（303007，参数 compact_source "0" 普通、"1" 专项），可多选；
 * 保存时以结果码 99 把选中的合约放在 "select_save" 返回
 */
public class RChooseContractListFragment extends AbsBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Result code the caller has to test for before reading the "select_save" list.
     */
    public static final int RESULT_SAVE = 99;

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoData;
    private RReturnMoneyAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        // Views must be found before initData builds the adapter, and the adapter must exist
        // before requestContracts can show results.
        initData();
        setListeners();
        requestContracts();
        return view;
    }

    @Override
    protected void findViews(View view) {
        // The shared query layout carries a date filter that this list does not use.
        view.findViewById(R.id.ll_date_select).setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoData = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void initData() {
        mAdapter = new RReturnMoneyAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both off, so the list loads once per view creation.
        mRefreshListView.setPullRefreshEnabled(false);
        mRefreshListView.setPullLoadEnabled(false);
    }

    @Override
    protected void setListeners() {
        mRefreshListView.getRefreshableView().setOnItemClickListener(this);
    }

    private void requestContracts() {
        HashMap<String, String> params = new HashMap<String, String>();
        Bundle args = getArguments();
        // Missing arguments and a missing key both give "0".
        params.put("compact_source", args == null ? "0" : args.getString("compact_source", "0"));
        new RR303007(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                ArrayList<RChooseContractBean> list = bundle.getParcelableArrayList(RR303007.BUNDLE_KEY_RESULT);
                if (list != null) {
                    for (RChooseContractBean bean : list) {
                        // Every returned contract is made checkable before display; the checked
                        // flag itself is left as the bean arrived.
                        bean.setCan_checked(true);
                    }
                }
                showData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // A failure shows the no-data panel as well as the error, so the loading panel
                // does not stay up.
                showData(null);
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    private void showData(ArrayList<RChooseContractBean> list) {
        // The response may arrive after the fragment has left its activity; in that case the views
        // are not touched.
        if (!isAdded()) {
            return;
        }
        mLinLoading.setVisibility(View.GONE);
        boolean empty = list == null || list.isEmpty();
        mLinNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift ListView positions, so they are subtracted. A tap on a header or past
        // the end gives an out-of-range index and is ignored.
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        RChooseContractBean bean = mAdapter.getItem(index);
        // Toggling changes the adapter's own bean, so the selection lives in the list data until
        // save.
        bean.setChecked(!bean.isChecked());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 保存选中的合约并关闭页面
     */
    public void onClickSave() {
        ArrayList<RChooseContractBean> selected = new ArrayList<RChooseContractBean>();
        // Example: with three contracts where the first and third are ticked, the returned list
        // holds those two in list order. With none ticked, an empty list is still returned.
        for (RChooseContractBean bean : mAdapter.getListData()) {
            if (bean.isChecked()) {
                selected.add(bean);
            }
        }
        Activity activity = getActivity();
        // If the fragment is already detached, nothing is returned and the page is not closed.
        if (activity != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("select_save", selected);
            activity.setResult(RESULT_SAVE, intent);
            activity.finish();
        }
    }
}
