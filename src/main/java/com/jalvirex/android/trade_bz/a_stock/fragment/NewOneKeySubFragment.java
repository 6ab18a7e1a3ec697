/*
 * Runs one-key subscription for today's new shares on the ordinary account. initViews sends three
 * independent requests: Request301544 for the stock list, Request301512 for the shareholder
 * accounts kept in mAccountList, and NewStock301538 for the quota line. Each loaded stock gets its
 * quantity set from high_amount and is pre-checked when canSubscribe allows. After that, the
 * select-all footer and row taps change only the check flags in mDataList. The submit button turns
 * the checked rows into the entrustcodes string with formatEntrustCodes, sends it through
 * NewStock301539, shows the reply and reloads the list.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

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

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RNewStockAccountBean;
import com.jalvirex.android.trade_bz.a_rr.fragment.RNewSubscribeFragment;
import com.jalvirex.android.trade_bz.a_stock.adapter.NewOneKeySubAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NewOneKeyBean;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.NewStock301538;
import com.jalvirex.android.trade_bz.request.NewStock301539;
import com.jalvirex.android.trade_bz.request.Request301512;
import com.jalvirex.android.trade_bz.request.Request301544;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通账户新股一键申购：列出当日新股（默认按申购上限、勾选可申购的），显示沪深额度，
 * 把勾选的新股一次提交（entrustcodes 为 代码:交易类别:价格:数量:股东账号，多只以 | 分隔）
 */
