/*
 * Runs the ETF redemption screen: the user types a six-character fund code, the presenter looks up
 * the matching holding, and the fragment fills in name, price and redeemable amount before a
 * confirmation dialog sends the order. The fragment is the contract's view; its presenter comes in
 * through create, is attached in onCreateView and detached in onDestroyView. mLinkBean holds the
 * looked-up holding and is shared by lookup and submit. It is cleared whenever the code stops
 * being six characters, and submit refuses to proceed while it is null.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.ransom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.choose_my_hold.ChooseMyHoldActivity;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * ETF赎回Fragment
 *
 */

public class ETFRansomFragment extends AbsBaseFragment implements IETFRansomContract.IView{

    /**
     * Request code passed to startActivityForResult when the choose-holding screen is opened.
     */
    public static final int REQUEST_CHOOSE_MY_HOLD_FUND_IN = 1;

    private IETFRansomContract.IPresenter mPresenter;

    private  Activity mActivity;

    private LoadingDialog mLoadingDialog;

    private EditText etStockCode;
    private EditText etRansomCount;

    private TextView tvStockName;
    private TextView tvBuyMoney;
    private TextView tvRansomUpper;
    private TextView tvSubmit;

   /**
    * Holding found by the last lookup or chosen from holdings; its account, exchange type and last
    * price feed the order, and null blocks submission.
    */
   private MyStoreStockBean mLinkBean;
    private KeyboardManager mStockCodeEdKeyboardManager;


    public ETFRansomFragment() {
    }

    /**
     * Rejects a null presenter up front because onCreateView calls attachView on it without a
     * check.
     */
    public static ETFRansomFragment create(IETFRansomContract.IPresenter presenter) {
        ETFRansomFragment fragment = new ETFRansomFragment();
        if (presenter == null) {
            throw new IllegalArgumentException("ETF赎回Fragment的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached before the views exist, so any presenter callback after this point can reach
        // this view.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.fragment_slof_ransom,null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvStockName = (TextView) view.findViewById(R.id.tv_stock_name);
        tvBuyMoney = (TextView) view.findViewById(R.id.tv_buy_money);
        tvRansomUpper = (TextView) view.findViewById(R.id.tv_ransom_upper);

        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);

        etStockCode = (EditText) view.findViewById(R.id.et_stock_code);
        etRansomCount = (EditText) view.findViewById(R.id.et_ransom_count);

    }

    @Override
    protected void initData() {
        // mActivity is already set here because onAttach runs before onCreateView.
        mStockCodeEdKeyboardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        initPage();

    }

    /**
     * The text watcher is only registered after initData, so the first call does not trigger it;
     * later calls clear the code field, which fires the watcher and clears the fields again.
     */
    private void initPage(){
        clearAllText();
        etStockCode.setText("");
    }

    @Override
    protected void setListeners() {

        etStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Queries only at exactly six characters and only while no name is shown: a filled
                // name means a holding is already loaded, so writing the code back in
                // setChooseMyHoldBean does not query twice. Typing "12345" clears everything; the
                // sixth digit, "123456", triggers queryLink.
                if (!TextUtils.isEmpty(s) && s.length() == 6) {
                    if (TextUtils.isEmpty(tvStockName.getText())) {
                        mPresenter.queryLink(s.toString());
                    }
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
                String stockCode = etStockCode.getText().toString();
                String entrustAmount = etRansomCount.getText().toString();
                // This screen always sends an empty batch number.
                String instrBatchNo = "";
                // Checks run in order: code length, then an amount that is non-empty and not
                // exactly "0", then a loaded holding.
                if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
                    showDialog("请输入正确的股票代码");
                } else if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)) {
                    showDialog("请输入正确的赎回数量");
                } else {
                    if (mLinkBean == null) {
                        showDialog("联动失败，请重新选择！");
                    } else {
                        submitBuy(instrBatchNo, stockCode, entrustAmount);
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(IETFRansomContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String info) {
        if (!TextUtils.isEmpty(info)) {
            // Server text can carry <br/> tags, which become line breaks for the dialog; an empty
            // message shows nothing.
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Hides the custom keyboard so it is not left open under the loading dialog, which is
        // created once and reused.
        dismissKeyboardManager();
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
        // Detaching first makes the presenter drop late network callbacks, since they check
        // isViewAttached before touching this view.
        dismissKeyboardManager();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List<MyStoreStockBean> list) {
        // Only the first matching holding is used; a null or empty list shows a toast and resets
        // the page.
        if (list != null && list.size() > 0) {
            MyStoreStockBean bean = list.get(0);
            setChooseMyHoldBean(bean);
        } else {
            showToast("无该基金可赎回份额");
            initPage();
        }
    }

    @Override
    public void orderSuccess(String info) {
        // With no message the page resets at once; otherwise it resets only after the user
        // confirms the dialog.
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

    public void openChooseMyHold() {
        Intent intent = new Intent(mActivity, ChooseMyHoldActivity.class);
        startActivityForResult(intent, REQUEST_CHOOSE_MY_HOLD_FUND_IN);
    }

    /**
     * The name is written before the code so the code's text watcher sees a non-empty name and
     * skips a new lookup. A null bean leaves the screen unchanged.
     */
    public void setChooseMyHoldBean(MyStoreStockBean bean) {
        if (bean != null) {
            mLinkBean = bean;
            setTextValue(tvBuyMoney, bean.getLast_price());
            setTextValue(tvStockName, bean.getStock_name());

            setTextValue(etStockCode, bean.getStock_code());

            setTextValue(tvRansomUpper, bean.getEnable_amount());

        }
    }

    /**
     * Leaves the code field as it is; only the derived fields, the amount and the linked holding
     * are cleared.
     */
    private void clearAllText() {
        tvRansomUpper.setText("");
        tvStockName.setText("");
        etRansomCount.setText("");
        tvBuyMoney.setText("");
        mLinkBean = null;
    }

    /**
     * Empty values show "--", which also keeps the name field non-empty after a link.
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

    private void dismissKeyboardManager() {
        if (mStockCodeEdKeyboardManager != null && mStockCodeEdKeyboardManager.isShowing()) {
            mStockCodeEdKeyboardManager.dismiss();
        }
    }

    /**
     * The order is sent only when the user confirms, and mLinkBean is read at that moment, with
     * its last price used as the entrust price.
     */
    private void submitBuy(final String instrBatchNo, final String stockCode, final String entrustAmount) {
        new FundBuyDialog(mActivity)
                .addList("基金名称", mLinkBean.getStock_name())
                .addList("基金代码", stockCode)
                .addList("赎回数量", entrustAmount)
                .setListener(new FundBuyDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        if (mPresenter != null) {
                            mPresenter.submitOrder(instrBatchNo, stockCode, entrustAmount,mLinkBean.getStock_account(),mLinkBean.getExchange_type(),mLinkBean.getLast_price());
                        }
                    }
                })
                .show();
    }
}
