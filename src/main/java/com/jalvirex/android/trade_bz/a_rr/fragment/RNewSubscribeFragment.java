/*
 * Shows today's subscribable new stocks in a pull-to-refresh list, lets the user tick single items
 * or select all with a footer toggle, and submits the ticked items in one request. On start, three
 * independent requests run: RR301544 fills the list, RR301512 stores the shareholder accounts in
 * mAccountList, and Request303028 fills the per-exchange limit line. The ticked state lives on
 * each NewStockBean in mDataList, and the adapter, the click handlers and forMateData all share
 * it. Submitting reads mAccountList, so an account list that has not arrived yet gives an empty
 * entrustcodes value.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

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
import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RNewStockAccountBean;
import com.jalvirex.android.trade_bz.a_stock.adapter.NewOneKeySubAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NewSuscribeBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.NewStock303052;
import com.jalvirex.android.trade_bz.request.RR301512;
import com.jalvirex.android.trade_bz.request.RR301544;
import com.jalvirex.android.trade_bz.request.Request303028;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class RNewSubscribeFragment extends AbsBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoDataSet;
    private LinearLayout mLinHaveDataSet;
    private Button mBtnTotalSub;
    private NewOneKeySubAdapter mAdapter;
    private TKFragmentActivity mActivity;
    private LoadingDialog mLoadingDialog;
    private RadioButton mRadioButton;
    private ArrayList<NewStockBean> mDataList;
    private TextView mNewSubscribeText;
    /**
     * Format string with three placeholders, filled in order with the exchange "2" limit, the
     * exchange "0" limit and the exchange "2" stib quota by onGetSubscribeLimitData.
     */
    private String mText = "额度:沪主板%s股,深市%s股,沪科创%s股";
    private ArrayList<RNewStockAccountBean> mAccountList;

    /*****增加科创技通权限控制****/
    //科创板硬性权限开关
    private String mTechnologyInnovationRights;
    //科创板CDR开关
    private String mTechnologyInnovationCdrRights;
    //客户类别
    private String mUserType = "1";
    /**
     * Footer row whose click toggles select-all; mRadioButton only mirrors that state and has no
     * listener of its own.
     */
    private LinearLayout mLlAllChose;
    private TextView mTvTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_one_key_sub, null);
        // initData runs first because initViews sets mAdapter on the list, and mAdapter is created
        // there.
        initData();
        findViews(rootView);
        setListeners();
        initViews();
        return rootView;
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mListView = mRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mLinHaveDataSet = (LinearLayout) view.findViewById(R.id.lin_have_data);
        mBtnTotalSub = (Button) view.findViewById(R.id.btn_total_new_stock);
        mRadioButton = (RadioButton) view.findViewById(R.id.rb_foot_one_key_sub);
        mLlAllChose = (LinearLayout) view.findViewById(R.id.ll_foot_one_key_sub);
        mTvTip = (TextView) view.findViewById(R.id.tv_new_stock_tip);
        mNewSubscribeText = (TextView) view.findViewById(R.id.tv_new_subscribe_text);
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
        mAdapter = new NewOneKeySubAdapter(mActivity);
        mLoadingDialog = new LoadingDialog(mActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog left open by an unfinished submission, so it does not outlive the
        // fragment's view.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void initViews() {
        mRefreshListView.setPullLoadEnabled(false);
        mListView.setAdapter(mAdapter);
        // The three requests are started back to back without waiting on each other; each callback
        // updates only its own part of the screen.
        request301544();
        request301512();
        request303028();
        setTheme();
    }
    @Override
    protected void setTheme() {

    }
    private void setNewStockList(ArrayList<NewStockBean> list) {
        // A null result (RR301544 found no list) and an empty one both show the no-data panel; in
        // that case mDataList keeps whatever list it held before.
        if (list == null || list.size() == 0) {
            mLinNoDataSet.setVisibility(View.VISIBLE);
            mLinHaveDataSet.setVisibility(View.GONE);
            mLinLoading.setVisibility(View.GONE);
        } else {
            mLinLoading.setVisibility(View.GONE);
            mLinNoDataSet.setVisibility(View.GONE);
            mLinHaveDataSet.setVisibility(View.VISIBLE);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
            mDataList = list;
        }
        // A freshly loaded list starts with select-all off, and the pull-to-refresh indicator is
        // closed on both the empty and the filled path.
        mRadioButton.setChecked(false);
        refreshComplete();
    }


    private void onClickBtnSub() {
        // Scans every item without stopping early; only the presence of at least one ticked item
        // matters.
        boolean isCheck = false;
        for (NewStockBean stockBean : mDataList) {
            if (stockBean.isCheck()) {
                isCheck = true;
            }
        }
        if (!isCheck) {
            // With select-all on and still nothing ticked, every item was filtered out by the
            // select-all rules, so a different message is shown than when the user simply ticked
            // nothing. "<br/>" markers in the string resources become real line breaks.
            if (mRadioButton.isChecked()) {
                showError(getString(R.string.one_key_dialog_no_limit).replaceAll("<br/>", "\n"));
            } else {
                showError(getString(R.string.one_key_dialog_no_stock).replaceAll("<br/>", "\n"));
            }
        } else {
            request303052();
        }
    }

    /*
     * 获取多市场一键申购额度数据
     */
    public void onGetSubscribeLimitData(ArrayList<NewSuscribeBean> beans) {
        String subscribeShenLimit = "--";
        String subscribeHuLimit = "--";
        String newSubscribeKc = "--";
        // Exchange "0" supplies the second placeholder; exchange "2" supplies the first and the
        // third. Any other exchange is ignored, and an exchange missing from the result leaves
        // "--" in its slot.
        for (NewSuscribeBean list : beans) {
            if (list.getExchange_type() != null && list.getExchange_type().equals("0")) {
                subscribeShenLimit = formatTenThousand(list.getEnable_amount());
            } else if (list.getExchange_type() != null && list.getExchange_type().equals("2")) {
                subscribeHuLimit = formatTenThousand(list.getEnable_amount());
                newSubscribeKc = formatTenThousand(list.getStib_enable_quota());
            }
        }
        mNewSubscribeText.setText(String.format(mText, subscribeHuLimit, subscribeShenLimit, newSubscribeKc));
    }

    /**
     * 额度转万，保留两位小数
     */
    public static String formatTenThousand(String data) {
        // Null comes back as null. A non-numeric string fails to parse, leaves num at 0 and is
        // returned unchanged. Values below 10000 are also returned as given. Example: "123456"
        // gives 123456 / 10000.0 = 12.3456, rounded half-up to "12.35" plus the 万 suffix; "9999"
        // stays "9999".
        if (data != null) {
            long num = 0l;
            try {
                num = Long.parseLong(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // 小数点位数
            DecimalFormat df = null;
            df = new DecimalFormat("#.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            if (num >= 10000) {
                // 单位是万
                data = df.format(num / 10000.0) + "万";
            }
        }
        return data;
    }

    // 获取可申购新股
    private void request301544() {
        HashMap<String, String> params = new HashMap<String, String>();
        new RR301544(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle extras) {
                ArrayList<NewStockBean> list = extras.getParcelableArrayList("bundle_key_today_new_stock");
                if (list != null) {
                    // Pre-fills each item's order amount and online maximum with high_amount, so a
                    // submission uses the highest amount by default and select-all's empty-or-"0"
                    // test on applymax_online depends on high_amount.
                    for (NewStockBean bean : list) {
                        bean.setInput_num(bean.getHigh_amount());
                        bean.setApplymax_online(bean.getHigh_amount());
                    }
                }
                // Also runs when list is null, which moves the screen to the no-data state.
                setNewStockList(list);
            }

            @Override
            public void onFailed(Context context, Bundle extras) {
                // Hides the loading panel and stops the refresh spinner so a failed load does not
                // leave the screen waiting.
                mLinLoading.setVisibility(View.GONE);
                refreshComplete();
                showError(extras.getString("error_info"));
            }
        }).request();
    }

    // 多市场一键申购额度查询
    private void request303028() {
        HashMap<String, String> params = new HashMap<String, String>();
        new Request303028(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle extras) {
                ArrayList<NewSuscribeBean> beans = extras.getParcelableArrayList("Request303028_result");
                // The list read from the "Request303028_result" key is passed on to build the
                // limit text.
                onGetSubscribeLimitData(beans);
            }

            @Override
            public void onFailed(Context context, Bundle extras) {
                showError(extras.getString("error_info"));
            }
        }).request();
    }

    // 一键申购提交
    private void request303052() {
        if (mLoadingDialog != null) {
            // The dialog stays up until either callback dismisses it. The success message, read
            // from the "NewStock303052" key, is shown through showError like a failure.
            mLoadingDialog.show();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("entrustcodes", forMateData(mDataList));
        new NewStock303052(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle extras) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showError(extras.getString("NewStock303052"));
            }

            @Override
            public void onFailed(Context context, Bundle extras) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                showError(extras.getString("error_info"));
            }
        }).request();
    }

    // 获取股东账号列表
    private void request301512() {
        HashMap<String, String> params = new HashMap<String, String>();
        new RR301512(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle extras) {
                // Only stored here; forMateData reads it when the user submits.
                mAccountList = extras.getParcelableArrayList("bundle_key_today_new_stock");
            }

            @Override
            public void onFailed(Context context, Bundle extras) {
                showError(extras.getString("error_info"));
            }
        }).request();
    }

    /**
     * Builds "subscribe_code:exchange_type:issue_price:input_num:stock_account" for each ticked
     * item and joins them with "|", e.g. two ticked items give "A:0:10.5:500:X|B:2:8.0:1000:Y".
     * Returns "" when the list is null or empty, when mAccountList has not been loaded, or when
     * nothing is ticked.
     */
    private String forMateData(ArrayList<NewStockBean> list) {
        String entrustcodes = "";
        StringBuilder stockMsg = new StringBuilder();
        if (list != null && list.size() > 0 && mAccountList != null) {
            for (NewStockBean bean : list) {
                if (bean.isCheck()) {
                    String subscribeCode = bean.getSubscribe_code();
                    String exchangeType = bean.getExchange_type();
                    String stockAccount = "";
                    // Matches on exchange type, ignoring case. When several accounts match, the
                    // last one wins; when none match, the account field is left empty.
                    for (RNewStockAccountBean accountBean : mAccountList) {
                        if (!TextUtils.isEmpty(exchangeType) && exchangeType.equalsIgnoreCase(accountBean.getExchange_type())) {
                            stockAccount = accountBean.getStock_account();
                        }
                    }
                    String issuePrice = bean.getIssue_price();
                    String inputNum = bean.getInput_num();
                    stockMsg.append(subscribeCode)
                            .append(":")
                            .append(exchangeType)
                            .append(":")
                            .append(issuePrice)
                            .append(":")
                            .append(inputNum)
                            .append(":")
                            .append(stockAccount)
                            .append("|");
                }

            }
            // Removes only the trailing separator that the loop appends after the last entry.
            if (!TextUtils.isEmpty(stockMsg) && stockMsg.length() > 0) {
                entrustcodes = stockMsg.deleteCharAt(stockMsg.lastIndexOf("|")).toString();
            }
        }

        return entrustcodes;
    }

    public void refreshComplete() {
        // Closes both refresh directions so neither indicator stays stuck, then stamps the label
        // with the current HH:mm:ss.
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
            // 全选
            if (mRadioButton.isChecked()) {
                mRadioButton.setChecked(false);
                for (NewStockBean stockBean : mDataList) {
                    stockBean.setCheck(false);
                }
            } else {
                mRadioButton.setChecked(true);
                // For each item the branches are tried in order and the first match wins. Type
                // "16" reaches the CDR branch only when its technology_innovation_rights is "0".
                // The permission branches still tick the item and only show a prompt.
                for (NewStockBean bean : mDataList) {
                    /* 增加权限判断 */
                    boolean isKCB = "15".equals(bean.getStock_type()) || "16".equals(bean.getStock_type());
                    if (isKCB && !"0".equals(bean.getTechnology_innovation_rights())) {
                        bean.setCheck(true);
                        //科创技术创新权限开通提示
                        TradeUtils.showTechnologyDialog(mActivity, 4, mUserType);
                    } else if ("16".equals(bean.getStock_type()) && !"0".equals(bean.getTechnologyInnovation_cdr_rights())) {
                        bean.setCheck(true);
                        //cdr科创权限开通提示
                        TradeUtils.showTechnologyDialog(mActivity, 3, mUserType);

                    } else if (StockInfoTool.isGemType(bean.getStock_type())) {
                        bean.setCheck(true);
                        checkGemPermission(bean);
                    } else if (TextUtils.isEmpty(bean.getApplymax_online()) | "0".equalsIgnoreCase(bean.getApplymax_online())) {
                        bean.setCheck(false);
                    } else {
                        bean.setCheck(true);
                    }
                }
            }
            // One redraw after the whole loop, not one per item.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创业板权限控制
     */
    private void checkGemPermission(NewStockBean bean) {
        /****增加创业板开通提示弹框****/
        TradeUserInfo tradeUserInfo = TradeLoginManager.getInstance().getTradeUserInfo("B");
        // Only the first auth entry for user type "B" is checked. Prompts appear only when the gem
        // rights switch is "1" and prof_flag is not "1"; otherwise the method does nothing.
        if (tradeUserInfo != null && tradeUserInfo.getStockAccountAuthList() != null && tradeUserInfo.getStockAccountAuthList().size() > 0) {
            StockAccountAuthBean stockAccountAuthBean = tradeUserInfo.getStockAccountAuthList().get(0);
            if (stockAccountAuthBean != null
                    && "1".equals(stockAccountAuthBean.getGem_rights_switch())//创业板权限总开关
                    && !"1".equals(stockAccountAuthBean.getProf_flag())) {//是否是机构
                if (StockInfoTool.isGemApprovedStock(bean.getStock_type())) {//过审
                    //无注册制，无非注册制
                    if ("0".equals(stockAccountAuthBean.getGem_rights())//全量非注册制开关默认
                            && "0".equals(stockAccountAuthBean.getGem_register_rights())) {//全量注册制开关默认
                        //弹创业板开通提示框（注册制、过审注册制、非注册制、未上市注册制）
                        TradeUtils.showTechnologyDialog(mActivity, 5);//创业板开通提示框
                    }
                } else if (StockInfoTool.isGemRegisterStock(bean.getStock_type())) {//新注册制
                    // When gem_register_rights is "0", dialog 5 is shown if gem_rights is also
                    // "0", otherwise dialog 6; any other gem_register_rights value shows nothing.
                    if ("0".equals(stockAccountAuthBean.getGem_register_rights())) {//全量注册制开关默认
                        if ("0".equals(stockAccountAuthBean.getGem_rights())) {//非注册制交易权限默认
                            TradeUtils.showTechnologyDialog(mActivity, 5);//创业板开通提示框
                        } else {
                            //非注册制
                            TradeUtils.showTechnologyDialog(mActivity, 6);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is used as a direct index into mDataList.
        NewStockBean newStockBean = mDataList.get(position);
        boolean checked = mDataList.get(position).isCheck();
        boolean isKCB = "15".equals(newStockBean.getStock_type()) || "16".equals(newStockBean.getStock_type());
        // Ticking shows the same permission prompts as select-all but always ticks the item, even
        // when applymax_online is empty or "0".
        if (!checked) {
            if (isKCB && !"0".equals(newStockBean.getTechnology_innovation_rights())) {
                TradeUtils.showTechnologyDialog(mActivity, 4, mUserType);
            } else if ("16".equals(newStockBean.getStock_type()) && !"0".equals(newStockBean.getTechnologyInnovation_cdr_rights())) {
                TradeUtils.showTechnologyDialog(mActivity, 3, mUserType);
            } else if (StockInfoTool.isGemType(newStockBean.getStock_type())) {
                checkGemPermission(newStockBean);
            }
            mDataList.get(position).setCheck(true);

            // Select-all switches on only once every item is ticked, for example by ticking the
            // last unticked one; unticking any item switches it off.
            boolean isAllCheck = true;
            for (NewStockBean bean : mDataList) {
                if (!bean.isCheck()) {
                    isAllCheck = false;
                    break;
                }
            }
            if (isAllCheck) {
                mRadioButton.setChecked(true);
            }
        } else {
            mDataList.get(position).setCheck(false);
            mRadioButton.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reloads only the stock list; the limits and the account list keep their first loaded
        // values.
        request301544();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
