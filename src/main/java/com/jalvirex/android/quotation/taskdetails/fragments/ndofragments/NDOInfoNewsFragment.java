/*
 * Shows the NDO news tab layout and answers the child-view getters with the stock code, market and
 * type taken from its arguments. Only initObject does any work here; the presenter, data and
 * lifecycle hooks other than the base pause do nothing.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.os.Bundle;

import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.tk_hq_quotation.R;

public class NDOInfoNewsFragment extends BaseTkHqFragment implements INDOInfoTaskContract.INDOInfoChildView {

    private String mName;
    private String mMarket;
    private String mCode;
    private String mType;

    public static NDOInfoNewsFragment newInstance(Bundle arg) {
        NDOInfoNewsFragment instance = new NDOInfoNewsFragment();
        instance.setArguments(arg);
        return instance;
    }
    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_hq_ndo_info_news_layout;
    }

    /**
     * The presenter passed in is not kept, so nothing in this view calls a presenter.
     */
    @Override
    public void setPresenter(INDOInfoTaskContract.INDOInfoChildPresenter presenter) {

    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Needs the bundle set by newInstance, because getArguments() is null otherwise; a field stays
     * null when its key is absent from the bundle.
     */
    @Override
    public void initObject() {
         mName = getArguments().getString("stockName");
         mMarket = getArguments().getString("stockMarket");
         mCode = getArguments().getString("stockCode");
         mType = getArguments().getString("stockType");
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void fragmentOnResume() {

    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getMarket() {
        return mMarket;
    }

    @Override
    public String getType() {
        return mType;
    }
}
