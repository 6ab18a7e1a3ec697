/*
 * Shows a menu of five rows; four forward their clicks to a NewBondMoreContract.IPresenter and the
 * fifth opens NewBondSubscriptionActivity directly. The presenter is either handed in through
 * newInstance or built lazily in initViews, attached to this view there and detached in
 * onDestroyView. View creation runs initData, findViews, initViews and setListeners in that order,
 * so the click bindings and the presenter are both in place before the inflated view is returned.
 */
package com.jalvirex.android.trade_newbond.module.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirex.android.R;
import com.jalvirex.android.R2;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_newbond.module.more.subscription.NewBondSubscriptionActivity;

/**
 * 管理功能
 */
public class NewBondMoreFragment extends TradeBaseFragment implements NewBondMoreContract.IView {
    /**
     * Assigned by setPresenter or lazily in initViews; the click handlers and onDestroyView
     * dereference it directly, relying on initViews having run.
     */
    private NewBondMoreContract.IPresenter mPresenter;

    @Nullable @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tnb_fragment_more, container, false);
        initData();
        findViews(view);
        initViews();
        setListeners();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Undoes the attachView made in initViews once the fragment's view is gone.
        mPresenter.detachView();
    }

    @Override protected void initData() {

    }

    @Override protected void setListeners() {

    }

    @Override protected void findViews(View parent) {
        ButterKnife.bind(this, parent);
    }

    @Override protected void initViews() {
        // A presenter passed in through newInstance is kept; only a fragment built without one
        // gets a NewBondMorePresenter tied to the host activity.
        if (mPresenter == null) mPresenter = new NewBondMorePresenter(_mActivity);
        mPresenter.attachView(this);
    }

    @OnClick(R2.id.rl_more_abandon_buy_declare)
    public void onClickAbandonBuyDeclare(){
        mPresenter.startAbandonBuyDeclare();
    }

    @OnClick(R2.id.rl_more_abandon_buy_declare_revocation)
    public void onClickAbandonBuyDeclareRevocation(){
        mPresenter.startAbandonBuyDeclareRevocation();
    }

    @OnClick(R2.id.rl_more_query_payment_history)
    public void onClickQueryPaymentHistory(){
        mPresenter.startQueryPaymentHistory();
    }

    @OnClick(R2.id.rl_more_query_subscribe_record)
    public void onClickQuerySubscribeRecord(){
        mPresenter.startQuerySubscribeRecord();
    }

    @OnClick(R2.id.rl_query_subscription_info)
    public void onClickQuerySubscriptionInfo(){
        // This row bypasses the presenter and starts the subscription query screen straight from
        // the host activity.
        Intent intent = new Intent(_mActivity, NewBondSubscriptionActivity.class);
        _mActivity.startActivity(intent);
    }


    @Override public void setPresenter(NewBondMoreContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Stores the presenter and display name before the fragment is attached; initViews later
     * attaches the stored presenter to this view.
     */
    public static NewBondMoreFragment newInstance(NewBondMoreContract.IPresenter presenter, String name){
        NewBondMoreFragment moreFragment = new NewBondMoreFragment();
        moreFragment.setPresenter(presenter);
        moreFragment.setName(name);
        return moreFragment;
    }
}