public class NewOneKeySubFragment extends AbsBaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Three placeholders, filled in the order hu, shen, kc by formatLimit.
     */
    private static final String LIMIT_TEXT = "额度:沪主板%s股,深市%s股,沪科创%s股";

    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private LinearLayout mLinLoading;
    private LinearLayout mLinNoDataSet;
    private LinearLayout mLinHaveDataSet;
    private Button mBtnTotalSub;
    private RadioButton mRadioButton;
    private TextView mTvLimit;
    private NewOneKeySubAdapter mAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Starts empty so that select-all and submit iterate nothing before the first load; each
     * non-empty result replaces it.
     */
    private ArrayList<NewStockBean> mDataList = new ArrayList<NewStockBean>();
    /**
     * Stays null until the account request succeeds; until then formatEntrustCodes leaves the
     * account field empty.
     */
    private ArrayList<RNewStockAccountBean> mAccountList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_one_key_sub, container, false);
        findViews(view);
        initData();
        setListeners();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mRefreshListView = (PullToRefreshListView) view.findViewById(R.id.lv_refresh_list);
        mListView = mRefreshListView.getRefreshableView();
        mLinLoading = (LinearLayout) view.findViewById(R.id.lin_loading_set);
        mLinNoDataSet = (LinearLayout) view.findViewById(R.id.lin_not_data_set);
        mLinHaveDataSet = (LinearLayout) view.findViewById(R.id.lin_have_data);
        mBtnTotalSub = (Button) view.findViewById(R.id.btn_total_new_stock);
        mRadioButton = (RadioButton) view.findViewById(R.id.rb_foot_one_key_sub);
        mTvLimit = (TextView) view.findViewById(R.id.tv_new_subscribe_text);
        view.findViewById(R.id.ll_foot_one_key_sub).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mAdapter = new NewOneKeySubAdapter(getActivity());
        mLoadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected void setListeners() {
        mRefreshListView.setOnRefreshListener(this);
        mBtnTotalSub.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initViews() {
        mRefreshListView.setPullLoadEnabled(false);
        mListView.setAdapter(mAdapter);
        requestNewStock();
        requestAccounts();
        requestLimit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog can still be showing if the view is destroyed while a subscription is
        // pending, so it is dismissed together with the view.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void requestNewStock() {
        new Request301544(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                // The value is type-checked first, so a missing or non-list entry yields null
                // instead of failing in the cast. setNewStockList then shows the empty state.
                Object data = bundle.get(Request301544.BUNDLE_KEY_TODAY_NEW_STOCK);
                ArrayList<NewStockBean> list = data instanceof ArrayList
                        ? bundle.<NewStockBean>getParcelableArrayList(Request301544.BUNDLE_KEY_TODAY_NEW_STOCK) : null;
                if (list != null) {
                    for (NewStockBean bean : list) {
                        // applymax_online must be set before setCheck, because canSubscribe reads
                        // it. For example, a high_amount of "0" gives an unchecked row.
                        bean.setInput_num(bean.getHigh_amount());
                        bean.setApplymax_online(bean.getHigh_amount());
                        bean.setCheck(canSubscribe(bean));
                    }
                }
                setNewStockList(list);
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                setNewStockList(null);
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    private void requestAccounts() {
        new Request301512("A", new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mAccountList = bundle.getParcelableArrayList(Request301512.BUNDLE_KEY_BOND_ACCOUNT);
            }

            // A failed account lookup is ignored, and mAccountList keeps its previous value.
            @Override
            public void onFailed(Context context, Bundle bundle) {
            }
        }).request();
    }

    private void requestLimit() {
        new NewStock301538(new HashMap<String, String>(), new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                Object data = bundle.get(NewStock301538.BUNDLE_KEY_TODAY_TOTAL_STOCK);
                // isAdded keeps late replies from touching the text view; on failure the quota
                // text stays as it was.
                if (data instanceof ArrayList && isAdded()) {
                    ArrayList<NewOneKeyBean> list = bundle.getParcelableArrayList(NewStock301538.BUNDLE_KEY_TODAY_TOTAL_STOCK);
                    mTvLimit.setText(formatLimit(list));
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
            }
        }).request();
    }

    /**
     * 额度文字：沪主板、深市、沪科创
     */
    static String formatLimit(ArrayList<NewOneKeyBean> list) {
        // Each market shows "--" until a bean for that market is seen.
        String hu = "--";
        String shen = "--";
        String kc = "--";
        if (list != null) {
            for (NewOneKeyBean bean : list) {
                // Exchange type "0" fills shen, and "2" fills hu and kc together; other types are
                // ignored, and a later bean of the same type overwrites an earlier one. For
                // example, a single bean of type "2" fills hu and kc from that bean and leaves
                // shen as "--".
                if ("0".equals(bean.getExchange_type())) {
                    shen = RNewSubscribeFragment.formatTenThousand(bean.getEnable_amount());
                } else if ("2".equals(bean.getExchange_type())) {
                    hu = RNewSubscribeFragment.formatTenThousand(bean.getEnable_amount());
                    kc = RNewSubscribeFragment.formatTenThousand(bean.getStib_enable_quota());
                }
            }
        }
        return String.format(LIMIT_TEXT, hu, shen, kc);
    }

    private void setNewStockList(ArrayList<NewStockBean> list) {
        if (!isAdded()) {
            return;
        }
        mLinLoading.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            mLinNoDataSet.setVisibility(View.VISIBLE);
            mLinHaveDataSet.setVisibility(View.GONE);
        } else {
            mLinNoDataSet.setVisibility(View.GONE);
            mLinHaveDataSet.setVisibility(View.VISIBLE);
            // An empty or failed load leaves mDataList and the adapter as they were and only hides
            // the list panel.
            mDataList = list;
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
        // The check flags were just recomputed, so the select-all button starts unchecked after
        // every load.
        mRadioButton.setChecked(false);
        mRefreshListView.onPullDownRefreshComplete();
        mRefreshListView.setLastUpdatedLabel(DateUtils.getDateString("HH:mm:ss"));
    }

    /**
     * 有申购上限且不为 0 的新股才可申购
     */
    private static boolean canSubscribe(NewStockBean bean) {
        // A null or empty limit counts as not subscribable, and so does "0".
        return !TextUtils.isEmpty(bean.getApplymax_online()) && !"0".equals(bean.getApplymax_online());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_total_new_stock) {
            String entrustCodes = formatEntrustCodes(mDataList, mAccountList);
            // The string is empty when the list is null or no row is checked; the message's <br/>
            // tags are turned into line breaks.
            if (TextUtils.isEmpty(entrustCodes)) {
                showError(getString(R.string.one_key_dialog_no_stock).replaceAll("<br/>", "\n"));
            } else {
                requestSubscribe(entrustCodes);
            }
        } else if (id == R.id.ll_foot_one_key_sub) {
            // Toggles select-all. Turning it on checks only the rows that canSubscribe allows;
            // turning it off clears every row.
            boolean checkAll = !mRadioButton.isChecked();
            mRadioButton.setChecked(checkAll);
            for (NewStockBean bean : mDataList) {
                bean.setCheck(checkAll && canSubscribe(bean));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List header views are subtracted so that the index points into mDataList; taps on
        // headers or past the end do nothing.
        int index = position - mListView.getHeaderViewsCount();
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        NewStockBean bean = mDataList.get(index);
        // Only when a row is about to be checked: a stock of type "15" or "16" whose
        // technology_innovation_rights is not "0" shows the dialog with arguments 4, "0". A type
        // "16" stock whose flag is "0" falls through to the CDR rights check, which uses 3, "0".
        // The dialog does not stop the toggle below.
        if (!bean.isCheck()) {
            boolean isKCB = "15".equals(bean.getStock_type()) || "16".equals(bean.getStock_type());
            if (isKCB && !"0".equals(bean.getTechnology_innovation_rights())) {
                TradeUtils.showTechnologyDialog(getActivity(), 4, "0");
            } else if ("16".equals(bean.getStock_type()) && !"0".equals(bean.getTechnologyInnovation_cdr_rights())) {
                TradeUtils.showTechnologyDialog(getActivity(), 3, "0");
            }
        }
        // A checked row becomes unchecked; an unchecked row becomes checked only if canSubscribe
        // allows.
        bean.setCheck(!bean.isCheck() && canSubscribe(bean));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 勾选的新股拼成 代码:交易类别:发行价:数量:股东账号，以 | 分隔；股东账号取同一交易类别的账号
     */
    static String formatEntrustCodes(ArrayList<NewStockBean> list, ArrayList<RNewStockAccountBean> accounts) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (NewStockBean bean : list) {
            if (!bean.isCheck()) {
                continue;
            }
            String account = "";
            if (accounts != null) {
                for (RNewStockAccountBean accountBean : accounts) {
                    // The exchange type is matched case-insensitively and the loop does not stop
                    // at the first hit, so the last matching account wins. No match, or a null
                    // exchange type, leaves the account empty.
                    if (bean.getExchange_type() != null && bean.getExchange_type().equalsIgnoreCase(accountBean.getExchange_type())) {
                        account = accountBean.getStock_account();
                    }
                }
            }
            // The separator goes only between entries; two checked rows give
            // code1:type1:price1:qty1:acct1|code2:type2:price2:qty2:acct2.
            if (builder.length() > 0) {
                builder.append('|');
            }
            builder.append(bean.getSubscribe_code()).append(':').append(bean.getExchange_type()).append(':')
                    .append(bean.getIssue_price()).append(':').append(bean.getInput_num()).append(':').append(account);
        }
        return builder.toString();
    }

    private void requestSubscribe(String entrustCodes) {
        // The loading dialog stays up until either reply dismisses it.
        mLoadingDialog.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("entrustcodes", entrustCodes);
        new NewStock301539(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                mLoadingDialog.dismiss();
                // showError displays the server's result text; the list is then reloaded, which
                // re-derives every check flag.
                showError(bundle.getString(NewStock301539.BUNDLE_KEY_ONE_KEY_SUB));
                requestNewStock();
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                mLoadingDialog.dismiss();
                showError(bundle.getString("error_info"));
            }
        }).request();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads only the stock list, not the accounts or the quota line.
        requestNewStock();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
