/*
 * Supplies a bare test screen: the base fragment inflates tc_fragment_test and every setup hook
 * the base class defines is left empty.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;

public class TestFragment extends TradeBaseFragment {


    @Override
    protected View createRabbetFragmentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Passing false inflates against the parent's layout params without attaching, which lets
        // the base class add the view itself.
        return layoutInflater.inflate(R.layout.tc_fragment_test, viewGroup, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initViews() {

    }
}
