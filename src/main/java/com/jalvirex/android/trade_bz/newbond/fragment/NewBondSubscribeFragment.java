/*
 * Lists new bonds open for subscription and places a one-key subscription order for the rows the
 * user checks. initData reads the account type from the arguments, and initViews sends query
 * 301550. Its result pre-fills each row's quantity and fills the adapter through setNewStockList.
 * After that, row taps and the select-all footer edit the check flags in the shared mDataList, and
 * pull-down refresh reloads it. The submit button requires at least one checked row, then sends
 * order 301551 with the checked rows joined by forMateData. Permission flags on each row, and the
 * user's first stock-account authorisation, can raise dialogs while rows are being checked.
 */
package com.jalvirex.android.trade_bz.newbond.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.newbond.adapter.NewBondOneKeySubAdapter;
import com.jalvirex.android.trade_bz.newbond.bean.NewBondBean;
import com.jalvirex.android.trade_bz.request.Request301550;
import com.jalvirex.android.trade_bz.request.Request301551;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewBondSubscribeFragment extends AbsBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    /*选择的账户类型*/
    private String mAccountType;
    private TKFragmentActivity mActivity;
    private LinearLayout mLlAllChose, mLinLoading, mLinNoDataSet, mLinHaveDataSet;
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private NewBondOneKeySubAdapter mAdapter;
    /**
     * Is assigned only when a query returns at least one row. It is the same list handed to the
     * adapter, and the click handlers read and change its check flags.
     */
    private ArrayList<NewStockBean> mDataList;
    private Button mBtnTotalSub;
    private RadioButton mRadioButton;
    private LoadingDialog mLoadingDialog;
    /**
     * Copied from the row last tapped in onItemClick and read only by isNoCdrRightsPermission.
     */
    private String mTechnologyInnovationCdrRights;
    private String mTechnologyInnovationRights;
    private TextView mTvTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_bond_one_key_sub, null);
        // initData runs before findViews because it creates the adapter, loading dialog and
        // account type that initViews and the request rely on.
        initData();
        findViews(root);
        setListeners();
        initViews();
        return root;
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        // The ListView inside the pull-to-refresh wrapper is the one that gets the adapter and
        // item clicks.
        mListView = mRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mLinHaveDataSet = (LinearLayout) view.findViewById(R.id.lin_have_data);
        mBtnTotalSub = (Button) view.findViewById(R.id.btn_total_new_stock);
        mRadioButton = (RadioButton) view.findViewById(R.id.rb_foot_one_key_sub);
        mLlAllChose = (LinearLayout) view.findViewById(R.id.ll_foot_one_key_sub);
        mTvTip = (TextView) view.findViewById(R.id.tv_new_stock_tip);

    }

    @Override
    protected void setListeners() {
        mRefreshListView.setOnRefreshListener(this);
        mLlAllChose.setOnClickListener(this);
        mBtnTotalSub.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mActivity = (TKFragmentActivity) getActivity();
        mAdapter = new NewBondOneKeySubAdapter(mActivity);
        mLoadingDialog = new LoadingDialog(mActivity);
        // Requires the fragment to have arguments. The account type read here is passed to both
        // the query and the order request.
        mAccountType = getArguments().getString("account_type");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog so its window does not outlive the fragment's view while an order
        // is still pending.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        // Only pull-down refresh is used; onPullUpToRefresh does nothing.
        mRefreshListView.setPullLoadEnabled(false);
        mListView.setAdapter(mAdapter);
        // The first query runs as soon as the views exist. Pull-down calls the same method again.
        request301550();
        setTheme();
    }

    @Override
    protected void setTheme() {

    }

    /**
     * 301550新债申购信息查询
     */
    private void request301550() {
        // Sends an empty parameter map. The bonds come back in the result Bundle under
        // bundle_key_new_bond.
        Request301550 request = new Request301550(mAccountType, new HashMap<>(), new IRequestAction() {
            @Override
            public void onSuccess(Context mContext, Bundle bundle) {
                ArrayList<NewStockBean> dataList = bundle.getParcelableArrayList("bundle_key_new_bond");
                if (dataList != null) {
                    // Sets both the input quantity and the online maximum to high_amount. A row
                    // whose high_amount is empty or "0" is then left unchecked by select-all.
                    for (NewStockBean bean : dataList) {
                        bean.setInput_num(bean.getHigh_amount());
                        bean.setApplymax_online(bean.getHigh_amount());
                    }
                }
                // Null and empty lists are passed on as well, and setNewStockList shows the
                // no-data page for them.
                setNewStockList(dataList);
            }

            @Override
            public void onFailed(Context mContext, Bundle errMsg) {
                // On failure the refresh indicator is stopped, but the loading, no-data and data
                // panels stay as they were.
                refreshComplete();
                showError(errMsg.getString("error_info"));
            }
        });
        request.request();
    }

    /**
     * 设置新股的的listview，主要分为有数据和无数据的显示问题，如果数据为空，则需要显示缺省页面
     *
     * @param dataList
     */
    private void setNewStockList(ArrayList<NewStockBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            //无申购可用的新股，显示无数据页面
            mLinNoDataSet.setVisibility(View.VISIBLE);
            mLinHaveDataSet.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.GONE);
        } else {
            mLinLoading.setVisibility(View.GONE);
            mLinNoDataSet.setVisibility(View.GONE);
            mLinHaveDataSet.setVisibility(View.VISIBLE);
            mAdapter.setListData(dataList);
            mAdapter.notifyDataSetChanged();
            // The click handlers index this list with adapter positions, and the adapter was just
            // given this same list.
            mDataList=dataList;
        }
        // The footer is cleared for every result, including an empty one.
        mRadioButton.setChecked(false);
        refreshComplete();
    }


    /**
     * 点击一键申购按钮时，先检查是否有配过可 以一键申购的产品，
     * 有则继续，没有弹出提示框，提示用户没有可申购股票。
     */
    private void onClickBtnSub() {
        //判断是否有选中的复选框
        boolean isChoosed = false;
        // One checked row is enough to submit. The loop only sets the flag and does not count.
        for (NewStockBean newStockBean : mDataList) {
            if (newStockBean.isCheck()) {
                isChoosed = true;
            }
        }
        if (!isChoosed) {
            // The message depends on the footer. It covers the case where select-all is on yet no
            // row ended up checked, for example because each row's online maximum was empty or
            // "0". The "<br/>" tags in the resource text become newlines for the dialog.
            if (mRadioButton.isChecked()) {
                showError(getString(R.string.one_key_dialog_no_limit).replaceAll("<br/>", "\n"));
            } else {
                showError(getString(R.string.one_key_dialog_no_stock).replaceAll("<br/>", "\n"));
            }
        } else {
            request301551();
        }
    }

    /**
     * 301551委托申购下单
     */
    private void request301551() {
        if (mLoadingDialog != null) {
            // The dialog stays visible until either callback dismisses it.
            mLoadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<>();
        // Only the checked rows are sent, as one entrustcodes string built by forMateData.
        params.put("entrustcodes", forMateData(mDataList));


        new Request301551(mAccountType, params, new IRequestAction() {
            @Override
            public void onSuccess(Context mContext, Bundle bundle) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                List<NewBondBean> resultList = bundle.getParcelableArrayList("bundle_key_new_bond_order");
                // Joins the error_info of every result row with no separator and shows it as one
                // message. An empty result list shows nothing, and the bond list is not reloaded
                // after an order.
                if (resultList != null && resultList.size() > 0) {
                    StringBuilder builder = new StringBuilder("");
                    for (NewBondBean bondBean : resultList) {
                        String mMessage = bondBean.getError_info();
                        builder.append(mMessage);
                    }
                    showError(builder.toString());
                }
            }

            @Override
            public void onFailed(Context mContext, Bundle errMsg) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showError(errMsg.getString("error_info"));
            }
        }).request();

    }

    /**
     * 一键申购的报单参数拟制。
     *
     * @param dataList 申购列表，选中的每项拼成 代码:市场:价格:数量:股东账号，多项以|分隔
     */
    private String forMateData(ArrayList<NewStockBean> dataList) {
        // Example: two checked rows (code 111, exchange 1, price 100, quantity 10, account S1) and
        // (222, 2, 100, 20, S2). These build "111:1:100:10:S1|222:2:100:20:S2|", and removing the
        // trailing bar gives "111:1:100:10:S1|222:2:100:20:S2". A null list, an empty list or a
        // list with no checked row returns "".
        StringBuilder stockMsg = new StringBuilder();
        String tempStr;
        String result = "";
        if (null != dataList && dataList.size() > 0) {
            for (NewStockBean list : dataList) {
                if (list.isCheck()) {
                    String code = list.getSubscribe_code();
                    String exchange_type = list.getExchange_type();
                    String account = list.getStock_account();  //股东账号
                    String price = list.getIssue_price();
                    String num = list.getInput_num();
                    tempStr = code + ":" + exchange_type + ":" + price + ":" + num + ":" + account + "|";
                    stockMsg.append(tempStr);
                }
            }
            if (!TextUtils.isEmpty(stockMsg) && stockMsg.length() > 0) {
                // lastIndexOf finds the separator appended after the last checked row, so only
                // that trailing bar is removed.
                result = stockMsg.deleteCharAt(stockMsg.lastIndexOf("|")).toString();
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * 刷新结束
     */
    public void refreshComplete() {
        // Both directions are ended because the view may be in either refresh state. The label
        // then shows the local time of this call as HH:mm:ss.
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.onPullUpRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.btn_total_new_stock) {
            onClickBtnSub();
        } else if (resId == R.id.ll_foot_one_key_sub) {
            //全选/全不选
            if (mRadioButton.isChecked()) {
                // Turning select-all off clears every row's check flag.
                mRadioButton.setChecked(false);
                for (NewStockBean bean : mDataList) {
                    bean.setCheck(false);
                }
            } else {
                mRadioButton.setChecked(true);

                for (NewStockBean bean : mDataList) {
                    // The first row with either innovation flag at "1" stops the loop and shows
                    // the permission dialog. Rows before it keep the flags just set, later rows
                    // keep their old flags, and the footer stays on. The method returns here, so
                    // the adapter is not refreshed.
                    if ("1".equals(bean.getTechnology_innovation_rights()) || "1".equals(bean.getTechnologyInnovation_cdr_rights())) {
                        //不满足科创板股东权限
                        showPermissionNewStockDialog();
                        return;
                    }
                    // GEM rows get the permission check. It can show a dialog but never unchecks
                    // the row; the quantity test below sets the final flag.
                    if (StockInfoTool.isGemType(bean.getStock_type())) {
                        bean.setCheck(true);
                        checkGemPermission(bean);
                    }
                    //申购数量判断：申购数据 为0或者为空则不申购，复选框不被选中
                    if (TextUtils.isEmpty(bean.getApplymax_online()) | "0".equalsIgnoreCase(bean.getApplymax_online())) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创业板和注册制权限
     */
    private void checkGemPermission(NewStockBean bean) {
        // Uses the user info stored under key "A" and only the first entry of its stock-account
        // authorisation list. With no user info or an empty list, no dialog is shown.
        TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
        if (null != userInfo && null != userInfo.getStockAccountAuthList() && userInfo.getStockAccountAuthList().size() > 0) {
            StockAccountAuthBean authBean = userInfo.getStockAccountAuthList().get(0);
            // A dialog is considered only when gem_rights_switch is "1" and prof_flag is not "1".
            if (null != authBean && "1".equals(authBean.getGem_rights_switch()) && !"1".equals(authBean.getProf_flag())) {
                // For approved-type GEM stock, dialog type 5 appears only when gem_rights and
                // gem_register_rights are both "0". For register-type stock with
                // gem_register_rights "0", the type is 5 if gem_rights is "0" and 6 otherwise; for
                // example, gem_rights "1" gives type 6. These dialogs only inform the user and
                // block no selection.
                if (StockInfoTool.isGemApprovedStock(bean.getStock_type())) {
                    if ("0".equals(authBean.getGem_rights()) && "0".equals(authBean.getGem_register_rights())) {
                        TradeUtils.showTechnologyDialog(mActivity, 5);
                    }
                } else if (StockInfoTool.isGemRegisterStock(bean.getStock_type())) {
                    if ("0".equals(authBean.getGem_register_rights())) {
                        if ("0".equals(authBean.getGem_rights())) {
                            TradeUtils.showTechnologyDialog(mActivity, 5);
                        } else {
                            TradeUtils.showTechnologyDialog(mActivity, 6);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean mCheck = mDataList.get(position).isCheck();
        NewStockBean stockBean = mDataList.get(position);
        // The tapped row's flags are kept in fields so that isNoCdrRightsPermission can read them.
        mTechnologyInnovationCdrRights = mDataList.get(position).getTechnologyInnovation_cdr_rights();
        mTechnologyInnovationRights = mDataList.get(position).getTechnology_innovation_rights();
        if (!mCheck) {
            // Checking is refused for a row with either innovation flag at "1". Unchecking is
            // never blocked.
            if (isNoCdrRightsPermission()) {
                showPermissionNewStockDialog();
                return;
            }
            // The GEM check only warns; the row is checked afterwards in any case.
            if (StockInfoTool.isGemType(stockBean.getStock_type())) {
                checkGemPermission(stockBean);
            }
            mDataList.get(position).setCheck(true);
            // The footer turns on only when every row is checked after this tap. Unchecking any
            // row turns it off.
            boolean isCheckAll = true;
            for (NewStockBean bean : mDataList) {
                if (!bean.isCheck()) {
                    isCheckAll = false;
                    break;
                }
            }
            if (isCheckAll) {
                mRadioButton.setChecked(true);
            }
        } else {
            mDataList.get(position).setCheck(false);
            mRadioButton.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 非科创板股东权限
     * @return
     */
    private boolean isNoCdrRightsPermission() {
        // Returns true when either flag copied from the tapped row equals "1". Null flags count as
        // false.
        return ("1".equals(mTechnologyInnovationCdrRights) || "1".equals(mTechnologyInnovationRights));
    }
    /**
     * 股东没有科创版股东权限，跳转页面弹窗
     *
     */
    private void showPermissionNewStockDialog() {
        String dialogContent =  "您尚未开通科创板股东账号权限，如需进行交易，请到业务办理完成对应权限开通。";
        TradeMessageDialog dialog = new TradeMessageDialog(mActivity);
        dialog.setContentText(dialogContent);
        dialog.setTitleText("温馨提示");
        dialog.setConfirmText("开通权限");
        dialog.setCancelVisibility(true);
        dialog.setTitleVisibility(true);
        dialog.setTitleColor(mActivity.getResources().getColor(R.color.trade_black));
        dialog.setConfirmColor(mActivity.getResources().getColor(R.color.trade_theme_color));
        // In this listener, cancel does nothing. Confirm sends a module message to tradeDispatcher
        // whose JSON param carries event "2".
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                JSONObject object = new JSONObject();
                try {
                    object.put("event", "2");
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                ModuleMessage moduleMessage = new ModuleMessage();
                moduleMessage.setMsgNo("123");
                moduleMessage.setToModule("tradeDispatcher");
                moduleMessage.setFromModule("trade");
                moduleMessage.setAction(4);
                moduleMessage.setParam(object.toString());
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        });
        dialog.show();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down repeats the initial query. On success it reloads the list and clears the
        // footer; on failure it only stops the indicator and shows the error.
        request301550();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //上拉刷新
    }
}
