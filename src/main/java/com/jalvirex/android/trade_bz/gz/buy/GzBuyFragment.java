/*
 * Drives a screen for lending funds at a chosen annual rate: it shows a five-level bid/ask ladder,
 * lets the user enter a rate and an amount, estimates the income and submits the order through
 * GzBuyPresenterImpl. The first load runs as a chain of callbacks: initData asks for a quote,
 * hq20000Success asks for the ladder and market times, wuDangPanSuccess fills the ladder and a
 * default rate and then asks for account linkage data, and linkSuccess stores GzLinkBean and a
 * default amount. After the first ladder arrives, a Timer repeats the chain every five seconds
 * with isTime set to true, so that background refreshes do not overwrite the user's inputs or show
 * errors. Clicks and text changes are registered with GzBuyController, and this class handles the
 * user actions in its onClick and onTextChange callbacks.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;
import com.jalvirex.android.trade_bz.a_stock.fragment.AbsBaseFragment;
import com.jalvirex.android.trade_bz.gz.GzUtils;
import com.jalvirex.android.trade_bz.utils.ChooseDialog;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @desc: 借出fragment
 */
public class GzBuyFragment extends AbsBaseFragment implements IGzBuyView {

    // 默认价格增长幅度
    private static final double CHANGE_PRICE_FOR_SH = 0.005;
    /**
     * These are the steps for the rate plus and minus buttons. The market "SH" (any case) steps by
     * 0.005, and every other market steps by 0.001; for example, 2.100 becomes 2.105 on SH and
     * 2.101 elsewhere.
     */
    private static final double CHANGE_PRICE_FOR_SZ = 0.001;

    private FragmentActivity mActivity;
    private GzBuyController mController;
    private GzBuyPresenterImpl mPresenter;
    /**
     * Set only by linkSuccess. While it is null, onClickSell submits nothing, and onTextChange
     * cannot use it as a fallback for the day count.
     */
    private GzLinkBean mGzLiknBean;
    /**
     * Holds 20 ladder strings: 0-4 are ask prices from level 5 down to level 1, 5-9 the matching
     * ask amounts, 10-14 bid prices from level 1 to 5, and 15-19 bid amounts. It stays null until
     * the first ladder arrives, so taps on ladder rows are ignored before then.
     */
    private ArrayList<String> mValueList;

    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvRefresh;
    private ProgressBar mPbRefresh;
    private TextView mTvTime;
    private TextView mTvLoanTime;
    private TextView mTvAdvisableTime;
    private TextView mTvUsableTime;
    private ImageView mIvPriceDelete;
    private EditText mEtPrice;
    private ImageView mIvPriceAdd;
    private ImageView mIvAmountDelete;
    private EditText mEtAmount;
    private ImageView mIvAmountAdd;
    private TextView mTvLoanMoney;
    private TextView mTvExpectLucre;
    private TextView mTvLucreYear;
    // 五档, 卖5 --> 买5
    private LinearLayout mLlOut5;
    private TextView mTvOutPrice5;
    private TextView mTvOutAmount5;
    private LinearLayout mLlOut4;
    private TextView mTvOutPrice4;
    private TextView mTvOutAmount4;
    private LinearLayout mLlOut3;
    private TextView mTvOutPrice3;
    private TextView mTvOutAmount3;
    private LinearLayout mLlOut2;
    private TextView mTvOutPrice2;
    private TextView mTvOutAmount2;
    private LinearLayout mLlOut1;
    private TextView mTvOutPrice1;
    private TextView mTvOutAmount1;
    private LinearLayout mLlIn1;
    private TextView mTvInPrice1;
    private TextView mTvInAmount1;
    private LinearLayout mLlIn2;
    private TextView mTvInPrice2;
    private TextView mTvInAmount2;
    private LinearLayout mLlIn3;
    private TextView mTvInPrice3;
    private TextView mTvInAmount3;
    private LinearLayout mLlIn4;
    private TextView mTvInPrice4;
    private TextView mTvInAmount4;
    private LinearLayout mLlIn5;
    private TextView mTvInPrice5;
    private TextView mTvInAmount5;
    private TextView mTvSell;
    private ImageView mIvAbout;

    private LoadingDialog mLoadingDialog;

    /**
     * Holds the quote price, formatted to the quote's own number of decimal digits. It is the
     * default rate when the best bid is not positive.
     */
    private String mNowPrice; // 股票的现价

