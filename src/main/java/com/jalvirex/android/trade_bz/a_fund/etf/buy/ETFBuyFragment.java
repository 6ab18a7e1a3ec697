/*
 * Screen for placing an ETF purchase, acting as the view half of IETFBuyContract while the
 * presenter runs the queries and the order. Typing a six-character code asks the presenter for
 * link data. A single result fills the name and nav directly, while several open a popup list, and
 * picking a row sends a narrower query that adds the exchange type. Submitting validates the
 * inputs, runs MatchManager.reqTradeMatch, shows a confirmation with the computed amount and calls
 * submitOrder only on confirm. mLinkBean holds the linked fund that each later step reads.
 */
package com.jalvirex.android.trade_bz.a_fund.etf.buy;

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
import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.a_fund.bean.FoundBean;
import com.jalvirex.android.trade_bz.a_fund.etf.adpter.CodeTypeAdapter;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.matchs.IMatchCallBack;
import com.jalvirex.android.trade_bz.matchs.MatchManager;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.android.trade_bz.views.popupwindows.PopupWindowInListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ETF申购Fragment
 */
public class ETFBuyFragment extends AbsBaseFragment implements IETFBuyContract.IView{


    private Activity mActivity;
    private TextView tvStockName;
    private TextView tvBuyMoney;
    private TextView tvCanUseMoney;
    private TextView tvSubmit;
    private EditText etStockCode;
    private EditText etBuyCount;
    private LoadingDialog mLoadingDialog;
    private PopupWindowInListView popupWindowInListView;
    private CodeTypeAdapter codeTypeAdapter;
    private KeyboardManager mCodeKeyBoardManager;

    /**
     * The currently linked fund. Null means there is no valid link, and submitBuy refuses to
     * continue in that case; clearAllText resets it.
     */
    private ETFLinkBean mLinkBean = null;
    private IETFBuyContract.IPresenter mPresenter;

