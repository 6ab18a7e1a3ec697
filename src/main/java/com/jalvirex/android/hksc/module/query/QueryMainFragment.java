/*
 * Builds the main query menu: a fixed list of entries, separators and spacers is shown through
 * QueryMainAdapter in a RecyclerView, and tapping an entry opens the Activity it names. The view
 * is inflated once and cached in mView. findViews must run before initData, which uses the
 * RecyclerView, and initData must run before setListeners, which uses the adapter. An entry's
 * index is passed to the started Activity as the fragmentPageIndex extra.
 */
package com.jalvirex.android.hksc.module.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.QueryMainListBean;
import com.jalvirex.android.hksc.module.query.corporate_action_trust.CorporateActionTrustQueryActivity;
import com.jalvirex.android.hksc.module.query.delivery_order.DeliveryOrderQueryActivity;
import com.jalvirex.android.hksc.module.query.exchange_rate.ExchangeRateQueryActivity;
import com.jalvirex.android.hksc.module.query.fund_detail.FundDetailQueryActivity;
import com.jalvirex.android.hksc.module.query.fund_stock.FundStockQueryActivity;
import com.jalvirex.android.hksc.module.query.group_exes.GroupExesQueryActivity;
import com.jalvirex.android.hksc.module.query.history.HistoryQueryActivity;
import com.jalvirex.android.hksc.module.query.limit.LimitQueryActivity;
import com.jalvirex.android.hksc.module.query.price_gap.PriceGapQueryActivity;
import com.jalvirex.android.hksc.module.query.statement.StatementQueryActivity;
import com.jalvirex.android.hksc.module.query.today.TodayQueryActivity;
import com.jalvirex.android.hksc.module.query.trade_calendar.TradeCalendarQueryActivity;
import com.jalvirex.android.hksc.module.query.underlying_security.UnderlyingSecurityQueryActivity;
import com.jalvirex.android.hksc.module.query.voting_trust.VotingTrustQueryActivity;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class QueryMainFragment extends TradeBaseFragment {

    private QueryMainAdapter mAdapter;
    private RecyclerView mRecycleView;
    private View mView;

    public static QueryMainFragment newInstance() {
        return new QueryMainFragment();
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls reuse the cached view, so the adapter and the click listener are set up only
        // once per fragment instance.
        if (mView == null) {
            // Inflated with a null root, so the layout's root layout params are not resolved
            // against any parent here.
            mView = inflater.inflate(R.layout.fragment_hksc_query_main, null);
            findViews(mView);
            initData();
            initViews();
            setListeners();
        }
        return mView;
    }

    @Override
    protected void findViews(View view) {
        mRecycleView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // getList reads string resources through getResources, so this needs the fragment attached
        // to its context.
        mAdapter = new QueryMainAdapter(_mActivity, getList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the adapter's data list directly: position 0 is the top spacer,
                // position 1 is today's entrusts with index 0, and position 3 is today's business
                // with index 1.
                QueryMainListBean queryMainListBean = mAdapter.getDataList().get(position);
                // Separator and spacer rows (types 2 and 3) ignore taps.
                if (1 != queryMainListBean.getType()) {
                    return;
                }
                // An entry without a target Activity cannot be opened.
                if (queryMainListBean.getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(_mActivity, queryMainListBean.getActivity());
                // TodayQueryActivity and HistoryQueryActivity are each opened with index 0 or 1,
                // depending on the entry tapped; entries built without an index pass whatever
                // getIndex returns for them.
                intent.putExtra("fragmentPageIndex", queryMainListBean.getIndex());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds 32 rows: 16 type-1 entries, 14 type-2 separators between neighbouring entries, and 2
     * type-3 spacers, one at position 0 and one at position 8 that splits the today and history
     * group from the rest.
     */
    private List<QueryMainListBean> getList() {
        List<QueryMainListBean> list = new ArrayList<>();
        // The order of rows here is the on-screen order, and click positions index straight into
        // it, so inserting a row shifts every later position.
        list.add(new QueryMainListBean(3));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_today_entrust), TodayQueryActivity.class, 0));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_today_business), TodayQueryActivity.class, 1));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_history_entrust), HistoryQueryActivity.class, 0));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_history_business), HistoryQueryActivity.class, 1));
        list.add(new QueryMainListBean(3));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_fund_stock_query), FundStockQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_underlying_security_query), UnderlyingSecurityQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_fund_detail_query), FundDetailQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_group_exes_query), GroupExesQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_price_gap_query), PriceGapQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_exchange_rate_query), ExchangeRateQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_limit_query), LimitQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_voting_trust_query), VotingTrustQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_corporate_action_trust_query), CorporateActionTrustQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_statement_query), StatementQueryActivity.class));
        list.add(new QueryMainListBean(2));
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_delivery_order_query), DeliveryOrderQueryActivity.class));
        list.add(new QueryMainListBean(2));
        // The trade calendar is the only entry outside the today and history group that is given
        // an index, here 1.
        list.add(new QueryMainListBean(1, getResources().getString(R.string.hksc_trade_calendar), TradeCalendarQueryActivity.class, 1));
        return list;
    }
}
