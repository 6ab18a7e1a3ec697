/*
 * Lists the holdings that can be moved for one transfer direction and drives the transfer from a
 * row. The direction comes from the transfer_in argument set by newInstance. Holdings are loaded
 * on every resume, from 301503 for transfer in or 303003 for transfer out, and shown through
 * RCollaterOutAdapter. The adapter receives this fragment and its RCollaterOutServiceImpl. Linkage
 * results come back through onGetLinkData and are passed on to the adapter, and the service calls
 * requestHold again after a successful transfer.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.adapter.RCollaterOutAdapter;
import com.jalvirex.android.trade_bz.a_rr.bean.RCollaterLinkBean;
import com.jalvirex.android.trade_bz.a_rr.bll.RCollaterOutServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.RR303003;
import com.jalvirex.android.trade_bz.request.Request301503;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 担保品划转列表：划出时列出信用账户持仓（303003），划入时列出普通账户持仓（301503）。
 * 点一行先查可划转信息（303002），再弹出划转数量输入框（303014 提交）。
 * 参数 {@link #ARG_TRANSFER_IN}：true 为划入，缺省为划出。
 */
public class RCollaterOutFragment extends AbsBaseFragment {

    public static final String ARG_TRANSFER_IN = "transfer_in";

    private ListView mListView;
    private View mNoData;
    private RCollaterOutAdapter mAdapter;
    private RCollaterOutServiceImpl mService;

    /**
     * Use this factory so the direction is stored in the arguments, where isTransferIn reads it.
     */
    public static RCollaterOutFragment newInstance(boolean transferIn) {
        RCollaterOutFragment fragment = new RCollaterOutFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_TRANSFER_IN, transferIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_r_collater_out, container, false);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on each resume refreshes the list when the user returns to the page, not just on
        // first display.
        requestHold();
    }

    @Override
    protected void findViews(View view) {
        mListView = (ListView) view.findViewById(R.id.lv_collater_hold);
        mNoData = view.findViewById(R.id.tv_collater_no_data);
    }

    @Override
    protected void initData() {
        mService = new RCollaterOutServiceImpl(this);
        // The adapter gets both the service and this fragment, so rows can start requests and
        // reach back to the page.
        mAdapter = new RCollaterOutAdapter(getActivity(), mService, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
    }

    /**
     * Without arguments or without the key, the fragment acts as transfer out.
     */
    public boolean isTransferIn() {
        return getArguments() != null && getArguments().getBoolean(ARG_TRANSFER_IN, false);
    }

    /** 重新查询可划转的持仓 */
    public void requestHold() {
        IRequestAction action = new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The result key has to match the request that was sent. Both the request and this
                // callback read isTransferIn, which comes from the arguments newInstance sets.
                String key = isTransferIn() ? Request301503.BUNDLE_KEY_RESULT : RR303003.BUNDLE_KEY_RESULT;
                ArrayList<MyStoreStockBean> list = bundle.getParcelableArrayList(key);
                onGetHoldData(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // On failure the current list is left as it was.
                showError(bundle.getString("error_info"));
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        if (isTransferIn()) {
            new Request301503(params, action).request();
        } else {
            new RR303003(params, action).request();
        }
    }

    public void onGetHoldData(ArrayList<MyStoreStockBean> list) {
        if (!isAdded()) {
            return;
        }
        // A null result is treated as empty, so the no-data text shows and the adapter gets an
        // empty list.
        if (list == null) {
            list = new ArrayList<MyStoreStockBean>();
        }
        mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    /** 行点击：查可划转信息 */
    public void requestLink(MyStoreStockBean bean) {
        mService.requestLink(bean);
    }

    public void onGetLinkData(RCollaterLinkBean bean) {
        // A null result or a detached fragment ends the flow without any message.
        if (!isAdded() || bean == null) {
            return;
        }
        mAdapter.onGetLinkData(bean);
    }
}
