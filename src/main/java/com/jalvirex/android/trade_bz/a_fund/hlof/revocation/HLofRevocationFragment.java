/*
 * Lists pending LOF orders in a pull-to-refresh list and lets the user cancel one. onCreateView
 * attaches the fragment to its presenter, whose queryList fills the list through setQueryList;
 * pulling down runs the same query again. Tapping a row opens a confirmation dialog, and
 * confirming sends Request302068 from the fragment itself with that row's entrust number,
 * reloading the list on success. A presenter must be supplied through create or setPresenter
 * before the view is created, and it is detached in onDestroyView.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.revocation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.bean.LofRevocationBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.Request302068;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * 沪市LOF撤单
 */

public class HLofRevocationFragment extends AbsBaseFragment implements IHLOFRevocationContract.IView,
        PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    /**
     * Set in onAttach and used as the context for the adapter, the dialogs and the toasts.
     */
    private Activity mActivity;
    private IHLOFRevocationContract.IPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private PullToRefreshListView lvRefreshList;
    private ListView mListView;
    private HLofRevocationAdapter mAdapter;
    // 加载中控件
    private LinearLayout llLoading;
    // 加载失败控件
    private LinearLayout llLoadingError;

    /**
     * Rejects a null presenter with IllegalArgumentException, because onCreateView and the refresh
     * handlers call mPresenter without null checks.
     */
    public static HLofRevocationFragment create(IHLOFRevocationContract.IPresenter presenter) {
        HLofRevocationFragment revocationFragment = new HLofRevocationFragment();
        if (presenter == null) {
            throw new IllegalArgumentException("沪市LOF赎回Fragment的Presenter不能为空");
        }
        revocationFragment.setPresenter(presenter);
        return revocationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied from a container.
        View view = inflater.inflate(R.layout.fragment_fund_select_list, null);
        // Attached before initData because initData immediately calls queryList, whose callbacks
        // act only on an attached view.
        mPresenter.attachView(this);
        findViews(view);
        initData();
        // Must run after initData, which is where mListView is assigned; setListeners registers
        // the item click on it.
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        // 加载中控件
        llLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        // 加载失败控件
        llLoadingError = (LinearLayout) view.findViewById(R.id.ll_loading_error);
        lvRefreshList = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
    }

    @Override
    protected void setListeners() {
        lvRefreshList.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Pull-up loading is disabled, so only pull-down reloads the list.
        lvRefreshList.setPullLoadEnabled(false);
        mListView = lvRefreshList.getRefreshableView();
        mListView.setDivider(null);
        mAdapter = new HLofRevocationAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        // Created here as well, though showLoadingDialog also creates one if this is still null.
        mLoadingDialog = new LoadingDialog(mActivity);
        mPresenter.queryList();
    }

    @Override
    public void setPresenter(IHLOFRevocationContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server text may contain <br/> tags, and each one becomes a newline; null or empty
            // info shows nothing.
            info = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        // Uses the same <br/> handling as showToast, but shows the text in a ChooseDialog instead.
        if (!TextUtils.isEmpty(info)) {
            info = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(info).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        // Repeated calls keep a single dialog on screen instead of stacking new ones.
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
        // Detaching first makes later presenter callbacks skip their view calls; the loading
        // dialog is then dismissed so it does not outlive the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {// 下拉刷新
        mPresenter.queryList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {// 列表点击事件
        // The item is captured as final so the confirm listener can read its entrust number when
        // the user confirms.
        final LofRevocationBean item = mAdapter.getItem(i);
        FundBuyDialog buyDialog = new FundBuyDialog(mActivity);
        buyDialog.addList("基金代码", item.getStock_code())
                .addList("委托类型", item.getEntrust_type_name())
                .addList("委托数量", item.getEntrust_amount())
                .addList("委托价格", item.getEntrust_price())
                .setTitle("确认撤单")
                .setListener(new FundBuyDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // The dialog stays up until a callback in requestRevocation dismisses it.
                        showLoadingDialog();
                        requestRevocation(item.getEntrust_no());
                    }
                }).show();
    }

    private void requestRevocation(String entrustNo) {
        // Sent from the fragment rather than the presenter, so these callbacks do not go through
        // the presenter's attached-view check.
        new Request302068(entrustNo, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                dismissLoadingDialog();
                // The success message under the key Request302068 goes to showError, then
                // queryList reloads the list.
                showError(bundle.getString("Request302068"));
                mPresenter.queryList();
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                dismissLoadingDialog();
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    @Override
    public void setQueryList(List<LofRevocationBean> beanList) {
        // An empty result is handled like null: the error panel replaces the list.
        if (beanList != null && beanList.size() > 0) {
            mAdapter.setLists(beanList).notifyDataSetChanged();
            showLoadingSuccess();
        } else {
            showLoadingError();
        }
        // Runs on every setQueryList call, so the refresh header resets and its label shows the
        // current time as HH:mm:ss.
        refreshComplete();
    }

    private void refreshComplete() {
        lvRefreshList.onPullDownRefreshComplete();
        lvRefreshList.onPullUpRefreshComplete();
        lvRefreshList.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    private void showLoadingError() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.VISIBLE);
        lvRefreshList.setVisibility(View.GONE);
    }

    private void showLoadingSuccess() {
        llLoading.setVisibility(View.GONE);
        llLoadingError.setVisibility(View.GONE);
        lvRefreshList.setVisibility(View.VISIBLE);
    }
}
