/*
 * Shows the credit account's current holdings in a pull-to-refresh list. onCreateView inflates the
 * shared query layout, hides its date row and fires a 902209 request at once; pulling down sends
 * it again. A successful reply is copied field by field into NormalNowHoldBean objects so
 * NormalNowHoldAdapter can render it. Both success and failure end in showHold, which stops the
 * spinner and switches between the list and the no-data view.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.adapter.NormalNowHoldAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.CreditNowHoldBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalNowHoldBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.request.Request902209;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账户分析-信用账户当前持仓（902209），列表与普通账户当前持仓相同
 */
public class AccountChartHoldCreditFragment extends AbsBaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mRefreshListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoDataSet;
    private NormalNowHoldAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be found before initData attaches the adapter, and listeners
        // and the first request need both of them in place.
        View view = inflater.inflate(R.layout.fragment_a_query_list, container, false);
        findViews(view);
        initData();
        setListeners();
        requestCreditHold();
        return view;
    }

    @Override
    protected void findViews(View view) {
        // The request sends no dates, so the layout's date selector row is hidden.
        view.findViewById(R.id.ll_date_select).setVisibility(View.GONE);
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
    }

    @Override
    protected void initData() {
        mAdapter = new NormalNowHoldAdapter(getActivity());
        mRefreshListView.getRefreshableView().setAdapter(mAdapter);
        // Pull-up loading is off, which is why onPullUpToRefresh has no body; only pull-down
        // triggers requestCreditHold.
        mRefreshListView.setPullLoadEnabled(false);
    }

    @Override
    protected void setListeners() {
        mRefreshListView.setOnRefreshListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestCreditHold();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    private void requestCreditHold() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The account number is the fund account of the user info stored under account type "1".
        // The result of getUserInfoByAcctType is dereferenced directly, so it must not be null
        // when this runs.
        params.put("accountNo", TradeLoginManager.getInstance().getUserInfoByAcctType("1").getFund_account());
        new Request902209(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The payload is type-checked with instanceof before it is read as a parcelable
                // list. A missing key or any other type gives null, which ends in the no-data
                // view.
                Object data = bundle.get(Request902209.BUNDLE_KEY);
                ArrayList<CreditNowHoldBean> list = data instanceof ArrayList
                        ? bundle.<CreditNowHoldBean>getParcelableArrayList(Request902209.BUNDLE_KEY) : null;
                showHold(toNowHold(list));
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // On failure the adapter is emptied and the no-data view shown first, then the
                // server's error_info text is displayed.
                showHold(null);
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    /**
     * 信用持仓的字段与普通持仓相同，转成普通持仓后用同一列表显示
     */
    static ArrayList<NormalNowHoldBean> toNowHold(ArrayList<CreditNowHoldBean> list) {
        // A null input stays null; an empty input gives an empty list. showHold treats both as no
        // data. Only the nine listed fields are copied, in list order: for example, three credit
        // rows give three NormalNowHoldBean rows in the same order.
        if (list == null) {
            return null;
        }
        ArrayList<NormalNowHoldBean> result = new ArrayList<NormalNowHoldBean>();
        for (CreditNowHoldBean credit : list) {
            NormalNowHoldBean bean = new NormalNowHoldBean();
            bean.setStock_name(credit.getStock_name());
            bean.setStock_code(credit.getStock_code());
            bean.setStock_type(credit.getStock_type());
            bean.setHold_amount(credit.getHold_amount());
            bean.setEnable_amount(credit.getEnable_amount());
            bean.setCost_price(credit.getCost_price());
            bean.setLast_price(credit.getLast_price());
            bean.setMarket_value(credit.getMarket_value());
            bean.setIncome_balance(credit.getIncome_balance());
            result.add(bean);
        }
        return result;
    }

    private void showHold(ArrayList<NormalNowHoldBean> list) {
        // The reply arrives asynchronously; if the fragment is no longer attached, its views are
        // left alone.
        if (!isAdded()) {
            return;
        }
        mRefreshListView.onPullDownRefreshComplete();
        // Stamps the refresh header with the current time as HH:mm:ss, for example 14:05:09.
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
        mLinLoading.setVisibility(View.GONE);
        // Null and empty are treated alike: an empty reply hides the list and shows
        // lin_not_data_set, while a single row shows the list instead.
        boolean empty = list == null || list.isEmpty();
        mLinNoDataSet.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRefreshListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The adapter gets the list even when it is null, so rows from an earlier reply do not
        // stay behind.
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }
}
