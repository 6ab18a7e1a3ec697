/*
 * Fragment for the more-actions screen that passes taps on four rows to the injected presenter and
 * opens the subscription query screen directly for a fifth row. The presenter must be set through
 * newInstance before the view is created, because initViews attaches this fragment to it and
 * onDestroyView detaches it. The view binding wires the click methods during findViews.
 */
package com.jalvirex.android.trade_offering.module.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_offering.module.more.subscription.OfferingSubscriptionActivity;

/**
 * 新股申购-更多
 */

public class OfferingMoreFragment extends TradeBaseFragment implements IOfferingMoreContract.IView {

    private IOfferingMoreContract.IPresenter     mPresenter;

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Order matters here: findViews binds the click handlers before initViews attaches the
        // presenter. initData and setListeners do nothing in this class.
        View view = inflater.inflate(R.layout.fragment_offering_more, container, false);
        initData();
        findViews(view);
        initViews();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in initViews and ends the presenter's link to this view.
        mPresenter.detachView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initViews() {
        mPresenter.attachView(this);
    }

    @OnClick(R.id.rl_more_abandon_buy_declare)
    public void onClickAbandonBuyDeclare() {
        mPresenter.startAbandonBuyDeclare();
    }

    @OnClick(R.id.rl_more_abandon_buy_declare_revocation)
    public void onClickAbandonBuyDeclareRevocation() {
        mPresenter.startAbandonBuyDeclareRevocation();
    }

    @OnClick(R.id.rl_more_query_payment_history)
    public void onClickQueryPaymentHistory() {
        mPresenter.startQueryPaymentHistory();
    }

    @OnClick(R.id.rl_more_query_subscribe_record)
    public void onClickQuerySubscribeRecord() {
        mPresenter.startQuerySubscribeRecord();
    }

    @OnClick(R.id.rl_query_subscription_info)
    public void onClickQuerySubscriptionInfo(){
        // This row bypasses the presenter. The new activity builds its own fragment and presenter.
        Intent intent = new Intent(_mActivity,OfferingSubscriptionActivity.class);
        _mActivity.startActivity(intent);
    }

    @Override
    public void setPresenter(IOfferingMoreContract.IPresenter iPresenter) {
        mPresenter = iPresenter;
    }

    /**
     * The presenter is stored before the fragment is returned, and memo becomes the fragment's
     * name through setName.
     */
    public static OfferingMoreFragment newInstance(IOfferingMoreContract.IPresenter iPresenter,String memo) {
        OfferingMoreFragment fragment = new OfferingMoreFragment();
        fragment.setPresenter(iPresenter);
        fragment.setName(memo);
        return fragment;
    }

}
