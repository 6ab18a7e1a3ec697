/*
 * Lets the user enter a six-character fund code and an amount, look up the fund's details, and
 * place an order after a trade match and a confirmation dialog. Typing drives the flow: a full
 * code starts a link lookup through the presenter, whose callbacks fill the price, name and limit
 * fields and keep the matched LOFLinkBean, while several matches open a popup whose pick repeats
 * the lookup with an exchange type. Submitting validates the input, asks MatchManager for a batch
 * number, then shows a FundBuyDialog whose confirmation asks the presenter to place the order. The
 * money_type extra chooses the labels and the order request, and every presenter callback hides
 * the loading dialog.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_buy;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.FundBuyDialog;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.etf.adpter.CodeTypeAdapter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyPresenter;
import com.jalvirex.android.trade_bz.a_fund.money.IFundBuyView;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.add.ClickUtil;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;
import java.util.List;

public class FundMoneyBuyFragment extends AbsBaseFragment implements IFundBuyView<List<LOFLinkBean>>, View.OnClickListener,TextWatcher {
    private EditText mEtStockCode;
    private TextView mTvBuyMoney;
    private TextView mTvBuyLimit;
    private TextView mTvBuyUpper;
    private TextView mTvStockName;
    private TextView mTvSubmit;
    private TextView mTvCanUseMoney;
    private EditText mEtBuyCount;
    private IFundBuyPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private Activity mActivity;
    private KeyboardManager mStockCodeEdKeyboardManager;
    /**
     * Fund linked to the entered code; it stays null until a lookup returns exactly one match, and
     * clearAllText and lookup errors reset it. submitBuy refuses to go on while it is null, and
     * onBuy reads the name, price, account and exchange type from it.
     */
    private LOFLinkBean mLinkBean;
    private PopupWindowInListView popupWindowInListView;
    private CodeTypeAdapter codeTypeAdapter;
    /**
     * Placeholder that setTextValue and the usable-money callback show instead of an empty value.
     */
    private final String NO_TEXT = "--";
    /**
     * Read from the host activity's intent in initData; "1" and "2" select a label set here and
     * the order request in the presenter, while any other value keeps the layout's labels and
     * sends no order.
     */
    private String money_type;
    private TextView tvFundBuyMessage;
    private TextView tvFundBuyLimitMeeage;
    private TextView tvFundBuyMoneyMeeage;
    private TextView tvFundBuyMoneyMeeage1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        View parent = inflater.inflate(R.layout.fragment_fund_buy, null);
        // findViews must come first because initData writes labels and initPage clears views;
        // listeners are added last, so the setText("") in the first initPage does not reach
        // onTextChanged.
        findViews(parent);
        initData();
        setListeners();
        return parent;
    }


    @Override
    protected void findViews(View parent) {
        mTvSubmit = (TextView) parent.findViewById(R.id.tv_submit);
        mTvCanUseMoney = (TextView) parent.findViewById(R.id.tv_can_use_money);
        mEtBuyCount = (EditText) parent.findViewById(R.id.et_fund_buy_count);
        mTvBuyMoney = (TextView) parent.findViewById(R.id.tv_fund_buy_money);
        mTvBuyLimit = (TextView) parent.findViewById(R.id.tv_fund_buy_limit);
        mTvBuyUpper = (TextView) parent.findViewById(R.id.tv_fund_buy_upper);
        mTvStockName = (TextView) parent.findViewById(R.id.tv_fund_stock_name);
        mEtStockCode = (EditText) parent.findViewById(R.id.et_fund_stock_code);
        tvFundBuyMessage = (TextView) parent.findViewById(R.id.tv_fund_buy_message);
        tvFundBuyLimitMeeage = (TextView) parent.findViewById(R.id.tv_fund_buy_limit_meeage);
        tvFundBuyMoneyMeeage = (TextView) parent.findViewById(R.id.tv_fund_buy_money_meeage);
        tvFundBuyMoneyMeeage1 = (TextView) parent.findViewById(R.id.et_fund_buy_count_message);

    }

    @Override
    protected void setListeners() {
        mEtStockCode.addTextChangedListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    /**
     * Keeps the host activity, which initData needs for the keyboard, the loading dialog and later
     * dialogs; this runs before onCreateView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }


    @Override
    protected void initData() {
        // Reads the host activity's intent, not the fragment arguments the activity also sets.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            money_type = extras.getString(FundMoneyBuyActivity.MONEY_TYPE);
        }


        mStockCodeEdKeyboardManager = TradeTools.initKeyBoard(mActivity,mEtStockCode, (short) 2);
        mLoadingDialog = new LoadingDialog(mActivity);
        // The presenter must exist before initPage, which requests the usable money at once.
        mPresenter = new FundMoneyBuyPresenterImpl(this);

        initPage();
        initPopWindow();


        // Label texts follow money_type; other values leave the layout text unchanged.
        if("1".equals(money_type)){
            tvFundBuyMessage.setText("申购上限");
            tvFundBuyLimitMeeage.setText("申购下限");
            tvFundBuyMoneyMeeage.setText("申购面值");
            tvFundBuyMoneyMeeage1.setText("申购数量");
        }else if ("2".equals(money_type)){
            tvFundBuyMessage.setText("认购上限");
            tvFundBuyLimitMeeage.setText("认购下限");
            tvFundBuyMoneyMeeage.setText("认购面值");
            tvFundBuyMoneyMeeage1.setText("认购数量");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each edit rechecks the whole code: anything but exactly six characters clears the fund
     * fields and mLinkBean, e.g. deleting one digit of "123456" clears everything, while a full
     * code shows loading and starts a lookup with no exchange type.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)  || s.length() != 6) {
            clearAllText();
        } else {
            showLoading();
            mPresenter.requestStockCodeLink(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Returns early when ClickUtil rejects this view id.
        if (!ClickUtil.isRightClick(viewId)) {
            return;
        }
        switch (viewId) {
            case R.id.tv_submit:
                submitBuy();
                break;
        }
    }

    @Override
    public void getCanUseMoneySuccess(String useMoeny) {
        dismissLoading();
        if (!TextUtils.isEmpty(useMoeny)) {
            mTvCanUseMoney.setText(useMoeny);
        } else {
            mTvCanUseMoney.setText(NO_TEXT);
        }
    }

    @Override
    public void getCanUseMoneyError(String error) {
        dismissLoading();
        showError(error);
    }

    /**
     * One result becomes mLinkBean directly. With several, mLinkBean keeps its earlier value, the
     * results go into the adapter as FoundBean items and the popup opens, so the fields below show
     * whatever mLinkBean already held. Empty values appear as NO_TEXT.
     */
    @Override
    public void getStockLinkSuccess(List<LOFLinkBean> lofLinkBeen) {
        dismissLoading();
        if (lofLinkBeen != null && lofLinkBeen.size() > 0) {
            if (lofLinkBeen.size() == 1) {
                mLinkBean = lofLinkBeen.get(0);
            } else {
                List<FoundBean> codeLinkBeans = new ArrayList<>();
                for (LOFLinkBean codeLinkBean : lofLinkBeen) {
                    codeLinkBeans.add(codeLinkBean);
                }
                codeTypeAdapter.setListData(codeLinkBeans);
                showPopWindow();

            }
        }

        if (mLinkBean != null) {
            setTextValue(mTvBuyMoney, mLinkBean.getPrice());
            setTextValue(mTvStockName, mLinkBean.getStock_name());
            setTextValue(mTvBuyUpper, mLinkBean.getStock_max_amount());
            setTextValue(mTvBuyLimit, mLinkBean.getLow_amount());
        } else {
            setTextValue(mTvBuyMoney, "");
            setTextValue(mTvStockName, "");
            setTextValue(mTvBuyUpper, "");
            setTextValue(mTvBuyLimit, "");
        }
    }

    @Override
    public void getStockLinkError(String error) {
        // Dropping the link makes submitBuy refuse until a new lookup succeeds; the shown fields
        // are left as they were.
        mLinkBean = null;
        dismissLoading();
        showError(error);
    }

    @Override
    public void buySuccess(String entrustNo) {
        dismissLoading();
        // The dialog appears only while an activity is attached and the reply, with <br/> turned
        // into newlines, is not empty; confirming it calls initPage, which clears the form and
        // reloads the usable money.
        final String showInfo = entrustNo.replaceAll("<br/>", "\n");
        if (mActivity != null && !TextUtils.isEmpty(showInfo)) {
            new ChooseDialog(mActivity, new ChooseDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    initPage();
                }
            }).setNoCancel().setCustomContent(entrustNo).show();
        }


    }

    @Override
    public void buyError(String error) {
        dismissLoading();
        showError(error);
    }


    /**
     * Checks in order: the code must be exactly six characters, the amount must not be empty (the
     * message depends on money_type, other types return silently), and a linked fund must exist.
     * Code and amount are captured here, so later edits do not change the order; matchSuccess
     * carries on to onBuy with the returned batch number.
     */
    private void submitBuy(){
        final String stockCode=mEtStockCode.getText().toString();
        final String entrustAmount=mEtBuyCount.getText().toString().toString();
        if(TextUtils.isEmpty(stockCode)||stockCode.length()!=6){
            showError("请输入正确的股票代码");
             return;
        }
        if(TextUtils.isEmpty(entrustAmount)){
            if("1".equals(money_type)){
                showError("请输入申购数量");
            }else if("2".equals(money_type)){
                showError("请输入认购数量");

            }
            return;
        }
        if(mLinkBean!=null){
            new MatchManager(mActivity).reqTradeMatch("N", "8", "0", stockCode, mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(final String instrBatchNo) {
                onBuy(instrBatchNo, stockCode, entrustAmount);
                }

                @Override
                public void matchError() {

                }
            });
        }else{
            showError("联动失败，请重新选择！");

        }

    }
    private void onBuy(final String instrBatchNo,final String stockCode,final String entrustAmount){
        // Amount shown is the product of the two numbers formatString yields for the amount and
        // the fund price; if they yield 200 and 1.5, the string "300.0" goes to formatDouble2.
        final String balances =String.valueOf( TradeUtils.formatString(entrustAmount)
                        * TradeUtils.formatString(mLinkBean.getPrice()));
       // The dialog is built in a Runnable posted to the framework handler rather than in the
       // match callback itself. mLinkBean is read again when it is built and on confirmation, not
       // captured at submit time.
       JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
           @Override
           public void run() {
               new FundBuyDialog(mActivity)
                       .addList("基金名称", mLinkBean.getStock_name())
                       .addList("基金代码", stockCode)
                       .addList("申购金额", TradeUtils.formatDouble2(balances))
                       .setListener(new FundBuyDialog.OnEnsureListener() {
                           @Override
                           public void onEnsure() {
                               if (mPresenter != null) {
                                   showLoading();
                                   mPresenter.requestBuy(money_type,instrBatchNo, stockCode, entrustAmount, mLinkBean.getStock_account(), mLinkBean.getExchange_type(), mLinkBean.getPrice());
                               }
                           }
                       }).show();
           }
       });



    }


    private void showLoading() {
        // Hides the custom code keyboard before showing loading; the dialog is shown only if not
        // already showing, so repeated calls do not stack.
        if(mStockCodeEdKeyboardManager!=null) {
            mStockCodeEdKeyboardManager.dismiss();
        }
        mStockCodeEdKeyboardManager.dismiss();
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void dismissLoading() {
        // Does nothing when the dialog is not showing, so every callback can call it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Null or empty values show NO_TEXT; a null view is ignored.
     */
    private void setTextValue(TextView tv, String value) {
        if (tv != null) {
            if (TextUtils.isEmpty(value)) {
                tv.setText(NO_TEXT);
            } else {
                tv.setText(value);
            }
        }
    }

    /**
     * Resets the form and reloads the usable money, so mPresenter and mLoadingDialog must already
     * exist. Once listeners are set, clearing the code also fires onTextChanged, which clears the
     * fields again.
     */
    private void initPage() {
        clearAllText();
        mEtStockCode.setText("");
        mTvCanUseMoney.setText("");
        showLoading();
        mPresenter.requestCanUseMoney();
    }

    /**
     * Leaves the code field and the usable money alone.
     */
    private void clearAllText() {
        mTvBuyMoney.setText("");
        mTvStockName.setText("");
        mTvBuyUpper.setText("");
        mTvBuyLimit.setText("");
        mEtBuyCount.setText("");
        mLinkBean = null;
    }

    /**
     * 联想框
     */
    private void initPopWindow() {
        // Built once in initData. Picking a row reads the LOFLinkBean at that position and repeats
        // the lookup with its own code and exchange type, without showing the loading dialog, then
        // closes the popup.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LOFLinkBean codeLinkBean = (LOFLinkBean) codeTypeAdapter.getListData().get(position);
                mPresenter.requestStockCodeLink(codeLinkBean.getStock_code(), codeLinkBean.getExchange_type());
                if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow() {
        // Acts as a toggle: if the popup is already open, a new multi-match closes it instead of
        // refreshing it.
        if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
            popupWindowInListView.dismiss();
        } else {
            if (popupWindowInListView == null) {
                initPopWindow();
            }
            // Anchored to the code field, as wide as the field and as tall as the adapter's rows
            // require.
            popupWindowInListView.showPopwindow(mEtStockCode, mEtStockCode.getWidth(), popupWindowInListView.getListViewHeight(codeTypeAdapter), 0, 0);
        }
    }


}
