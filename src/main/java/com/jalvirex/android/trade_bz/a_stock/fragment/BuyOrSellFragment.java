/*
 * Runs a buy-or-sell order screen. Typing six characters, tapping a fuzzy or held row, or a preset
 * "code" argument all lead to onSelectStock, which asks the service for quote data. onGetHqData
 * then requests linkage data. onGetStockLinkAgeData and onGetWuDangDishData fill the account,
 * maximum amount, price and ten-row book. mLinkageBean, mMarket and mExchangeType describe the
 * chosen stock and are reset by clearDataInViewsExpectStockCodeEd. The order button runs
 * checkEntrustInput before opening a TradeConfirmDialog on the same service.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_fund.choose_my_hold.ChooseMyHoldAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.bll.BuyOrSellServiceImpl;
import com.jalvirex.android.trade_bz.dialog.TradeConfirmDialog;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.request.RequestHQ26100;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_bz.views.timeSharingPlan.TimeSharingPlanView;
import com.jalvirex.invest_base.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 普通账户买入/卖出：输入代码后查行情（26000）和联动（301514，可买可卖数量、股东账号），
 * 五档3秒刷新，确认后委托（301501）。参数 "buyOrSell" 0 买入 1 卖出，"code"/"market" 为预置的证券。
 */
public class BuyOrSellFragment extends AbsBaseFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the direction; initData reads it back and
     * defaults to 0.
     */
    public static final String BUY_OR_SELL = "buyOrSell";

    /**
     * 0 买入，1 卖出
     */
    public int mBuyOrSell = 0;

    /**
     * Built in initData with this fragment. All requests and the book refresh go through it, and
     * stepPrice reads its mCurStockStep and mCount fields.
     */
    private BuyOrSellServiceImpl mService;
    private EditText mEdtCode;
    private EditText mEdtPrice;
    private EditText mEdtAmount;
    private TextView mTvName;
    private TextView mTvIcon;
    private TextView mTvUpLimit;
    private TextView mTvDownLimit;
    private TextView mTvMaxAmount;
    private TextView mTvAccount;
    private TextView mTvHqException;
    private Button mBtnEntrust;
    private LinearLayout mLlWuDang;
    private ListView mLvFuzzy;
    private ListView mLvHold;
    private TimeSharingPlanView mTimeSharing;
    private ProgressDialog mLoadingDialog;
    private ChooseMyHoldAdapter mHoldAdapter;
    /**
     * Indexed by list position, so it is replaced together with the adapter, as showFuzzyQueryList
     * does, to keep row clicks aligned.
     */
    private ArrayList<CodeTableBean> mFuzzyList = new ArrayList<CodeTableBean>();
    /**
     * Null until a linkage reply arrives, and set back to null when other fields are cleared.
     * While null, onClickEntrust passes a null max amount, so checkEntrustInput refuses the order.
     */
    private StockLinkageBean mLinkageBean;
    /**
     * Both are empty when no stock is chosen. onGetStockLinkAgeData treats an empty mMarket as
     * meaning no quote arrived, and then asks for the book itself.
     */
    private String mMarket = "";
    private String mExchangeType = "";
    /**
     * 由程序填入代码时不触发代码查询
     */
    private boolean mIgnoreCodeChange;

    /**
     * The extras are copied into a new Bundle before the direction is added. Any "code" and
     * "market" in them preselect a stock in initViews.
     */
    public static BuyOrSellFragment newInstance(int buyOrSell, Bundle extras) {
        BuyOrSellFragment fragment = new BuyOrSellFragment();
        Bundle args = extras == null ? new Bundle() : new Bundle(extras);
        args.putInt(BUY_OR_SELL, buyOrSell);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: findViews sets the views, initData then creates the service and hold
        // adapter, and setListeners and initViews use both.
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
        mTvIcon = (TextView) view.findViewById(R.id.tv_stock_icon);
        mTvUpLimit = (TextView) view.findViewById(R.id.tv_up_limit);
        mTvDownLimit = (TextView) view.findViewById(R.id.tv_down_limit);
        mTvMaxAmount = (TextView) view.findViewById(R.id.tv_max_amount);
        mTvAccount = (TextView) view.findViewById(R.id.tv_stock_account);
        mTvHqException = (TextView) view.findViewById(R.id.tv_hq_exception);
        mBtnEntrust = (Button) view.findViewById(R.id.btn_buy_or_sell);
        mLlWuDang = (LinearLayout) view.findViewById(R.id.ll_wudang);
        mLvFuzzy = (ListView) view.findViewById(R.id.lv_fuzzy_query);
        mLvHold = (ListView) view.findViewById(R.id.lv_hold);
        mTimeSharing = (TimeSharingPlanView) view.findViewById(R.id.tsp_time_sharing);
        view.findViewById(R.id.tv_price_add).setOnClickListener(this);
        view.findViewById(R.id.tv_price_subtract).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            mBuyOrSell = args.getInt(BUY_OR_SELL, 0);
        }
        mService = new BuyOrSellServiceImpl(this, "0");
        mLoadingDialog = new ProgressDialog(getActivity());
        mHoldAdapter = new ChooseMyHoldAdapter(getActivity());
        mLvHold.setAdapter(mHoldAdapter);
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
                // Codes written by onSelectStock or clearEditStockCode return here, so filling a
                // chosen code does not start another lookup.
                if (mIgnoreCodeChange) {
                    return;
                }
                // Exactly six characters starts a lookup. Any other length clears every other
                // field and stops the book refresh, and that includes deleting one digit of a
                // chosen code.
                if (s.length() == 6) {
                    requestFuzzyQuery(s.toString());
                } else {
                    clearDataInViewsExpectStockCodeEd(0);
                }
            }
        });
        mLvFuzzy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLvFuzzy.setVisibility(View.GONE);
                onSelectStock(mFuzzyList.get(position));
            }
        });
        mLvHold.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds a CodeTableBean from the held row, deriving the market from the exchange
                // type, so a held stock takes the same path as a typed one.
                MyStoreStockBean bean = mHoldAdapter.getItem(position);
                CodeTableBean code = new CodeTableBean();
                code.setCode(bean.getStock_code());
                code.setName(bean.getStock_name());
                code.setExchange_type(bean.getExchange_type());
                code.setMarket(TradeTools.transferMarket(bean.getExchange_type()));
                onSelectStock(code);
            }
        });
    }

    @Override
    protected void initViews() {
        mBtnEntrust.setText(mBuyOrSell == 0 ? "买入" : "卖出");
        mBtnEntrust.setBackgroundColor(mBuyOrSell == 0 ? 0xffd7282e : 0xff1e6fd9);
        mTvMaxAmount.setText(mBuyOrSell == 0 ? "可买：--" : "可卖：--");
        initWuDangViews();
        // Loads holdings once at start; onSuccessEntrustTrade reloads them after each order.
        mService.getHoldList();
        Bundle args = getArguments();
        // A preset "code" selects the stock directly and skips the fuzzy lookup. A missing
        // "market" becomes an empty string.
        String code = args == null ? null : args.getString("code");
        if (!TextUtils.isEmpty(code)) {
            CodeTableBean bean = new CodeTableBean();
            bean.setCode(code);
            bean.setMarket(args.getString("market", ""));
            onSelectStock(bean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The book refresh is stopped here and again in onDestroyView, so it is told to stop
        // whether the page is only hidden or its views are gone.
        mService.stopRefreshWuDang();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mService.stopRefreshWuDang();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_buy_or_sell) {
            onClickEntrust();
        } else if (id == R.id.tv_price_add) {
            // The step is the service's mCurStockStep for the current stock; subtracting passes it
            // negated.
            stepPrice(mService.mCurStockStep);
        } else if (id == R.id.tv_price_subtract) {
            stepPrice(-mService.mCurStockStep);
        }
    }

    private void stepPrice(double step) {
        String price = getEntrustPrice();
        if (TextUtils.isEmpty(price)) {
            return;
        }
        try {
            // BigDecimal keeps the sum exact: "10.01" plus 0.01 gives 10.02, which is then
            // formatted to mService.mCount decimals. A result below zero leaves the field as it
            // was, and a non-numeric price is caught and ignored.
            BigDecimal next = new BigDecimal(price).add(BigDecimal.valueOf(step));
            if (next.signum() >= 0) {
                mEdtPrice.setText(TradeUtils.formatDoubleByCount(next.toPlainString(), mService.mCount));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按代码模糊查询（行情26100）：只有一只证券时直接选中，多只时列出来选
     */
    private void requestFuzzyQuery(String code) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("q", code);
        // The reply is capped at ten matches.
        params.put("count", "10");
        params.put("type", "0");
        params.put("version", "1.1");
        params.put("marketType", "stockcode");
        params.put("is_start", "1");
        // the reply is read by these fields, in RequestHQ26100's order of the row
        params.put("field", "2:21:22:23:24:45:46:48:120:127:133:134:146");
        new RequestHQ26100(params, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle bundle) {
                Object data = bundle.get(RequestHQ26100.REQUEST26100_RESULT);
                // One match is selected at once. Zero or several go to the list, and an empty list
                // stays hidden.
                if (data instanceof ArrayList) {
                    ArrayList<CodeTableBean> list = bundle.getParcelableArrayList(RequestHQ26100.REQUEST26100_RESULT);
                    if (list.size() == 1) {
                        onSelectStock(list.get(0));
                    } else {
                        showFuzzyQueryList(list, System.currentTimeMillis());
                    }
                } else {
                    // 行情查不到时按代码查联动
                    mService.requestLinkageData(getEntrustCode(), "", "", "");
                }
            }

            @Override
            public void onFailed(Context context, Bundle bundle) {
                // On failure the quote-error notice shows, but linkage is still queried by the
                // typed code. The account and maximum amount can therefore arrive with no quote
                // data.
                setHqExceptionStatus(true);
                mService.requestLinkageData(getEntrustCode(), "", "", "");
            }
        }).request();
    }

    /**
     * 选定一只证券：先查行情，行情返回后再查联动
     */
    void onSelectStock(CodeTableBean bean) {
        // Stops the previous stock's book refresh first. It then writes the code under
        // mIgnoreCodeChange so the watcher starts no second lookup, and puts the cursor at the
        // end.
        mService.stopRefreshWuDang();
        mIgnoreCodeChange = true;
        mEdtCode.setText(bean.getCode());
        mEdtCode.setSelection(mEdtCode.length());
        mIgnoreCodeChange = false;
        // A null market or exchange type becomes empty. An empty mMarket later makes
        // onGetStockLinkAgeData fetch the book from the linkage data.
        mMarket = bean.getMarket() == null ? "" : bean.getMarket();
        mExchangeType = bean.getExchange_type() == null ? "" : bean.getExchange_type();
        // The name is set only when given: a fuzzy or held row shows it at once, while a preset
        // code waits for the reply.
        if (!TextUtils.isEmpty(bean.getName())) {
            mTvName.setText(bean.getName());
        }
        mService.request26000ForHqData(bean.getCode(), mMarket, mExchangeType);
    }

    public void showFuzzyQueryList(ArrayList<CodeTableBean> list, long time) {
        // Replies can arrive after the fragment is detached. Each callback checks isAdded before
        // using views or getActivity.
        if (!isAdded()) {
            return;
        }
        mFuzzyList = list == null ? new ArrayList<CodeTableBean>() : list;
        ArrayList<String> rows = new ArrayList<String>();
        for (CodeTableBean bean : mFuzzyList) {
            // Rows keep list order, so a clicked position indexes mFuzzyList directly. A null name
            // leaves an empty middle column.
            rows.add(bean.getCode() + "  " + (bean.getName() == null ? "" : bean.getName()) + "  " + bean.getMarket());
        }
        mLvFuzzy.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
        mLvFuzzy.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onGetHqData(CodeTableBean bean) {
        if (!isAdded()) {
            return;
        }
        setHqExceptionStatus(false);
        // The quote overwrites market and exchange type. The now non-empty market keeps
        // onGetStockLinkAgeData from requesting the book again, and linkage is queried with the
        // quote's current price.
        mMarket = bean.getMarket();
        mExchangeType = bean.getExchange_type();
        mTvName.setText(bean.getName());
        mTvUpLimit.setText("涨停：" + bean.getUpLimit());
        mTvDownLimit.setText("跌停：" + bean.getDownLimit());
        mService.requestLinkageData(bean.getCode(), bean.getNow(), bean.getMarket(), bean.getExchange_type());
    }

    public void onGetStockLinkAgeData(StockLinkageBean bean, boolean isRefreshing) {
        if (!isAdded() || bean == null) {
            return;
        }
        // Kept for the order: checkEntrustInput reads its max amount and the confirm dialog its
        // account.
        mLinkageBean = bean;
        mTvName.setText(bean.getStock_name());
        mTvAccount.setText("股东账号：" + bean.getStock_account());
        mTvMaxAmount.setText((mBuyOrSell == 0 ? "可买：" : "可卖：") + bean.getStock_max_amount());
        // On the first reply the linkage price fills the field. On a refresh a typed price is
        // kept, unless the field is empty.
        if (!isRefreshing || TextUtils.isEmpty(getEntrustPrice())) {
            mEdtPrice.setText(bean.getPrice());
        }
        // Once mMarket is set inside this branch it is non-empty, so later linkage replies do not
        // repeat the book request.
        if (TextUtils.isEmpty(mMarket)) {
            // 没有行情时由联动的交易类别得出市场，再查一次行情
            mMarket = TradeTools.transferMarket(bean.getExchange_type());
            mExchangeType = bean.getExchange_type();
            mService.requestStockWuDangPan(bean.getStock_code(), mMarket, mExchangeType);
        }
    }

    public void onGetWuDangDishData(StockBuySellDish dish, String stockCode, String market, String exchangeType,
                                    boolean isRefreshing) {
        // Replies for a code no longer in the field are dropped, so a slow reply for the previous
        // stock cannot overwrite the current book.
        if (!isAdded() || !stockCode.equals(getEntrustCode())) {
            return;
        }
        ArrayList<String> values = dish.getValueBuySale();
        ArrayList<String> colors = dish.getPriceColorsList();
        // The values list is read as two blocks. For rows 0–4 the price is at index row and the
        // amount at row+5; for rows 5–9 they are at row+5 and row+10. Row 5 reads 10 and 15, and
        // row 9 reads 19 and 19. The list therefore needs at least 20 entries, and colors are read
        // at the price index.
        for (int row = 0; row < 10; row++) {
            // 前五行是卖五到卖一，后五行是买一到买五
            int priceIndex = row < 5 ? row : row + 5;
            int amountIndex = row < 5 ? row + 5 : row + 10;
            View rowView = mLlWuDang.getChildAt(row);
            TextView price = (TextView) rowView.findViewWithTag("price");
            TextView amount = (TextView) rowView.findViewWithTag("amount");
            price.setText(values.get(priceIndex));
            amount.setText(values.get(amountIndex));
            String color = colors.get(priceIndex);
            // Empty colors are skipped. A non-empty color must be a form Color.parseColor accepts,
            // or it throws.
            if (!TextUtils.isEmpty(color)) {
                price.setTextColor(android.graphics.Color.parseColor(color));
            }
        }
    }

    private void initWuDangViews() {
        // Rebuilds the ten rows, labelled from sell 5 down to sell 1 and then buy 1 to buy 5. Row
        // 0 is 卖5 and row 5 is 买1, which matches the index layout in onGetWuDangDishData.
        // clearDataInViewsExpectStockCodeEd calls this to blank the book.
        mLlWuDang.removeAllViews();
        for (int row = 0; row < 10; row++) {
            LinearLayout line = new LinearLayout(getActivity());
            line.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(getActivity());
            label.setText(row < 5 ? "卖" + (5 - row) : "买" + (row - 4));
            TextView price = new TextView(getActivity());
            // The tags let onGetWuDangDishData and the row click find the price and amount cells
            // without ids.
            price.setTag("price");
            price.setGravity(Gravity.CENTER);
            TextView amount = new TextView(getActivity());
            amount.setTag("amount");
            amount.setGravity(Gravity.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            line.addView(label, params);
            line.addView(price, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            line.addView(amount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final int index = row;
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点某一档把该档价格填入委托价
                    String price = ((TextView) mLlWuDang.getChildAt(index).findViewWithTag("price")).getText().toString();
                    // The click reads the row's current price text. It is copied only when
                    // formatString reads it as above zero, so a blank cell leaves the entrust
                    // price alone.
                    if (TradeUtils.formatString(price) > 0) {
                        mEdtPrice.setText(price);
                    }
                }
            });
            mLlWuDang.addView(line);
        }
    }

    private void onClickEntrust() {
        // The max amount is null until linkage data arrives, and checkEntrustInput then refuses.
        // So mLinkageBean is non-null by the time the dialog reads its account below.
        String error = checkEntrustInput(mBuyOrSell, getEntrustCode(), getEntrustPrice(), getEntrustAmount(),
                mLinkageBean == null ? null : mLinkageBean.getStock_max_amount());
        if (error != null) {
            ToastUtils.toast(getActivity(), error);
            return;
        }
        // The direction is set on the service before the dialog is built, since the dialog is
        // handed that same service.
        mService.setEntrust_bs(mBuyOrSell == 0 ? "0" : "1");
        TradeConfirmDialog dialog = new TradeConfirmDialog(getActivity(), mBuyOrSell, mService);
        dialog.setDataToViews(mLinkageBean.getStock_account(), mTvName.getText().toString(), getEntrustCode(),
                getEntrustPrice(), getEntrustAmount(), "请确认委托信息");
        dialog.setProtectPriceTextView(null);
        dialog.show();
    }

    /**
     * 委托前的检查
     *
     * @return 错误提示，可以委托时为 null
     */
    static String checkEntrustInput(int buyOrSell, String code, String price, String amount, String maxAmount) {
        // Checks run in order and the first failure is returned. The amount must be positive and
        // its formatString and formatStringToInt readings must agree. For a buy the amount must
        // also divide by 100: 150 % 100 = 50 is rejected, 200 passes.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            return "请输入正确的股票代码";
        }
        if (maxAmount == null) {
            return "未取得该证券的交易信息，请稍后再试";
        }
        if (TradeUtils.formatString(price) <= 0) {
            return "请输入正确的委托价格";
        }
        int entrustAmount = TradeUtils.formatStringToInt(amount);
        if (entrustAmount <= 0 || TradeUtils.formatString(amount) != entrustAmount) {
            return "请输入正确的委托数量";
        }
        // Only buys need whole lots; a sell of 150 passes this check.
        if (buyOrSell == 0 && entrustAmount % 100 != 0) {
            return "买入数量必须是100的整数倍";
        }
        // The comparison is numeric, and an amount equal to the maximum is allowed.
        if (entrustAmount > TradeUtils.formatString(maxAmount)) {
            return buyOrSell == 0 ? "委托数量超过最大可买数量" : "委托数量超过最大可卖数量";
        }
        return null;
    }

    public void onSuccessEntrustTrade(String entrustNo) {
        // Shows the entrust number and reloads holdings, so the hold list reflects the new order.
        showMessage(entrustNo);
        mService.getHoldList();
    }

    public void clearDataInViews() {
        mEdtPrice.setText("");
        mEdtAmount.setText("");
    }

    /**
     * 清除代码输入框以外的内容
     */
    public void clearDataInViewsExpectStockCodeEd(int type) {
        // Resets everything tied to the chosen stock, including mLinkageBean, so orders are
        // refused until a new linkage reply arrives.
        mService.stopRefreshWuDang();
        mLinkageBean = null;
        mMarket = "";
        mExchangeType = "";
        mTvName.setText("");
        mTvUpLimit.setText("");
        mTvDownLimit.setText("");
        mTvAccount.setText("");
        mTvMaxAmount.setText(mBuyOrSell == 0 ? "可买：--" : "可卖：--");
        mEdtPrice.setText("");
        mEdtAmount.setText("");
        mLvFuzzy.setVisibility(View.GONE);
        initWuDangViews();
    }

    public void clearEditStockCode() {
        // Guarded so the watcher does not run. Clearing the code this way leaves every other field
        // as it is.
        mIgnoreCodeChange = true;
        mEdtCode.setText("");
        mIgnoreCodeChange = false;
    }

    public void getStoreData(ArrayList<MyStoreStockBean> dataList) {
        if (!isAdded()) {
            return;
        }
        mHoldAdapter.setLists(dataList).notifyDataSetChanged();
    }

    public void initTimeSharingPlanData(String code, String market, String name, String stockType) {
        mTimeSharing.setMarketCode(market, code, name, stockType);
    }

    public void setHqExceptionStatus(boolean exception) {
        mTvHqException.setVisibility(exception ? View.VISIBLE : View.GONE);
    }

    public void setKCStockIcon(boolean isKC) {
        // The text is always 科; only the visibility follows the flag.
        mTvIcon.setText("科");
        mTvIcon.setVisibility(isKC ? View.VISIBLE : View.GONE);
    }

    /**
     * @param stockType StockInfoTool 的证券类别
     */
    public void setStockIcon(int stockType) {
        // A fund gives 基 and either bond type gives 债. Any other type leaves null text and hides
        // the icon.
        String text = null;
        if (stockType == StockInfoTool.STOCK_TYPE_FUND) {
            text = "基";
        } else if (stockType == StockInfoTool.STOCK_TYPE_BOND_SZ || stockType == StockInfoTool.STOCK_TYPE_BOND_SH) {
            text = "债";
        }
        mTvIcon.setText(text);
        mTvIcon.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void showTechnologyDialog(int type) {
        TradeUtils.showTechnologyDialog(getActivity(), type);
    }

    public void showDialog(String message) {
        showError(message);
    }

    public void showLoadingDialog() {
        // Each call checks isShowing first, so repeated calls show or dismiss only when the state
        // actually changes.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public String getEntrustCode() {
        // Trimmed; checkEntrustInput and onGetWuDangDishData compare against this value.
        return mEdtCode.getText().toString().trim();
    }

    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    public String getEntrustAmount() {
        return mEdtAmount.getText().toString().trim();
    }

    /**
     * 卖出时按持仓的股东账号查联动
     */
    public String getStockAccountString() {
        // Returns an empty string rather than null before any linkage reply.
        return mLinkageBean == null ? "" : mLinkageBean.getStock_account();
    }

    public StockLinkageBean getStockLinkageBean() {
        return mLinkageBean;
    }
}
