/*
 * Displays one stock's company profile and a separate FHPS list, both loaded through
 * ProFileInfoListFragmentPresenter. findViews binds the profile panel's views. initObject creates
 * and subscribes the presenter and attaches FHPSAdapter, and initData asks the presenter to fetch.
 * The presenter sends the profile result to showListData, which forwards to showData. It sends the
 * FHPS result straight to showFhpsData or showFhpsNoDataView. Each request's market, code, type
 * and showType come from this fragment's getters, which read inherited fields.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.BaseStockInfoFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.FHPSBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.ProfileBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.adapter.FHPSAdapter;
import com.jalvirex.android.quotation.views.ListViewInLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 简介
 */

public class ProFileInfoListFragment extends BaseStockInfoFragment implements LimitedInfoListContract.LimitedInfoListView {

    private TextView mHkCompanyNameTv;
    private TextView mHkEachSharesTv;
    private TextView mHkIssPriceTv;
    private TextView mHkMainBussinessTv;
    private TextView mHkMarketTimeTv;
    private TextView mHkShareHolderTv;

    private TextView mCompanyNameTv;
    private TextView mMarketTimeTv;
    private TextView mIssuePriceTv;
    private TextView mIssuevolTv;
    private TextView mStateTv;
    private TextView mOnelevelNameTv;
    private TextView mMainBussinessTv;
    private TextView mCompanyProfileTv;
    /**
     * Profile panel; initViews makes it visible and hides mHkProfileLl.
     */
    private View mProfileLl;
    private View mHkProfileLl;
    private ListViewInLinearLayout mFHPSLv;

    private LinearLayout mFHPSll;
    private View mFHPNoData;
    private ProFileInfoListFragmentPresenter presenter;

    /**
     * Service type sent with the profile request through getShowType; it is 7 unless newInstance
     * passes another value.
     */
    public int showType = 7;
    private FHPSAdapter mFHPSAdapter;

    /**
     * Both values are stored only in fields, not in an arguments Bundle, so a fragment rebuilt by
     * the system through the default constructor gets the defaults.
     */
    public static ProFileInfoListFragment newInstance(BasicStockBean bean, int showType) {
        ProFileInfoListFragment infoListFragment = new ProFileInfoListFragment();
        infoListFragment.basicStockBean = bean;
        infoListFragment.showType = showType;
        return infoListFragment;
    }

    @Override
    public void onDestroy() {
        // After unsubscribing, the presenter's list callbacks, which check hasViewSubscribers,
        // stop delivering results to this fragment.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_profile_info_list_layout;
    }

    @Override
    protected void findViews() {
        initProfile();
    }

    @Override
    public void initObject() {
        super.initObject();
        // The presenter is created once; later calls reuse it and only rerun init, which rebuilds
        // the service if release cleared it.
        if (presenter == null) {
            presenter = new ProFileInfoListFragmentPresenter(this);
            presenter.subscriber(this);
        }
        presenter.init();
        if (mFHPSAdapter == null) {
            mFHPSAdapter = new FHPSAdapter(mActivity);
        }
        // findViews must have run before this line, since mFHPSLv is null until then.
        mFHPSLv.setAdapter(mFHPSAdapter);
    }

    @Override
    protected void initViews() {
        mProfileLl.setVisibility(View.VISIBLE);
        mHkProfileLl.setVisibility(View.GONE);
    }

    private void initProfile() {
        mProfileLl = findViewById(R.id.vs_info_profile);
        mHkProfileLl = findViewById(R.id.vs_info_hk_profile);

        mCompanyNameTv = (TextView) findViewById(R.id.fragment_info_profile_company_name);
        mMarketTimeTv = (TextView) findViewById(R.id.fragment_info_profile_time_to_market);
        mIssuePriceTv = (TextView) findViewById(R.id.fragment_info_issueprice);
        mIssuevolTv = (TextView) findViewById(R.id.fragment_info_issuevol);
        mStateTv = (TextView) findViewById(R.id.fragment_info_state);
        mOnelevelNameTv = (TextView) findViewById(R.id.fragment_info_onelevel_name);
        mMainBussinessTv = (TextView) findViewById(R.id.fragment_info_main_business);
        mCompanyProfileTv = (TextView) findViewById(R.id.fragment_info_company_profile);
        mFHPSll = (LinearLayout) findViewById(R.id.ll_fhps);
        mFHPNoData = findViewById(R.id.fragment_info_profile_fh_no_data);
        mFHPSLv = (ListViewInLinearLayout) findViewById(R.id.lv_fhps);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showData(Object objs) {
        super.showData(objs);
        // A null or empty result leaves the views as they are; an object that is not an ArrayList
        // would throw on this cast.
        if (objs == null || ((ArrayList) objs).size() == 0) return;
        ArrayList<ProfileBean> beans = (ArrayList<ProfileBean>) objs;
        // Only the first bean is shown; any further entries are ignored.
        ProfileBean bean = beans.get(0);

        // Each field is set only when its value is non-empty, so a blank value keeps the text
        // already shown instead of clearing it.
        if (!TextUtils.isEmpty(bean.getCompany_name())) {
            mCompanyNameTv.setText(bean.getCompany_name());
        }
        if (!TextUtils.isEmpty(bean.getList_date())) {
            mMarketTimeTv.setText(bean.getList_date());
        }
        if (!TextUtils.isEmpty(bean.getIssue_price())) {
            // Price precision follows the inherited mTypeInt.
            mIssuePriceTv.setText(NumberUtils.format(bean.getIssue_price(), mTypeInt));
        }
        if (!TextUtils.isEmpty(bean.getIssuevol())) {
            // Appends the Chinese unit for shares to the formatted issue volume.
            mIssuevolTv.setText(NumberUtils.formatToChinese(bean.getIssuevol(), 2, true) + "股");
        }
        if (!TextUtils.isEmpty(bean.getState())) {
            mStateTv.setText(bean.getState());
        }
        if (!TextUtils.isEmpty(bean.getOnelevel_name())) {
            mOnelevelNameTv.setText(bean.getOnelevel_name());
        }
        if (!TextUtils.isEmpty(bean.getBusinessMajor())) {
            mMainBussinessTv.setText(bean.getBusinessMajor());
        }
        if (!TextUtils.isEmpty(bean.getCompany_text())) {
            mCompanyProfileTv.setText(bean.getCompany_text());
        }
    }

    public void showFhpsData(Object objs) {
        try {
            // The element type is not checked here; an object that is not an ArrayList throws, and
            // the catch then shows the no-data view.
            ArrayList<FHPSBean> beans = (ArrayList<FHPSBean>) objs;
            if (beans == null || beans.size() == 0) {
                showFhpsNoDataView(true);
            } else {
                showFhpsNoDataView(false);
                // An exception here, such as a null adapter before initObject has run, is also
                // caught and falls back to the no-data view.
                mFHPSAdapter.setDataList(beans);
                mFHPSAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showFhpsNoDataView(true);
        }
    }

    public void showFhpsNoDataView(boolean isVisible) {
        if (mFHPNoData != null) {
            // The no-data view and the list are always toggled opposite each other; the null
            // checks let this run before findViews.
            mFHPNoData.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (mFHPSLv != null) {
            mFHPSLv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // presenter is null until initObject runs, and in that case nothing is requested.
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

    /**
     * Profile results from the presenter's list request arrive here.
     */
    @Override
    public void showListData(Object o) {
        showData(o);
    }

    @Override
    public int getShowType() {
        return showType;
    }

    /**
     * mMarket, mCode and mType come from the base class and are copied into each request's
     * InfoParam.
     */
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
