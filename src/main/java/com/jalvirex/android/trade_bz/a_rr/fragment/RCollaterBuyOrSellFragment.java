/*
 * Credit-account order page for collateral buy or sell, financing buy, and sell-to-repay. The mode
 * argument and the setBuyOrSell flag decide, in initData, which RCreditBuyServiceImpl is built.
 * Typing a six-character code triggers a 303000 linkage query, whose result fills the name,
 * account and maximum quantity, and fills the price when that field is empty. Pressing the order
 * button runs checkInput and then opens a confirmation dialog bound to the same service. The
 * latest linkage row is kept in mLinkageBean, which the service reads back through getLinkageBean.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bll.RCreditBuyServiceImpl;
import com.jalvirex.android.trade_bz.a_rr.bll.RSaleStockToMoneyServiceImpl;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.dialog.RCreditBuyDialog;
import com.jalvirex.android.trade_bz.dialog.RSaleStockToMoneyDialog;
import com.jalvirex.invest_base.utils.ToastUtils;

/**
 * 信用账户下单页：担保品买入/卖出（setBuyOrSell 0/1）、融资买入（参数 mode 为 MODE_CREDIT_BUY）、
 * 卖券还款（MODE_SALE_TO_MONEY）。输入代码查联动（可买可卖数量、股东账号、价格），确认后下单。
 * 参数 "code" 为预置的证券代码。
 */
public class RCollaterBuyOrSellFragment extends AbsBaseFragment implements View.OnClickListener {

    public static final String MODE = "mode";
    public static final int MODE_COLLATERAL = 0;
    public static final int MODE_CREDIT_BUY = 1;
    public static final int MODE_SALE_TO_MONEY = 2;

    /**
     * Order kind from the mode argument; it stays MODE_COLLATERAL when no arguments are given.
     */
    private int mMode = MODE_COLLATERAL;
    /**
     * 0 means buy and anything else means sell. It matters only in collateral mode and for the
     * dialog's side.
     */
    private int mBuyOrSell = 0;
    private RCreditBuyServiceImpl mService;
    private StockLinkageBean mLinkageBean;
    private EditText mEdtCode;
    private EditText mEdtPrice;
    private EditText mEdtAmount;
    private TextView mTvName;
    private TextView mTvMaxAmount;
    private TextView mTvAccount;
    private Button mBtnEntrust;

