/*
 * Shows a menu of query entries and routes each tapped row either to the shared STOnClickEventImp
 * click-event handler or to one of four query activities. createRabbetFragmentView inflates the
 * layout once and caches it in rootView, then runs findViews, initData, initViews and setListeners
 * in that order. Click listeners are attached in findViews, not setListeners, and every row uses
 * this fragment's onClick, which picks the action by view id.
 */
package com.jalvirex.android.trade_stock_transfer.module.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_stock_transfer.module.query.appropriateness.AppropriatenessTypeActivity;
import com.jalvirex.android.trade_stock_transfer.module.query.delivery.DeliveryQueryActivity;
import com.jalvirex.android.trade_stock_transfer.module.query.limit_detail.LimitDetailActivity;
import com.jalvirex.android.trade_stock_transfer.module.query.stock_account.StockAccountQueryActivity;
import com.jalvirex.android.trade_stock_transfer.proxy.STOnClickEventImp;

public class STQueryFragment extends TradeBaseFragment implements View.OnClickListener {

    /**
     * Inflated layout kept for the fragment's lifetime, so later view creations reuse it instead
     * of inflating again.
     */
    View rootView;

    public static STQueryFragment newInstance() {
        STQueryFragment fragment = new STQueryFragment();
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflate only on the first call; attachToRoot is false because the returned view is
        // attached by the framework, not by the inflater.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.st_query_fragment,viewGroup,false);
        }

        // Runs on every call, even when rootView is reused, so listeners are set again on the same
        // views; setOnClickListener replaces the earlier listener, so no duplicates build up.
        findViews(rootView);
        initData();
        initViews();
        setListeners();
        return rootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        // findViewById's result is used directly, so each of these eleven ids must exist in
        // st_query_fragment, or a NullPointerException is thrown here.
        view.findViewById(R.id.tv_trans_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sale).setOnClickListener(this);
        view.findViewById(R.id.tv_history_entrust).setOnClickListener(this);
        view.findViewById(R.id.tv_history_deal).setOnClickListener(this);
        view.findViewById(R.id.tv_appro_type).setOnClickListener(this);
        view.findViewById(R.id.tv_delivery).setOnClickListener(this);
        view.findViewById(R.id.tv_limit_detail).setOnClickListener(this);
        view.findViewById(R.id.tv_stock_account).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sub_priority).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_trade_priority).setOnClickListener(this);
        view.findViewById(R.id.tv_hq_query).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        // Paired rows share one handler method and differ only in its argument: todayEntrust gets
        // 0 or 1, historyEntrust 0 or 1, and preferredSubQuery "declare" or "deal". An id not
        // matched below does nothing.
        if (v.getId() == R.id.tv_trans_buy) {
            STOnClickEventImp.getOnClickEvent().todayEntrust(0);
        } else if (v.getId() == R.id.tv_trans_sale) {
            STOnClickEventImp.getOnClickEvent().todayEntrust(1);

        } else if (v.getId() == R.id.tv_history_entrust) {
            STOnClickEventImp.getOnClickEvent().historyEntrust(0);

        } else if (v.getId() == R.id.tv_history_deal) {
            STOnClickEventImp.getOnClickEvent().historyEntrust(1);

        } else if (v.getId() == R.id.tv_delivery) {
            // _mActivity, inherited from the base fragment, is the Context that starts the
            // activity.
            startActivity(new Intent(_mActivity, DeliveryQueryActivity.class));

        } else if (v.getId() == R.id.tv_appro_type) {
            startActivity(new Intent(_mActivity, AppropriatenessTypeActivity.class));

        } else if (v.getId() == R.id.tv_limit_detail) {
            startActivity(new Intent(_mActivity, LimitDetailActivity.class));

        } else if (v.getId() == R.id.tv_stock_account) {
            startActivity(new Intent(_mActivity, StockAccountQueryActivity.class));

        } else if (v.getId() == R.id.tv_trans_sub_priority) {
            STOnClickEventImp.getOnClickEvent().preferredSubQuery("declare");

        } else if (v.getId() == R.id.tv_trans_trade_priority) {
            STOnClickEventImp.getOnClickEvent().preferredSubQuery("deal");

        } else if (v.getId() == R.id.tv_hq_query) {
            // The only entry here whose handler call takes no argument.
            STOnClickEventImp.getOnClickEvent().limitPriceQuotationQuery();
        }
    }
}