    // 传参
    private String mCodeName;
    private String mCode; // 代码
    private String mMarket;
    /**
     * When this is not empty, onTextChange uses it as the day count ahead of the link bean's
     * fund_used_days.
     */
    private String mDate;  // 借资理财的天数

    // 名称
    public static final String GZ_TYPE_NAME = "name";
    // 代码
    public static final String GZ_TYPE_CODE = "code";
    // 市场
    public static final String GZ_TYPE_MARKET = "market";
    // 借资天数
    public static final String GZ_TYPE_DATE = "date";

    /**
     * A non-null value means polling is running; startTimer creates the timer only while this is
     * null.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 静态工厂方法, 获取新实例
     *
     * @return GzBuyFragment
     */
    public static GzBuyFragment getInstance(String codeName, String code, String market, String date) {
        // Puts the four strings into the arguments bundle under the GZ_TYPE keys, where initData
        // reads them back. The fragment must be built here, because getArguments returns null when
        // no bundle was set.
        Bundle bundle = new Bundle();
        bundle.putString(GZ_TYPE_NAME, codeName);
        bundle.putString(GZ_TYPE_CODE, code);
        bundle.putString(GZ_TYPE_MARKET, market);
        bundle.putString(GZ_TYPE_DATE, date);
        GzBuyFragment fragment = new GzBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // findViews must run first, because initData writes to the title and time views and
        // setListeners attaches to the views.
        View view = inflater.inflate(R.layout.fragment_gz_buy, null);
        findViews(view);
        initData();
        setListeners();
        return view;
    }

    @Override
    protected void findViews(View view) {
        this.mIvBack = view.findViewById(R.id.iv_back);
        this.mTvTitle = view.findViewById(R.id.tv_title_name);
        this.mIvRefresh = view.findViewById(R.id.iv_refresh);
        this.mPbRefresh = view.findViewById(R.id.pb_refresh);
        this.mTvTime = view.findViewById(R.id.tv_date_time_use);
        this.mTvLoanTime = view.findViewById(R.id.tv_loan_time);
        this.mTvAdvisableTime = view.findViewById(R.id.tv_advisable_time);
        this.mTvUsableTime = view.findViewById(R.id.tv_usable_time);
        this.mIvPriceDelete = view.findViewById(R.id.iv_price_delete);
        this.mEtPrice = view.findViewById(R.id.et_price);
        this.mIvPriceAdd = view.findViewById(R.id.iv_price_add);
        this.mIvAmountDelete = view.findViewById(R.id.iv_amount_delete);
        this.mEtAmount = view.findViewById(R.id.et_amount);
        this.mIvAmountAdd = view.findViewById(R.id.iv_amount_add);
        this.mTvLoanMoney = view.findViewById(R.id.tv_loan_money);
        this.mTvExpectLucre = view.findViewById(R.id.tv_expect_lucre);
        this.mTvLucreYear = view.findViewById(R.id.tv_lucre_year);
        this.mLlOut5 = view.findViewById(R.id.ll_gz_out5);
        this.mTvOutPrice5 = view.findViewById(R.id.tv_gz_out5_price);
        this.mTvOutAmount5 = view.findViewById(R.id.tv_gz_out5_amount);
        this.mLlOut4 = view.findViewById(R.id.ll_gz_out4);
        this.mTvOutPrice4 = view.findViewById(R.id.tv_gz_out4_price);
        this.mTvOutAmount4 = view.findViewById(R.id.tv_gz_out4_amount);
        this.mLlOut3 = view.findViewById(R.id.ll_gz_out3);
        this.mTvOutPrice3 = view.findViewById(R.id.tv_gz_out3_price);
        this.mTvOutAmount3 = view.findViewById(R.id.tv_gz_out3_amount);
        this.mLlOut2 = view.findViewById(R.id.ll_gz_out2);
        this.mTvOutPrice2 = view.findViewById(R.id.tv_gz_out2_price);
        this.mTvOutAmount2 = view.findViewById(R.id.tv_gz_out2_amount);
        this.mLlOut1 = view.findViewById(R.id.ll_gz_out1);
        this.mTvOutPrice1 = view.findViewById(R.id.tv_gz_out1_price);
        this.mTvOutAmount1 = view.findViewById(R.id.tv_gz_out1_amount);
        this.mLlIn1 = view.findViewById(R.id.ll_gz_in1);
        this.mTvInPrice1 = view.findViewById(R.id.tv_gz_in1_price);
        this.mTvInAmount1 = view.findViewById(R.id.tv_gz_in1_amount);
        this.mLlIn2 = view.findViewById(R.id.ll_gz_in2);
        this.mTvInPrice2 = view.findViewById(R.id.tv_gz_in2_price);
        this.mTvInAmount2 = view.findViewById(R.id.tv_gz_in2_amount);
        this.mLlIn3 = view.findViewById(R.id.ll_gz_in3);
        this.mTvInPrice3 = view.findViewById(R.id.tv_gz_in3_price);
        this.mTvInAmount3 = view.findViewById(R.id.tv_gz_in3_amount);
        this.mLlIn4 = view.findViewById(R.id.ll_gz_in4);
        this.mTvInPrice4 = view.findViewById(R.id.tv_gz_in4_price);
        this.mTvInAmount4 = view.findViewById(R.id.tv_gz_in4_amount);
        this.mLlIn5 = view.findViewById(R.id.ll_gz_in5);
        this.mTvInPrice5 = view.findViewById(R.id.tv_gz_in5_price);
        this.mTvInAmount5 = view.findViewById(R.id.tv_gz_in5_amount);
        this.mTvSell = view.findViewById(R.id.tv_sell);
        this.mIvAbout = view.findViewById(R.id.iv_about);
    }

