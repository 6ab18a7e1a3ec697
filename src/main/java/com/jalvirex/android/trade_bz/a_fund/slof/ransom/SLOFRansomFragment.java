/*
 * Drives a redemption form for fund holdings. Typing a six-character code asks the presenter for
 * the matching holding. setLinkResult then fills in the name, price and redeemable amount and
 * stores the holding in mLinkBean. Pressing submit checks the code, the amount and the stored
 * holding, then opens a confirmation dialog; confirming sends the order with the holding's
 * account, exchange type and price. Any edit to the code clears mLinkBean, so an order always uses
 * the holding shown for the current code. orderSuccess resets the whole page.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.ransom;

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
 * A presenter must be set through create before the view is built, because onCreateView calls
 * attachView on it straight away.
 */
public class SLOFRansomFragment extends AbsBaseFragment implements ISLOFRansomContract.IView {

    /**
     * Set in onAttach, and used as the context for dialogs, toasts, the code keyboard and the
     * chooser intent.
     */
    private Activity mActivity;
    private ISLOFRansomContract.IPresenter mPresenter;
    /**
     * 输入框
     */
    private EditText etStockCode, etRansomCount;
    /**
     * 文本框
     */
    private TextView tvStockName, tvBuyMoney, tvRansomUpper;
    /**
     * 赎回按钮
     */
    private TextView tvSubmit;
    /**
     * 加载框
     */
    private LoadingDialog mLoadingDialog;
    /**
     * 联动查询
     */
    public static final int REQUEST_CHOOSE_MY_HOLD_FUND_IN = 1;
    /**
     * Holding from the last successful lookup; null means there is no valid link. Submission is
     * refused while it is null, and clearAllText resets it whenever the code changes.
     */
    private MyStoreStockBean mLinkBean;
    /**
    * 获取代码键盘
    * */
    private KeyboardManager mCodeKeyBoardManager;

    /**
     * A null presenter throws IllegalArgumentException, so a fragment never exists without one.
     */
    public static SLOFRansomFragment create(ISLOFRansomContract.IPresenter fragmentPresenter){
        SLOFRansomFragment codeBuyFragment = new SLOFRansomFragment();
        if(fragmentPresenter!=null){
            codeBuyFragment.setPresenter(fragmentPresenter);
        }else{
            throw new IllegalArgumentException("深市LOF赎回Fragment的Presenter不能为空");
        }
        return codeBuyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Attaches before inflating, so presenter callbacks that check isViewAttached can reach
        // this view once the request replies arrive.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.fragment_slof_ransom, null);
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
        // onAttach has already run by now, so mActivity is not null when the keyboard is bound to
        // the code field.
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        // Starts from blank fields with no linked holding.
        initPage();
    }

