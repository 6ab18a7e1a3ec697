/*
 * Drives a quick order-entry screen for buying or selling a stock, turning quote data and a server
 * linkage query into prices, quantities, order types, warnings and a confirmation payload for the
 * view. The host first sets the side with initPageInfo, then feeds quotes through
 * updateEntrustStockInfo. That call fixes the order-type list, mEntrustBs and the starting price;
 * later queries through queryStockLink fill mCurStockLinkageData via setCurStockLinkageData. The
 * stepper, amount, total and confirmation methods all read that shared linkage, step and point
 * state. mEntrustBs "0" or "1" marks a limit order for the current side; any other value is a
 * market type.
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_cdr.CDRCard;
import com.jalvirex.android.trade_cdr.TradeCDRPermissionHelper;
import com.jalvirex.android.trade_lightning.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_lightning.data.source.LightningRepository;
import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmAttribute;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.android.trade_login.ITradeLoginAction;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view call goes through getView(); only the network callbacks, selectEntrustAmount and
 * computeTotalPrice first check isViewAttached, so the other methods assume the view is attached.
 */
public class EntrustPresenter extends BasePresenter<EntrustContract.IView> implements EntrustContract.IPresenter {

    /**
     * The first entry is always the limit type added by obtainMarketEntrustTypes. Later entries
     * are market types from EntrustTool. Positions chosen in the picker index straight into this
     * list.
     */
    private List<EntrustType> mCurEntrustTypeData;
    /**
     * Null until a linkage query returns exactly one row. Methods needing the maximum amount, buy
     * unit or account return early or fall back while it is null.
     */
    private StockLinkageBean mCurStockLinkageData;
    private EntrustStockInfo mCurEntrustStockInfo;
    /**
     * The order direction code sent to the server. "0" or "1" is a limit order for the current
     * side. Other values come from the chosen market type and make price-related code switch to
     * protect price or the order-type remark.
     */
    private String mEntrustBs;
    private String mCurAccount;
    private String mCurClientName;
    /**
     * Holds the limit price typed before switching to a market type, so that switching back to the
     * limit type can restore it.
     */
    private String mLastEntrustPrice;
    /**
     * The price increment for the steppers, replaced from the linkage price_step or StockInfoTool.
     * The default and mStockPoint's default of 3 apply until then.
     */
    private double mCurStockStep = 0.001;
    private int mStockPoint = 3;
    /**
     * Defaults to buy, so a screen that skips initPageInfo builds its order types, starting price
     * and checks for the buy side.
     */
    private boolean isBuy = true;
    private boolean isKCCode;
    /**
     * Ensures the board permission dialogs in setCurStockLinkageData appear at most once per
     * stock. It is reset only when a new, non-update stock is loaded.
     */
    private boolean hasShowCDRDialog = false;

    private String entrustTypeString; // 市价委托中委托方式

    // 科创板保护限价默认步长0.01
    private double mCurProtectStep = 0.01;

    /**
     * The account shown depends on the counter type from TradeConfigManager: type 1 reads
     * cust_code and other types read fund_account. The client name is kept for the confirmation
     * data.
     */
    @Override
    public void initAccount() {
        ITradeLoginAction tradeLoginAction = TradeLogin.getTradeLoginAction();
        if (tradeLoginAction != null) {
            JSONObject jsonObject = tradeLoginAction.getAccountInfo("A");
            int counterType = TradeConfigManager.getInstance().getItemConfig().getCounterType();
            String account;
            if (1 == counterType) {
                account = jsonObject.optString("cust_code", "");
            } else {
                account = jsonObject.optString("fund_account", "");
            }
            mCurAccount = account;
            mCurClientName = jsonObject.optString("client_name", "");
            getView().setAccount(account);
        } else {
            getView().showToast("登录异常");
        }
    }

