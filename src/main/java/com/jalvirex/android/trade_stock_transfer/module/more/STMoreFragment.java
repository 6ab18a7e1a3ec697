/*
 * Shows a panel of extra stock-transfer actions. Nine buttons in the inflated layout all send
 * their clicks to onClick. onClick either opens the public issue screen itself or hands the choice
 * to the click-event object returned by STOnClickEventImp.getOnClickEvent(). The layout is
 * inflated once and kept in mRootView, so a recreated view reuses the same tree and only needs its
 * listeners attached again.
 */
package com.jalvirex.android.trade_stock_transfer.module.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.main.PubIssueMainActivity;
import com.jalvirex.android.trade_stock_transfer.proxy.STOnClickEventImp;

public class STMoreFragment extends TradeBaseFragment implements View.OnClickListener {

    /**
     * Cached root, so later view creation returns the same inflated tree instead of inflating
     * again.
     */
    private View mRootView;

    public static STMoreFragment newInstance() {
        STMoreFragment fragment = new STMoreFragment();
        return fragment;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates. Later calls still run the find, init and listener steps
        // below on the cached view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.st_more_fragment, container, false);
        }
        findViews(mRootView);
        initData();
        initViews();
        setListeners();
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        // Listeners are attached here rather than in setListeners, so every button is wired
        // whenever findViews runs. Setting the same listener again just replaces it.
        view.findViewById(R.id.tv_trans_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sale).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_trade_pub_issue).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sub_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sub_sale).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_trade_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_trade_sale).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sure_buy).setOnClickListener(this);
        view.findViewById(R.id.tv_trans_sure_sale).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        // Resource ids are not constants in a library module, so no switch here
        int viewId = v.getId();
        // Each buy/sale pair calls the same handler method and differs only in the int passed.
        // Protocol gets 2 for buy and 3 for sale; the other three handlers get 0 for buy and 1 for
        // sale.
        if (viewId == R.id.tv_trans_buy) {
            STOnClickEventImp.getOnClickEvent().protocol(2);
        } else if (viewId == R.id.tv_trans_sale) {
            STOnClickEventImp.getOnClickEvent().protocol(3);
        } else if (viewId == R.id.tv_trans_trade_pub_issue) {
            // This is the one button handled locally: it starts PubIssueMainActivity from the host
            // activity instead of going through the click-event object.
            startActivity(new Intent(_mActivity, PubIssueMainActivity.class));
        } else if (viewId == R.id.tv_trans_sub_buy) {
            STOnClickEventImp.getOnClickEvent().pricePurchase(0);
        } else if (viewId == R.id.tv_trans_sub_sale) {
            STOnClickEventImp.getOnClickEvent().pricePurchase(1);
        } else if (viewId == R.id.tv_trans_trade_buy) {
            STOnClickEventImp.getOnClickEvent().confirmTrade(0);
        } else if (viewId == R.id.tv_trans_trade_sale) {
            STOnClickEventImp.getOnClickEvent().confirmTrade(1);
        } else if (viewId == R.id.tv_trans_sure_buy) {
            STOnClickEventImp.getOnClickEvent().sureConfirm(0);
        } else if (viewId == R.id.tv_trans_sure_sale) {
            STOnClickEventImp.getOnClickEvent().sureConfirm(1);
        }
    }

}
