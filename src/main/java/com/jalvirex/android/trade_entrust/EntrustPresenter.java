/*
 * Drives an abstract stock order-entry screen: init maps a page type (0 to 7) to a buy or sell
 * direction, an account type "A" or "B" and an entrust_bs code, and should be called before the
 * other methods. Picking a stock fills the cached quote data (mCurStockFuzzData) and the cached
 * linkage row (mCurStockLinkageData) through setStockData, setWudangData and
 * onStockLinkageSuccess; these also set the price step and decimal places that the price buttons
 * and formatters use. Each refresh goes through queryStockLink, which is an empty hook in this
 * class. submitEntrust validates the input, builds a Postcard and hands it to the TradeApsHelper
 * handler; that handler's callbacks either open the confirm dialog, which the inner adapter fills
 * from the same fields, or place the order through orderEntrust.
 */
package com.jalvirex.android.trade_entrust;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.config.TradeEntrustTypeManager;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_entrust.tool.EntrustTool;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EntrustPresenter<V extends EntrustContract.IView> extends TBPresenter<V> implements EntrustContract.IPresenter<V> {

    /**
     * Source of the confirm dialog's title, account, rows and tips, passed to showOrderDialog; the
     * constructor falls back to the inner EntrustOrderAdapter when given null.
     */
    private EntrustConfirmDialog.EntrustConfirmData mOrderDataAdapter;

    /**
     * Price mode: 0 means a typed price is used and shown, 1 means a named type is chosen from
     * mCurMarketEntrustTypes; changeEntrustType writes it only after it has done its other work.
     */
    protected int mCurEntrustType;
    /**
     * Derived from the page type by EntrustTool in init and sent unchanged as entrust_type.
     */
    protected String mEntrustType;
    /**
     * "0" for buy or "1" for sell after resetEntrust; in mode 1 it is replaced by the value mapped
     * to the chosen type name, and checkEntrustInfo rejects "0" or "1" in that mode.
     */
    protected String mEntrustBs;
    protected StockFuzzyBean mCurStockFuzzData;
    protected JSONObject mCurStockLinkageData;
    /**
     * Amount added or removed by the price buttons; set from the quote stock type or from the
     * linkage price_step divided by 1000, and reset to 0.001 on clear.
     */
    protected double mCurStockStep;
    /**
     * Decimal places for prices: 2 selects the two-decimal formatter, and any other value selects
     * the three-decimal one.
     */
    protected int mStockPoint = 3;
    private boolean mIsBuy;
    /**
     * "A" or "B", used only to look up the client name in the login account info.
     */
    private String mAccountType;
    /**
     * Warning text rebuilt by checkWarnTips on each submit and shown by the dialog through
     * getTips; null or empty means no warning.
     */
    protected String mTip;
    /**
     * Extras returned by the handler callbacks before the dialog or the order step; cleared to
     * null when the stock is cleared.
     */
    protected HashMap<String, String> mApsExtrasParams;
    /** true:行情异常,只能走代码联动*/
    protected boolean mHqException;
    protected int mPageType;
    /**
     * JSON map from type name to entrust_bs value for the current market and direction; null until
     * setMarketLimitInfo or clearViewWithoutStockCode assigns it.
     */
    protected JSONObject mCurMarketEntrustTypes;

    public EntrustPresenter(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        if (orderDataAdapter == null) {
            // Giving null, or using the no-arg constructor, makes the dialog read this presenter's
            // own state through the inner adapter.
            orderDataAdapter = new EntrustOrderAdapter();
        }
        mOrderDataAdapter = orderDataAdapter;
    }

    public EntrustPresenter() {
        this(null);
    }

    /**
     * 初始化委托方向、委托类型和账户类型
     */
    @Override
    public void init(int entrustPageType) {
        // A page type outside 0 to 7 matches no case, so mIsBuy and mAccountType keep their
        // previous values (false and null on a fresh instance); getApsType later throws for such a
        // type.
        mPageType = entrustPageType;
        mEntrustType = EntrustTool.transferEntrustType(mPageType);
        switch (entrustPageType) {
            case 0: //普通买
                mIsBuy = true;
                mAccountType = "A";
                break;
            case 1: //普通卖
                mIsBuy = false;
                mAccountType = "A";
                break;
            case 2:
            case 4:
            case 7: //买券还券
                mIsBuy = true;
                mAccountType = "B";
                break;
            case 3:
            case 5:
            case 6: //卖券还款
                mIsBuy = false;
                mAccountType = "B";
                break;
        }
        // The direction is fixed before this call, so entrust_bs ends as "0" for page types 0, 2,
        // 4 and 7, and "1" for the others.
        resetEntrust();
    }

    /**
     * 获取当前方向
     */
    @Override
    public boolean isBuy() {
        return mIsBuy;
    }

    private void resetEntrust() {
        if (mIsBuy) {
            mEntrustBs = "0";
        } else {
            mEntrustBs = "1";
        }
    }

    @Override
    public int getStockPoint() {
        return mStockPoint;
    }

    @Override
    public String formatPrice() {
        // Returns "" when no view is attached, instead of reading the price field.
        if (!isViewAttached()) {
            return "";
        }
        String priceStr = getView().getEntrustPrice();
        return formatPointPrice(priceStr);
    }

    @Override
    public void updateMaxAmount() {
        // Nothing to refresh while no stock has been loaded, unless quotes failed and only the
        // linkage lookup can supply data.
        if (mCurStockLinkageData == null && mCurStockFuzzData == null && !mHqException) {
            return;
        }

        // Buys always requery; sells reuse an already cached linkage row, except on page type 5,
        // which always requeries.
        if (mIsBuy || mCurStockLinkageData == null || mPageType == 5) {
            queryStockLink();
        }
    }

    @Override
    public void calculateTotalBalance() {
        // Only the two guards run here; the method changes no state in this class.
        if (mCurStockLinkageData == null) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
    }

    /**
     * 此方法要求委托价格一定要是正常的金额类型,如0.00
     */
    @Override
    public void addEntrustPrice() {
        String priceStr = ((EntrustContract.IView) getView()).getEntrustPrice();
        if (TextUtils.isEmpty(priceStr) || mCurStockLinkageData == null) {
            return;
        }
        // Double.parseDouble throws on a non-numeric string, hence the format rule above; with
        // price "10.00" and step 0.01 the sum 10.01 is passed through formatPointPrice before it
        // is written back.
        double dPrice = Double.parseDouble(priceStr);
        dPrice += mCurStockStep;
        ((EntrustContract.IView) getView()).setEntrustPrice(formatPointPrice(String.valueOf(dPrice)));
    }

    /**
     * 此方法要求委托价格一定要是正常的金额类型,如0.00
     */
    @Override
    public void subtractEntrustPrice() {
        String priceStr = ((EntrustContract.IView) getView()).getEntrustPrice();
        if (TextUtils.isEmpty(priceStr) || mCurStockLinkageData == null) {
            return;
        }
        double dPrice = Double.parseDouble(priceStr);
        dPrice -= mCurStockStep;
        // A step below zero leaves the price as it is, e.g. 0.005 minus 0.01; a result of exactly
        // 0 is still written.
        if (dPrice < 0) {
            return;
        }
        ((EntrustContract.IView) getView()).setEntrustPrice(formatPointPrice(String.valueOf(dPrice)));
    }

    @Override
    public void submitEntrust() {
        // Validation also rebuilds mTip through checkWarnTips, so the dialog shows warnings for
        // the values being submitted now.
        if (!checkEntrustInfo()) {
            return;
        }
        ((EntrustContract.IView) getView()).hideAllKeyboard();

        Postcard postcard = new Postcard();
        postcard.setType(getApsType());
        postcard.setParams(getApsParams());

        // The handler decides the next step: next stores its extras and opens the confirm dialog,
        // submit stores its extras and places the order at once, and cancel does nothing.
        TradeApsHelper.getInstance().getTradeApsHandler().doTradeAps(postcard, new TradeApsCallback() {
            @Override
            public void next(Postcard postcard) {
                mApsExtrasParams = postcard.getExtras();
                ((EntrustContract.IView) getView()).showOrderDialog(mOrderDataAdapter);
            }

            @Override
            public void submit(Postcard postcard) {
                mApsExtrasParams = postcard.getExtras();
                orderEntrust();
            }

            @Override
            public void cancel() {

            }
        });
    }

    protected HashMap<String, String> getApsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_code", ((EntrustContract.IView) getView()).getStockCode());
        // Name, account and exchange come from the linkage row when one is cached; without one the
        // name falls back to the view and the other two are sent as "".
        params.put("stock_name", mCurStockLinkageData != null
                ? mCurStockLinkageData.optString("stock_name")
                : ((EntrustContract.IView) getView()).getStockName());
        params.put("stock_account", mCurStockLinkageData != null
                ? mCurStockLinkageData.optString("stock_account") : "");
        params.put("exchange_type", mCurStockLinkageData != null
                ? mCurStockLinkageData.optString("exchange_type") : "");
        params.put("entrust_bs", mEntrustBs);
        params.put("entrust_type", mEntrustType);
        params.put("entrust_price", ((EntrustContract.IView) getView()).getEntrustPrice());
        params.put("entrust_amount", ((EntrustContract.IView) getView()).getEntrustAmount());
        return params;
    }

    /**
     * Maps the page type to the handler's type number; it is the same number only for 0, 1 and 6
     * (e.g. 2 gives 4, 4 gives 2, 7 gives 8).
     */
    protected int getApsType() {
        int type = -1;
        switch (mPageType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 4;
                break;
            case 3:
                type = 5;
                break;
            case 4:
                type = 2;
                break;
            case 5:
                type = 3;
                break;
            case 6:
                type = 6;
                break;
            case 7:
                type = 8;
                break;
        }
        // Any page type outside 0 to 7 leaves -1 and throws, so submitEntrust fails unless init
        // was given a valid type.
        if (type == -1) {
            throw new RuntimeException("EntrustPresenter:未定义的委托类型");
        }
        return type;
    }

    @Override
    public String[] getEntrustTypeData() {
        String[] types;
        // Mode 0 offers one entry, the page type as text, e.g. page type 4 gives {"4"}.
        if (mCurEntrustType == 0) {
            types = new String[]{"" + mPageType};
        } else if (mCurEntrustType == 1 && mCurMarketEntrustTypes != null) {
            // Mode 1 lists the map's type names in the order its key iterator gives; the array is
            // sized from length(), which is the same count.
            Iterator<String> entrustTypeNames = mCurMarketEntrustTypes.keys();
            types = new String[mCurMarketEntrustTypes.length()];
            int index = 0;
            while (entrustTypeNames.hasNext()) {
                types[index++] = entrustTypeNames.next();
            }
        } else {
            // Mode 1 without a loaded map, or any other mode, gives an empty array.
            types = new String[0];
        }
        return types;
    }

    @Override
    public void selectMarketEntrustType(String type) {
        // A name missing from the map sets entrust_bs to "", which is not "0" or "1", so
        // checkEntrustInfo lets it through; the map must be non-null here.
        mEntrustBs = mCurMarketEntrustTypes.optString(type, "");
        ((EntrustContract.IView) getView()).setEntrustType(type);
        queryStockLink();
    }

    @Override
    public void changeEntrustType(int entrustType) {
        ((EntrustContract.IView) getView()).switchEntrustType(entrustType);
        if (entrustType == 0) {
            // Back in mode 0 the direction code is restored, and the linkage data is fetched again
            // only when a stock is already loaded.
            resetEntrust();
            if (mCurStockLinkageData != null) {
                queryStockLink();
            }
        } else if (!TextUtils.isEmpty(((EntrustContract.IView) getView()).getEntrustType())) {
            // In another mode the type name still shown in the view is mapped again to its
            // entrust_bs value; a blank name leaves the code and data unchanged.
            mEntrustBs = mCurMarketEntrustTypes.optString(((EntrustContract.IView) getView()).getEntrustType(), "");
            queryStockLink();
        }
        mCurEntrustType = entrustType;
    }

    @Override
    public void selectEntrustAmount(int multiper) {
        if (((EntrustContract.IView) getView()).getStockCode() == null || "".equals(((EntrustContract.IView) getView()).getStockCode())) {
            ((EntrustContract.IView) getView()).showToast("请输入股票代码");
            return;
        }
        if (mCurStockLinkageData == null) {
            return;
        }
        // If stock_max_amount does not parse, the amount falls back to 0, so the field is set to
        // "0".
        double entrustAmount = 0;
        try {
            entrustAmount = Double.parseDouble(mCurStockLinkageData.optString("stock_max_amount"));
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
        //buyUnit字段控制最大可买最小单位
        int buyUnit = 100;
        String buyUnitStr = mCurStockLinkageData.optString("buy_unit");
        // Lot size order: the linkage buy_unit field, then the hand unit for the quote stock type,
        // then the trade unit name ("张" gives 10, "手" gives 1), and otherwise 100.
        if (buyUnitStr != null && !"".equals(buyUnitStr)) {
            buyUnit = Integer.parseInt(buyUnitStr);
        } else if (mCurStockFuzzData != null) {
            buyUnit = StockInfoTool.getEachHandUnit(mCurStockFuzzData.getStktype(),
                    mCurStockLinkageData.optString("stock_code"));
        } else {
            String stockUnit = StockInfoTool.getTradeStockUnitName(mCurStockLinkageData.optString("stock_type"),
                    mCurStockLinkageData.optString("exchange_type"));
            if (stockUnit != null) {
                if ("张".equals(stockUnit)) {
                    buyUnit = 10;
                } else if ("手".equals(stockUnit)) {
                    buyUnit = 1;
                }
            }
        }
        // The maximum is split by multiper and truncated, e.g. max 1234 with multiper 2 gives 617.
        long amount = (long) (entrustAmount / multiper);
        // Buys and partial sells round down to whole lots (617 with lot 100 gives 600); a full
        // sell (multiper 1) keeps 1234, odd lot included.
        if (mIsBuy || multiper != 1) {
            amount = (amount / buyUnit) * buyUnit;
        }
        ((EntrustContract.IView) getView()).setEntrustAmount(amount + "");

    }

    /**
     * Empty here; every refresh path in this class calls it, so fetching and handling linkage data
     * only happens where it is overridden.
     */
    @Override
    public void queryStockLink() {
    }

    private String formatPointPrice(String pricestr) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2(pricestr);
        } else {
            return DataFormatUtil.formatDouble3(pricestr);
        }
    }

    private String formatPointPriceWithNoData(String priceStr) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2NoData(priceStr);
        } else {
            return DataFormatUtil.formatDouble3NoData(priceStr);
        }
    }

    // 切换股票
    @Override
    public void setStockData(StockFuzzyBean queryBean) {
        // queryBean and its suspend mark must be non-null, as both are dereferenced below.
        mCurStockFuzzData = queryBean;
        ((EntrustContract.IView) getView()).setStockCode(queryBean.getCode());
        ((EntrustContract.IView) getView()).setStockName(queryBean.getName());
        setMarketLimitInfo();
        // Entries built by showStockFuzzyPop are marked as from trade, so they go straight to the
        // linkage lookup; other entries set the unit, warn when the suspend mark is "1", and ask
        // the view to refresh quotes for the code and market.
        if (queryBean.isFromTrade()) {
            queryStockLink();
        } else {
            ((EntrustContract.IView) getView()).setStockUnit(StockInfoTool.getStockUnitName(queryBean.getStktype(), queryBean.getCode()));

            if (queryBean.getSuspendMark().equals("1")) {
                ((EntrustContract.IView) getView()).showToast("该股票已停牌");
            }

            ((EntrustContract.IView) getView()).refreshWudang(queryBean.getCode(), queryBean.getMarket());
        }
    }

    private void setMarketLimitInfo() {
        // When quotes failed, the market is taken from the linkage exchange_type ("2" or "3" give
        // SH, "0" or "1" give SZ); any other code, or no linkage row, leaves the map as it was.
        if (mHqException) {
            String market = null;
            if (mCurStockLinkageData != null) {
                switch (mCurStockLinkageData.optString("exchange_type")) {
                    case "2":
                    case "3":
                        market = "SH";
                        break;
                    case "0":
                    case "1":
                        market = "SZ";
                        break;
                    default:
                }
                if (market != null) {
                    mCurMarketEntrustTypes = obtainMarketEntrustTypes(market, mIsBuy);
                }
            }
        } else {
            if (mCurStockFuzzData != null) {
                mCurMarketEntrustTypes = obtainMarketEntrustTypes(mCurStockFuzzData.getMarket(), mIsBuy);
            }
        }

    }

    /**
     * Returns the manager's entrust types under its own index (SZ buy 0, SZ sell 1, SH buy 2, SH
     * sell 3), which are not page types; any other market gives an empty map.
     */
    private JSONObject obtainMarketEntrustTypes(String market, boolean isBuy) {
        int entrustPageType = -1;
        if ("SZ".equals(market)) {
            if (isBuy) {
                entrustPageType = 0;
            } else {
                entrustPageType = 1;
            }
        } else if ("SH".equals(market)) {
            if (isBuy) {
                entrustPageType = 2;
            } else {
                entrustPageType = 3;
            }
        }
        if (entrustPageType != -1) {
            return TradeEntrustTypeManager.getInstance().getEntrustType(entrustPageType);
        } else {
            return new JSONObject();
        }
    }

    @Override
    public void setWudangData(String stockCode, String market, WudangBean wudangBean) {
        // Decimal places and price step are first taken from the quote stock type; a later
        // single-row linkage result can overwrite them.
        mStockPoint = StockInfoTool.getStockPoint(wudangBean.getStktype());
        mCurStockStep = StockInfoTool.getStockStep(wudangBean.getStktype(), stockCode);
        ((EntrustContract.IView) getView()).setUpLimit(formatPointPriceWithNoData(wudangBean.getLimitUp()));
        ((EntrustContract.IView) getView()).setDownLimit(formatPointPriceWithNoData(wudangBean.getLimitDown()));
        String price1;
        // A buy starts from the first ask price (sellprice1), falling back to the first bid and
        // then to the latest price; e.g. an empty ask and a bid of "9.98" gives "9.98". A sell
        // mirrors this, starting from the first bid.
        if (mIsBuy) {
            price1 = wudangBean.getSellprice1();
            String price2 = wudangBean.getBuyprice1();
            if (price1 == null || "".equals(price1)) {
                if (price2 == null || "".equals(price2)) {
                    price1 = wudangBean.getNow();
                } else {
                    price1 = price2;
                }
            }
            ((EntrustContract.IView) getView()).setEntrustPrice(price1);
        } else {
            price1 = wudangBean.getBuyprice1();
            String price2 = wudangBean.getSellprice1();
            if (price1 == null || "".equals(price1)) {
                if (price2 == null || "".equals(price2)) {
                    price1 = wudangBean.getNow();
                } else {
                    price1 = price2;
                }
            }
            ((EntrustContract.IView) getView()).setEntrustPrice(price1);
        }

        // Runs after the price is set, so a linkage refresh sees the default price.
        queryStockLink();
    }

    @Override
    public void onStockFuzzyError() {
        // Switches to linkage-only mode, which lasts until clearViewWithoutStockCode resets the
        // flag.
        mHqException = true;
        queryStockLink();
    }

    @Override
    public void clearViewWithoutStockCode() {
        if (!isViewAttached()) {
            return;
        }
        ((EntrustContract.IView) getView()).cancelWudangRefresh();
        // Resets everything tied to the stock; step 0.001 and 3 decimals are the defaults, and the
        // map becomes empty rather than null, so later map lookups read an empty map.
        mCurStockFuzzData = null;
        mCurStockLinkageData = null;
        mCurStockStep = 0.001d;
        mStockPoint = 3;
        mHqException = false;
        mCurMarketEntrustTypes = new JSONObject();
        ((EntrustContract.IView) getView()).clearLastStockLength();
        resetEntrust();
        ((EntrustContract.IView) getView()).setTotleBalance(null);
        ((EntrustContract.IView) getView()).resetCanFuzzy();
        mTip = "";
        mApsExtrasParams = null;
        ((EntrustContract.IView) getView()).setDownLimit("");
        ((EntrustContract.IView) getView()).setStockName("");
        ((EntrustContract.IView) getView()).setUpLimit("");
        ((EntrustContract.IView) getView()).setEntrustPrice("");
        ((EntrustContract.IView) getView()).setEntrustAmount("");
        ((EntrustContract.IView) getView()).releaseWudangView();
        ((EntrustContract.IView) getView()).resetAmountHint();
        ((EntrustContract.IView) getView()).setStockUnit(getResString(R.string.tn_buy_or_sell_gu));
        ((EntrustContract.IView) getView()).setEntrustType("");
    }

    /**
     * Gives "" when there is no quote data or its exchange type is blank.
     */
    protected String getStockLinkExchangeType() {
        return mCurStockFuzzData != null && !TextUtils.isEmpty(mCurStockFuzzData.getExchange_type())
                ? mCurStockFuzzData.getExchange_type() : "";
    }

    protected void onStockLinkageSuccess(JSONArray retList) {
        // A null or empty result is ignored, and the current stock data stays in place.
        if (retList == null || retList.length() < 1) {
            return;
        }

        // More than one row means the code is ambiguous, so the rows go to a picker instead of
        // being cached.
        if (retList.length() > 1) {
            showStockFuzzyPop(retList);
        } else {
            JSONObject retObj = retList.optJSONObject(0);
            mCurStockLinkageData = retObj;
            ((EntrustContract.IView) getView()).setEntrustAmountHint(retObj.optString("stock_max_amount"));
            ((EntrustContract.IView) getView()).setStockName(retObj.optString("stock_name"));
            String unitName = StockInfoTool.getTradeStockUnitName(retObj.optString("stock_type"),
                    retObj.optString("exchange_type"));
            if (unitName != null) {
                ((EntrustContract.IView) getView()).setStockUnit(unitName);
            }
            // The price step arrives scaled by 1000, e.g. "10" gives 0.01; blank fields keep the
            // earlier values.
            try {
                String priceStep = retObj.optString("price_step");
                String point = retObj.optString("point");
                if (!TextUtils.isEmpty(priceStep)) {
                    mCurStockStep = Double.parseDouble(priceStep) / 1000d;
                }
                if (!TextUtils.isEmpty(point)) {
                    mStockPoint = Integer.parseInt(point);
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                // On a parse failure the quote stock type supplies step and decimals; with no
                // quote data, a step parsed before the failure stays.
                if (mCurStockFuzzData != null) {
                    mCurStockStep = StockInfoTool.getStockStep(mCurStockFuzzData.getStktype(), mCurStockFuzzData.getCode());
                    mStockPoint = StockInfoTool.getStockPoint(mCurStockFuzzData.getStktype());
                }
            }
            // Without quotes there was no default price, so the linkage price is used, and the
            // market types are worked out from exchange_type because the quote market is unknown.
            if (mHqException) {
                ((EntrustContract.IView) getView()).setEntrustPrice(formatPointPrice(retObj.optString("price")));
            }
            if (mHqException) {
                setMarketLimitInfo();
            }
            ((EntrustContract.IView) getView()).hideStockKeyboard();
        }
    }

    /**
     * Builds picker entries from code, name and exchange type, marked as from trade so choosing
     * one goes straight to queryStockLink; a row that is not a JSON object is skipped.
     */
    private void showStockFuzzyPop(JSONArray retList) {
        if (!isViewAttached()) {
            return;
        }
        final ArrayList<StockFuzzyBean> stockFuzzList = new ArrayList<>();
        for (int i = 0; i < retList.length(); i++) {
            try {
                JSONObject item = retList.getJSONObject(i);
                StockFuzzyBean fuzzyBean = new StockFuzzyBean();
                fuzzyBean.setCode(item.optString("stock_code"));
                fuzzyBean.setName(item.optString("stock_name"));
                fuzzyBean.setExchange_type(item.optString("exchange_type"));
                fuzzyBean.setFromTrade(true);
                stockFuzzList.add(fuzzyBean);
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        ((EntrustContract.IView) getView()).showFuzzyPop(stockFuzzList);
    }

    @Override
    public StockFuzzyBean getStockFuzzyData() {
        return mCurStockFuzzData;
    }

    private boolean checkEntrustInfo() {
        String stockCode = ((EntrustContract.IView) getView()).getStockCode();
        String entrustPrice = ((EntrustContract.IView) getView()).getEntrustPrice();
        String entrustAmount = ((EntrustContract.IView) getView()).getEntrustAmount();
        // The code must be exactly 6 characters; price and amount checks follow, each showing a
        // toast and returning false on failure.
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            ((EntrustContract.IView) getView()).showToast("请输入正确的证券代码");
            return false;
        }
        if (mCurEntrustType == 0) {
            double dEntrustPrice = 0;
            try {
                // In mode 0 an empty, non-numeric, zero or negative price is rejected.
                dEntrustPrice = TextUtils.isEmpty(entrustPrice) ? 0 : Double.parseDouble(entrustPrice);
            } catch (NumberFormatException e) {
                dEntrustPrice = 0;
            }
            if (TextUtils.isEmpty(entrustPrice) || dEntrustPrice <= 0) {
                ((EntrustContract.IView) getView()).showToast("请输入正确的委托价格");
                return false;
            }
        } else if (mCurEntrustType == 1) {
            // In mode 1 entrust_bs still equal to a direction code means no type has been chosen.
            if ("0".equals(mEntrustBs) || "1".equals(mEntrustBs)) {
                ((EntrustContract.IView) getView()).showToast("请选择市价委托类型");
                return false;
            }
        }
        // The amount is read as a long, so it must be whole-number text above 0.
        if (TextUtils.isEmpty(entrustAmount) || Long.parseLong(entrustAmount) <= 0) {
            ((EntrustContract.IView) getView()).showToast("请输入正确的委托数量");
            return false;
        }
        // Warnings never block; they only fill mTip for the dialog.
        checkWarnTips();

        return true;
    }


    private void checkWarnTips() {
        String price = ((EntrustContract.IView) getView()).getEntrustPrice();
        String amount = ((EntrustContract.IView) getView()).getEntrustAmount();
        // Reset first, so a tip from an earlier submit never carries over.
        mTip = null;
        try {
            if (mCurStockLinkageData == null) {
                mTip = null;
                return;
            }
            String inOutStr;
            if (mIsBuy) {
                inOutStr = "买";
            } else {
                inOutStr = "卖";
            }
            double maxAmount = Double.parseDouble(mCurStockLinkageData.optString("stock_max_amount"));
            double doubAmount = Double.parseDouble(amount);
            double doubPrice = Double.parseDouble(price);
            double downLimit = ((EntrustContract.IView) getView()).getLimitDown();
            double upLimit = ((EntrustContract.IView) getView()).getLimitUp();
            double gemLimitAmount = 0d;
            double gemMarketAmount = 0d;
            if (mCurStockLinkageData != null) {
                gemLimitAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("hight_amount"));
            }
            if (mCurStockLinkageData != null) {
                gemMarketAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("market_high_amount"));
            }
            String stockType = "";
            if (mCurStockLinkageData != null) {
                stockType = mCurStockLinkageData.optString("stock_type");
            }
            boolean isGemStock = StockInfoTool.isGemStockType(stockType);
            String tmp;
            // At most one amount warning is chosen, in this order: above the maximum, then the
            // limit for the stock type in mode 0 (hight_amount) or in mode 1 (market_high_amount);
            // a limit of 0 or less skips its check.
            if (doubAmount > maxAmount) {
                tmp = String.format("温馨提示：最大可%s数量不足；", inOutStr);
                mTip = tmp;
            } else if (isGemStock && mCurEntrustType == 0 && gemLimitAmount > 0 && doubAmount > gemLimitAmount) {
                String gemLimitAmountStr;
                // Limits of 10000 or more are shown divided by 10000 with a "万" suffix, e.g.
                // 150000 is formatted from 15.0.
                if (gemLimitAmount >= 10000) {
                    gemLimitAmountStr = String.format("%s万", DataFormatUtil.formatDouble(gemLimitAmount / 10000));
                } else {
                    gemLimitAmountStr = String.valueOf(gemLimitAmount);
                }

                tmp = String.format("温馨提示：创业板股票限价买卖单笔不得超过%s股;", gemLimitAmountStr);
                mTip = tmp;
            } else if (isGemStock && mCurEntrustType == 1 && gemMarketAmount > 0 && doubAmount > gemMarketAmount) {
                String gemMarketAmountStr;
                if (gemMarketAmount >= 10000) {
                    gemMarketAmountStr = String.format("%s万", DataFormatUtil.formatDouble(gemMarketAmount / 10000));
                } else {
                    gemMarketAmountStr = String.valueOf(gemMarketAmount);
                }
                tmp = String.format("温馨提示：创业板股票限价买卖单笔不得超过%s股;", gemMarketAmountStr);
                mTip = tmp;
            }
            // Price warnings apply only in mode 0; a limit of 0 skips its check, and the leading
            // prefix is added only when there is no amount warning yet.
            if (upLimit != 0 && doubPrice > upLimit && mCurEntrustType == 0) {
                tmp = TextUtils.isEmpty(mTip) ? "温馨提示：委托价格超过涨停价;" : "委托价格超过涨停价;";
                mTip = (mTip == null ? "" : mTip) + tmp;
            } else if (downLimit != 0 && doubPrice < downLimit && mCurEntrustType == 0) {
                tmp = TextUtils.isEmpty(mTip) ? "温馨提示：委托价格低于跌停价;" : "委托价格低于跌停价;";
                mTip = (mTip == null ? "" : mTip) + tmp;
            }
            // Any warning gets a closing sentence appended after the amount and price parts.
            if (!TextUtils.isEmpty(mTip)) {
                mTip += "强制委托可能失败";
            }
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
            mTip = null;
        }
    }

    /**
     * Clears the stock code and resets the type in the view before telling the view the order
     * succeeded.
     */
    protected void onOrderSuccess() {
        ((EntrustContract.IView) getView()).setStockCode("");
        ((EntrustContract.IView) getView()).resetEntrustType();
        ((EntrustContract.IView) getView()).onOrderSuccess();
    }

    /**
     * Reads presenter state each time the dialog asks, so it shows the values at dialog time, not
     * at submit time.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        @Override
        public CharSequence getTitle() {
            // Page types outside 0 to 7 give a null title.
            CharSequence title = null;
            switch (mPageType) {
                case 0:
                    title = "普通买入确认";
                    break;
                case 1:
                    title = "普通卖出确认";
                    break;
                case 2:
                    title = "担保品买入确认";
                    break;
                case 3:
                    title = "担保品卖出确认";
                    break;
                case 4:
                    title = "融资买入确认";
                    break;
                case 5:
                    title = "融券卖出确认";
                    break;
                case 6:
                    title = "卖券还款确认";
                    break;
                case 7:
                    title = "买券还券确认";
                    break;
            }
            return title;
        }

        @Override
        public CharSequence getClientName() {
            return TradeLogin.getTradeLoginAction().getAccountInfo(mAccountType).optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // No linkage row gives null rather than an empty account.
            return mCurStockLinkageData != null ?
                    mCurStockLinkageData.optString("stock_account") : null;
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            List<EntrustConfirmDialog.EntrustAttribute> list = new ArrayList<>();
            // Name and code prefer the linkage row, then the quote data, then "".
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券简称",
                    mCurStockLinkageData != null ?
                            mCurStockLinkageData.optString("stock_name") :
                            (mCurStockFuzzData != null ? mCurStockFuzzData.getName() : "")));
            list.add(new EntrustConfirmDialog.EntrustAttribute("证券代码",
                    mCurStockLinkageData != null ?
                            mCurStockLinkageData.optString("stock_code") :
                            (mCurStockFuzzData != null ? mCurStockFuzzData.getCode() : "")));
            // The price row shows the typed price in mode 0 and the chosen type name in other
            // modes.
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托价格",
                    mCurEntrustType == 0 ? getView().getEntrustPrice() : getView().getEntrustType()));
            list.add(new EntrustConfirmDialog.EntrustAttribute("委托数量",
                    getView().getEntrustAmount()));

            return list;
        }

        @Override
        public CharSequence getTips() {
            // Whatever the last checkWarnTips left, which may be null.
            return mTip;
        }
    }

}