    /**
     * 创建`ETF申购Fragment`
     * @return Fragment
     */
    public static ETFBuyFragment create(IETFBuyContract.IPresenter presenter){
        // A null presenter throws IllegalArgumentException, so a fragment built here always has
        // mPresenter set before onCreateView calls attachView.
        ETFBuyFragment fragment = new ETFBuyFragment();
        if (presenter == null){
            throw new IllegalArgumentException("ETF申购Fragment的Presenter不能为空");
        }
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slof_buy, null);
        // The presenter is attached before initData, because initData already asks it for the
        // usable money through initPage.
        mPresenter.attachView(this);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        tvStockName = view.findViewById(R.id.tv_stock_name);
        tvBuyMoney = view.findViewById(R.id.tv_buy_money);
        tvCanUseMoney = view.findViewById(R.id.tv_can_use_money);
        tvSubmit = view.findViewById(R.id.tv_submit);
        etStockCode = view.findViewById(R.id.et_stock_code);
        etBuyCount = view.findViewById(R.id.et_buy_count);
    }

    @Override
    protected void initData() {
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        initPage();
        initPopWindow();
    }

    private void initPage(){
        // Resets the form: clears the name, nav, amount and link, empties the code and
        // usable-money fields, then asks the presenter to refill the usable money. Runs at
        // start-up and after an order.
        clearAllText();
        etStockCode.setText("");
        tvCanUseMoney.setText("");
        mPresenter.queryCanUseMoney();
    }

    @Override
    protected void setListeners() {
        etStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters trigger a link query. Any other length, such as deleting
                // one character from a full code, clears the name, nav, amount and mLinkBean so an
                // outdated link cannot be submitted.
                if (!TextUtils.isEmpty(s) && s.length() == 6){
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
            public void onClick(View v) {
                submitBuy();
            }
        });
    }
    @Override
    public void setPresenter(IETFBuyContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        if(!TextUtils.isEmpty(msg)){
            // Each <br/> in the message becomes a newline before display; an empty or null message
            // shows nothing.
            String temp = msg.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity,temp, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String msg) {
        if (!TextUtils.isEmpty(msg)){
            String temp = msg.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(temp).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // The loading dialog is created once and reused. show is skipped while it is already
        // visible, so repeated calls do not stack dialogs.
        if (mLoadingDialog == null){
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing()){
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here pairs with attachView in onCreateView, and the loading dialog is closed
        // so it does not outlive the view.
        if (mPresenter != null){
            mPresenter.detachView();
        }
        dismissLoadingDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void setLinkResult(List<ETFLinkBean> resultList) {
        // One result links immediately. With several, the ETFLinkBean items are copied into the
        // popup adapter as FoundBean and the popup is shown, and mLinkBean is left unchanged until
        // a picked row's query returns. A null or empty list also leaves mLinkBean as it was.
        if (resultList != null && resultList.size()>0){
            if (resultList.size() == 1){
                mLinkBean = resultList.get(0);
            }else {
                List<FoundBean> temp = new ArrayList<>();
                for (ETFLinkBean bean : resultList){
                    temp.add(bean);
                }
                codeTypeAdapter.setListData(temp);
                showPopWindow();
            }
        }
        // With a link, tvBuyMoney shows the nav and tvStockName the fund name; without one, both
        // fields are reset through setTextValue.
        if (mLinkBean != null){
            setTextValue(tvBuyMoney,mLinkBean.getNav());
            setTextValue(tvStockName, mLinkBean.getStock_name());
        }else {
            setTextValue(tvBuyMoney,"");
            setTextValue(tvStockName,"");
        }
    }

    @Override
    public void setCanUseMoney(String canUseMoney) {
        setTextValue(tvCanUseMoney,canUseMoney);
    }

    @Override
    public void orderSuccess(String msg) {
        // An empty message resets the form at once. Otherwise the reset waits for the ensure
        // button of the message dialog.
        if (TextUtils.isEmpty(msg)){
            initPage();
        }else {
            String temp = msg.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(temp)
                    .setNoCancel().setEnsureListener(new ChooseDialog.OnEnsureListener() {
                @Override
                public void onEnsure() {
                    initPage();
                }
            }).show();
        }
    }

    private void clearAllText(){
        tvBuyMoney.setText("");
        tvStockName.setText("");
        etBuyCount.setText("");
        mLinkBean = null;
    }

    private void setTextValue(TextView tv,String msg){
        if (tv != null){
            // Empty or null text is shown as "--"; for example, a nav of "" displays "--" while
            // "1.234" displays unchanged.
            if (TextUtils.isEmpty(msg)){
                tv.setText("--");
            }else {
                tv.setText(msg);
            }
        }
    }

    private void submitBuy(){
        final String stockCode = etStockCode.getText().toString();
        final String entrustAmount = etBuyCount.getText().toString();
        // The code must be exactly six characters, and the amount must be non-empty and not the
        // literal "0". Each failed check shows an error and returns before any request is made.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6){
            showError("请输入正确的股票代码");
            return;
        }
        if(TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount)){
            showError("请输入正确的申购数量");
            return;
        }
        if (mLinkBean != null){
            MatchManager matchManager = new MatchManager(mActivity);
            matchManager.reqTradeMatch("N", "8", "0", stockCode, mLinkBean.getExchange_type(), new IMatchCallBack() {
                @Override
                public void matchSuccess(String serial_no) {
                    // The estimated amount is the entered quantity times the fund nav, both parsed
                    // by TradeUtils.formatString. For example, 1000 and "1.234" give 1234.0, which
                    // formatDouble2 then formats for the dialog.
                    String compute = String.valueOf(TradeUtils.formatString(entrustAmount) * TradeUtils.formatString(mLinkBean.getNav()));
                    new FundBuyDialog(mActivity).addList("基金名称",mLinkBean.getStock_name())
                            .addList("基金代码",stockCode).addList("申购金额", TradeUtils.formatDouble2(compute))
                            .setListener(new FundBuyDialog.OnEnsureListener() {
                                @Override
                                public void onEnsure() {
                                    if (mPresenter != null){
                                        // The order is sent only from the dialog's ensure
                                        // callback. It passes an empty first argument, the code
                                        // and amount as typed, and the linked bean's stock
                                        // account, exchange type and nav.
                                        mPresenter.submitOrder("",stockCode,entrustAmount,mLinkBean.getStock_account(),mLinkBean.getExchange_type(),mLinkBean.getNav());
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

    private void dismissCodeKeyBoard(){
        if (mCodeKeyBoardManager != null){
            try{
                mCodeKeyBoardManager.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initPopWindow() {
        // Hides the system keyboard of the activity returned by getInstance().getCurActivity(),
        // the same activity the popup is built on.
        TradeUtils.hideSystemKeyBoard(JalvirexInitializer.getInstance().getCurActivity());
        codeTypeAdapter = new CodeTypeAdapter(mActivity);
        popupWindowInListView = new PopupWindowInListView(JalvirexInitializer.getInstance().getCurActivity(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are cast back to ETFLinkBean, which holds because setLinkResult fills the
                // adapter with ETFLinkBean items. The pick re-queries with both the code and the
                // exchange type, then the popup closes.
                ETFLinkBean foundBean = (ETFLinkBean) codeTypeAdapter.getListData().get(position);
                mPresenter.queryLink(foundBean.getStock_code(),foundBean.getExchange_type());
                if (popupWindowInListView != null && popupWindowInListView.isShowing()) {
                    popupWindowInListView.dismiss();
                }
            }
        });
        popupWindowInListView.setListAdapter(codeTypeAdapter);
    }

    private void showPopWindow(){
        // Works as a toggle: an open popup is closed rather than refreshed. Otherwise the popup is
        // created if missing and shown under the code field, at the field's width and the list's
        // computed height.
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