    @Override
    protected void initData() {
        this.mActivity = getActivity();
        this.mCodeName = getArguments().getString(GZ_TYPE_NAME);
        this.mCode = getArguments().getString(GZ_TYPE_CODE);
        this.mMarket = getArguments().getString(GZ_TYPE_MARKET);
        this.mDate = getArguments().getString(GZ_TYPE_DATE);
        // The day count in the title comes from the code name through GzUtils, while the accrual
        // text below uses the passed date string, so the two can differ.
        int date = GzUtils.getDate(this.mCodeName);
        String gzCode = this.mCode;
        mTvTitle.setText(date + "天期 （" + gzCode + "）");
        mTvTime.setText("计息天数" + this.mDate + "天");
        // The dialog is shown for the first load. Every error or success path in this class's
        // quote and ladder callbacks goes on to requestLinkageData, and both linkSuccess and
        // linkError dismiss the dialog.
        this.mLoadingDialog = new LoadingDialog(mActivity);
        this.mPresenter = new GzBuyPresenterImpl(this);
        this.mController = new GzBuyController(this);
        // 请求行情数据
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.show();
        }
        // Passing false marks this as the user-visible first load, so the chain may fill in
        // default values and show errors.
        this.mPresenter.request20000ForHqData(mCode, mMarket, false);
    }

    @Override
    protected void setListeners() {
        // 7974913: 点击事件, 4972: 文本变化事件
        registerListener(7974913, mIvBack, mController);
        // Both ladder sides and all the step buttons go to the same controller, which calls back
        // into the onClick methods below.
        registerListener(7974913, mIvRefresh, mController);
        registerListener(4972, mEtPrice, mController);
        registerListener(4972, mEtAmount, mController);
        registerListener(7974913, mLlIn1, mController);
        registerListener(7974913, mLlIn2, mController);
        registerListener(7974913, mLlIn3, mController);
        registerListener(7974913, mLlIn4, mController);
        registerListener(7974913, mLlIn5, mController);
        registerListener(7974913, mLlOut1, mController);
        registerListener(7974913, mLlOut2, mController);
        registerListener(7974913, mLlOut3, mController);
        registerListener(7974913, mLlOut4, mController);
        registerListener(7974913, mLlOut5, mController);
        registerListener(7974913, mIvPriceAdd, mController);
        registerListener(7974913, mIvPriceDelete, mController);
        registerListener(7974913, mIvAmountAdd, mController);
        registerListener(7974913, mIvAmountDelete, mController);
        registerListener(7974913, mTvSell, mController);
        registerListener(7974913, mIvAbout, mController);

        //限制年利率只能打三位小数
        mEtPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 首位输入小数点时补0
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // mlength counts the point plus the digits after it. In "3.125" the tail
                    // ".125" has length 4, so further typing after the point is rejected, while
                    // digits typed before the point (dstart <= index) are still accepted.
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 4 && dstart > index) {
                        return "";
                    }
                    // Rejects a second decimal point once dest already contains one.
                    if (".".equals(source)) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    public void onTextChange() {
        // The price field holds the annual rate in percent, and the line below shows it again with
        // a "%" sign.
        String price = mEtPrice.getText().toString();
        String amount = mEtAmount.getText().toString();
        if (mEtPrice.getText().length() > 0) {
            mTvLucreYear.setText(price + "%");
        }

        if (price.length() > 0 && amount.length() > 0) {
            double dPrice = TradeUtils.formatString(price);
            double dAmount = TradeUtils.formatString(amount);
            String timer = "0";
            // The day count comes from the passed mDate first, then from the link bean, and
            // otherwise stays "0", which makes the result 0.
            if (!TextUtils.isEmpty(mDate)) {
                timer = mDate;
            } else if (mGzLiknBean != null) {
                timer = mGzLiknBean.getFund_used_days();
            }
            double dDat = TradeUtils.formatString(timer);
            // This is rate times amount times days over 365. For example, rate 3.0, amount 100000
            // and 7 days give 3.0*100000*7/365 ≈ 5753.425 before formatDouble3.
            double dExpectLucreResult = (dPrice * dAmount * dDat) / 365;
            mTvExpectLucre.setText(TradeUtils.formatDouble3(dExpectLucreResult));
        } else {
            mTvExpectLucre.setText("");
        }
    }

    @Override
    public void onClickWuDang(int position) {
        if (this.mValueList != null) {
            String price = mValueList.get(position);
            try {
                if (Double.valueOf(price) != 0 && Double.valueOf(price) != 0 && Double.valueOf(price) != 0) {
                    this.mEtPrice.setText(price);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClickPriceAdd() {
        double dPrice = TradeUtils.formatString(mEtPrice.getText().toString());
        if ("SH".equalsIgnoreCase(mMarket)) {
            dPrice = dPrice + CHANGE_PRICE_FOR_SH;
            mEtPrice.setText(TradeUtils.formatDouble3(dPrice));
        } else {
            dPrice = dPrice + CHANGE_PRICE_FOR_SZ;
            mEtPrice.setText(TradeUtils.formatDouble3(dPrice));
        }
    }

    @Override
    public void onClickPriceDelete() {
        double dPrice = TradeUtils.formatString(mEtPrice.getText().toString());
        if ("SH".equalsIgnoreCase(mMarket)) {
            if (dPrice > CHANGE_PRICE_FOR_SH) {
                dPrice = dPrice - CHANGE_PRICE_FOR_SH;
            } else {
                dPrice = 0;
            }
        } else {
            if (dPrice > CHANGE_PRICE_FOR_SZ) {
                dPrice = dPrice - CHANGE_PRICE_FOR_SZ;
            } else {
                dPrice = 0;
            }
        }
        mEtPrice.setText(TradeUtils.formatDouble3(dPrice));
    }

    @Override
    public void onClickAmountAdd() {
        int amount = TradeUtils.formatStringToInt(mEtAmount.getText().toString());
        if ("SZ".equalsIgnoreCase(mMarket)) {
            amount = (amount / 10) * 10 + 10;
        } else if ("SH".equalsIgnoreCase(mMarket)) {
            amount = (amount / 1000) * 1000 + 1000;
        }
        mEtAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClickAmountDelete() {
        int amount = TradeUtils.formatStringToInt(mEtAmount.getText().toString());
        if ("SZ".equalsIgnoreCase(mMarket)) {
            amount = (amount / 10) * 10;
            if (amount > 10) {
                amount = amount - 10;
            } else {
                amount = 0;
            }
        } else if ("SH".equalsIgnoreCase(mMarket)) {
            amount = (amount / 1000) * 1000;
            if (amount > 1000) {
                amount = amount - 1000;
            } else {
                amount = 0;
            }
        }
        mEtAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClickSell() {
        String price = mEtPrice.getText().toString();
        String amount = mEtAmount.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showError("年利率不能为空");
        } else if (TextUtils.isEmpty(amount)) {
            showError("数量不能为空");
        } else {
            if (mGzLiknBean != null) {
                if (mLoadingDialog != null) {
                    this.mLoadingDialog.show();
                }
                mPresenter.requestSell(mGzLiknBean.getExchange_type(), mGzLiknBean.getStock_account(), mGzLiknBean.getStock_code(), price, amount);
            }
        }
    }

    @Override
    public void onClickBack() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void onClickRefresh() {
        showRefresh();
        mPresenter.requestStockWuDangPan(mCode, mMarket);
    }

    @Override
    public void linkSuccess(GzLinkBean gzLinkBean, boolean isTime) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mGzLiknBean = gzLinkBean;
        String enableMoney = gzLinkBean.getEnable_balance();
        mTvLoanMoney.setText(enableMoney + "元");
        String moneyOut = gzLinkBean.getMoney_out();
        String moneyAviliable = gzLinkBean.getMoney_aviliable();
        String currentDate = gzLinkBean.getCurrent_date();

        try {
            double dEnableMoney = Double.parseDouble(enableMoney);
            if (!isTime) {
                int amount = 0;
                if ("SZ".equals(mMarket)) {
                    // The cast truncates after dividing by 100, and then integer division rounds
                    // down to the lot. For example, 25678.9 gives 256, which becomes 250 on SZ and
                    // 0 on SH. The market test here is exact and case-sensitive, unlike in the
                    // step buttons.
                    amount = (int) (dEnableMoney / 100) / 10 * 10;
                } else if ("SH".equals(mMarket)) {
                    amount = (int) (dEnableMoney / 100) / 1000 * 1000;
                }
                // This runs only when the balance parses; otherwise the exception is logged and
                // the amount field keeps its text.
                mEtAmount.setText(TradeUtils.formatDouble0(String.valueOf(amount)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showRefreshAfter();
    }

    @Override
    public void linkError(String msg, boolean isTime) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        showRefreshAfter();
        if (!isTime) {
            showError(msg);
        }
    }

    @Override
    public void hq20000Success(CodeTableBean bean, boolean isTime) {

        mNowPrice = TradeUtils.formatDoubleByCount(bean.getNow(), bean.getDecimalDigits());

        mPresenter.requestStockWuDangPan(bean.getCode(), bean.getMarket(), bean.getExchange_type(), isTime);
        mPresenter.requestHQStockMarket(bean.getCode(), bean.getMarket());
    }

    @Override
    public void hq2000Error(String msg, boolean isTime) {
        mPresenter.requestLinkageData("", mCode, isTime);
    }

    @Override
    public void wuDangPanSuccess(StockBuySellDish result, String exchangeType, boolean isTime) {
        ArrayList<String> priceColorsList = result.getPriceColorsList();
        mValueList = result.getValueBuySale();
        setWuDangData(priceColorsList);

        if (!isTime || mEtPrice.getText().length() < 0) {
            // Index 10 is the best bid. If it is zero or negative, the saved quote price is used
            // instead; an empty bid string is written as it is.
            String price = mValueList.get(10);
            if (!TextUtils.isEmpty(price)) {
                if (Float.parseFloat(price) <= 0) {
                    price = mNowPrice;
                }
            }

            mEtPrice.setText(price);
        }

        mPresenter.requestLinkageData(exchangeType, result.getStock_code(), isTime);

        // This is called on every ladder response, but startTimer creates the Timer only once.
        startTimer();
    }

    /**
     * Both lists must hold at least 20 entries in the layout described for mValueList, with each
     * colour matching the value at the same index.
     */
    private void setWuDangData(ArrayList<String> priceColorsList) {
        setWuDangDataToViews(this.mTvOutPrice5, mValueList.get(0), priceColorsList.get(0));
        setWuDangDataToViews(this.mTvOutPrice4, mValueList.get(1), priceColorsList.get(1));
        setWuDangDataToViews(this.mTvOutPrice3, mValueList.get(2), priceColorsList.get(2));
        setWuDangDataToViews(this.mTvOutPrice2, mValueList.get(3), priceColorsList.get(3));
        setWuDangDataToViews(this.mTvOutPrice1, mValueList.get(4), priceColorsList.get(4));
        setWuDangDataToViews(this.mTvOutAmount5, mValueList.get(5), priceColorsList.get(5));
        setWuDangDataToViews(this.mTvOutAmount4, mValueList.get(6), priceColorsList.get(6));
        setWuDangDataToViews(this.mTvOutAmount3, mValueList.get(7), priceColorsList.get(7));
        setWuDangDataToViews(this.mTvOutAmount2, mValueList.get(8), priceColorsList.get(8));
        setWuDangDataToViews(this.mTvOutAmount1, mValueList.get(9), priceColorsList.get(9));

        setWuDangDataToViews(this.mTvInPrice1, mValueList.get(10), priceColorsList.get(10));
        setWuDangDataToViews(this.mTvInPrice2, mValueList.get(11), priceColorsList.get(11));
        setWuDangDataToViews(this.mTvInPrice3, mValueList.get(12), priceColorsList.get(12));
        setWuDangDataToViews(this.mTvInPrice4, mValueList.get(13), priceColorsList.get(13));
        setWuDangDataToViews(this.mTvInPrice5, mValueList.get(14), priceColorsList.get(14));
        setWuDangDataToViews(this.mTvInAmount1, mValueList.get(15), priceColorsList.get(15));
        setWuDangDataToViews(this.mTvInAmount2, mValueList.get(16), priceColorsList.get(16));
        setWuDangDataToViews(this.mTvInAmount3, mValueList.get(17), priceColorsList.get(17));
        setWuDangDataToViews(this.mTvInAmount4, mValueList.get(18), priceColorsList.get(18));
        setWuDangDataToViews(this.mTvInAmount5, mValueList.get(19), priceColorsList.get(19));
    }

    @Override
    public void wuDangPanSuccess(StockBuySellDish result) {
        ArrayList<String> priceColorsList = result.getPriceColorsList();
        mValueList = result.getValueBuySale();
        setWuDangData(priceColorsList);
    }

    @Override
    public void wuDangPanError(String msg, boolean isTime) {
        mPresenter.requestLinkageData("", mCode, isTime);
    }

    @Override
    public void sellSuccess(String msg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        showError(msg);
        mEtAmount.setText("");
        mEtPrice.setText("");
        mTvLoanMoney.setText("");
        mTvExpectLucre.setText("");
        mTvLucreYear.setText("");
    }

    @Override
    public void sellError(String msg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        showError(msg);
    }

    @Override
    public void voidHQStockMarketData(String hqdata) {
        if (!TextUtils.isEmpty(hqdata)) {
            try {
                JSONArray array = new JSONArray(hqdata);
                if (array.length() > 3) {
                    String currentTime = array.optString(1);
                    String moneyAviliableTime = array.optString(3);
                    String moneyOutTime = array.optString(4);
                    mTvLoanTime.setText(currentTime);
                    mTvAdvisableTime.setText(moneyAviliableTime);
                    mTvUsableTime.setText(moneyOutTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAboutDialog() {
        new ChooseDialog(mActivity)
                .setNoCancel()
                .setNoTiltle()
                .setCustomContent("预期收益=本金*借出年化收益率*计息天数/365(不含手续费)")
                .setEnsureButtonText("已了解")
                .show();
    }

    /**
     * 设置五档数据并判断颜色
     *
     * @param textView          需要设置数据的TextView
     * @param data              需要设置的数据
     * @param textColorStr4     文本颜色字符串
     **/
    private void setWuDangDataToViews(TextView textView, String data, String textColorStr4) {
        // Zero values appear as "--", and non-numeric text is shown exactly as received. An empty
        // colour string leaves the current text colour unchanged.
        try {
            if (Double.valueOf(data) != 0 && Double.valueOf(data) != 0 && Double.valueOf(data) != 0) {
                textView.setText(data);
            } else {
                textView.setText("--");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            textView.setText(data);
        }
        if (!textColorStr4.equals("")) {
            textView.setTextColor(Color.parseColor(textColorStr4));
        }
    }

    @Override
    public void onDestroyView() {
        stopTimer();
        super.onDestroyView();
    }

    /**
     * 方法描述：开启定时器
     */
    private void startTimer() {
        // The first tick comes after 5000 ms, and later ticks repeat every 5000 ms. Timer runs on
        // a background thread, so the request is posted to the UI thread and passes isTime true.
        if (mTimer == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (mActivity != null && isAdded()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.request20000ForHqData(mCode, mMarket, true);
                                }
                            }
                        });
                    }
                }
            };
            mTimer.schedule(mTimerTask, 5000, 5 * 1000);
        }
    }

    /**
     * 方法描述：停止定时器
     */
    private void stopTimer() {
        // Clearing the field lets a later startTimer build a new Timer, because a cancelled Timer
        // cannot accept new tasks.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void showRefresh() {
        // Shows the progress spinner in place of the refresh icon while a refresh is in flight.
        mPbRefresh.setVisibility(View.VISIBLE);
        mIvRefresh.setVisibility(View.GONE);
    }

    private void showRefreshAfter() {
        // Reverses showRefresh: hides the spinner and brings the refresh icon back.
        mPbRefresh.setVisibility(View.GONE);
        mIvRefresh.setVisibility(View.VISIBLE);
    }

}
