/*
 * Purchase screen for a Shenzhen LOF fund. The user types a six-digit code, the presenter looks up
 * matching listings, and the user enters a quantity and submits. One result is stored in mLinkBean
 * at once. Several results fill a popup, and picking a row queries again with that row's exchange
 * type. Submitting needs mLinkBean and then runs a trade match, a confirmation dialog with the
 * computed amount, recodeEntrust and finally submitOrder, and a finished order resets the page
 * through initPage.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.buy;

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

/**
 * 深圳LOF申购
 */

public class SLOFBuyFragment extends AbsBaseFragment implements ISLOFBuyContract.IView {
    private TextView tvStockName, tvCanUseMoney, tvBuyMoney, tvSubmit;
    private EditText etStockCode, etBuyCount;

    private Activity mActivity;
    private ISLOFBuyContract.IPresenter mPresenter;
    private KeyboardManager mCodeKeyBoardManager;

    private PopupWindowInListView popupWindowInListView;
    private CodeTypeAdapter codeTypeAdapter;

    private LoadingDialog mLoadingDialog;
    /**
     * Listing chosen for the current code. It is null until a lookup yields one and is reset by
     * clearAllText, and submitBuy refuses to go on while it is null.
     */
    private LOFLinkBean mLinkBean;


    /**
     * Rejects a null presenter with IllegalArgumentException, because onCreateView calls
     * mPresenter.attachView without a check.
     */
    public static SLOFBuyFragment create(ISLOFBuyContract.IPresenter presenter) {
        SLOFBuyFragment fragment = new SLOFBuyFragment();
        if (presenter != null) {
            fragment.setPresenter(presenter);
        } else {
            throw new IllegalArgumentException("深市LOF申购Fragment的Presenter不能为空");
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slof_buy, null);
        // Attach before initData, because initPage calls queryCanUseMoney, which right away shows
        // the loading dialog through the attached view.
        mPresenter.attachView(this);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
        tvBuyMoney = (TextView) view.findViewById(R.id.tv_buy_money);
        tvCanUseMoney = (TextView) view.findViewById(R.id.tv_can_use_money);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        etStockCode = (EditText) view.findViewById(R.id.et_stock_code);
        etBuyCount = (EditText) view.findViewById(R.id.et_buy_count);
    }

    @Override
    protected void initData() {
        // Kept in a field so dismissCodeKeyBoard can close this keyboard before loading dialogs,
        // on submit and on teardown.
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        initPage();
        initPopWindow();
    }