    /**
     * With isUpdate false, a new stock is loaded: the dialog flag is cleared and the board flag is
     * re-read. With isUpdate true, a quote refresh keeps both and only refills the price when the
     * incoming price is non-zero.
     */
    @Override
    public void updateEntrustStockInfo(EntrustStockInfo stockInfo, boolean isUpdate) {
        // 不是更新时，重置CDR弹窗标记
        if (!isUpdate) {
            hasShowCDRDialog = false;
        }
        this.mCurEntrustStockInfo = stockInfo;
        if (!isUpdate) {
            isKCCode = "K".equals(mCurEntrustStockInfo.getChaIsKCB());
        }
        // The order-type list is built only once here; setCurStockLinkageData rebuilds it after
        // each linkage result.
        if (mCurEntrustTypeData == null) {
            // 如果是科创板，则委托类型特殊处理
            if (isKCCode) {
                // 设置委托类型， 科创板要显示限价和保护限价
                mCurEntrustTypeData = obtainMarketEntrustTypes("KC");
            } else {
                mCurEntrustTypeData = obtainMarketEntrustTypes(stockInfo.getMarket());
            }
        }
        // The side code is set only on the first call, from the page type, so a market type picked
        // later survives quote refreshes.
        if (mEntrustBs == null) {
            mEntrustBs = PageType.PAGE_BUY.equals(getView().getPageType()) ? "0" : "1";
        }
        String infoPrice = stockInfo.getPrice();
        double infoDouble = 0.0;
        try {
            // An unparsable or missing price counts as 0, which later triggers the fallback to
            // best bid/ask or the current price.
            infoDouble = Double.parseDouble(stockInfo.getPrice());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // 更新时价格为空则不填充
        boolean needInitPrice = true;
        // Example: a refresh with price "0" or null leaves the user's typed price alone, but a
        // first load with price 0 still fills one.
        if (isUpdate && infoDouble == 0) {
            needInitPrice = false; // 不重置价格
        }
        if (needInitPrice) {
            double sell1Double = 0.0;
            double buy1Double = 0.0;
            try {
                sell1Double = Double.parseDouble(stockInfo.getSellprice1());
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            try {
                buy1Double = Double.parseDouble(stockInfo.getBuyprice1());
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            String nowPrice = stockInfo.getNowprice();
            String downLimitPrice = stockInfo.getDown_limit();
            String upLimitPrice = stockInfo.getUp_limit();
            // With no usable price, a buy takes the first ask and a sell the first bid; each side
            // switches to the opposite book when its own is 0. For example, buying with price "0",
            // sell1 "10.02" and buy1 "10.01" gives 10.02.
            if (infoDouble == 0.0) {
                if (isBuy) {
                    if (sell1Double == 0.0) {
                        infoPrice = stockInfo.getBuyprice1();
                    } else {
                        infoPrice = stockInfo.getSellprice1();
                    }
                } else {
                    if (buy1Double == 0.0) {
                        infoPrice = stockInfo.getSellprice1();
                    } else {
                        infoPrice = stockInfo.getBuyprice1();
                    }
                }
            }

            double childPrice = 0.0;
            try {
                childPrice = Double.parseDouble(infoPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the chosen book price is still 0 or unparsable (both books empty), the current
            // price is used instead.
            if (childPrice == 0.0) {
                infoPrice = nowPrice;
            }
            // For board stocks in a market order the price goes into the protect price field,
            // since the entrust price input is disabled for market types.
            if (isKCCode && !mEntrustBs.equals("0")
                    && !mEntrustBs.equals("1")) {
                getView().setProtectPrice(infoPrice); // 科创板市价设置保护限价的价格
            } else {
                getView().setEntrustPrice(infoPrice); // 设置委托价格
            }
            if (downLimitPrice != null && !"".equals(downLimitPrice)) {
                getView().setDownLimit(downLimitPrice);
            }
            if (upLimitPrice != null && !"".equals(upLimitPrice)) {
                getView().setUpLimit(upLimitPrice);
            }
            // 买入权限提示
            if (isBuy) {
                TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
                if (userInfo != null && userInfo.getStockAccountAuthList() != null && userInfo.getStockAccountAuthList().size() > 0) {
                    StockAccountAuthBean stocksAuthBean = userInfo.getStockAccountAuthList().get(0);
                    // 风险警示板
                    if (StockInfoTool.isSZMarket(mCurEntrustStockInfo.getChaVentureFlag(), stocksAuthBean.getRisk_warning_rights_sz())) {
                        this.getView().showCDRDialog(7);
                    } else if (StockInfoTool.isSHMarket(mCurEntrustStockInfo.getChaVentureFlag(), stocksAuthBean.getRisk_warning_rights_sh())) {
                        this.getView().showCDRDialog(8);
                    }
                }
            }
        }
    }

    /**
     * Asks LightningRepository for the server linkage (maximum amount, unit, step, point,
     * permissions) using the current side code and a price chosen from the view.
     */
    @Override
    public void queryStockLink() {
        String stockCode = mCurEntrustStockInfo.getStock_code();
        String stockType = mCurEntrustStockInfo.getStock_type();
        String exchangeType = StockInfoTool.transferExchangeType(stockType);
        String entrustBs = mEntrustBs;
        String entrustPrice = getView().getEntrustPrice();
        // Because && binds tighter than ||, this reads as (market order or empty price) and not a
        // board stock. Such queries send "0.01", so a market order or blank price still gets a
        // maximum amount.
        if ((!mEntrustBs.equals("0") && !mEntrustBs.equals("1") || "".equals(entrustPrice)) && !isKCCode) {
            // 默认填充1分钱
            entrustPrice = "0.01";
        }
        // Board-stock market orders must send the protect price instead; with it blank the query
        // is skipped and the previous linkage stays.
        if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1") && isKCCode) {
            // 科创板页面传参数保护限价价格，并且价格不能为空
            entrustPrice = getView().getProtectPrice();
            if (TextUtils.isEmpty(entrustPrice)) {
                return;
            }
        }

        new LightningRepository().queryStockLinkage(stockCode, exchangeType, entrustBs, entrustPrice, stockType)
                .subscribe(new TradeBaseDisposableSubscriber<List<StockLinkageBean>>() {

                    // On failure the step and point fall back to local StockInfoTool rules by
                    // stock type, so the steppers still work without linkage.
                    @Override
                    public void onFailed(NetResultErrorException errorException) {
                        if (isViewAttached()) {
                            mCurStockStep = StockInfoTool.getStockStep(mCurEntrustStockInfo.getStock_type(), stockCode);
                            mStockPoint = StockInfoTool.getStockPoint(mCurEntrustStockInfo.getStock_type());
                            getView().showToast(errorException.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<StockLinkageBean> bean) {
                        if (isViewAttached()) {
                            // Exactly one returned row is adopted. A null or empty list shows the
                            // "securities info error" toast.
                            if (bean != null && bean.size() == 1) {
                                setCurStockLinkageData(bean.get(0));
                            } else if (bean == null || bean.size() <= 1) {
                                getView().showToast("获取证券信息异常，请到交易下单");
                            }
                        }
                    }
                });
    }

    /**
     * Re-queries whenever no linkage exists yet, and on the buy side always; on a sell page with
     * linkage present nothing is refreshed.
     */
    @Override
    public void updateMaxAmount() {
        if(mCurStockLinkageData == null)
            queryStockLink();
        else if(isBuy)
            queryStockLink();
    }

    /**
     * Must run before updateEntrustStockInfo, because the order-type list and the best-price
     * choice both read isBuy. Other page types leave isBuy unchanged.
     */
    @Override
    public void initPageInfo(PageType pageType) {
        switch (pageType) {
            case PAGE_BUY:
                isBuy = true;
                break;
            case PAGE_SELL:
                isBuy = false;
                break;
            default:
                break;
        }
    }



    /**
     * A blank field starts from 0, so the first press yields one step. For example, "10.00" with
     * step 0.01 and point 2 gives "10.01", formatted to remove double noise.
     */
    @Override
    public void addEntrustPrice() {
        String oldStr = getView().getEntrustPrice();
        if (TextUtils.isEmpty(oldStr)) {
            oldStr = "0";
        }
        // A non-numeric field throws NumberFormatException here; it is not caught.
        double oldDouble = Double.parseDouble(oldStr);
        double newDouble = oldDouble + mCurStockStep;
        getView().setEntrustPrice(formatPointPrice(String.valueOf(newDouble)));
    }

    /**
     * Unlike the add path, a blank field does nothing, and a step that would go below zero is
     * ignored, so the price never turns negative.
     */
    @Override
    public void reduceEntrustPrice() {
        String oldStr = getView().getEntrustPrice();
        if (TextUtils.isEmpty(oldStr)) {
            return;
        }
        double oldDouble = Double.parseDouble(oldStr);
        double newDouble = oldDouble - mCurStockStep;
        if (newDouble < 0) {
            return;
        }
        getView().setEntrustPrice(formatPointPrice(String.valueOf(newDouble)));
    }

    /**
     * Same stepping as the entrust price, but on the protect price field with the fixed protect
     * step of 0.01 instead of the stock step.
     */
    @Override
    public void addProtectPrice() {
        String oldStr = getView().getProtectPrice();
        if (TextUtils.isEmpty(oldStr)) {
            oldStr = "0";
        }
        double oldDouble = Double.parseDouble(oldStr);
        double newDouble = oldDouble + mCurProtectStep;
        getView().setProtectPrice(formatPointPrice(String.valueOf(newDouble)));
    }

    /**
     * Ignores blank input and any step that would go below zero, mirroring reduceEntrustPrice.
     */
    @Override
    public void reduceProtectPrice() {
        String oldStr = getView().getProtectPrice();
        if (TextUtils.isEmpty(oldStr)) {
            return;
        }
        double oldDouble = Double.parseDouble(oldStr);
        double newDouble = oldDouble - mCurProtectStep;
        if (newDouble < 0) {
            return;
        }
        getView().setProtectPrice(formatPointPrice(String.valueOf(newDouble)));
    }

    /**
     * Steps the quantity by one trading unit from getBuyUnit; a blank or non-integer field is
     * treated as 0.
     */
    @Override
    public void addEntrustAmount() {
        String oldStr = getView().getEntrustAmount();
        int oldInt = 0;
        if (!TextUtils.isEmpty(oldStr)) {
            try {
                oldInt = Integer.parseInt(oldStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int unit = getBuyUnit();
        int newInt = oldInt + unit;
        getView().setEntrustAmount(newInt + "");
    }

    /**
     * Removes one trading unit; when that would go negative (for example 50 with unit 100) the
     * field is left unchanged.
     */
    @Override
    public void reduceEntrustAmount() {
        String oldStr = getView().getEntrustAmount();
        int oldInt = 0;
        if (!TextUtils.isEmpty(oldStr)) {
            try {
                oldInt = Integer.parseInt(oldStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int unit = getBuyUnit();
        int newInt = oldInt - unit;
        if (newInt < 0) {
            return;
        }
        getView().setEntrustAmount(newInt + "");
    }

    /**
     * pos divides the linkage maximum amount: 1 for all, 2 for half, and so on. Results are
     * rounded down to whole units, except a sell of everything, which keeps odd lots. For example,
     * max 1050, pos 2, unit 100: 1050/2 = 525, 525/100 = 5, giving 500. A sell with pos 1 gives
     * 1050.
     */
    @Override
    public void selectEntrustAmount(int pos) {
        if (mCurStockLinkageData == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        double totalAfCash = 0.0;
        try {
            // An unparsable maximum leaves 0, so the field is set to "0".
            totalAfCash = Double.parseDouble(mCurStockLinkageData.getStock_max_amount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int unit = getBuyUnit();
        long newInt = (long) (totalAfCash / pos);
        if (!isBuy && 1 == pos) {
            getView().setEntrustAmount(newInt + "");
        } else {
            newInt = newInt / unit;
            newInt = newInt * unit;
            getView().setEntrustAmount(newInt + "");
        }
    }

    /**
     * Returns the display names in list order, so index i of the picker maps to
     * mCurEntrustTypeData.get(i) in selectEntrustType. The list must already be built by
     * updateEntrustStockInfo.
     */
    @Override
    public String[] getEntrustTypeData() {
        String[] data = new String[mCurEntrustTypeData.size()];
        for (int i = 0; i < mCurEntrustTypeData.size(); i++) {
            data[i] = mCurEntrustTypeData.get(i).getEntrustTypeName();
        }
        return data;
    }

    /**
     * Adopts the chosen type's side code, then switches the price inputs. Market types disable the
     * price field and, on board stocks, show the protect price. The limit type re-enables it and
     * restores the saved price.
     */
    @Override
    public void selectEntrustType(int parentPos) {
        EntrustType entrustType = mCurEntrustTypeData.get(parentPos);
        if (entrustType != null) {
            mEntrustBs = entrustType.getEntrustBs();
            if (!entrustType.isLimit()) {
                String entrustPrice = getView().getEntrustPrice();
                // Only a non-empty price is saved, so an earlier saved value survives switching
                // between two market types.
                if (entrustPrice != null && !entrustPrice.equals("")) {
                    mLastEntrustPrice = entrustPrice;
                }
                if (isKCCode) {
                    getView().setKCProtectPrice(true);
                    getView().setPriceInputEnable(entrustType.isLimit());
                } else {
                    getView().setPriceInputEnable(entrustType.isLimit());
                }
            } else {
                if (isKCCode) {
                    getView().setKCProtectPrice(false);
                    getView().setPriceInputEnable(entrustType.isLimit());
                } else {
                    getView().setPriceInputEnable(entrustType.isLimit());
                }
                if (mLastEntrustPrice != null) {
                    getView().setEntrustPrice(mLastEntrustPrice);
                }
                // Cleared after restoring, so a later market-to-limit switch with no typed price
                // does not bring back a stale one.
                mLastEntrustPrice = null;
            }
            entrustTypeString = entrustType.getRemarks();
            getView().setEntrustType(entrustType.getRemarks());

            // Re-queries linkage because the maximum amount depends on the side code and price
            // sent.
            queryStockLink();
        }
    }

    @Override
    public boolean isLimitEntrust() {
        return isLimitEntrust(mEntrustBs);
    }

    @Override
    public int getStockPoint() {
        return mStockPoint;
    }

    /**
     * Builds the confirmation payload. For market orders entrustPrice is replaced by the remark of
     * the chosen type, so entrust_price carries that text rather than a number. Linkage fields are
     * used when present; otherwise the code and name come from the quote and the account shows
     * "--".
     */
    @Override
    public ConfirmData getEntrustInfo() {
        ConfirmData confirmData = new ConfirmData();
        ArrayList<ConfirmAttribute> attributeList = new ArrayList<>();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        String protect_price = getView().getProtectPrice();
        boolean isMarketType = false;
        if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1")) {
            isMarketType = true;
            entrustPrice = entrustTypeString;
        }

        // The protect price row leads the list only for board-stock market orders.
        if (isMarketType && isKCCode) {
            attributeList.add(new ConfirmAttribute("保护限价", protect_price));
            confirmData.setProtect_price(protect_price);
        }
        if (isMarketType) {
            attributeList.add(new ConfirmAttribute("委托数量", entrustAmount));
            attributeList.add(new ConfirmAttribute("委托方式", entrustPrice));
        } else {
            attributeList.add(new ConfirmAttribute("委托价格", entrustPrice));
            attributeList.add(new ConfirmAttribute("委托数量", entrustAmount));
        }

        if (mCurStockLinkageData != null) {
            confirmData.setAccount(mCurStockLinkageData.getStock_account());
            confirmData.setStock_code(mCurStockLinkageData.getStock_code());
            confirmData.setStock_name(mCurStockLinkageData.getStock_name());
            confirmData.setStock_account(mCurStockLinkageData.getStock_account());
            confirmData.setExchange_type(mCurStockLinkageData.getExchange_type());
        } else {
            confirmData.setAccount("--");
            confirmData.setStock_code(mCurEntrustStockInfo.getStock_code());
            confirmData.setStock_name(mCurEntrustStockInfo.getStock_name());
            confirmData.setStock_account("");
            confirmData.setExchange_type("");
        }
        confirmData.setClient_name(mCurClientName);

        confirmData.setPageType(getView().getPageType());
        confirmData.setEntrust_bs(mEntrustBs);
        confirmData.setEntrust_amount(entrustAmount);
        confirmData.setEntrust_price(entrustPrice);
        String checkWarnTips = "";
        // Board-stock market orders check the protect price. Other orders pass entrustPrice, which
        // for non-board market orders is the remark text. checkWarnTips parses it only for limit
        // orders.
        if (isMarketType && isKCCode) {
            checkWarnTips = checkWarnTips(protect_price, entrustAmount, isKCCode);
        } else {
            checkWarnTips = checkWarnTips(entrustPrice, entrustAmount, isKCCode);
        }
        confirmData.setTip(checkWarnTips);
        confirmData.setAttributes(attributeList);

        return confirmData;
    }

    /**
     * Quantity is always required; price is required only for limit orders, since market orders
     * disable the price field.
     */
    @Override
    public boolean checkLegal() {
        if (getView().getEntrustAmount() == null || "".equals(getView().getEntrustAmount())) {
            getView().showToast("请输入委托数量");
            return false;
        }
        if (isLimitEntrust()) {
            if (getView().getEntrustPrice() == null || "".equals(getView().getEntrustPrice())) {
                getView().showToast("请输入委托价格");
                return false;
            }
        }
        return true;
    }

    /**
     * Packs the current stock and the raw price and amount from the view into a JSONObject; type
     * is always "0" here.
     */
    @Override
    public JSONObject getTradeInfo() {
        JSONObject param = new JSONObject();
        try {
            param.put("stock_code", mCurEntrustStockInfo.getStock_code());
            param.put("stock_type", mCurEntrustStockInfo.getStock_type());
            param.put("market", mCurEntrustStockInfo.getMarket());
            param.put("type", "0");
            param.put("price", getView().getEntrustPrice());
            param.put("num", getView().getEntrustAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Board-stock market orders need a protect price before the general checks run; only when
     * everything passes does the confirmation page open.
     */
    @Override
    public void submit() {
        boolean isMarketType = false;
        if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1")) {
            isMarketType = true;
        }
        if (isMarketType && isKCCode && TextUtils.isEmpty(getView().getProtectPrice())) {
            getView().showToast("请输入保护限价");
            return;
        }
        if (checkLegal()) {
            getView().showConfirmPage();
        }
    }

    /**
     * Needs linkage and an attached view. If either field is blank or non-numeric, the total is
     * set to null instead of a stale value. For example, 500 × 10.01 = 5005.0, formatted by point.
     */
    @Override
    public void computeTotalPrice() {
        if (mCurStockLinkageData == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        double amount = 0;
        double price = 0;
        String amountStr = getView().getEntrustAmount();
        String priceStr = getView().getEntrustPrice();
        try {
            amount = Double.parseDouble(amountStr);
            price = Double.parseDouble(priceStr);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            getView().setTotalPrice(null);
            return;
        }

        double totalPrice = amount * price;
        getView().setTotalPrice(formatPointPrice(String.valueOf(totalPrice)));
    }

    /**
     * Adopts a linkage row: shows the maximum amount and unit, derives step and point, resets the
     * board flag and order-type list, then decides which permission dialog to show.
     */
    private void setCurStockLinkageData(StockLinkageBean bean) {
        mCurStockLinkageData = bean;
        getView().setMaxAmount(bean.getStock_max_amount());
        String unitName = StockInfoTool.getTradeStockUnitName(bean.getStock_type(), bean.getExchange_type());
        if (unitName != null) {
            getView().setStockUnit(unitName);
        }

        try {
            String priceStep = bean.getPrice_step();
            String point = bean.getPoint();
            // price_step values "1" and "10" are scaled by 1/1000, giving 0.001 and 0.01. Any
            // other value is used as is, so "0.05" stays 0.05. A parse failure falls back to
            // StockInfoTool.
            if ("1".equals(priceStep) || "10".equals(priceStep)) {
                mCurStockStep = Double.parseDouble(priceStep) / 1000;
            } else {
                mCurStockStep = Double.parseDouble(priceStep);
            }
            mStockPoint = Integer.parseInt(point);
        } catch (Exception e) {
            e.printStackTrace();
            if (mCurEntrustStockInfo != null) {
                mCurStockStep = StockInfoTool.getStockStep(mCurEntrustStockInfo.getStock_type() , mCurEntrustStockInfo.getStock_code());
                mStockPoint = StockInfoTool.getStockPoint(mCurEntrustStockInfo.getStock_type());
            }
        }

        // Linkage stock types "15" and "16" override the board flag read from the quote, and the
        // order-type list is rebuilt to match.
        isKCCode = "15".equals(bean.getStock_type()) || "16".equals(bean.getStock_type());
        if (isKCCode) {
            // 设置委托类型， 科创板要显示限价和保护限价
            mCurEntrustTypeData = obtainMarketEntrustTypes("KC");
        } else {
            mCurEntrustTypeData = obtainMarketEntrustTypes(mCurEntrustStockInfo.getMarket());
        }

        // Type "15" checks only technology_innovation_rights; type "16" also checks the CDR rights
        // when that one is "0". Each shows at most one dialog per stock via hasShowCDRDialog.
        if ("15".equals(bean.getStock_type())) {
            if (!"0".equals(bean.getTechnology_innovation_rights())) {
                if (!hasShowCDRDialog) {
                    hasShowCDRDialog = true;
                    this.getView().showCDRDialog(2);
                }
            }
        } else if ("16".equals(bean.getStock_type())) {

            if (!"0".equals(bean.getTechnology_innovation_rights())) {
                if (!hasShowCDRDialog) {
                    // 科创板
                    hasShowCDRDialog = true;
                    this.getView().showCDRDialog(2);
                }
            } else if (!"0".equals(bean.getTechnologyInnovation_cdr_rights())) {
                if (!hasShowCDRDialog) {
                    // CDR板
                    hasShowCDRDialog = true;
                    this.getView().showCDRDialog(3);
                }

            }
        } else if (isBuy) {
            TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
            if (userInfo != null && userInfo.getStockAccountAuthList() != null && userInfo.getStockAccountAuthList().size() > 0) {
                StockAccountAuthBean stocksAuthBean = userInfo.getStockAccountAuthList().get(0);
                if (stocksAuthBean != null && StockInfoTool.isGemType(bean.getStock_type())) {
                    // No dialog when the GEM rights switch is not "1" or the professional flag is
                    // "1".
                    if (!"1".equals(stocksAuthBean.getGem_rights_switch()) || (null != stocksAuthBean.getProf_flag() && "1".equals(stocksAuthBean.getProf_flag()))) {
                        // 不管
                    } else {
                        // For approved GEM stocks a dialog shows only when both rights are "0".
                        // For register GEM stocks, missing register rights pick dialog 4 or 5 by
                        // whether the plain GEM right is also "0".
                        if (StockInfoTool.isGemApprovedStock(bean.getStock_type())) {
                            if ("0".equals(stocksAuthBean.getGem_rights()) && "0".equals(stocksAuthBean.getGem_register_rights())) {
                                getView().showCDRDialog(4);
                            }
                        } else if (StockInfoTool.isGemRegisterStock(bean.getStock_type())) {
                            if ("0".equals(stocksAuthBean.getGem_register_rights())) {
                                if ("0".equals(stocksAuthBean.getGem_rights())) {
                                    getView().showCDRDialog(4);
                                } else {
                                    getView().showCDRDialog(5);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A point of 2 formats with two decimals; any other value, including the default 3, uses
     * three.
     */
    private String formatPointPrice(String price) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2(price);
        } else {
            return DataFormatUtil.formatDouble3(price);
        }
    }

    /**
     * Same point-based choice as formatPointPrice, but through the NoData variants of
     * DataFormatUtil.
     */
    private String formatPointPriceWithNoData(String price) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2NoData(price);
        } else {
            return DataFormatUtil.formatDouble3NoData(price);
        }
    }

    /**
     * Unit precedence: the linkage buy_unit when non-blank, else 100, or 1 for board stocks when
     * no linkage exists. If the linkage gives a blank unit, StockInfoTool decides: by stock type
     * and code when a quote exists, otherwise by unit name, where "张" gives 10 and "手" gives 1.
     */
    private int getBuyUnit() {
        int unit = 100;
        String buyUnit = "100";
        if (isKCCode) {
            buyUnit = "1";
        }
        if (mCurStockLinkageData != null) {
            buyUnit = mCurStockLinkageData.getBuy_unit();
        }
        if (buyUnit == null || "".equals(buyUnit)) {
            if (mCurEntrustStockInfo != null) {
                unit = StockInfoTool.getEachHandUnit(mCurEntrustStockInfo.getStock_type(), mCurStockLinkageData.getStock_code());
            } else {
                String stockUnitName = StockInfoTool.getTradeStockUnitName(mCurStockLinkageData.getStock_type(), mCurStockLinkageData.getExchange_type());
                if (stockUnitName != null) {
                    if ("张".equals(stockUnitName)) {
                        unit = 10;
                    } else if ("手".equals(stockUnitName)) {
                        unit = 1;
                    }
                }
            }
        } else {
            // A non-numeric buy_unit throws NumberFormatException to the amount methods, which do
            // not catch it.
            unit = Integer.parseInt(buyUnit);
        }
        return unit;
    }

    /**
     * Puts the limit type first with the current side's code, "0" for buy and "1" for sell, so
     * index 0 always maps to a limit order and isLimitEntrust holds after choosing it.
     */
    private List<EntrustType> obtainMarketEntrustTypes(String  market) {
        List<EntrustType> allTypes = EntrustTool.getMarketEntrustType(market, isBuy);
        String entrustBs;
        if (isBuy) {
            entrustBs = "0";
        } else {
            entrustBs = "1";
        }
        // 限价
        EntrustType limitEtype = new EntrustType("限价委托", entrustBs, "限价委托", true);
        allTypes.add(0, limitEtype);
        return allTypes;
    }

    /**
     * 获取委托数量风险提示
     *
     * @param entrustPrice
     * @param entrustAmount
     * @param isKCCode
     * @return
     */
    private String checkWarnTips(String entrustPrice, String entrustAmount, boolean isKCCode){
        // Builds the optional warning text. The size checks are exclusive: over the maximum, then
        // the GEM limit cap, then the GEM market cap. Price-band and board-stock size notes are
        // appended after, and any non-empty result ends with a closing notice. It returns null
        // without linkage or when a number cannot be parsed.
        try {
            String tips = "";
            if (mCurStockLinkageData == null) {
                return null;
            }
            String warnMsg = "";
            String entrustTypeStr = "";
            if (isBuy) {
                warnMsg = "买";
                entrustTypeStr = "0";
            } else {
                warnMsg = "卖";
                entrustTypeStr = "1";
            }
            double limitAmount = Double.parseDouble(mCurStockLinkageData.getStock_max_amount());
            double realAmount = Double.parseDouble(entrustAmount);
            double realPrice = 0;
            // Market orders leave realPrice at 0, so the price-band checks below cannot fire for
            // them.
            if(isLimitEntrust())
                realPrice = Double.parseDouble(entrustPrice);
            double down_limit = getView().getLimitDown();
            double up_limit = getView().getLimitUp();
            // 查询接口返回参数
            double limit_amount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.getHight_amount());
            double limit_market_amount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.getMarket_high_amount());
            String stockType = "";
            if (mCurStockLinkageData != null) {
                stockType = mCurStockLinkageData.getStock_type();
            }
            boolean isGemStock = StockInfoTool.isGemStockType(stockType);
            if (realAmount > limitAmount) {
                //数量超过可买数量
                tips = String.format("温馨提示：最大可%s数量不足；", warnMsg);
            } else if (isGemStock && isLimitEntrust() && limit_amount > 0 && realAmount > limit_amount) {
                // 创业板股票限价买卖单笔不得超过
                String maxamount = "";
                // Caps of 10000 or more are shown in units of 万; for example 300000 is passed as
                // 30 to DataFormatUtil.formatDouble.
                if (limit_amount >= 10000) {
                    maxamount = String.format("%s万", DataFormatUtil.formatDouble(limit_amount / 10000));
                } else {
                    maxamount = String.valueOf(limit_amount);
                }
                tips = String.format("温馨提示：创业板股票限价买卖单笔不得超过%s股；", maxamount);
            } else if (isGemStock && !isLimitEntrust() && limit_market_amount > 0 && realAmount > limit_market_amount) {
                // 创业板股票市价买卖单笔不得超过
                String maxamount = "";
                if (limit_market_amount >= 10000) {
                    maxamount = String.format("%s万", DataFormatUtil.formatDouble(limit_market_amount / 10000));
                } else {
                    maxamount = String.valueOf(limit_market_amount);
                }
                tips = String.format("温馨提示：创业板股票市价买卖单笔不得超过%s股；", maxamount);
            }

            // 限价委托价格超出涨跌停提示
            if (up_limit != 0 && realPrice > up_limit && entrustTypeStr.equals(mEntrustBs)) {
                tips += TextUtils.isEmpty(tips) ? "温馨提示：委托价格超过涨停价；" : "委托价格超过涨停价；";
            } else if (down_limit != 0 && realPrice < down_limit && entrustTypeStr.equals(mEntrustBs)) {
                tips += TextUtils.isEmpty(tips) ? "温馨提示：委托价格低于跌停价；" : "委托价格低于跌停价；";
            }

            // Board stocks add size notes by side and order kind. Buys note limit orders under 200
            // or over 100000 and market orders under 200 or over 50000. Sells note only limits
            // over 100000 or markets over 50000.
            if (isKCCode) {
                // 作为科创板判断过程
                if (isBuy) {
                    if (entrustTypeStr.equals(mEntrustBs) && realAmount < 200) {
                        //限价买入低于200股
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：限价买入低于200股；" : "限价买入低于200股；";
                    } else if (entrustTypeStr.equals(mEntrustBs) && realAmount > 100000) {
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：限价买入超过10万股；" : "限价买入超过10万股；";
                    } else if (!entrustTypeStr.equals(mEntrustBs) && realAmount < 200) {
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：市价买入低于200股；" : "市价买入低于200股；";
                    } else if (!entrustTypeStr.equals(mEntrustBs) && realAmount > 50000) {
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：市价买入超过5万股；" : "市价买入超过5万股；";
                    }
                } else {

                    if (entrustTypeStr.equals(mEntrustBs) && realAmount > 100000) {
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：限价卖出超过10万股；" : "限价卖出超过10万股；";
                    } else if (!entrustTypeStr.equals(mEntrustBs) && realAmount > 50000) {
                        tips += TextUtils.isEmpty(tips) ? "温馨提示：市价卖出超过5万股；" : "市价卖出超过5万股；";
                    }
                }
            }

            if (!TextUtils.isEmpty(tips)) {
                tips += "强制委托可能失败";
            }
            return tips;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * True only when the given code equals the current side's limit code; for example, "0" on a
     * buy page is true, but "1" on a buy page is false.
     */
    private boolean isLimitEntrust(String realEntrustType) {
        String entrustType;
        if (isBuy) {
            entrustType = "0";
        } else {
            entrustType = "1";
        }
        if (entrustType.equals(realEntrustType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps type 0 and 1 to themselves and anything else to -1. It then passes the linkage account
     * and exchange type to the CDR permission handler, so it needs mCurStockLinkageData to be set.
     */
    @Override
    public void openPermission(int type) {
        int tagType = -1;
        if(type == 0){
            tagType = 0;
        }else if(type  == 1){
            tagType = 1;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("stock_account",mCurStockLinkageData.getStock_account());
        params.put("exchange_type",mCurStockLinkageData.getExchange_type());
        CDRCard cdrCard = new CDRCard();
        cdrCard.setAccountType("A");
        cdrCard.setType(tagType);
        cdrCard.setParams(params);
        TradeCDRPermissionHelper.getInstance().getTradeCDRPermissionHandler().openPermission(cdrCard,null);
    }
}
