/*
 * Lets the user redeem shares of a held LOF fund. The code field uses a custom keyboard; entering
 * a six-character code asks the presenter for the holding. setLinkResult takes the first match,
 * shows its name, last price, code and redeemable amount, and keeps it in mLinkBean. Submitting
 * checks the code and amount, shows a FundBuyDialog summary and, on confirm, sends submitOrder
 * with the linked holding's account, exchange type and last price. A code of any other length, an
 * empty lookup, or a finished order clears the form and mLinkBean.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.ransom;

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

public class HLOFRansomFragment extends AbsBaseFragment implements HLOFRansomContract.IView
{
    private Activity                 mActivity;

    private EditText                 etStockCode; // 输入的基金代码
    private EditText                 etRansomCount;
    private TextView                 tvBuyMoney;
    private TextView                 tvRansomUpper;
    private TextView                 tvStockName;
    private TextView                 tvSubmit;

    private HLOFRansomContract.IPresenter mPresenter;
    private LoadingDialog            mLoadingDialog;
    private KeyboardManager mCodeKeyBoardManager;

    /**
     * The holding matched to the current code. Null means there is no usable lookup, and submit
     * then refuses. When set, it supplies the order's account, exchange type and last price.
     */
    private MyStoreStockBean         mLinkBean;

    /**
     * Request code passed to startActivityForResult in openChooseMyHold.
     */
    public static final int          REQUEST_CHOOSE_MY_HOLD_FUND_IN = 0x01;

    public static HLOFRansomFragment create(HLOFRansomContract.IPresenter presenter)
    {
        HLOFRansomFragment mFragment = new HLOFRansomFragment();
        if (presenter == null)
        {
            throw new IllegalArgumentException("沪市LOF赎回Fragment的Presenter不能为空");
        }
        mFragment.setPresenter(presenter);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Attaching first lets presenter replies reach this view as soon as a code triggers a
        // lookup.
        mPresenter.attachView(this);
        View fragment = inflater.inflate(R.layout.fragment_slof_ransom, null);
        findViews(fragment);
        initData();
        setListeners();
        return fragment;
    }

    protected void findViews(View fragment)
    {
        tvStockName = (TextView) fragment.findViewById(R.id.tv_stock_name);
        tvBuyMoney = (TextView) fragment.findViewById(R.id.tv_buy_money);
        tvRansomUpper = (TextView) fragment.findViewById(R.id.tv_ransom_upper);
        tvSubmit = (TextView) fragment.findViewById(R.id.tv_submit);
        etStockCode = (EditText) fragment.findViewById(R.id.et_stock_code);
        etRansomCount = (EditText) fragment.findViewById(R.id.et_ransom_count);
    }

    protected void initData()
    {
        // The manager from TradeTools.initKeyBoard is kept so the code keyboard can be dismissed
        // before loading and on teardown.
        mCodeKeyBoardManager = TradeTools.initKeyBoard(mActivity, etStockCode, (short) 2);
        // initPage runs before setListeners, so clearing the code field here does not yet fire the
        // text watcher.
        initPage();
    }

    protected void setListeners()
    {
        etStockCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Any length other than six resets the form and drops mLinkBean. For example,
                // deleting one digit from "123456" leaves "12345" and clears name, price, limit
                // and amount.
                if (TextUtils.isEmpty(s) || s.length() != 6)
                {
                    clearAllText();
                }
                else if (s.length() == 6)
                {
                    // A lookup is sent only while the name is blank. setChooseMyHoldBean fills the
                    // name before it writes the code back into this field. That write re-enters
                    // the watcher with six characters, and the filled name, "--" at worst, blocks
                    // a second lookup.
                    if (TextUtils.isEmpty(tvStockName.getText()))
                    {
                        mPresenter.queryLink(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String stockCode = etStockCode.getText().toString();
                String entrustAmount = etRansomCount.getText().toString();
                // The code must be six characters first, then the amount must be non-empty and not
                // exactly "0". Values such as "00" or "0.0" pass this check.
                if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6)
                {
                    showDialog("请输入正确的股票代码");
                }
                else if (TextUtils.isEmpty(entrustAmount) || "0".equals(entrustAmount))
                {
                    showDialog("请输入正确的赎回数量");
                }
                else
                {
                    // mLinkBean is null when the lookup returned nothing or the code was edited
                    // after it.
                    if (mLinkBean == null)
                    {
                        showDialog("联动失败，请重新选择！");
                    }
                    else
                    {
                        // The batch number is always sent as an empty string from this screen.
                        submitBuy("", stockCode, entrustAmount);
                    }
                }
            }
        });
    }

    private void initPage()
    {
        clearAllText();
        etStockCode.setText("");
    }

    @Override
    public void setPresenter(HLOFRansomContract.IPresenter presenter)
    {
        mPresenter = presenter;
    }

    @Override
    public void showToast(final String info)
    {
        if (!TextUtils.isEmpty(info))
        {
            String showInfo = info.replaceAll("<br/>", "\n");
            Toast.makeText(mActivity, showInfo, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String info)
    {
        if (!TextUtils.isEmpty(info))
        {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().show();
        }
    }

    @Override
    public void showLoadingDialog()
    {
        // The code keyboard is closed before the loading dialog appears. Failures while closing it
        // are swallowed inside dismissCodeKeyBoard.
        dismissCodeKeyBoard();
        if (mLoadingDialog == null)
        {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing())
        {
            mLoadingDialog.show("");
        }
    }

    @Override
    public void dismissLoadingDialog()
    {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
        {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView()
    {
        // The keyboard is closed and the presenter detached before super.onDestroyView. Replies
        // that arrive later are dropped by the presenter's attach check.
        dismissCodeKeyBoard();
        if (mPresenter != null)
            mPresenter.detachView();
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void setLinkResult(List <MyStoreStockBean> list)
    {
        // Only the first record is used. A null or empty list shows a toast and resets the page,
        // which also empties the code field.
        if (list != null && list.size() > 0)
        {
            MyStoreStockBean bean = list.get(0);
            setChooseMyHoldBean(bean);
        }
        else
        {
            showToast("无该基金可赎回份额");
            initPage();
        }
    }

    @Override
    public void orderSuccess(String info)
    {
        // An empty message resets the form at once. Otherwise the reset waits until the user
        // confirms the message dialog.
        if (TextUtils.isEmpty(info))
        {
            initPage();
        }
        else
        {
            String showInfo = info.replaceAll("<br/>", "\n");
            new ChooseDialog(mActivity).setCustomContent(showInfo).setNoCancel().setEnsureListener(new ChooseDialog.OnEnsureListener()
            {
                @Override
                public void onEnsure()
                {
                    initPage();
                }
            }).show();
        }
    }

    public void openChooseMyHold()
    {
        Intent mIntent = new Intent(mActivity, ChooseMyHoldActivity.class);
        HLOFRansomFragment.this.startActivityForResult(mIntent, REQUEST_CHOOSE_MY_HOLD_FUND_IN);
    }

    public void setChooseMyHoldBean(MyStoreStockBean bean)
    {
        // A null bean is ignored and the previous form state stays.
        if (bean != null)
        {
            mLinkBean = bean;
            // setTextValue shows "--" for empty values. An empty name therefore still counts as
            // filled for the watcher's lookup check.
            setTextValue(tvBuyMoney, bean.getLast_price());
            setTextValue(tvStockName, bean.getStock_name());
            setTextValue(etStockCode, bean.getStock_code());
            setTextValue(tvRansomUpper, bean.getEnable_amount());
        }
    }

    private void clearAllText()
    {
        tvRansomUpper.setText("");
        tvStockName.setText("");
        etRansomCount.setText("");
        tvBuyMoney.setText("");
        mLinkBean = null;
    }

    private void setTextValue(TextView tv, String value)
    {
        if (tv != null)
        {
            if (TextUtils.isEmpty(value))
            {
                tv.setText("--");
            }
            else
            {
                tv.setText(value);
            }
        }
    }

    private void submitBuy(final String instrBatchNo, final String stockCode, final String entrustAmount)
    {
        // The dialog lists the fund name, code and amount. The order is sent only from its ensure
        // callback, which reads the account, exchange type and last price from mLinkBean when the
        // user confirms.
        new FundBuyDialog(mActivity)
                .addList("基金名称", mLinkBean.getStock_name())
                .addList("基金代码", stockCode)
                .addList("赎回数量", entrustAmount)
                .setListener(new FundBuyDialog.OnEnsureListener()
                {
                    @Override
                    public void onEnsure()
                    {
                        if (mPresenter != null)
                            mPresenter.submitOrder(instrBatchNo, stockCode, entrustAmount, mLinkBean.getStock_account(), mLinkBean.getExchange_type(), mLinkBean.getLast_price());
                    }
                })
                .show();
    }
    private void dismissCodeKeyBoard()
    {
        if (mCodeKeyBoardManager != null)
        {
            // Exceptions from closing the keyboard are caught and printed, so loading and teardown
            // carry on.
            try
            {
                mCodeKeyBoardManager.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
