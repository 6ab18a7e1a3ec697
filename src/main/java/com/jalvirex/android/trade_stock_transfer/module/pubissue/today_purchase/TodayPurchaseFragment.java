/*
 * Shows the day's purchasable listings in a refreshable list and runs the purchase flow. Loads
 * start through the presenter on first data init, when the fragment becomes visible, and on each
 * TradeLoginStatus event. Results come back through onGetList or setError. A row tap opens a
 * detail page through a module message. The query button opens two dialogs in a row, and their
 * final confirm calls submit. After a submit, the info dialog's content click reloads the list.
 */
package com.jalvirex.android.trade_stock_transfer.module.pubissue.today_purchase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.trade_base.base.TradeListFragment;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.view.SelectDateView;
import com.jalvirex.android.trade_login.TradeLoginStatus;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.main.PubIssueMainFragment;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry.InquiryConfirmDialog;
import com.jalvirex.android.trade_stock_transfer.module.pubissue.recent_inquiry.RecentInquiryDialog;
import com.jalvirex.invest_base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayPurchaseFragment extends TradeListFragment<InquiryBean> implements
        TodayPurchaseContract.IView, SelectDateView.OnClickQueryListener,
        TodayPurchaseAdapter.OnItemClickListener, View.OnClickListener {

    private TodayPurchaseAdapter mAdapter;

    private TodayPurchaseContract.IPresenter mPresenter;

    private Disposable mLoginDisposable;

    private TextView mRecord;

    /**
     * The presenter is stored here, but it only gets this view in beforeCreateView. Query results
     * are dropped until then.
     */
    public static TodayPurchaseFragment newInstance() {
        TodayPurchaseFragment fragment = new TodayPurchaseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.setPresenter(new TodayPurchasePresenter());
        return fragment;
    }

    /**
     * The adapter is created when the fragment attaches, so it exists before setListeners
     * registers this fragment as its item listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new TodayPurchaseAdapter(activity);
        setListAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Order matters here. findViews must set mRecord before setListeners uses it, and initData
     * starts the first query.
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View footView = inflater.inflate(R.layout.foot_purchase_view, null);
        addFootView(footView, layoutParams);

        findViews(view);
        initViews();
        initData();
        setListeners();

    }

    @Override
    protected void findViews(View view) {
        mRecord = view.findViewById(R.id.tv_to_history);
        // The history label is reused as a plain line showing declaration hours in grey 14sp text.
        mRecord.setText("申报时间：09:30-15:00");
        mRecord.setTextSize(14);
        mRecord.setTextColor(_mActivity.getResources().getColor(R.color.trade_text_999));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        doRefresh();
    }

    /**
     * Each switch to visible starts a fresh query. This is in addition to the one started by
     * initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            doRefresh();
        }
    }

    @Override
    protected void setListeners() {
        mRecord.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Each login status event on the bus reloads the list on the main thread. The subscription
        // is disposed in onDestroyView.
        mLoginDisposable = RxBus.get().toFlowable(TradeLoginStatus.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tradeLoginStatus -> this.doRefresh());
        // Tapping the empty view asks the "tradeDispatcher" module to open the page whose pageId
        // is PUBLIC_CALENDER. It uses the same action and message number as onItemClick.
        setEmptyClickListener(view -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pageId", "PUBLIC_CALENDER");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ModuleMessage message = new ModuleMessage();
            message.setAction(4);
            message.setMsgNo("132");
            message.setToModule("tradeDispatcher");
            message.setParam(jsonObject.toString());
            ModuleManager.getInstance().sendModuleMessage(message);
        });
    }

    @Override
    protected void doRefresh() {
        if (mPresenter != null) {
            mPresenter.query();
        }
    }

    /**
     * Attaching before the view is built lets the presenter's isViewAttached checks pass for the
     * first query.
     */
    @Override
    protected void beforeCreateView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Disposing the login subscription and detaching the presenter here stops later events and
     * network results from touching a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mLoginDisposable && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * The error text is ignored. The list only switches to its error state and stops the refresh
     * spinner.
     */
    @Override
    public void setError(String msg) {
        error();
        stopRefreshing();
    }

    @Override
    public void setPresenter(TodayPurchaseContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onQuery() {
        setAutoRefresh();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_to_history) {
        }
    }

    @Override
    public void onGetList(List<InquiryBean> dataList) {
        int count = 0;
        // An empty list sets the data and shows the HTML empty text. Any other list is set after
        // counting its entries whose finalist flag is "1".
        if (dataList != null && dataList.size() == 0) {
            setDataList(dataList);
            String htmlStr = "<p>今日无可申购挂牌公司股票<br/>去看<font color='#E14F3C'>股转发行</font>吧</p>";
            setEmptyText(Html.fromHtml(htmlStr));
        } else {
            for (InquiryBean bean : dataList) {
                if ("1".equals(bean.getFinalist_flag())) {
                    count++;
                }
            }
            setDataList(dataList);
        }
        notifyDataSetChanged();
        stopRefreshing();
        // A PubIssueMainFragment parent gets its refresh icon stopped. Its tip is shown only when
        // at least one entry is flagged; for example, two flagged rows give count 2, so the tip is
        // visible.
        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof PubIssueMainFragment) {
            ((PubIssueMainFragment) fragment).stopRefreshIcon();
            ((PubIssueMainFragment) fragment).setTipVisible(count > 0);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.toast(_mActivity, msg);
    }

    @Override
    public void queryError() {
    }

    @Override
    public void showInfoDialog(String info, boolean doQuery) {
        // The dialog's content click reloads the list only when doQuery is true.
        new TradeMessageDialog(_mActivity).setContentText(info).setOnClickContentListener(dialog -> {
            if (doQuery) {
                doRefresh();
            }
        }).show();
    }

    /**
     * Asks "tradeDispatcher" to open the PURCHASE_DETAIL page. It passes the stock code, and the
     * issue code under the key subscribe_code.
     */
    @Override
    public void onItemClick(InquiryBean data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageId", "PURCHASE_DETAIL");
            jsonObject.put("stock_code", data.getStock_code());
            jsonObject.put("subscribe_code", data.getIssue_code());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage message = new ModuleMessage();
        message.setAction(4);
        message.setMsgNo("132");
        message.setToModule("tradeDispatcher");
        message.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(message);
    }

    /**
     * Two dialogs run in a chain. Confirming the inquiry dialog opens the confirm dialog, and only
     * the second confirm sends the possibly updated bean to the presenter's submit.
     */
    @Override
    public void onQueryClick(InquiryBean data) {
        RecentInquiryDialog dialog = new RecentInquiryDialog(_mActivity, 1);
        dialog.setInquiryData(data);
        dialog.setOnConfirmClickListener(data1 -> {
            InquiryConfirmDialog inquiryConfirmDialog = new InquiryConfirmDialog(_mActivity, 1);
            inquiryConfirmDialog.setInquiryData(data1);
            inquiryConfirmDialog.setOnConfirmClickListener(data11 -> {
                if (mPresenter != null) {
                    mPresenter.submit(data11);
                }
            });
            inquiryConfirmDialog.show();
        });
        dialog.show();
    }
}
