/*
 * Builds the query screen's view from the tnb_fragment_query layout and keeps the presenter handed
 * to it by newInstance. View creation calls the base class's four setup hooks in a fixed order.
 * All four hooks are empty here, so the returned view is the inflated layout as it stands.
 */
package com.jalvirex.android.trade_newbond.module.query;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;

public class NewBondQueryFragment extends TradeBaseFragment implements NewBondQueryContract.IView {


    private NewBondQueryContract.IPresenter mPresenter;

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here; attaching the view is left to
        // whoever receives this method's return value.
        View rabbetView = inflater.inflate(R.layout.tnb_fragment_query, null);
        // The order matters once the hooks have bodies: findViews must run before initViews and
        // setListeners so that the views those steps touch already exist.
        initData();
        findViews(rabbetView);
        initViews();
        setListeners();
        return rabbetView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void findViews(View rootView) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(NewBondQueryContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Sets the presenter through setPresenter and the name before returning, so callers need no
     * further setup calls on the new fragment.
     */
    public static NewBondQueryFragment newInstance(NewBondQueryContract.IPresenter presenter, String name) {
        NewBondQueryFragment fragment = new NewBondQueryFragment();
        fragment.setPresenter(presenter);
        fragment.setName(name);
        return fragment;
    }
}
