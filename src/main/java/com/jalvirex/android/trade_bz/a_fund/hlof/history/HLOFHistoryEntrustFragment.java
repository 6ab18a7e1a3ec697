/*
 * Shows a date-bounded history of LOF entrust records in a pull-to-refresh list and acts as the
 * view half of the contract. onCreateView attaches the fragment to the presenter given to create,
 * finds its views, seeds the start and end date labels with last week and yesterday, and asks for
 * the list at once. The query runs again on the query button and on pull-down, and it always reads
 * the dates back from the two labels. The presenter answers through setQueryList, showToast and
 * the loading dialog methods, and onDestroyView detaches it.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.history;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

public class HLOFHistoryEntrustFragment extends AbsBaseFragment implements IHLOFHistoryEntrustContract.IView, View.OnClickListener,
        PullToRefreshBase.OnRefreshListener <ListView>
{
    private Activity                          mActivity;

    private PullToRefreshListView             lvRefreshList;

    private HLOFHistoryEntrustAdapter          mAdapter;
    private DatePickerSelect                  mDateSelect;
    private LinearLayout                      llSelectData;

    private TextView                          tvSetDataStart;
    private TextView                          tvSetDataEnd;
    private TextView                          tvQuery;
    private LinearLayout                      linSelectDataStart;
    private LinearLayout                      linSelectDataEnd;
    private LinearLayout                      llLoading;
    private LinearLayout                      llLoadingError;

    private IHLOFHistoryEntrustContract.IPresenter mPresenter;

    private LoadingDialog                     mLoadingDialog;

    /**
     * Factory that rejects a null presenter. The presenter must be stored before any view exists,
     * because onCreateView calls attachView on it without a null check.
     */
    public static HLOFHistoryEntrustFragment create(IHLOFHistoryEntrustContract.IPresenter presenter)
    {
        HLOFHistoryEntrustFragment mFragment = new HLOFHistoryEntrustFragment();
        if (presenter == null)
        {
            throw new IllegalArgumentException("ETF历史申购Fragment的Presenter不能为空");
        }
        mFragment.setPresenter(presenter);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View fragment = inflater.inflate(R.layout.fragment_fund_select_list, null);
        // Attaching happens before initData because initData sends the first query. The
        // presenter's callbacks drop any reply that arrives while no view is attached.
        mPresenter.attachView(this);
        findViews(fragment);
        initData();
        setListeners();
        return fragment;
    }

    protected void findViews(View fragment)
    {
        llSelectData = (LinearLayout) fragment.findViewById(R.id.ll_select_data);
        linSelectDataStart = (LinearLayout) fragment.findViewById(R.id.lin_select_data_start);
        tvSetDataStart = (TextView) fragment.findViewById(R.id.tv_set_data_start);
        linSelectDataEnd = (LinearLayout) fragment.findViewById(R.id.lin_select_data_end);
        tvSetDataEnd = (TextView) fragment.findViewById(R.id.tv_set_data_end);
        tvQuery = (TextView) fragment.findViewById(R.id.tv_query);
        llLoading = (LinearLayout) fragment.findViewById(R.id.ll_loading);
        llLoadingError = (LinearLayout) fragment.findViewById(R.id.ll_loading_error);
        lvRefreshList = (PullToRefreshListView) fragment.findViewById(R.id.lv_refresh_list);
        // The date filter row is forced visible for this screen.
        llSelectData.setVisibility(View.VISIBLE);
    }

    protected void initData()
    {
        // The picker and the adapter are built with mActivity, which is set in onAttach, so this
        // must run after the fragment is attached.
        mDateSelect = new DatePickerSelect(mActivity);
        mAdapter = new HLOFHistoryEntrustAdapter(mActivity);
        ListView mListView = lvRefreshList.getRefreshableView();
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        // The labels double as query state: getBeginTimt and getEndTimt read them back. The first
        // query therefore covers last week through yesterday.
        tvSetDataStart.setText(TradeUtils.getLastWeek());
        tvSetDataEnd.setText(TradeUtils.getYesterday());
        if (mPresenter != null)
        {
            mPresenter.queryList(getBeginTimt(), getEndTimt());
        }
    }

    protected void setListeners()
    {
        lvRefreshList.setOnRefreshListener(this);
        tvQuery.setOnClickListener(this);
        linSelectDataStart.setOnClickListener(this);
        linSelectDataEnd.setOnClickListener(this);
    }

    @Override
    public void setPresenter(IHLOFHistoryEntrustContract.IPresenter presenter)
    {
        mPresenter = presenter;
    }

    @Override
    public void showToast(final String info)
    {
        // Turns "<br/>" tags in server messages into newlines. Null or empty text shows nothing.
        if (!TextUtils.isEmpty(info))
        {
            String showInfo = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info)
    {
        if (!TextUtils.isEmpty(info))
        {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog()
    {
        // The loading dialog is created once and reused. Showing it again while it is already
        // visible is skipped, so overlapping queries don't stack dialogs.
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing())
        {
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog()
    {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
        {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaching stops pending request replies from reaching these views once they are
        // destroyed, because the presenter checks isViewAttached before each call.
        if (mPresenter != null)
            mPresenter.detachView();
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // mActivity is the context for toasts, dialogs, the adapter and the date picker, and it is
        // only set from this point on.
        mActivity = activity;
    }

    @Override
    public void setQueryList(List <LOFEntrustQueryBean> list)
    {
        // A null or empty list hides the list and shows the error panel, so an empty result never
        // appears as an empty list. In both cases the pull-to-refresh header is reset afterwards.
        if (list != null && list.size() > 0)
        {
            mAdapter.setLists(list).notifyDataSetChanged();
            showLoadingSuccess();
        }
        else
        {
            showLoadingError();
        }
        refreshComplete();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        // Only clicks for which ClickUtil.isRightClick returns true for the view id are handled.
        // All others are dropped.
        if (ClickUtil.isRightClick(id))
        {
            if (id == R.id.tv_query)
            {
                mPresenter.queryList(getBeginTimt(), getEndTimt());
            }
            else if (id == R.id.lin_select_data_start)
            {
                // The picker gets the label together with its current text. That label is also
                // what later queries read.
                mDateSelect.showDateDialog(tvSetDataStart, getBeginTimt());
            }
            else if (id == R.id.lin_select_data_end)
            {
                mDateSelect.showDateDialog(tvSetDataEnd, getEndTimt());
            }
        }
    }

    /**
     * Returns the start label's text, or "" before findViews has run. The string goes straight to
     * the request as the begin date; getEndTimt does the same for the end date.
     */
    private String getBeginTimt()
    {
        String result = "";
        if (tvSetDataStart != null)
            result = tvSetDataStart.getText().toString();
        return result;
    }

    private String getEndTimt()
    {
        String result = "";
        if (tvSetDataEnd != null)
            result = tvSetDataEnd.getText().toString();
        return result;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        if (mPresenter != null)
        {
            mPresenter.queryList(getBeginTimt(), getEndTimt());
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {

    }

    private void refreshComplete()
    {
        // Both directions are reset, because this runs after every list reply regardless of how
        // the query started. The header's update label gets the current time formatted as
        // HH:mm:ss.
        lvRefreshList.onPullDownRefreshComplete();
        lvRefreshList.onPullUpRefreshComplete();
        lvRefreshList.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    private void showLoadingError()
    {
        // The three panels are toggled together: error shows only the error panel, and
        // showLoadingSuccess shows only the list.
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        lvRefreshList.setVisibility(View.GONE);
    }

    private void showLoadingSuccess()
    {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        lvRefreshList.setVisibility(View.VISIBLE);
    }
}