    /**
     * Call this before the view is created. initData reads the flag once to build the collateral
     * service, so a later call changes the dialog's side but not the service's entrust_bs or the
     * button text.
     */
    public void setBuyOrSell(int buyOrSell) {
        mBuyOrSell = buyOrSell;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_a_buy_or_sell, container, false);
        findViews(view);
        initData();
        setListeners();
        initViews();
        return view;
    }

    @Override
    protected void findViews(View view) {
        mEdtCode = (EditText) view.findViewById(R.id.edt_stock_code);
        mEdtPrice = (EditText) view.findViewById(R.id.edt_price);
        mEdtAmount = (EditText) view.findViewById(R.id.edt_amount);
        mTvName = (TextView) view.findViewById(R.id.tv_stock_name);
        mTvMaxAmount = (TextView) view.findViewById(R.id.tv_max_amount);
        mTvAccount = (TextView) view.findViewById(R.id.tv_stock_account);
        mBtnEntrust = (Button) view.findViewById(R.id.btn_buy_or_sell);
        view.findViewById(R.id.tv_price_add).setVisibility(View.GONE);
        view.findViewById(R.id.tv_price_subtract).setVisibility(View.GONE);
        view.findViewById(R.id.lv_hold).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            mMode = args.getInt(MODE, MODE_COLLATERAL);
        }
        // A financing buy is side "0" with type "6". Sell-to-repay uses its own subclass so
        // onClick can pick the matching dialog. Every other mode is collateral trading, with the
        // side taken from mBuyOrSell.
        if (mMode == MODE_CREDIT_BUY) {
            mService = new RCreditBuyServiceImpl(this, "0", RCreditBuyServiceImpl.ENTRUST_TYPE_CREDIT_BUY);
        } else if (mMode == MODE_SALE_TO_MONEY) {
            mService = new RSaleStockToMoneyServiceImpl(this);
        } else {
            mService = new RCreditBuyServiceImpl(this, mBuyOrSell == 0 ? "0" : "1",
                    RCreditBuyServiceImpl.ENTRUST_TYPE_COLLATERAL);
        }
    }

    @Override
    protected void setListeners() {
        mBtnEntrust.setOnClickListener(this);
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The old linkage is dropped on every edit, so an order can't be placed with data
                // that belonged to a different code.
                mLinkageBean = null;
                // A query is sent only at exactly six characters, with an empty price. Shorter or
                // longer text clears the displayed fields.
                if (s.length() == 6) {
                    mService.requestLinkageData(s.toString(), "");
                } else {
                    onGetLinkageData(null);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mBtnEntrust.setText(getEntrustName());
        Bundle args = getArguments();
        String code = args == null ? null : args.getString("code");
        if (!TextUtils.isEmpty(code)) {
            // Listeners are attached before initViews, so this preset code goes through the
            // watcher and starts the linkage query.
            mEdtCode.setText(code);
        }
    }

    private String getEntrustName() {
        if (mMode == MODE_CREDIT_BUY) {
            return "融资买入";
        } else if (mMode == MODE_SALE_TO_MONEY) {
            return "卖券还款";
        }
        return mBuyOrSell == 0 ? "担保品买入" : "担保品卖出";
    }

    public void onGetLinkageData(StockLinkageBean bean) {
        // Linkage results arrive from request callbacks and may come after the fragment is
        // detached.
        if (!isAdded()) {
            return;
        }
        mLinkageBean = bean;
        if (bean == null) {
            mTvName.setText("");
            mTvAccount.setText("");
            mTvMaxAmount.setText("");
            return;
        }
        mTvName.setText(bean.getStock_name());
        mTvAccount.setText("股东账号：" + bean.getStock_account());
        mTvMaxAmount.setText("最大可委托：" + bean.getStock_max_amount());
        // The returned price fills the field only when it is empty, so a price the user typed is
        // kept.
        if (TextUtils.isEmpty(getEntrustPrice())) {
            mEdtPrice.setText(bean.getPrice());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_buy_or_sell) {
            return;
        }
        // Validation uses the stored linkage row, so it fails until a linkage query for the
        // current code has succeeded.
        String error = checkInput(mLinkageBean, getEntrustPrice(), getEntrustAmount());
        if (error != null) {
            ToastUtils.toast(getActivity(), error);
            return;
        }
        // The sell-to-repay dialog always gets side "1". The other dialog gets its side from
        // mBuyOrSell, which for a financing buy stays at its default "0".
        if (mService instanceof RSaleStockToMoneyServiceImpl) {
            RSaleStockToMoneyDialog dialog = new RSaleStockToMoneyDialog(getActivity(), (RSaleStockToMoneyServiceImpl) mService);
            dialog.setDataToViews(mLinkageBean.getStock_account(), mLinkageBean.getStock_name(),
                    mLinkageBean.getStock_code(), getEntrustPrice(), getEntrustAmount());
            dialog.setEntrustBs("1", getEntrustName(), getEntrustPrice());
            dialog.show();
        } else {
            RCreditBuyDialog dialog = new RCreditBuyDialog(getActivity(), mService);
            dialog.setDataToViews(mLinkageBean.getStock_account(), mLinkageBean.getStock_name(),
                    mLinkageBean.getStock_code(), getEntrustPrice(), getEntrustAmount());
            dialog.setEntrustBs(mBuyOrSell == 0 ? "0" : "1", getEntrustName(), getEntrustPrice());
            dialog.show();
        }
    }

    /**
     * @return 错误提示，可以委托时为 null
     */
    static String checkInput(StockLinkageBean link, String price, String amount) {
        // Checks run in order: linkage present, price and quantity parse, both positive, quantity
        // within the maximum. The quantity must be a whole number, so "100.5" is rejected by
        // Long.parseLong.
        if (link == null) {
            return "请输入正确的股票代码";
        }
        double priceValue;
        long amountValue;
        try {
            priceValue = Double.parseDouble(price);
            amountValue = Long.parseLong(amount);
        } catch (NumberFormatException e) {
            return "请输入正确的委托价格和数量";
        }
        if (priceValue <= 0 || amountValue <= 0) {
            return "请输入正确的委托价格和数量";
        }
        double max;
        // An unparsable or null maximum counts as 0, which rejects every positive quantity.
        // Example: with a maximum of "500", amount "600" fails and "500" passes, since only a
        // larger amount is refused.
        try {
            max = Double.parseDouble(link.getStock_max_amount());
        } catch (Exception e) {
            max = 0;
        }
        if (amountValue > max) {
            return "委托数量超过最大可委托数量";
        }
        return null;
    }

    public void onEntrustSuccess(String entrustNo) {
        // entrustNo is the 303001 result string, shown as a message.
        showMessage(entrustNo);
        mEdtAmount.setText("");
        if (mLinkageBean != null) {
            // Re-querying the linkage with the current price refreshes the maximum quantity after
            // the order.
            mService.requestLinkageData(mLinkageBean.getStock_code(), getEntrustPrice());
        }
    }

    public StockLinkageBean getLinkageBean() {
        return mLinkageBean;
    }

    /**
     * Returns the trimmed text, or "" when the field is empty; checkInput rejects "".
     */
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    public String getEntrustAmount() {
        return mEdtAmount.getText().toString().trim();
    }
}
