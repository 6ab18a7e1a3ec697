/*
 * A fragment that takes a six-character fund code and a quantity, then walks the user through a
 * subscription order. A complete code triggers a link lookup whose result comes back in
 * setLinkResult. When several exchanges match, a popup lets the user pick one, and that pick
 * triggers a lookup narrowed to that exchange. Submitting runs a trade match, shows a confirmation
 * dialog, then calls recodeEntrust and on success submitOrder. The selected link record in
 * mLinkBean is the shared state that every later step reads, and it is cleared whenever the code
 * changes.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.buy;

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

public class HLOFBuyFragment extends AbsBaseFragment implements HLOFBuyContract.IView {
    /**
     * Set in onAttach, which runs before onCreateView, so toasts, dialogs and the keyboard in
     * initData can use it.
     */
    private Activity                       mActivity;
    private HLOFBuyContract.IPresenter     mPresenter;
    private LoadingDialog                  mLoadingDialog; // 加载转圈dialog
    private KeyboardManager                mCodeKeyBoardManager; // 股票代码输入法键盘管理器

    private TextView tvStockName;
    private TextView tvBuyMoney;
    private TextView tvCanUseMoney;
    private TextView tvSubmit;
    private EditText etStockCode;
    private EditText etBuyCount;

    /**
     * The link record chosen for the current code; null until a single lookup result or popup pick
     * arrives, and submitBuy refuses to proceed without it.
     */
    private LOFLinkBean     mLinkBean;
    private PopupWindowInListView popupWindowInListView;
    /**
     * Holds the candidate link records when a lookup returns more than one; the popup's item
     * clicks read them back by position.
     */
    private CodeTypeAdapter       codeTypeAdapter;

    /**
     * Fails fast on a null presenter because onCreateView calls attachView and initPage queries
     * the balance straight away.
     */
    public static HLOFBuyFragment create(HLOFBuyContract.IPresenter presenter){
        HLOFBuyFragment fragment = new HLOFBuyFragment();
        if (presenter == null){
            throw new IllegalArgumentException("沪市LOF申购Fragment的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slof_buy, null);
        // Attached before initData because initPage calls queryCanUseMoney, whose
        // showLoadingDialog goes through the attached view.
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
        // 初始化输入法键盘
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
                // Only an exact six-character code starts a lookup; any other length, e.g.
                // deleting one digit of "123456", clears name, price, quantity and mLinkBean so a
                // stale link cannot be submitted.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    mPresenter.queryLink(s.toString());
                }else {
                    clearAllText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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
     * Resetting the code field fires the text watcher, which clears the fields again; the balance
     * is then re-queried so it reflects any order just placed.
     */
    private void initPage() {
        clearAllText();
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    public void setPresenter(HLOFBuyContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server messages may carry "<br/>" breaks, which become newlines for display.
            info = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            info = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(info)
                    .setNoCancel()
                    .show();
        }

    }

    @Override
    public void showLoadingDialog() {
        // Hides the code keyboard so it does not sit over the spinner.
        dismissCodeKeyBoard();
        // Created once and reused; the isShowing check avoids a second show when lookups and
        // balance queries overlap.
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
        super.onDestroyView();
        dismissCodeKeyBoard();
        if (mPresenter != null) {
            // Detaching lets the presenter's isViewAttached checks drop any responses that arrive
            // after the view is gone.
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
        // A single result becomes the selection. Several results open the picker and leave
        // mLinkBean as it was, which is normally null after the code change, until the pick
        // re-queries with an exchange. A null or empty list changes nothing here.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                mLinkBean = list.get(0);
            } else {
                // Copied into a FoundBean list because the adapter takes that type; each
                // LOFLinkBean is added directly, so it is assignable to FoundBean.
                List<FoundBean> foundBeanList = new ArrayList<>();
                for (LOFLinkBean bean : list) {
                    foundBeanList.add(bean);
                }
                codeTypeAdapter.setListData(foundBeanList);
                showPopWindow();
            }
        }
        // Price and name come from the selection or fall back to the "--" placeholder via
        // setTextValue.
        if (mLinkBean != null) {
            setTextValue(tvBuyMoney, mLinkBean.getPrice());
            setTextValue(tvStockName, mLinkBean.getStock_name());
        }else {
            setTextValue(tvBuyMoney, "");
            setTextValue(tvStockName, "");
        }
    }

    @Override
    public void setCanUseMoney(String canUseMoney) {
        setTextValue(tvCanUseMoney, canUseMoney);
    }

    @Override
    public void orderSuccess(String info) {
        // Empty text resets the page at once; otherwise the reset waits for the user to confirm
        // the non-cancellable dialog. The presenter always sends non-empty text, so the dialog
        // path is the one taken after an order.
        if (TextUtils.isEmpty(info)) {
            initPage();
        }else {
            info = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(info)
                    .setNoCancel()
                    .setEnsureListener(new ChooseDialog.OnEnsureListener() {
                        @Override
                        public void onEnsure() {
                            initPage();
                        }
                    }).show();
        }

    }

    /**
     * Leaves the code field and available balance alone; only the per-code fields and the
     * selection are reset.
     */
    private void clearAllText() {
        tvBuyMoney.setText("");
        tvStockName.setText("");
        etBuyCount.setText("");
        mLinkBean = null;
    }
    /**
     * Ignores a null view and shows "--" for a null or empty value, so missing data never leaves a
     * blank field.
     */
    private void setTextValue(TextView tv, String value) {
        if (tv != null) {
            if (TextUtils.isEmpty(value)) {
                tv.setText("--");
            }else {
                tv.setText(value);
            }
        }
    }

    // 校验输入，匹配成功后弹出确认框并提交申购
    private void submitBuy() {
        final String stockCode = etStockCode.getText().toString();
        final String entrustAmount = etBuyCount.getText().toString();
        // Re-checks the six-character rule here because the watcher only governs lookups, not
        // submission.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            showError("请输入正确的股票代码");
            return;
        }
        // Rejects an empty quantity or the exact text "0" before any network call.
        if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)) {
            showError("请输入正确的申购数量");
            return;
        }
        if (mLinkBean != null){
            // The match step must succeed first; its batch number is captured and later passed as
            // instrBatchNo to submitOrder.
            new MatchManager(mActivity).reqTradeMatch("LFC", "9", "0", stockCode,mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(final String instrBatchNo) {
                    // Estimated amount is quantity times link price, e.g. 1000 × 1.234 = 1234.0,
                    // then formatted by formatDouble2 for the dialog.
                    String totalAmount = String.valueOf((TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(mLinkBean.getPrice())));
                    new FundBuyDialog(mActivity)
                            .addList("基金名称", mLinkBean.getStock_name())
                            .addList("基金代码",stockCode)
                            .addList("申购金额",TradeUtils.formatDouble2(totalAmount))
                            .setLofInfoExtra(mLinkBean)
                            .setListener(new FundBuyDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    if (mPresenter != null){
                                        // The order is sent only after recodeEntrust succeeds; on
                                        // failure the error is toasted and nothing is submitted.
                                        mPresenter.recodeEntrust(stockCode, new RequestCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                // Account, exchange type and price all come from
                                                // mLinkBean as it stands when this callback runs.
                                                mPresenter.submitOrder(instrBatchNo,stockCode,entrustAmount,mLinkBean.getStock_account(),mLinkBean.getExchange_type(),mLinkBean.getPrice());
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
        }else {
            showError("联动失败，请重新选择！");
        }
    }

    /**
     * Exceptions from dismissing are printed and swallowed so teardown and loading display carry
     * on.
     */
    private void dismissCodeKeyBoard() {
        if (mCodeKeyBoardManager != null) {
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化基金类型
     */
    private void initPopWindow() {
        // The popup is built on the framework's current activity rather than mActivity, and the
        // system keyboard is hidden first.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        // 设置PopupWindow
        popupWindowInListView = new PopupWindowInListView(
                JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The cast holds because setLinkResult only fills the adapter with LOFLinkBean
                // instances.
                LOFLinkBean etfLinkBean = (LOFLinkBean) codeTypeAdapter.getListData().get(position);
                // Re-queries with the chosen exchange type; the narrowed result comes back through
                // setLinkResult.
                mPresenter.queryLink(etfLinkBean.getStock_code(), etfLinkBean.getExchange_type());
                if (popupWindowInListView != null
                        && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // Acts as a toggle: a popup already showing is dismissed instead of being refreshed. Its
        // width matches the code field and its height follows the adapter's row count.
        if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (popupWindowInListView == null) {
                initPopWindow();
            }
            popupWindowInListView.showPopwindow(etStockCode, etStockCode.getWidth(), popupWindowInListView.getListViewHeight(codeTypeAdapter), 0, 0);
        }
    }
}
