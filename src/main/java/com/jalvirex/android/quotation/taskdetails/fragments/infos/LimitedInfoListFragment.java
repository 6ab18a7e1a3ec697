/*
 * Fragment showing a short list of news, reports or announcements for one stock, chosen by
 * showType. initObject creates and subscribes the presenter and builds the adapter, and initData
 * asks the presenter for data. The presenter answers through showListData or showListLoadingError,
 * which switch between list, loading and error layouts. The "more" link opens InfoListMoreActivity
 * with the same stock and category, and onDestroy and fragmentOnRelease detach and release the
 * presenter.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.taskdetails.activitys.info.InfoListMoreActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.info.adapter.InfoListAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.InfoBean;
import com.jalvirex.android.quotation.views.ListViewInLinearLayout;
import com.jalvirex.android.tk_hq_quotation.R;

import java.util.ArrayList;

/**
 * 说明：精简版本资讯数据 ：新闻 研报 公告
 */
public class LimitedInfoListFragment extends BaseStockInfoFragment
        implements LimitedInfoListContract.LimitedInfoListView,View.OnClickListener {
    private LimitedInfoListFragmentPresenter presenter;

    private ListViewInLinearLayout listInScrollView;
    private LinearLayout           mLimitMoreTv;
    private LinearLayout           mLoadingLl;
    private LinearLayout           mLoadingError;
    private InfoListAdapter        mInfoListAdapter;

    /**
     * Selects the category: 1 is news, 3 is reports and 5 is announcements, both in getTypeTitle
     * and in the extras that onClick sends.
     */
    public int showType = 1;

    /**
     * basicStockBean is an inherited field, set here directly along with showType.
     */
    public static LimitedInfoListFragment newInstance(BasicStockBean basicStockBean, int showType) {
        LimitedInfoListFragment infoListFragment = new LimitedInfoListFragment();
        infoListFragment.basicStockBean = basicStockBean;
        infoListFragment.showType = showType;
        return infoListFragment;
    }
    /**
     * For example, showType 3 gives "研报", while any unmapped value such as 2 falls through to
     * "个股资讯".
     */
    private String getTypeTitle() {
        return (showType == 1) ? "新闻" :
                (showType == 5) ? "公告" :
                        (showType == 3) ? "研报" : "个股资讯";
    }

    @Override public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    /**
     * After unsubscribing, the presenter's hasViewSubscribers checks fail, so late callbacks no
     * longer reach this fragment.
     */
    @Override public void onDestroy() {
        if (presenter != null) {
            presenter.unSubscribe();
        }
        super.onDestroy();
    }

    @Override public void onCurrentPageLoading(int curPosition) {

    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public int obtainLayoutId() {
        return R.layout.fragment_limit_info_list_layout;
    }

    @Override protected void findViews() {
        listInScrollView = (ListViewInLinearLayout) this.findViewById(R.id.fragment_limit_info_lv);
        mLimitMoreTv = (LinearLayout)this.findViewById(R.id.fragment_limit_info_more_list);
        mLoadingLl = (LinearLayout)this.findViewById(R.id.fragment_limit_info_list_loading);
        mLoadingError = (LinearLayout)this.findViewById(R.id.fragment_limit_info_list_loading_error);
    }

    /**
     * The presenter is created and subscribed only once, and before init, so that getInfoData
     * finds a view; the adapter is also built once, with summaries turned off.
     */
    @Override public void initObject() {
        super.initObject();
        if (presenter == null) {
            presenter = new LimitedInfoListFragmentPresenter();
            presenter.subscriber(this);
        }
        presenter.init();
        if (mInfoListAdapter == null) {
            mInfoListAdapter =  new InfoListAdapter(mActivity,false);
            mInfoListAdapter.setNeedSummary(false);
        }
    }

    /**
     * 只展示数据
     */
    @Override public void showData(Object obj) {
        super.showData(obj);
        // A null or empty result is shown as the error state; the object is cast unchecked to a
        // list of InfoBean.
        if (obj == null || ((ArrayList<InfoBean>) obj).size() == 0) {
            showListLoadingError();
            return;
        }
        ArrayList<InfoBean> list = (ArrayList<InfoBean>) obj;
        // The "more" link shows only when a full page came back: with a page size of 5, four items
        // hide it and five show it.
        if(list.size() < presenter.getPageSize()) {
            mLimitMoreTv.setVisibility(View.GONE);
        } else {
            mLimitMoreTv.setVisibility(View.VISIBLE);
        }
        // Without an adapter the data cannot be shown, so the error state is used instead.
        if(mInfoListAdapter != null) {
            mInfoListAdapter.setList(list);
            mInfoListAdapter.setServiceType(this.showType);
            mInfoListAdapter.notifyDataSetChanged();
            showListLoadingFinish();
        } else {
            showListLoadingError();
        }
    }

    @Override protected void setListeners() {
        mLimitMoreTv.setOnClickListener(this);
    }

    /**
     * Extras carry market, code, serviceType and queryFlag 2; title and catalogId follow the
     * presenter's mapping (1 gives "4", 3 gives "6", 5 gives "2"), and any other show type sends
     * neither extra.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.fragment_limit_info_more_list) {
            int infoListServiceType = this.showType;
            Intent intent = new Intent(mActivity, InfoListMoreActivity.class);
            intent.putExtra("stockMarket",getStockMarket());
            intent.putExtra("stockCode",getStockCode());
            intent.putExtra("serviceType", infoListServiceType);
            intent.putExtra("queryFlag",2);
            if (infoListServiceType == 1) {
                intent.putExtra("title",getName()+"-新闻");
                intent.putExtra("catalogId","4");//新闻为4
            } else if (infoListServiceType == 3) {
                intent.putExtra("title",getName()+"-研报");
                intent.putExtra("catalogId","6");//研报为6
            } else if (infoListServiceType == 5) {
                intent.putExtra("title",getName()+"-公告");
                intent.putExtra("catalogId","2");//公告为2
            }
            // mActivity.startActivity is called with FLAG_ACTIVITY_NEW_TASK set on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Skipped when initObject has not yet created the presenter.
     */
    @Override protected void initData() {
        if (presenter != null) {
            presenter.getInfoData();
        }
    }

    /**
     * The adapter comes from initObject; the divider is removed before it is attached.
     */
    @Override protected void initViews() {
        if (listInScrollView != null) {
            listInScrollView.setDivider(null);
            listInScrollView.setAdapter(mInfoListAdapter);
        }
    }

    /**
     * Hides the list, the loading layout and the "more" link, leaving only the error layout
     * visible.
     */
    @Override public void showListLoadingError() {
        mLoadingLl.setVisibility(View.GONE);
        listInScrollView.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.VISIBLE);
        mLimitMoreTv.setVisibility(View.GONE);
    }

    /**
     * Leaves the "more" link as showData last set it.
     */
    @Override public void showListLoadingFinish() {
        listInScrollView.setVisibility(View.VISIBLE);
        mLoadingLl.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.GONE);
    }

    /**
     * Clears the presenter's service and parameter, so getInfoData does nothing until init runs
     * again.
     */
    @Override public void fragmentOnRelease() {
        super.fragmentOnRelease();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override public void showListData(Object o) {
        showData(o);
    }

    @Override public int getShowType() {
        return this.showType;
    }

    /**
     * The market, code and type come from fields inherited from BaseStockInfoFragment.
     */
    @Override public String getStockMarket() {
        return mMarket;
    }

    @Override public String getStockCode() {
        return mCode;
    }

    @Override public String getStockType() {
        return mType;
    }
}
