/*
 * Drives the fund redemption screen. Typing a six-digit code asks the presenter for the matching
 * holding, and the first holding returned fills the name, price and redeemable-amount fields and
 * is kept as the linked holding. Submitting validates the inputs, then shows a confirmation dialog
 * whose confirm button sends the redemption through the presenter. The presenter answers through
 * the view callbacks, and the lookup and redemption callbacks each hide the loading dialog first.
 * Clearing the fields also nulls the linked holding, and submit refuses to continue without it.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_ransom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.choose_my_hold.ChooseMyHoldActivity;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyView;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;

public class FundMoneyRansomFragment extends AbsBaseFragment implements TextWatcher, IFundBuyView<ArrayList<MyStoreStockBean>>, View.OnClickListener {

    private       Activity             mActivity;
    private       KeyboardManager      mStockCodeEdKeyboardManager;
    private       IFundBuyPresenter    mPresenter;
    private       LoadingDialog        mLoadingDialog;
    /**
     * Placeholder that setTextValue shows in place of an empty or null value.
     */
    private final String               NO_TEXT = "--";

    /**
     * Holding from the last successful lookup or selection, and null otherwise. The redemption
     * reads its account, exchange type and price from here, so it must match the code shown.
     */
    private MyStoreStockBean mLinkBean;

    private TextView      mTvSubmit;
    private EditText      mEtRansomCount;
    private TextView      mTvRansomUpper;
    private TextView      mTvBuyMoney;
    private TextView      mTvStockName;
    private EditText      mEtStockCode;

    //选择基金持仓
    public static final int REQUEST_CHOOSE_MY_HOLD_FUND_MONEY = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_ransom, null);
        // findViews must run first, because initData and setListeners both use the views it
        // assigns.
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        mEtRansomCount = (EditText) view.findViewById(R.id.et_fund_ransom_count);
        mTvRansomUpper = (TextView) view.findViewById(R.id.tv_fund_ransom_upper);
        mTvBuyMoney = (TextView) view.findViewById(R.id.tv_fund_buy_money);
        mTvStockName = (TextView) view.findViewById(R.id.tv_fund_stock_name);
        mEtStockCode = (EditText) view.findViewById(R.id.et_fund_stock_code);
    }

    @Override
    protected void setListeners() {
        mEtStockCode.addTextChangedListener(this);

        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    protected void initData() {
        // The manager is kept so that showLoading can dismiss this keyboard before a lookup
        // starts.
        mStockCodeEdKeyboardManager = TradeTools.initKeyBoard(mActivity, mEtStockCode, (short) 2);
        mLoadingDialog = new LoadingDialog(mActivity);
        // The presenter gets this fragment as its view, so its results come back through the
        // callbacks below.
        mPresenter = new FundMoneyRansomPresenterImpl(this);

        // On this first call the text watcher is not attached yet, because setListeners runs after
        // initData, so clearing the code here triggers no lookup.
        initPage();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A lookup fires only at exactly six characters. For example, typing "00001" keeps
        // clearing the fields, and the sixth digit sends the request. Any other length, including
        // deleting one digit, wipes the fields and the linked holding.
        if (!TextUtils.isEmpty(s) && s.length() == 6) {
            // When a name is already shown, the lookup is skipped. This stops the code that
            // setChooseMyHoldBean writes back into this field from starting a second request.
            if (TextUtils.isEmpty(mTvStockName.getText())) {
                showLoading();
                mPresenter.requestStockCodeLink(s.toString());
            }
        } else {
            clearAllText();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks go through only when ClickUtil.isRightClick accepts the id.
        if (ClickUtil.isRightClick(id)) {
            if (id == R.id.tv_submit) {
                submitBuy();
            }
        }
    }

    private void initPage() {
        clearAllText();
        // Once the watcher is attached, clearing the code also fires onTextChanged with empty
        // text, which runs clearAllText again.
        mEtStockCode.setText("");
    }

    private void clearAllText() {
        mTvBuyMoney.setText("");
        mTvStockName.setText("");
        mTvRansomUpper.setText("");
        mEtRansomCount.setText("");
        // Dropping the holding here keeps a later submit from using account data for a code that
        // is no longer shown.
        mLinkBean = null;
    }

    //显示Loading
    private void showLoading() {
        // The isShowing check avoids calling show on a dialog that is already visible.
        if (mStockCodeEdKeyboardManager != null) {
            mStockCodeEdKeyboardManager.dismiss();
        }
        if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    //取消Loading
    private void dismissLoading() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    //设置文字内容，防止为空
    private void setTextValue(TextView textView, String text) {
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setText(NO_TEXT);
            } else {
                textView.setText(text);
            }
        }
    }

    @Override
    public void getCanUseMoneySuccess(String msg) {
    }

    @Override
    public void getCanUseMoneyError(String msg) {
    }

    @Override
    public void getStockLinkSuccess(ArrayList<MyStoreStockBean> list) {
        dismissLoading();
        // Only the first holding is used. A null or empty list shows an error and resets the page,
        // which also clears the typed code.
        if (list != null && list.size() > 0) {
            if (list.size() >= 1) {
                MyStoreStockBean fundRansomLinkBean = list.get(0);
                setChooseMyHoldBean(fundRansomLinkBean);
            }
        } else {
            showError("无该基金可赎回份额");
            initPage();
        }
    }

    @Override
    public void getStockLinkError(String msg) {
        dismissLoading();
        showError(msg);
    }

    @Override
    public void buyError(String msg) {
        dismissLoading();
        showError(msg);
    }

    @Override
    public void buySuccess(String msg) {
        dismissLoading();
        String entrustNo = msg.replaceAll("<br/>", "\n");
        // The dialog opens only if the reply is non-empty after each "<br/>" is turned into a line
        // break.
        if (mActivity != null && !TextUtils.isEmpty(entrustNo)) {
            new ChooseDialog(mActivity, new ChooseDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    // The dialog is set not to cancel, so confirming it is the way it resets the
                    // page for the next redemption.
                    initPage();
                }
            }).setNoCancel().setCustomContent(msg).show();
        }
    }

    //提交赎回申请
    private void submitBuy() {
        String stockCode = mEtStockCode.getText().toString();
        String ransomCount = mEtRansomCount.getText().toString();

        // Checks run in order, so a code such as "12345" gives the code error even when a count is
        // filled in.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            showError("请输入正确的股票代码");
        } else if (TextUtils.isEmpty(ransomCount)) {
            showError("请输入赎回数量");
        } else if (mLinkBean != null) {
            // The batch number is passed as an empty string.
            onRansom("", stockCode, ransomCount);
        } else {
            // This is reached when the code has six characters but no holding is linked, for
            // example after a failed or empty lookup.
            showError("联动失败，请重新选择！");
        }
    }

    private void onRansom(final String instrBatchNo, final String stockCode, final String entrustAmount) {
        // The fund name is read from mLinkBean when the dialog is built. The account, exchange
        // type and price are read again when confirm is pressed.
        new FundBuyDialog(mActivity)
                .addList("基金名称", mLinkBean.getStock_name())
                .addList("基金代码", stockCode)
                .addList("赎回数量", entrustAmount)
                .setListener(new FundBuyDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        if (mPresenter != null) {
                            showLoading();
                            // The money type is null, and the holding's last price is sent as the
                            // entrust price.
                            mPresenter.requestBuy(null, instrBatchNo, stockCode, entrustAmount, mLinkBean.getStock_account(), mLinkBean.getExchange_type(), mLinkBean.getLast_price());
                        }
                    }
                }).show();
    }

    //打开选择我的持仓
    public void openChooseMyHold() {
        // Starts the holding picker, with its result tagged by REQUEST_CHOOSE_MY_HOLD_FUND_MONEY.
        Intent intent = new Intent(mActivity, ChooseMyHoldActivity.class);
        startActivityForResult(intent, REQUEST_CHOOSE_MY_HOLD_FUND_MONEY);
    }

    //从'我的池基金'选择过来的买入信息
    public void setChooseMyHoldBean(MyStoreStockBean myStoreStockBean) {
        // A null holding is ignored and leaves the current fields and link unchanged.
        if (myStoreStockBean != null) {
            mLinkBean = myStoreStockBean;
            setTextValue(mTvBuyMoney, myStoreStockBean.getLast_price());
            setTextValue(mTvStockName, myStoreStockBean.getStock_name());
            // The name is set before the code, so the watcher sees a non-empty name when this
            // six-digit code is written and does not start another lookup.
            setTextValue(mEtStockCode, myStoreStockBean.getStock_code());
            setTextValue(mTvRansomUpper, myStoreStockBean.getEnable_amount());
        }
    }
}
