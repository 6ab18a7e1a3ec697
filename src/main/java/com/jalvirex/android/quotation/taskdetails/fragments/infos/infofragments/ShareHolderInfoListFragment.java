/*
 * Shows share-capital figures and a shareholder list for one stock, loaded through
 * ShareHolderInfoListFragmentPresenter. findViews binds four TextViews and the list. initObject
 * creates and subscribes the presenter and attaches ShareHolderAdapter, and initData starts the
 * request. The result reaches showData through showListData as a list whose first element holds
 * the capital beans and whose second holds the holder beans.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ShareHolderBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter.ShareHolderAdapter;
import com.jalvirex.android.quotation.views.ListViewInLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 股东
 */

public class ShareHolderInfoListFragment extends BaseStockInfoFragment implements LimitedInfoListContract.LimitedInfoListView {

    private TextView mTotalShareCapitalTv;
    private TextView mFlowATv;
    private TextView mNumberOfShareholdersTv;
    private TextView mPerCapitaHoldingsTv;
    private ListViewInLinearLayout mTenListInScrollView;

    /**
     * Service type for the request; it is 9 unless newInstance passes another value.
     */
    public int showType = 9;
    private ShareHolderInfoListFragmentPresenter presenter;
    private ShareHolderAdapter mAdapter;

    public static ShareHolderInfoListFragment newInstance(BasicStockBean bean, int showType) {
        ShareHolderInfoListFragment infoListFragment = new ShareHolderInfoListFragment();
        infoListFragment.basicStockBean = bean;
        infoListFragment.showType = showType;
        return infoListFragment;
    }

    @Override
    public void onDestroy() {
        // Once unsubscribed, the presenter's subscriber-checked callbacks stop delivering results
        // here.
        if(presenter != null ){
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_info_shareholder;
    }

    @Override
    protected void findViews() {
        mTotalShareCapitalTv = (TextView) findViewById(R.id.fragment_info_shareholder_total_share_capital);
        mFlowATv = (TextView) findViewById(R.id.fragment_info_shareholder_flow_a);
        mNumberOfShareholdersTv = (TextView) findViewById(R.id.fragment_info_shareholder_number_of_shareholders);
        mPerCapitaHoldingsTv = (TextView) findViewById(R.id.fragment_info_shareholder_per_capita_holdings);
        mTenListInScrollView = (ListViewInLinearLayout) findViewById(R.id.fragment_info_shareholder_ten_lv);
    }

    @Override
    public void initObject() {
        super.initObject();
        if (presenter == null) {
            presenter = new ShareHolderInfoListFragmentPresenter(this);
            presenter.subscriber(this);
        }
        presenter.init();
        if (mAdapter == null) {
            mAdapter = new ShareHolderAdapter(mActivity);
        }
        // findViews must have run before this line, since mTenListInScrollView is null until then.
        mTenListInScrollView .setAdapter(mAdapter);
    }

    @Override
    protected void initViews() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showData(Object objs) {
        super.showData(objs);
        // A null result, a result that is not a list, and an empty list are all ignored.
        if(!(objs instanceof ArrayList)) return;
        ArrayList list = (ArrayList)objs;
        if(list.size() <= 0) return;
        ArrayList<ShareHolderBean> tenBeans;
        // Index 0 must hold the capital beans and index 1 the holder beans. A one-element list
        // fills the capital views and then throws at list.get(1).
        ArrayList<ShareHolderBean> capitalBeans = (ArrayList<ShareHolderBean>) list.get(0);
        if (capitalBeans.size() > 0) {
            // Only the first capital bean is used. Share counts get the shares unit and the holder
            // count gets 户.
            ShareHolderBean bean = capitalBeans.get(0);
            mTotalShareCapitalTv.setText(NumberUtils.formatInfoData(bean.getTotalShareCapital()) + "股");
            mFlowATv.setText(NumberUtils.formatInfoData(bean.getFlowA()) + "股");
            mNumberOfShareholdersTv.setText(NumberUtils.formatInfoData(bean.getNumberOfShareholders()) + "户");
            mPerCapitaHoldingsTv.setText(NumberUtils.formatInfoData(bean.getPerCapitaHoldings())+ "股");
        }
        // The holder list is passed to the adapter even when the capital list was empty.
        tenBeans = (ArrayList<ShareHolderBean>) list.get(1);
        mAdapter.setDataList(tenBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // presenter is null until initObject runs, and in that case nothing is fetched.
        if (presenter != null) {
            presenter.getInfoData();
        }
    }

    @Override
    public void showListLoadingError() {

    }

    @Override
    public void showListLoadingFinish() {

    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void showListData(Object o) {
        // Results from the presenter's list request arrive here.
        showData(o);
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public String getStockMarket() {
        return mMarket;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public String getStockType() {
        return mType;
    }
}