    @Override
    protected void setListeners() {
        etStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code is queried only at exactly 6 characters, while no name is shown or when
                // it differs from the linked code. setChooseMyHoldBean writes the code back into
                // this field, which fires the watcher again, and the filled name stops a second
                // query. Any other length clears the linked holding, so a stale link cannot be
                // submitted.
                if(!TextUtils.isEmpty(s)&&s.length()==6){
                    if(TextUtils.isEmpty(tvStockName.getText())){
                        mPresenter.queryLink(s.toString());
                    }else if(mLinkBean!=null&&!s.toString().equals(mLinkBean.getStock_code())){
                        clearAllText();
                        mPresenter.queryLink(s.toString());
                    }
                }else{
                    clearAllText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String stockCode = etStockCode.getText().toString();
                String entrustAmount = etRansomCount.getText().toString();
                // Checks in this order: the code must have exactly six characters, then the amount
                // must be non-empty and not the exact text "0". Only after that is a linked
                // holding required.
                if(TextUtils.isEmpty(stockCode)||stockCode.length()!=6){
                    showDialog("请输入正确的股票代码");
                }else if(TextUtils.isEmpty(entrustAmount)||"0".equals(entrustAmount)){
                    showDialog("请输入正确赎回数量");
                }else{
                    // Guards against the code having been edited after a lookup, or a lookup that
                    // returned nothing; in both cases mLinkBean is null here.
                    if(mLinkBean==null){
                        showDialog("联动失败，请重新选择！");
                    }else{
                        // The batch number is always passed as an empty string from this form.
                        submitBuy("",stockCode,entrustAmount);
                    }
                }
            }
        });

    }

    /**
     * Clears the fields first, then empties the code. Setting the code text fires the watcher,
     * which takes its clearing branch again because the text is not six characters long.
     */
    private void initPage(){
        clearAllText();
        etStockCode.setText("");
    }

    @Override
    public void setPresenter(ISLOFRansomContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showToast(String info) {
        if(!TextUtils.isEmpty(info)){
            // Turns <br/> tags in server messages into line breaks before they are shown.
            String showInfo = info.replaceAll("<br/>","\n");
            Toast.makeText(mActivity,showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info) {
        if(!TextUtils.isEmpty(info)){
            String showInfo = info.replaceAll("<br/>","\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(showInfo)
                    .setNoCancel()
                    .show();
        }
    }

    @Override
    public void showLoadingDialog() {
        // The custom code keyboard is closed before any request puts the loading dialog on screen.
        dismissCodeKeyBoard();
        // Created on first use and reused afterwards. The isShowing check keeps a second request
        // from showing it twice.
        if(mLoadingDialog ==null){
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if(mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView(){
        // Detaching the presenter makes replies that arrive later skip this view through their
        // isViewAttached checks.
        dismissCodeKeyBoard();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List<MyStoreStockBean> list) {
        // When several holdings come back, only the first one is linked. For example, with a list
        // of two holdings, list.get(0) is shown and the other is ignored.
        if(list!=null&&list.size()>0){
            MyStoreStockBean bean = list.get(0);
            setChooseMyHoldBean(bean);
        }else{
            // A null or empty result shows a toast and resets the page, including the code field.
            showToast("无该基金可赎回份额");
            initPage();
        }
    }

    @Override
    public void orderSuccess(String info) {
        // With no message, the page resets at once. Otherwise the message is shown in a dialog
        // that cannot be cancelled, and the page resets only when it is confirmed.
        if (TextUtils.isEmpty(info)) {
            initPage();
        }else{
            String showInfo = info.replaceAll("<br/>","\n");
            new ChooseDialog(mActivity)
                    .setCustomContent(showInfo)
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
     * 打开联动页面
     */
    public void openChooseMyHold(){
        // REQUEST_CHOOSE_MY_HOLD_FUND_IN is the request code that identifies this activity's
        // result.
        Intent intent = new Intent(mActivity, ChooseMyHoldActivity.class);
        startActivityForResult(intent,REQUEST_CHOOSE_MY_HOLD_FUND_IN);
    }

    /**
     * 设置联动回来的数据
     * @param bean
     */
    public void setChooseMyHoldBean(MyStoreStockBean bean){
        // A null bean is ignored, so the previous link and fields stay as they were.
        if(bean!=null){
            mLinkBean = bean;
            // The last price shown here is also what submitBuy later sends as the order price.
            setTextValue(tvBuyMoney,bean.getLast_price());
            setTextValue(tvStockName,bean.getStock_name());
            // The name is set before the code on purpose. Writing the code fires the watcher; it
            // then sees six characters, a filled name and a code equal to mLinkBean's, so it sends
            // no new query. Set in the reverse order, the empty name would trigger a second
            // lookup.
            setTextValue(etStockCode,bean.getStock_code());
            setTextValue(tvRansomUpper,bean.getEnable_amount());
        }
    }

    /**
     * Leaves the code field untouched, so the user can keep typing while the dependent fields and
     * the link are dropped.
     */
    private void clearAllText(){
        tvRansomUpper.setText("");
        tvStockName.setText("");
        etRansomCount.setText("");
        tvBuyMoney.setText("");
        mLinkBean = null;
    }

    /**
     * Empty values show as "--" rather than as a blank field.
     */
    private void setTextValue(TextView tv,String value){
        if(tv!=null){
            if(TextUtils.isEmpty(value)){
                tv.setText("--");
            }else{
                tv.setText(value);
            }
        }
    }

    /**
     * Nothing is sent until the confirmation dialog is accepted. The dialog lists the fund name,
     * code and redemption amount.
     */
    private void submitBuy(final String instrBatchNo, final String stockCode, final String entrustAmount){
        new FundBuyDialog(mActivity)
                .addList("基金名称",mLinkBean.getStock_name())
                .addList("基金代码",stockCode)
                .addList("赎回数量",entrustAmount)
                .setListener(new FundBuyDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        if(mPresenter!=null){
                            // The stock account, exchange type and last price come from the linked
                            // holding; the last price becomes the order price.
                            mPresenter.submitOrder(instrBatchNo,stockCode,entrustAmount,
                                    mLinkBean.getStock_account(),mLinkBean.getExchange_type(),
                                    mLinkBean.getLast_price());
                        }
                    }
                }).show();
    }

    /**
     * Any exception from dismissing the keyboard is printed and then ignored, so teardown and
     * loading can carry on.
     */
    private void dismissCodeKeyBoard(){
        if(mCodeKeyBoardManager!=null&&mCodeKeyBoardManager.isShowing()){
            try {
                mCodeKeyBoardManager.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
