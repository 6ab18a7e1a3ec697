/*
 * Runs an order-entry screen with three page types: buy, sell and odd-lot sell. A typed code is
 * matched by a quote fuzzy search, and choosing a stock starts a repeating wudang poll. A linkage
 * query then fills in the buy unit, price step, maximum amount, rate and account that the order
 * uses. initArgument must run first, because it fixes the page's order flags and creates the
 * helper, repository and adapter the other paths use. Linkage replies are matched to the newest
 * request by a timestamp, and poll replies are dropped once the view shows another code. submit
 * validates the input and opens a confirmation dialog fed by an inner adapter; orderEntrust sends
 * the order through the repository.
 */
package com.jalvirex.android.trade_entrust.hksc;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_entrust.data.bean.HKSCStockLinkageBean;
import com.jalvirex.android.trade_entrust.data.source.HKSCRepository;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HKSCEntrustPresenter<V extends HKSCEntrustContract.IView> extends TBPresenter<V> implements HKSCEntrustContract.IPresenter<V> {
    /**
     * Price formatting setting: formatPointPrice picks formatDouble2 when this is 2 and
     * formatDouble3 otherwise, and it is also passed to WudangFormatUtil. No method here assigns
     * it, so it stays 3.
     */
    private int mStockPoint = 3;
    private TradeQuotationHelper mTradeQuotationHelper;
    private HKSCRepository mRepository;
    /**
     * Set true by clearViewWithoutStockCode and false once setStockFuzzyInfo picks a stock;
     * callers read it through isClear().
     */
    private boolean isClear = true;
    /**
     * While false, queryStockFuzzy does nothing. It turns off when a stock is picked and on again
     * after a clear or setCanFuzzy(true).
     */
    private boolean canFuzzy = true;
    /**
     * Stock picked from a search list or a single match. It supplies the market for polling, reply
     * checks and linkage refreshes, and the previous close for getContrastPrice.
     */
    private StockFuzzyBean mCurStockFuzzyData;
    /**
     * Newest single linkage reply, null until one arrives. Price stepping, amount selection, the
     * warning tip and the order's exchange type and account depend on it.
     */
    private HKSCStockLinkageBean mCurStockLinkageDate;
    /**
     * Handle of the running poll. It is disposed before a new poll starts, on a clear, on a poll
     * failure, and when a tick finds the view showing another code.
     */
    private Disposable mWudangSubscribe;
    /**
     * Order flags set per page type in initArgument and sent unchanged by orderEntrust;
     * changeEntrustType also switches mMaxPriceLevels.
     */
    private String mEntrustBs;
    private String mSingleFlag;
    private String mMaxPriceLevels;
    private int mPageType;
    //买入单位
    private int mBuyUnit;
    /**
     * Step used by addPrice and subtractPrice, parsed from the linkage reply. A clear resets it to
     * 0, and an unparsable value keeps the previous one.
     */
    private double mStepPrice;
    /**
     * Counts ticks of the current poll and is reset by each queryWudang. A poll reply asks for
     * linkage only while this is 1.
     */
    private int mIntervalCount;
    /**
     * Chooses which exchange rate the view shows and whether the warning tip says buy or sell.
     */
    private boolean isBuy;
    /**
     * Set by checkWarnTips during submit and returned by the adapter's getTips; null means no
     * warning line.
     */
    private String mTip;
    private HKSCOrderAdapter mOrderAdapter;
    private String mConfirmTitle;
    /**
     * Start time of the newest queryStockLink; replies stamped with an older time are ignored.
     */
    private long mLastStockLinkTime;

    @Override
    public void initArgument(int pageType) {
        //页面信息
        this.mPageType = pageType;
        // These helpers serve the query, refresh and submit paths, so calling those before
        // initArgument would leave them null.
        mTradeQuotationHelper = new TradeQuotationHelper();
        mRepository = new HKSCRepository();
        mOrderAdapter = new HKSCOrderAdapter();
        // Page 0 buys, 1 sells and 2 sells odd lots. Page 2 sets the single flag and leaves the
        // price-level flag empty, because that page has no entrust type choice. Any other value
        // leaves the strings null and isBuy false.
        switch (pageType) {
            case 0:
                mEntrustBs = "0";
                mSingleFlag = "0";
                mMaxPriceLevels = "0";
                isBuy = true;
                mConfirmTitle = "买入确认";
                break;
            case 1:
                mEntrustBs = "1";
                mSingleFlag = "0";
                mMaxPriceLevels = "0";
                isBuy = false;
                mConfirmTitle = "卖出确认";
                break;
            case 2:
                mEntrustBs = "1";
                mSingleFlag = "1";
                mMaxPriceLevels = "";
                isBuy = false;
                mConfirmTitle = "零股卖出确认";
                break;
        }
    }

    @Override
    public void changeEntrustType(int position) {
        // Positions 0 and 1 map to price levels "0" and "1", which the confirmation dialog shows
        // as its two entrust type labels. Other positions keep the current value.
        switch (position) {
            case 0:
                mMaxPriceLevels = "0";
                break;
            case 1:
                mMaxPriceLevels = "1";
                break;
        }
    }

    @Override
    public int getStockPoint() {
        return mStockPoint;
    }

    @Override
    public String formatPrice() {
        return null;
    }

    @Override
    public void clearViewWithoutStockCode() {
        // Polling stops first because the code field is not cleared here, so a running poll would
        // keep matching the code and refill the price and wudang.
        if (mWudangSubscribe != null){
            mWudangSubscribe.dispose();
        }
        isClear = true;
        canFuzzy = true;
        getView().setStockName("");
        getView().resetAmountHint();
        getView().setEntrustPrice("");
        getView().releaseWudang();
        getView().setEntrustAmount("");
        getView().setStockExchangeType(null);
        getView().resetStockNameTextSize();
        // Page 2 has no entrust type control, so its type is left untouched.
        if (mPageType != 2) {
            getView().resetEntrustType();
        }
        getView().setEachAmount("");
        getView().setRate("");
        // Dropping both beans and zeroing the unit and step disables amount selection and price
        // stepping until a new stock's linkage arrives.
        mCurStockLinkageDate = null;
        mCurStockFuzzyData = null;
        mBuyUnit = 0;
        mStepPrice = 0;
    }

    @Override
    public void queryStockFuzzy(final String searchKey, String searchType) {
        if (canFuzzy) {
            this.mTradeQuotationHelper.queryHqStockFuzzy(searchKey, 2, searchType)
                    .subscribe(new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {
                        @Override
                        public void onFailed(NetResultErrorException error) {
                            if (isViewAttached()) {
                                // If the quote search fails but a full five-character code was
                                // typed, the code falls back to a linkage query. A null market
                                // makes getExchangeType send an empty exchange type.
                                if (searchKey != null && searchKey.length() == 5) {
                                    queryStockLink(searchKey, null);
                                }
                            }
                        }

                        @Override
                        public void onNext(List<StockFuzzyBean> stockFuzzyDataList) {
                            if (isViewAttached()) {
                                if (stockFuzzyDataList != null) {
                                    // An empty list closes the popup and toasts. A single hit
                                    // counts as a selection only for a five-character key, so a
                                    // shorter key still shows a one-row list.
                                    if (stockFuzzyDataList.size() == 0) {
                                        getView().dismissFuzzy();
                                        getView().showToast("暂无行情数据");
                                    } else if (stockFuzzyDataList.size() == 1 && searchKey.length() == 5) {
                                        setStockFuzzyInfo(stockFuzzyDataList.get(0));
                                        getView().dismissFuzzy();
                                    } else {
                                        getView().showStockFuzzy(stockFuzzyDataList);
                                    }
                                } else {
                                    getView().dismissFuzzy();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public boolean isClear() {
        return this.isClear;
    }

    /**
     * Turns a trade exchange type into a market name; the public overload then maps that market
     * back to the exchange type it sends. The searchType argument is not used.
     */
    private void queryStockLink(String searchKey, String searchType, String exchangeType) {
        String market = StockInfoTool.transferMarket(exchangeType);
        queryStockLink(searchKey,market);
    }

    @Override
    public void queryStockLink(final String searchKey, String searchType) {
        //记录最后一次查询时间
        final long queryTime = System.currentTimeMillis();
        mLastStockLinkTime = queryTime;
        // The current price field is read before the request and sent along with the query.
        String entrustPrice = getView().getEntrustPrice();
        this.mRepository.queryStockLinkage(this.mEntrustBs, this.getExchangeType(searchType), searchKey, entrustPrice)
                .subscribe(new TradeBaseDisposableSubscriber<List<HKSCStockLinkageBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException error) {
                        //只处理最后一次查询的结果
                        if (isViewAttached() && mLastStockLinkTime == queryTime) {
                            getView().showToast(error.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<HKSCStockLinkageBean> hkscStockLinkageBeans) {
                        if (isViewAttached() && mLastStockLinkTime == queryTime) {
                            // One row fills the form. Several rows become a pick list whose
                            // entries are marked as coming from trade, so picking one in
                            // setStockFuzzyInfo goes straight to another linkage query instead of
                            // polling. An empty list changes nothing.
                            if (hkscStockLinkageBeans.size() == 1) {
                                setStockLinkageData(hkscStockLinkageBeans.get(0));
                            } else if (hkscStockLinkageBeans.size() > 1) {
                                ArrayList<StockFuzzyBean> fuzzyDataList = new ArrayList<>();
                                for (HKSCStockLinkageBean stockLinkageBean : hkscStockLinkageBeans) {
                                    StockFuzzyBean stockFuzzyBean = new StockFuzzyBean();
                                    stockFuzzyBean.setFromTrade(true);
                                    stockFuzzyBean.setCode(stockLinkageBean.getStock_code());
                                    stockFuzzyBean.setName(stockLinkageBean.getStock_name());
                                    stockFuzzyBean.setExchange_type(stockLinkageBean.getExchange_type());
                                    stockFuzzyBean.setMarket(StockInfoTool.transferMarket(stockLinkageBean.getExchange_type()));
                                    fuzzyDataList.add(stockFuzzyBean);
                                }
                                getView().showStockFuzzy(fuzzyDataList);
                            }
                        }
                    }
                });
    }

    /**
     * Stores the reply and pushes its fields to the view. A blank or unparsable buy unit or step
     * keeps the earlier value, which is 0 after a clear.
     */
    private void setStockLinkageData(HKSCStockLinkageBean linkageData) {
        mCurStockLinkageDate = linkageData;
        //更新买入单位
        String buyUnitStr = mCurStockLinkageDate.getBuy_unit();
        if (buyUnitStr != null && !"".equals(buyUnitStr)) {
            try {
                mBuyUnit = Integer.parseInt(buyUnitStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //更新增减价步长
        String stepPriceStr = mCurStockLinkageDate.getStep_price();
        if (stepPriceStr != null && !"".equals(stepPriceStr)) {
            try {
                mStepPrice = Double.parseDouble(stepPriceStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        getView().setMaxAmount(mCurStockLinkageDate.getStock_max_amount());
        getView().setStockCode(mCurStockLinkageDate.getStock_code());
        getView().setStockName(mCurStockLinkageDate.getStock_name());
        getView().setEachAmount(buyUnitStr);
        // A buy page shows the sell exchange rate and a sell page shows the buy rate.
        getView().setRate(isBuy ? mCurStockLinkageDate.getSell_exchange_rate() : mCurStockLinkageDate.getBuy_exchange_rate());
    }

    @Override
    public boolean canFuzzy() {
        return this.canFuzzy;
    }

    @Override
    public void setCanFuzzy(boolean canFuzzy) {
        this.canFuzzy = canFuzzy;
    }

    @Override
    public void queryWudang(final String code, final String market) {
        // Resets the tick counter and cancels any running poll before the new one is assigned, so
        // one poll handle is live at a time.
        mIntervalCount = 0;
        if (mWudangSubscribe != null){
            mWudangSubscribe.dispose();
        }
        // The poll ticks at once and then every configured number of seconds. Each tick requests a
        // quote only while the view still shows this code; otherwise it cancels its own poll.
        mWudangSubscribe = Observable.interval(0, TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (isViewAttached() && code.equals(getView().getStockCode())) {
                            mIntervalCount++;
                            mTradeQuotationHelper.queryHqStockWudang(code, market)
                                    .subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                                        @Override
                                        public void onFailed(NetResultErrorException error) {
                                            // When the quote for the shown code fails, the code
                                            // toasts, falls back to a linkage query for the same
                                            // code and market, and stops polling.
                                            if (isViewAttached() && code.equals(getView().getStockCode())) {
                                                getView().showToast(error.getError_info());
                                                queryStockLink(code, market);
                                                if (mWudangSubscribe != null){
                                                    mWudangSubscribe.dispose();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNext(StockWudangBean stockWudangBean) {
                                            if (isViewAttached() && getView().getStockCode().length() == 5 && code.equals(getView().getStockCode())) {
                                                // Replies are used only while the view still shows
                                                // this five-character code and the reply's market
                                                // matches the current selection. Replies belonging
                                                // to a previous stock are discarded this way.
                                                if (mCurStockFuzzyData != null && mCurStockFuzzyData.getMarket().equals(stockWudangBean.getMarket())) {
                                                    // The quote is converted using the price setting and
                                                    // is shown only when the conversion yields exactly
                                                    // ten rows.
                                                    List<WudangView.WudangData> wudangViewData = WudangFormatUtil.transferWudangData(mStockPoint, stockWudangBean);
                                                    if (wudangViewData.size() == 10) {
                                                        getView().showWudangInfo(wudangViewData);
                                                    }

                                                    // Fills an empty price field: the buy page takes the
                                                    // first sell price and the sell pages the first buy
                                                    // price, for example sellprice1 "1.23" on page 0 is
                                                    // written through formatDouble3. A price already in
                                                    // the field is kept.
                                                    if (getView().getEntrustPrice() == null || "".equals(getView().getEntrustPrice())) {
                                                        switch (mPageType) {
                                                            case 0:
                                                                getView().setEntrustPrice(formatPointPrice(stockWudangBean.getSellprice1()));
                                                                break;
                                                            case 1:
                                                            case 2:
                                                                getView().setEntrustPrice(formatPointPrice(stockWudangBean.getBuyprice1()));
                                                                break;
                                                        }
                                                    }
                                                    // On the reply to the first tick, with no linkage
                                                    // yet, the code fetches linkage so that the unit,
                                                    // step and maximum amount get filled. Later ticks
                                                    // don't repeat it.
                                                    if (mCurStockLinkageDate == null && mIntervalCount == 1) {
                                                        queryStockLink(code, market);
                                                    }
                                                }
                                            }
                                        }
                                    });
                        } else {
                            if (mWudangSubscribe != null){
                                mWudangSubscribe.dispose();
                            }
                        }
                    }
                }).subscribe();
    }

    @Override
    public String getEntrustBs() {
        return mEntrustBs;
    }

    @Override
    public String getExchangeType(String market) {
        // Maps a quote market to the exchange type sent to trade: "HK" gives "G", "SK" gives "S",
        // and null or anything else gives an empty string.
        String exchangeType = "";
        if ("HK".equals(market)) {
            exchangeType = "G";
        } else if ("SK".equals(market)) {
            exchangeType = "S";
        }
        return exchangeType;
    }

    @Override
    public void setStockFuzzyInfo(StockFuzzyBean stockFuzzyBean) {
        // Stops the previous stock's poll before switching stocks.
        if (this.mWudangSubscribe != null){
            this.mWudangSubscribe.dispose();
        }
        this.canFuzzy = false;
        this.isClear = false;
        this.mCurStockFuzzyData = stockFuzzyBean;
        String name = this.mCurStockFuzzyData.getName();
        String code = this.mCurStockFuzzyData.getCode();
        String exchangeType = this.mCurStockFuzzyData.getExchange_type();
        //行情返回的市场类型
        String market = this.mCurStockFuzzyData.getMarket();
        // Rows from a quote search carry a market; rows built from linkage may not, so the market
        // is derived from the exchange type.
        if (market == null || "".equals(market)) {
            market = StockInfoTool.transferMarket(exchangeType);
        }
        getView().setStockExchangeType(market);
        getView().setStockName(name);
        getView().setStockCode(code);
        if (stockFuzzyBean.isFromTrade()) { // 如果是交易返回模糊匹配数据,则直接查询联动信息
            queryStockLink(code, market, exchangeType);
        } else { // 如果是行情返回模糊匹配数据,则查询五档行情信息,若请求五档出现问题则使用交易联动接口再次请求
            if ("1".equals(stockFuzzyBean.getSuspendMark())) { // 停牌
                getView().showToast("该股票已停牌");
            }
            // A suspended stock is still polled; the toast is only a notice.
            queryWudang(code, market);
        }
    }

    @Override
    public double getContrastPrice() {
        // Returns the picked stock's previous close as a number, or 0 when no stock is picked or
        // the value does not parse.
        double contrastPrice = 0;
        try {
            if (mCurStockFuzzyData != null) {
                contrastPrice = Double.parseDouble(mCurStockFuzzyData.getYesterday());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contrastPrice;
    }

    @Override
    public void selectEntrustAmount(int count) {
        // Splits the maximum amount by count and rounds down to whole buy units. For example, a
        // maximum of "10500" with count 2 and unit 100 gives 5250, then 5200. Nothing happens
        // without linkage, a maximum, or a nonzero unit; an unparsable maximum counts as 0.
        if (mCurStockLinkageDate != null) {
            String stockMaxAmountStr = mCurStockLinkageDate.getStock_max_amount();
            if (stockMaxAmountStr != null) {
                //最大可委托数量
                double stockMaxAmount = 0;
                try {
                    stockMaxAmount = Double.parseDouble(stockMaxAmountStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (mBuyUnit != 0) {
                    long selectAmount = (long) (stockMaxAmount / count);
                    selectAmount = selectAmount / mBuyUnit * mBuyUnit;
                    ((HKSCEntrustContract.IView) getView()).setEntrustAmount(String.valueOf(selectAmount));
                }
            }
        }
    }

    @Override
    public void subtractPrice() {
        // Steps the price down by the linkage step but never below zero. For example, 0.005 minus
        // 0.010 is negative, so the field is left as is, while 0.010 minus 0.010 writes 0.
        String curPriceStr = ((HKSCEntrustContract.IView) getView()).getEntrustPrice();
        if (!TextUtils.isEmpty(curPriceStr) && mCurStockLinkageDate != null) {
            double curPriceDou = Double.parseDouble(curPriceStr);
            double finalPrice = curPriceDou - mStepPrice;
            if (finalPrice < 0) {
                return;
            }
            ((HKSCEntrustContract.IView) getView()).setEntrustPrice(formatPointPrice(String.valueOf(finalPrice)));
        }
    }

    @Override
    public void addPrice() {
        // Adds one step with no upper bound, for example 1.230 plus 0.010, and writes the sum back
        // through formatPointPrice.
        String curPriceStr = ((HKSCEntrustContract.IView) getView()).getEntrustPrice();
        if (!TextUtils.isEmpty(curPriceStr) && mCurStockLinkageDate != null) {
            double curPriceDou = Double.parseDouble(curPriceStr);
            double finalPrice = curPriceDou + mStepPrice;
            ((HKSCEntrustContract.IView) getView()).setEntrustPrice(formatPointPrice(String.valueOf(finalPrice)));
        }
    }

    private String formatPointPrice(String priceStr) {
        return mStockPoint == 2 ? DataFormatUtil.formatDouble2(priceStr) : DataFormatUtil.formatDouble3(priceStr);
    }

    @Override
    public void submit() {
        // The dialog opens only when validation passes, and the tip computed during validation is
        // what the adapter shows. Sending the order is left to orderEntrust.
        if (checkLegal()) {
            ((HKSCEntrustContract.IView) getView()).closeAllKeyBoard();
            ((HKSCEntrustContract.IView) getView()).showOrderDialog(mOrderAdapter);
        }
    }

    /**
     * Checks code, price and amount in that order and toasts only the first failure. The code must
     * be five characters, the price must parse above 0, and the amount must parse as a whole
     * number above 0. The warning tip is refreshed only when all three pass.
     */
    private boolean checkLegal() {
        boolean isCheckPass = true;
        String stockCodeStr = ((HKSCEntrustContract.IView) getView()).getStockCode();
        String priceStr = ((HKSCEntrustContract.IView) getView()).getEntrustPrice();
        String amountStr = ((HKSCEntrustContract.IView) getView()).getEntrustAmount();
        if (TextUtils.isEmpty(stockCodeStr) || stockCodeStr.length() != 5) {
            ((HKSCEntrustContract.IView) getView()).showToast("请输入正确的证券代码");
            isCheckPass = false;
        } else if (TextUtils.isEmpty(priceStr) || Double.parseDouble(priceStr) <= 0) {
            ((HKSCEntrustContract.IView) getView()).showToast("请输入正确的委托价格");
            isCheckPass = false;
        } else if (TextUtils.isEmpty(amountStr) || Long.parseLong(amountStr) <= 0) {
            ((HKSCEntrustContract.IView) getView()).showToast("请输入正确的委托数量");
            isCheckPass = false;
        } else {
            checkWarnTips();
        }
        return isCheckPass;
    }

    /**
     * Sets a tip when the typed amount exceeds the linkage maximum, for example 5000 against 4000.
     * Having no linkage, an amount equal to or below the maximum, or a parse failure clears the
     * tip. The tip does not stop the dialog from opening.
     */
    private void checkWarnTips() {
        String amountStr = getView().getEntrustAmount();
        try {
            if (mCurStockLinkageDate == null) {
                mTip = null;
            } else {
                String type = isBuy ? "买" : "卖";
                double maxAmount = Double.parseDouble(mCurStockLinkageDate.getStock_max_amount());
                double amount = Double.parseDouble(amountStr);
                if (amount > maxAmount) {
                    mTip = String.format("温馨提示：最大可%s数量不足", type);
                } else {
                    mTip = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTip = null;
        }
    }

    @Override
    public void updateMaxAmount() {
        // Re-runs the linkage query for the shown code to refresh the maximum amount and the other
        // linkage fields. It needs a picked stock and a five-character code.
        String code = getView().getStockCode();
        if (mCurStockFuzzyData != null && code.length() == 5) {
            queryStockLink(code, mCurStockFuzzyData.getMarket());
        }
    }

    /**
     * 计算委托总金额
     */
    @Override
    public void calculateTotalBalance() {
        // Multiplies amount by price, for example 2000 × 1.5 = 3000.0, and formats the result with
        // the price setting. A null field makes parseDouble throw NullPointerException and a
        // non-number throws NumberFormatException; either clears the total.
        if (isViewAttached()) {
            String entrustAmountStr = getView().getEntrustAmount();
            String entrustPriceStr = getView().getEntrustPrice();
            double entrustAmount;
            double entrustPrice;
            try {
                entrustAmount = Double.parseDouble(entrustAmountStr);
                entrustPrice = Double.parseDouble(entrustPriceStr);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                getView().setTotleBalance(null);
                return;
            }
            getView().setTotleBalance(formatPointPrice(String.valueOf(entrustAmount * entrustPrice)));
        }
    }

    @Override
    public void orderEntrust() {
        // Exchange type and account come from the linkage reply and are sent as empty strings
        // without one. Code, price and amount are read from the view at send time.
        String exchangeType = "";
        String stockAccount = "";
        String stockCode = getView().getStockCode();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        if (mCurStockLinkageDate != null){
            exchangeType = mCurStockLinkageDate.getExchange_type();
            stockAccount = mCurStockLinkageDate.getStock_account();
        }
        mRepository.submitEntrust(
                mEntrustBs,
                exchangeType,
                stockAccount,
                stockCode,
                entrustPrice,
                entrustAmount,
                mSingleFlag,
                mMaxPriceLevels)
                .subscribe(new TradeBaseDisposableSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        // On success the code field is cleared before the result toast and the
                        // view's success callback.
                        if (isViewAttached()) {
                            getView().setStockCode("");
                            getView().showToast(result);
                            getView().onOrderSuccess();
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException error) {
                        if (isViewAttached()) {
                            getView().showToast(error.getError_info());
                        }
                    }
                });
    }

    @Override
    public void refreshWudang() {
        // Restarts polling for the shown code with the picked stock's market, under the same
        // conditions as updateMaxAmount.
        String code = getView().getStockCode();
        if (mCurStockFuzzyData != null && code.length() == 5) {
            queryWudang(code, mCurStockFuzzyData.getMarket());
        }
    }

    @Override
    public void cancelRefreshWudang() {
        // Stops polling; refreshWudang or a new stock pick starts it again.
        if (mWudangSubscribe != null){
            mWudangSubscribe.dispose();
        }
    }

    /**
     * Feeds the confirmation dialog from the presenter's fields, so each getter reflects the state
     * at the moment the dialog asks for it.
     */
    private class HKSCOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData{
        @Override
        public CharSequence getTitle() {
            return mConfirmTitle;
        }

        @Override
        public CharSequence getClientName() {
            // Client name comes from the login action's account info under key "A" and field
            // "client_name"; it is an empty string when either lookup returns null.
            ITradeLoginAction iTradeLoginAction = TradeLogin.getTradeLoginAction();
            if (iTradeLoginAction != null){
                JSONObject json = iTradeLoginAction.getAccountInfo("A");
                if (json != null){
                    return json.optString("client_name");
                }
                return "";
            }
            return "";
        }

        @Override
        public CharSequence getStockAccount() {
            return mCurStockLinkageDate != null ? mCurStockLinkageDate.getStock_account() : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();
            // Name and code prefer the linkage reply, then the picked search row, then an empty
            // string.
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券名称",
                    mCurStockLinkageDate != null ? mCurStockLinkageDate.getStock_name() :
                            mCurStockFuzzyData != null ? mCurStockFuzzyData.getName() : ""));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券代码",
                    mCurStockLinkageDate != null ? mCurStockLinkageDate.getStock_code() :
                            mCurStockFuzzyData != null ? mCurStockFuzzyData.getCode() : ""));

            // Page 2 has no entrust type row. On the other pages, price level "1" picks one type
            // label and any other value picks the other.
            if (mPageType != 2){
                list.add(new EntrustConfirmDialog.EntrustAttribute("委托类型",
                        "1".equals(mMaxPriceLevels)?"竞价限价盘":"增强限价盘"));
            }
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", getView().getEntrustPrice()));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", getView().getEntrustAmount()));
            return list;
        }

        @Override
        public CharSequence getTips() {
            return mTip;
        }
    }


}