    @Override
    protected void setListeners() {
        etStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an exact length of 6 starts a lookup. Typing the sixth digit queries, while
                // deleting back to 5, or typing past 6, clears name, price, quantity and
                // mLinkBean.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() == 6) {//输入完整股票代码监听
                    mPresenter.queryLink(charSequence.toString());
                } else {
                    clearAllText();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitBuy();
            }
        });
    }

    /**
     * Used at start and after each order. Blanking the code also fires the text watcher with
     * length 0, which clears the fund fields again, and the funds query then refills the available
     * balance.
     */
    private void initPage() {
        clearAllText();
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    public void setPresenter(ISLOFBuyContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Server text may contain "<br/>" tags, which are turned into line breaks before display; an
     * empty or null message shows nothing.
     */
    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            message = message.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            message = message.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(message)
                    .setNoCancel()
                    .show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // The code keyboard is closed first so it is not left open under the loading dialog.
        dismissCodeKeyBoard();
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        // Guards against calling show again on a dialog that is already visible, since every
        // request starts with showLoadingDialog.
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
        // After detachView the presenter's isViewAttached checks drop late responses instead of
        // touching this destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        dismissCodeKeyBoard();
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List<LOFLinkBean> linkBeans) {
        // A null or empty list leaves mLinkBean as it was. One entry is taken at once. Two or more
        // fill the popup and leave mLinkBean unset until a row is picked, and that pick triggers
        // another lookup which calls back here.
        if (linkBeans != null && linkBeans.size() > 0) {
            if (linkBeans.size() == 1) {
                mLinkBean = linkBeans.get(0);
            } else {
                List<FoundBean> mList = new ArrayList<>();
                for (LOFLinkBean linkBean : linkBeans) {
                    mList.add(linkBean);
                }
                codeTypeAdapter.setListData(mList);
                showPopWindow();
            }
        }

        //填充对应价格和基金名称
        if (mLinkBean != null) {
            setTextValue(tvBuyMoney, mLinkBean.getPrice());
            setTextValue(tvStockName, mLinkBean.getStock_name());
        } else {
            setTextValue(tvBuyMoney, "");
            setTextValue(tvStockName, "");
        }
    }


    @Override
    public void setCanUseMoney(String balance) {
        setTextValue(tvCanUseMoney, balance);
    }

    @Override
    public void orderSuccess(String msg) {
        // An empty message resets the page at once; otherwise the reset waits until the user
        // confirms the non-cancellable dialog.
        if (TextUtils.isEmpty(msg)) {
            initPage();
        } else {
            msg = msg.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(msg)
                    .setNoCancel()
                    .setEnsureListener(new ChooseDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            initPage();
                        }
                    })
                    .show();
        }
    }

    /**
     * Leaves the code field alone, so the text watcher can call this on every edit without erasing
     * what the user is typing.
     */
    private void clearAllText() {
        tvBuyMoney.setText("");
        tvStockName.setText("");
        etBuyCount.setText("");
        mLinkBean = null;
    }

    /**
     * Null or empty values show "--" rather than a blank, and a null view is ignored.
     */
    private void setTextValue(TextView tv, String value) {
        if (tv != null) {
            if (TextUtils.isEmpty(value)) {
                tv.setText("--");
            } else {
                tv.setText(value);
            }
        }
    }

    private void submitBuy() {
        final String stockCode = etStockCode.getText().toString();
        final String entrustAmount = etBuyCount.getText().toString();
        // Same six-character rule the text watcher uses to start a lookup.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            showError("请输入正确的股票代码");
            return;
        }
        // An empty quantity or the exact text "0" is rejected before any request.
        if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)) {
            showError("请输入正确申购数量");
            return;
        }

        dismissCodeKeyBoard();
        if (mLinkBean != null) {
            // The trade match runs first with the listing's exchange type. Only matchSuccess
            // continues the flow, and its instrBatchNo is carried into submitOrder; matchError
            // does nothing.
            new MatchManager(mActivity).reqTradeMatch("L", "9", "0", stockCode, mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(final String instrBatchNo) {
                    // Amount shown is quantity times listing price: 1000 and 1.234 give 1234.0,
                    // which TradeUtils.formatDouble2 formats for the dialog.
                    String balance = String.valueOf(TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(mLinkBean.getPrice()));
                    new FundBuyDialog(mActivity)
                            .addList("基金名称", mLinkBean.getStock_name())
                            .addList("基金代码", stockCode)
                            .addList("申购金额", TradeUtils.formatDouble2(balance))
                            .setLofInfoExtra(mLinkBean)
                            .setListener(new FundBuyDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    if (mPresenter != null) {
                                        // recodeEntrust must succeed before the order goes out.
                                        // submitOrder then uses the match's batch number with the
                                        // listing's account, exchange type and price, while a
                                        // failure only shows the error as a toast.
                                        mPresenter.recodeEntrust(stockCode, new RequestCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                mPresenter.submitOrder(instrBatchNo, stockCode, entrustAmount, mLinkBean.getStock_account(), mLinkBean.getExchange_type(), mLinkBean.getPrice());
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
        // Errors from dismissing the keyboard are caught and printed so teardown and dialog
        // display carry on.
        if (mCodeKeyBoardManager != null && mCodeKeyBoardManager.isShowing()) {
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPopWindow() {
        // The popup is built on JalvirexInitializer's current activity, not on mActivity.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        // The adapter holds the listings shown when one code matches several; its rows are
        // LOFLinkBean objects stored as FoundBean.
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row's code and exchange type are queried again, so the picked listing
                // returns through setLinkResult as a single result.
                LOFLinkBean linkBean = (LOFLinkBean) codeTypeAdapter.getListData().get(i);
                mPresenter.queryLink(linkBean.getStock_code(), linkBean.getExchange_type());
                if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // Acts as a toggle, so a multi-result lookup that arrives while the popup is open closes
        // it instead of refreshing it.
        if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (popupWindowInListView == null) {
                initPopWindow();
            }
            // Anchored under the code field with that field's width and a height computed from the
            // adapter's rows.
            popupWindowInListView.showPopwindow(etStockCode, etStockCode.getWidth(), popupWindowInListView.getListViewHeight(codeTypeAdapter), 0, 0);
        }
    }
}
