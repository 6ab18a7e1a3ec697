/*
 * Shows the order actions as a four-column grid, where each entry holds an icon, a label and a
 * route path, and tapping an entry sends its path to the trade router. The view is built once, and
 * its setup calls run in a fixed order. initData creates mAdapter and wires the RecyclerView, so
 * setListeners must run after it because it registers the click listener on mAdapter.
 */
package com.jalvirex.android.hksc.module.order;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.base.RecyclerSpace;
import com.jalvirex.android.hksc.data.bean.OrderMainListBean;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.route.TKTradeRouter;

import java.util.ArrayList;
import java.util.List;

public class OrderMainFragment extends TradeBaseFragment {
    private View mView;
    private RecyclerView mRecyclerView;
    private OrderMainAdapter mAdapter;

    public static OrderMainFragment newInstance() {
        return new OrderMainFragment();
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The cached view keeps the adapter and the listener from being created again on later
        // calls.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_hksc_order_main, null);
            findViews(mView);
            initData();
            initViews();
            setListeners();
        }

        return mView;
    }

    @Override
    protected void findViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mAdapter = new OrderMainAdapter(_mActivity, getList());
        // With 4 columns, the six entries from getList fill one full row and a second row of 2.
        GridLayoutManager mManager = new GridLayoutManager(_mActivity, 4);
        mManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.trade_divide_line)));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's data list, which is the list built by getList.
                OrderMainListBean bean = mAdapter.getDataList().get(position);
                // Entries that are null or have an empty path are ignored, so tapping them does
                // nothing.
                if (null != bean && !TextUtils.isEmpty(bean.getUri())) {
                    // The path, including any query string such as "?index=1", is parsed into a
                    // Uri before routing.
                    TKTradeRouter.route("A", Uri.parse(bean.getUri()), null);
                }
            }
        });
    }

    /**
     * List order sets grid order. The three buysell entries differ only in their index query value
     * (0, 1 and 2).
     */
    private List<OrderMainListBean> getList() {
        List<OrderMainListBean> list = new ArrayList<>();
        list.add(new OrderMainListBean(R.drawable.hksc_buy_in, getResources().getString(R.string.hksc_buy_in), "/trade_hksc/order/buysell?index=0"));
        list.add(new OrderMainListBean(R.drawable.hksc_sell_out, getResources().getString(R.string.hksc_sell_out), "/trade_hksc/order/buysell?index=1"));
        list.add(new OrderMainListBean(R.drawable.hksc_sell_zero, getResources().getString(R.string.hksc_sell_zero), "/trade_hksc/order/buysell?index=2"));
        list.add(new OrderMainListBean(R.drawable.hksc_shares_declare, getResources().getString(R.string.hksc_voting_declaration), "/trade_hksc/order/voting"));
        list.add(new OrderMainListBean(R.drawable.hksc_corporate_action, getResources().getString(R.string.hksc_company_behavior), "/trade_hksc/order/compaynbehavior"));
        list.add(new OrderMainListBean(R.drawable.hksc_revocation, getResources().getString(R.string.hksc_revocation), "/trade_hksc/order/revocation"));
        return list;
    }
}
