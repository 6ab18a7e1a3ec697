/*
 * Shows past ETF entrusts for a chosen date range. The fragment is built through create with a
 * presenter and attaches itself in onCreateView. It then fills the two date fields with defaults
 * and fires a first query. The presenter later calls setQueryList, which switches between the list
 * and the error panel and ends any pull-to-refresh. The query button, pull-down refresh and date
 * pickers all read the range back from the two date text views, so that displayed text is the only
 * store of the chosen dates.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.history;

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
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.DatePickerSelect;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

public class ETFHistoryEntrustFragment extends AbsBaseFragment implements IETFHistoryEntrustContract.IView, View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    
    private LinearLayout llSelectData;
    private LinearLayout linSelectDataStart;
    private TextView tvSetDataStart;
    private LinearLayout linSelectDataEnd;
    private TextView tvSetDataEnd;
    private TextView tvQuery;
    
    private IETFHistoryEntrustContract.IPresenter mPresenter;
    private LinearLayout llLoading;
    private LinearLayout llLoadingError;
    private PullToRefreshListView lvRefreshList;
    private Activity mActivity;
    private ETFHistoryEntrustAdapter mAdapter;
    private DatePickerSelect mDateSelect;
    private LoadingDialog mLoadingDialog;
    
    /**
     * Refuses a null presenter, so a fragment made here has one before onCreateView runs.
     */
    public static ETFHistoryEntrustFragment create(IETFHistoryEntrustContract.IPresenter presenter) {
        ETFHistoryEntrustFragment fragment = new ETFHistoryEntrustFragment();
        if (presenter == null) {
            throw new IllegalArgumentException("ETF历史申购Fragment的Presenter不能为空");
        } else {
            fragment.setPresenter(presenter);
        }
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fund_select_list, null);
        // Attaching must come before initData, which queries at once. Otherwise the presenter
        // would see no view, show no loading dialog and drop the result.
        mPresenter.attachView(this);
        findViews(rootView);
        initData();
        setListeners();
        return rootView;
    }
    
    @Override
    protected void findViews(View rootView) {
        llSelectData = (LinearLayout) rootView.findViewById(R.id.ll_select_data);
        linSelectDataStart = (LinearLayout) rootView.findViewById(R.id.lin_select_data_start);
        tvSetDataStart = (TextView) rootView.findViewById(R.id.tv_set_data_start);
        linSelectDataEnd = (LinearLayout) rootView.findViewById(R.id.lin_select_data_end);
        tvSetDataEnd = (TextView) rootView.findViewById(R.id.tv_set_data_end);
        tvQuery = (TextView) rootView.findViewById(R.id.tv_query);
        llLoading = (LinearLayout) rootView.findViewById(R.id.ll_loading);
        llLoadingError = (LinearLayout) rootView.findViewById(R.id.ll_loading_error);
        lvRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.lv_refresh_list);
        
        // Shows the date filter row, which this screen needs for its range queries.
        llSelectData.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void initData() {
        // mActivity is set in onAttach, which the lifecycle runs before onCreateView, so it is
        // available when these objects are built.
        mDateSelect = new DatePickerSelect(mActivity);
        mAdapter = new ETFHistoryEntrustAdapter(mActivity);
        ListView listView = lvRefreshList.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setDivider(null);
        
        //设置默认开始时间为一星期前,结束时间为昨天
        tvSetDataStart.setText(TradeUtils.getLastWeek());
        tvSetDataEnd.setText(TradeUtils.getYesterday());
        // The first query uses the default range, read back from the text views just filled.
        if (mPresenter != null) {
            mPresenter.queryList(getBeginTimt(), getEndTimt());
        }
    }
    
    @Override
    protected void setListeners() {
        lvRefreshList.setOnRefreshListener(this);
        tvQuery.setOnClickListener(this);
        linSelectDataStart.setOnClickListener(this);
        linSelectDataEnd.setOnClickListener(this);
    }
    
    
    @Override
    public void setPresenter(IETFHistoryEntrustContract.IPresenter presenter) {
        mPresenter = presenter;
    }
    
    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server text may contain <br/> tags; they become newlines, so "a<br/>b" shows on two
            // lines.
            info = info.replaceAll("<br/>","\n");
            Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)){
            info = info.replaceAll("<br/>","\n");
            new ChooseDialog(mActivity).setCustomContent(info).setNoCancel().show();
        }
    }
    
    @Override
    public void showLoadingDialog() {
        // Created lazily and reused, so repeated calls never stack several dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        // Skipping show when already visible keeps an overlapping second query from re-showing it.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show("");
        }
    }
    
    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, pending callbacks find no view and drop their results. The dialog is
        // closed so it does not outlive the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
    
    @Override
    public void setQueryList(List<ETFEntrustQueryBean> list) {
        // A null or empty list is handled like a failure and shows the error panel. The adapter
        // keeps its old rows, hidden along with the list.
        if (list != null && list.size() > 0) {
            mAdapter.setLists(list)
                    .notifyDataSetChanged();
            showLoadingSuccess();
        }else {
            showLoadingError();
        }
        // Runs on both branches of this method so a pull gesture's spinner stops once results
        // arrive.
        refreshComplete();
    }
    
    
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // clicks rejected by the click guard trigger nothing here
        if (!ClickUtil.isRightClick(vId)){
            return;
        }
        if (vId == R.id.tv_query) {
            if (mPresenter != null) {
                mPresenter.queryList(getBeginTimt(), getEndTimt());
            }
        } else if (vId == R.id.lin_select_data_start) {
            // The picker receives the current text so it can open on that date, and it writes the
            // choice back into the same view.
            mDateSelect.showDateDialog(tvSetDataStart,getBeginTimt());
        } else if (vId == R.id.lin_select_data_end) {
            mDateSelect.showDateDialog(tvSetDataEnd,getEndTimt());
        }
    }
    
    /**
     * 获取查询起始时间
     *
     * @return 起始时间
     */
    private String getBeginTimt() {
        // Returns an empty string if the views have not been found yet, e.g. before onCreateView.
        String beginTimt = "";
        if (tvSetDataStart != null) {
            beginTimt = tvSetDataStart.getText().toString();
        }
        return beginTimt;
    }
    
    /**
     * 获取查询截至时间
     *
     * @return 截至时间
     */
    private String getEndTimt() {
        String endTimt = "";
        if (tvSetDataEnd != null) {
            endTimt = tvSetDataEnd.getText().toString();
        }
        return endTimt;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (mPresenter != null) {
            mPresenter.queryList(getBeginTimt(), getEndTimt());
        }
    }

    /**
     * Pulling up does nothing; this screen loads the whole range in one query.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    
    }
    
    /**
     * Ends both pull directions and stamps the refresh label with the current time as HH:mm:ss.
     */
    private void refreshComplete() {
        lvRefreshList.onPullDownRefreshComplete();
        lvRefreshList.onPullUpRefreshComplete();
        // Update the LastUpdatedLabel
        //设置上次刷新的时间
        lvRefreshList.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }
    
    /**
     * Hides the loading panel as well, so the error panel is the only one showing.
     */
    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        lvRefreshList.setVisibility(View.GONE);
    }
    
    /**
     * The mirror of showLoadingError: only the list remains visible.
     */
    private void showLoadingSuccess() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        lvRefreshList.setVisibility(View.VISIBLE);
    }
}
