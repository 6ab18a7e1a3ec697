/*
 * Shows one list of today's LOF records, entrusts or trades as the type argument chooses, in a
 * pull-to-refresh ListView, and serves as the view the presenter drives. onCreateView attaches the
 * presenter, binds views, builds the matching adapter and starts the first query, and each
 * pull-down queries again. The presenter answers through the loading-dialog calls and
 * setQueryList, which switches between the list and the error layout and ends the refresh.
 * onDestroyView detaches the presenter so late replies are dropped.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.today;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * LOF当日委托/成交View
 */
public class HLOFTodayQueryFragment extends AbsBaseFragment implements IHLOFTodayEntrustContract.IView, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * TYPE is the arguments key. Its value, ENTRUST_TYPE or TURNOVER_TYPE, picks both the
     * presenter made on restore and the adapter, and any other value falls back to entrust.
     */
    public static final String TYPE = "type";
    public static final String ENTRUST_TYPE = "0";
    public static final String TURNOVER_TYPE = "1";

    //加载动画
    private LinearLayout llLoading;
    //加载失败
    private LinearLayout llLoadingError;
    //刷新列表
    private PullToRefreshListView lvRefreshList;

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready for the adapter and the
     * dialogs built later.
     */
    private Activity mActivity;
    //本页面使用Presenter
    private IHLOFTodayEntrustContract.IPresenter mPresenter;

    private LoadingDialog mLoadingDialog;

    private AbsAdapter<LOFEntrustQueryBean> mAdapter;


    /**
     * 获取用户所需委托/成交信息
     */
    public static HLOFTodayQueryFragment create(IHLOFTodayEntrustContract.IPresenter presenter, String type){
        // A presenter is required because the list is queried through it. It is kept only in the
        // field, so only the type survives in the arguments Bundle; a restored fragment makes
        // the presenter of its type again in onCreateView.
        HLOFTodayQueryFragment queryFragment = new HLOFTodayQueryFragment();
        if(presenter!=null){
            Bundle bundle = new Bundle();
            bundle.putString(TYPE, type);
            queryFragment.setPresenter(presenter);
            queryFragment.setArguments(bundle);
        }else{
            throw new IllegalArgumentException("ETF当日委托Fragment的Presenter不能为空");
        }
        return queryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_select_list, null);

        if(mPresenter==null){
            mPresenter = TURNOVER_TYPE.equalsIgnoreCase(getArguments().getString(TYPE))
                    ? new HLOFTodayTurnoverPresenterImpl() : new HLOFTodayEntrustPresenterImpl();
        }
        // Attach before initData, because queryList shows the loading dialog and delivers results
        // only to an attached view.
        mPresenter.attachView(this);

        findViews(view);
        initData();
        setListeners();

        return view;
    }

    @Override
    protected void findViews(View view) {
        llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        llLoadingError = (LinearLayout) view.findViewById(R.id.ll_loading_error);
        lvRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
    }

    @Override
    protected void initData() {
        // Uses the same test as the presenter choice in onCreateView, so a restored fragment gets
        // a matching adapter and presenter.
        String type = getArguments().getString(TYPE);
        if(TURNOVER_TYPE.equalsIgnoreCase(type)){
            mAdapter = new HLOFTodayTurnoverAdapter(mActivity);
        }else{
            mAdapter = new HLOFTodayEntrustAdapter(mActivity);
        }
        ListView listView = lvRefreshList.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setDivider(null);

        if(mPresenter!=null){
            mPresenter.queryList();
        }

    }

    @Override
    protected void setListeners() {
        lvRefreshList.setOnRefreshListener(this);
    }

    @Override
    public void setPresenter(IHLOFTodayEntrustContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String warning) {
        // Null or empty text shows nothing. Each "<br/>" in the text becomes a line break before
        // the toast is shown.
        if(!TextUtils.isEmpty(warning)){
            warning = warning.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, warning, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String content) {
        if(!TextUtils.isEmpty(content)){
            content = content.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(content).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused, and a show call while it is visible does nothing,
        // so overlapping queries do not stack dialogs.
        if(mLoadingDialog==null){
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching makes the presenter's callbacks skip this view, and the dialog is dismissed so
        // it does not outlive the view.
        if(mPresenter!=null){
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
    public void setQueryList(List<LOFEntrustQueryBean> list) {
        // An empty list is treated like a failure: the error layout replaces the list. On failure
        // the adapter keeps its earlier rows, but they stay hidden until a later non-empty result.
        if(list!=null && list.size()>0){
            mAdapter.setLists(list).notifyDataSetChanged();
            showLoadingSuccess();
        }else{
            showLoadingError();
        }
        // Runs on every outcome, so the pull-to-refresh header does not keep spinning after a
        // reply reaches this view.
        refreshComplete();
    }

    /* 下拉刷新查询 */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down runs the same query again; pull-up does nothing.
        if(mPresenter!=null){
            mPresenter.queryList();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * 刷新结束
     * */
    private void refreshComplete(){
        lvRefreshList.onPullDownRefreshComplete();
        lvRefreshList.onPullUpRefreshComplete();
        // The header label shows the time of this refresh, formatted as hours:minutes:seconds.
        lvRefreshList.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 显示加载错误
     */
    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        lvRefreshList.setVisibility(View.GONE);
    }

    /**
     * 显示加载成功
     */
    private void showLoadingSuccess() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        lvRefreshList.setVisibility(View.VISIBLE);
    }
}
