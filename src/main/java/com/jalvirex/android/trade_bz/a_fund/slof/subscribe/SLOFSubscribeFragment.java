/*
 * Drives the subscription screen for an LOF fund: a six-character code typed into the code field
 * asks the presenter for link data, the result fills the fund name and price, and the submit
 * button runs a trade match, a confirmation dialog, an entrust record and finally the order. The
 * presenter is given at creation, attached in onCreateView and detached in onDestroyView, and it
 * reports back through the IView methods. mLinkBean is the state these steps share: it is set from
 * a single link result, cleared whenever the code or the page is reset, and the submit path reads
 * its price, exchange type and account. When the link query returns several matches, a popup list
 * lets the user pick one, which re-queries with that match's exchange type.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.subscribe;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.etf.adpter.CodeTypeAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.interfaces.RequestCallBack;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;
import java.util.List;

public class SLOFSubscribeFragment extends AbsBaseFragment implements SLOFSubscribeContract.IView {

    /**
     * Host activity, set in onAttach, which the framework calls before onCreateView; dialogs,
     * toasts, the keyboard and the adapter are built with it.
     */
    private Activity mActivity;
    private SLOFSubscribeContract.IPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Null until a link query returns exactly one row; submitBuy refuses to go on while it is
     * null.
     */
    private LOFLinkBean mLinkBean; // 联动返回的数据

    private TextView tvStockName;
    private TextView tvSubscribeMoney;
    private TextView tvCanUseMoney;
    private TextView tvSubmit;
    private EditText etStockCode; // 股票代码输入框
    private EditText etSubscribeCount; // 认购数量输入框

    private KeyboardManager mCodeKeyBoardManager; // 代码键盘
    /**
     * Popup listing the matches when a link query returns more than one row; its adapter holds
     * those rows as FoundBean, and every one of them is a LOFLinkBean.
     */
    private PopupWindowInListView popupWindowInListView;
    private CodeTypeAdapter codeTypeAdapter;


    /**
     * Throws IllegalArgumentException on a null presenter, so every fragment made here has one
     * before onCreateView uses it.
     */
    public static SLOFSubscribeFragment create(SLOFSubscribeContract.IPresenter presenter) {

        SLOFSubscribeFragment fragment = new SLOFSubscribeFragment();
        if (presenter == null) {
            throw new IllegalArgumentException("深市LOF认购Fragmx\u00a0ent的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached first because initData leads to initPage and queryCanUseMoney, which call
        // getView() on the presenter right away.
        mPresenter.attachView(this);

        View view = inflater.inflate(R.layout.fragment_etf_lof_subscibe, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
        tvSubscribeMoney = (TextView) view.findViewById(R.id.tv_subscribe_money);
        tvCanUseMoney = (TextView) view.findViewById(R.id.tv_can_use_money);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        etStockCode = (EditText) view.findViewById(R.id.et_stock_code);
        etSubscribeCount = (EditText) view.findViewById(R.id.et_subscribe_count);
    }

    @Override
    protected void initData() {
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        initPage();
        initPopWindow();
    }

    @Override
    protected void setListeners() {
        etStockCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a code of exactly six characters is looked up; any other length, including
                // an empty field, clears the name, price, count and mLinkBean, so deleting one
                // digit of a looked-up code drops the old link.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    mPresenter.queryLink(s.toString());
                } else {
                    clearAllText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBuy();
            }
        });

    }

    /**
     * Resets the form to blank and fetches the available balance; runs on creation and after an
     * order succeeds. Emptying the code field also fires the text watcher, which clears the other
     * fields again.
     */
    private void initPage() {
        clearAllText();
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    public void setPresenter(SLOFSubscribeContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server text may carry <br/> breaks, which become newlines; empty info shows nothing.
            String showInfo = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        dismissCodeKeyBoard();
        // One dialog is reused and only shown when hidden, so overlapping requests such as a link
        // query and the balance query do not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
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
        dismissCodeKeyBoard();
        super.onDestroyView();
        // Detached so that late responses fail isViewAttached in the presenter and leave the
        // destroyed views alone.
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
    public void setLinkResult(List<LOFLinkBean> list) {
        // One row becomes mLinkBean directly; several rows go to the popup while mLinkBean keeps
        // its value, normally null because the edit that led here cleared it, until the user picks
        // a row and a new query returns a single match. A null or empty list changes nothing but
        // the text below.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                mLinkBean = list.get(0);
            } else {
                List<FoundBean> foundBeanList = new ArrayList<FoundBean>();
                for (LOFLinkBean bean : list) {
                    foundBeanList.add(bean);
                }
                codeTypeAdapter.setListData(foundBeanList);
                showPopWindow();
            }
        }
        // setTextValue turns an empty value into "--", so a missing link shows "--" in both
        // fields.
        if (mLinkBean != null) {
            setTextValue(tvSubscribeMoney, mLinkBean.getPrice());
            setTextValue(tvStockName, mLinkBean.getStock_name());
        } else {
            setTextValue(tvSubscribeMoney, "");
            setTextValue(tvStockName, "");
        }

    }

    @Override
    public void setCanUseMoney(String canUseMoney) {
        setTextValue(tvCanUseMoney, canUseMoney);
    }

    @Override
    public void orderSuccess(String info) {
        // Empty info resets at once; otherwise the page resets only when the user confirms the
        // dialog, which is shown with setNoCancel.
        if (TextUtils.isEmpty(info)) {
            initPage();
        } else {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().setEnsureListener(new ChooseDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    initPage();
                }
            }).show();
        }
    }

    /**
     * Leaves the code field and available balance untouched; clearing mLinkBean here is what
     * blocks a submit after the code changes.
     */
    private void clearAllText() {
        tvSubscribeMoney.setText("");
        tvStockName.setText("");
        etSubscribeCount.setText("");
        mLinkBean = null;
    }

    private void setTextValue(TextView tv, String value) {
        if (tv != null) {
            if (TextUtils.isEmpty(value)) {
                tv.setText("--");
            } else {
                tv.setText(value);
            }
        }
    }

    // 提交购买
    private void submitBuy() {
        final String stockCode = etStockCode.getText().toString();
        final String entrustAmount = etSubscribeCount.getText().toString();
        // The code must be six characters, the same length that triggers the link query, and the
        // count must be non-empty and not the literal "0".
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            showError("请输入正确的股票代码");
            return;
        }
        if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)) {
            showError("请输入正确认购数量");
            return;
        }
        // The order runs as a fixed chain: trade match, then the confirmation dialog, then
        // recodeEntrust, and submitOrder only after that record succeeds; a failed record shows
        // its error in a toast and sends nothing.
        if (mLinkBean != null) {
            MatchManager mManager = new MatchManager(mActivity);
            mManager.reqTradeMatch("3", "9", "0", stockCode, mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(final String instrBatchNo) {
                    // The amount shown is count times price, both parsed by
                    // TradeUtils.formatString; count 1000 and price 1.5 give "1500.0", which
                    // formatDouble2 then formats for display.
                    String balance = String.valueOf(TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(mLinkBean.getPrice()));
                    FundBuyDialog buyDialog = new FundBuyDialog(mActivity);
                    buyDialog.addList("基金名称", mLinkBean.getStock_name())
                            .addList("基金代码", stockCode)
                            .addList("认购金额", TradeUtils.formatDouble2(balance))
                            .setLofInfoExtra(mLinkBean)
                            .setListener(new FundBuyDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    if (mPresenter != null) {
                                        mPresenter.recodeEntrust(stockCode, new RequestCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                // instrBatchNo comes from the match step and is
                                                // passed through unchanged to the order.
                                                mPresenter.submitOrder(instrBatchNo, stockCode, entrustAmount, mLinkBean.getStock_account()
                                                        , mLinkBean.getExchange_type(), mLinkBean.getPrice());
                                            }

                                            @Override
                                            public void onFailed(String errorInfo) {
                                                ToastUtils.toast(getContext(), errorInfo);
                                            }
                                        });
                                    }

                                }
                            }).show();

                }

                @Override
                public void matchError() {
                }
            });
        } else {
            showError("联动失败，请重新选择！");
        }
    }

    private void dismissCodeKeyBoard() {
        if (mCodeKeyBoardManager != null && mCodeKeyBoardManager.isShowing()) {
            // Exceptions from dismiss are caught and printed so teardown and the loading dialog
            // still go on.
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 初始化popWindow对象
     */
    private void initPopWindow() {
        // The popup is built on the framework's current activity, while the adapter uses
        // mActivity.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The cast holds because setLinkResult fills the adapter only with LOFLinkBean
                // rows; the pick re-queries with that row's code and exchange type added.
                LOFLinkBean etfLinkBean = (LOFLinkBean) codeTypeAdapter.getListData().get(position);
                mPresenter.queryLink(etfLinkBean.getStock_code(), etfLinkBean.getExchange_type());
                if (null != popupWindowInListView && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // Acts as a toggle: a call while the popup is open closes it instead of refreshing it.
        // Otherwise it opens below the code field at that field's width, with a height measured
        // from the adapter's rows.
        if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (null == popupWindowInListView) {
                initPopWindow();
            }
            int realHeight = popupWindowInListView.getListViewHeight(codeTypeAdapter);
            popupWindowInListView.showPopwindow(etStockCode, etStockCode.getWidth(), realHeight, 0, 0);
        }
    }
}
