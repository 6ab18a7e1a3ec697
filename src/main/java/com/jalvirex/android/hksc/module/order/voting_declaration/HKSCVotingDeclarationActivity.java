/*
 * Hosts the voting declaration screen. It places HKSCVotingDeclarationFragment in fl_container,
 * passes the launch Intent extras as its arguments, and gives it a new
 * HKSCVotingDeclarationPresenter.
 */
package com.jalvirex.android.hksc.module.order.voting_declaration;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 功能描述: 港股通-投票申报-界面Activity
 */
@Route(path = "/trade_hksc/order/voting")
public class HKSCVotingDeclarationActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hksc_activity_voting_declaration);
        initData();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // An existing fragment in the container is reused, and a new one is built only when none
        // is found.
        HKSCVotingDeclarationFragment fragment = (HKSCVotingDeclarationFragment) fm.findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = HKSCVotingDeclarationFragment.newInstance(getIntent().getExtras());
        }

        // The presenter must be set before the fragment creates its view, because
        // createRabbetFragmentView calls attachView on it; a reused fragment also gets a fresh
        // presenter here.
        HKSCVotingDeclarationPresenter presenter = new HKSCVotingDeclarationPresenter();
        fragment.setPresenter(presenter);

        if (!fragment.isAdded()) {
            fm.beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void initViews() {
    }
}
