/*
 * Drives a buy or sell order-entry form: typing a stock code triggers a fuzzy lookup through
 * StockFuzzyQueryManager, and a picked result either starts order-book refreshes through
 * WudangdRefresh or calls the stock-linkage query directly. The linkage query fills in name, unit,
 * price step, decimals and maximum amount, and can open a permission dialog. Both paths share
 * state in mCurStockFuzzData, mCurStockLinkageData, mEntrustBs, mCurEntrustType, mCurEntrustTypes
 * and mHqException. Each async request stores a timestamp so that older responses are dropped.
 * submitEntrust validates the form and builds a warning tip before showing the confirm dialog, and
 * orderEntrust sends the order; init must run first because it creates the helpers every other
 * method uses.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeEntrustTypeManager;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.WudangdRefresh;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_base.tool.fuzzyquery.StockFuzzyQueryManager;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_cdr.CDRCard;
import com.jalvirex.android.trade_cdr.TradeCDRPermissionHelper;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_normal.data.source.OrderRepository;
import com.jalvirex.android.trade_normal.data.source.QueryRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 买卖列表 presenter层
 */

public class BuyOrSellPresenter extends TBPresenter<BuyOrSellConstract.IView> implements BuyOrSellConstract.IPresenter,
                                                                                        WudangdRefresh.WudangRefreshListener, ListPopupWindow.OnItemClickListener<StockFuzzyBean> {

    /**
     * Taken once from the initializer singleton in the constructor and used for most toasts.
     */
    private final Context                         mContext;
    /**
     * Code length at the previous text change while fuzzy mode is on; onStockCodeChange queries
     * once when the length moves from 5 or 3 to 6, and clearing resets it to 0.
     */
    private       int                             mLastStockLength;
    /**
     * 0 is the limit-price form and 1 the market-price form, as set by changeEntrustType; it
     * drives validation, getEntrustTypeData and the price text in the confirm dialog.
     */
    private       int                             mCurEntrustType;
    /**
     * Timestamp of the latest fuzzy request; each callback compares its captured time with this
     * and ignores itself if a newer request replaced it.
     */
    private       long                            mFuzzyTime;
    /**
     * Amount added or removed by the price +/- buttons; 0.001 is restored on clear, and the value
     * is replaced from linkage (price_step / 1000) or from the quote's stock type.
     */
    private       double                          mCurStockStep   = 0.001;
    /**
     * Decimal places for prices: 2 selects the two-decimal formatter, and any other value selects
     * the three-decimal one.
     */
    private       int                             mCurStockPoint  = 3;
    /**
     * 股票联动查询时的时间，防止相同代码和价格频繁点击调用联动后结果错乱
     */
    private       long                            mStockLinkTime;
    private       long                            mWudangTime;
    /**
     * Warning text set by checkWarnTips just before the confirm dialog and read back through the
     * adapter's getTip; null means no tip.
     */
    private       String                          mTip;
    /**
     * entrust_bs sent to the server; in limit mode it is "0" for page type 0 and "1" otherwise,
     * and in market mode it is the value mapped from the chosen type key; any other value makes
     * requests send 0.01 instead of the typed price.
     */
    private       String                          mEntrustBs;
    /**
     * Set when a fuzzy query fails; setMarketLimitInfo then takes the market from the linkage
     * exchange_type instead of from the fuzzy result.
     */
    private       boolean                         mHqException;
    /**
     * Last single linkage result; price stepping, amount presets and openPermission need it, and
     * orderEntrust reads exchange_type and stock_account from it.
     */
    private       StockLinkageBean                mCurStockLinkageData;
    /**
     * Maps entrust type keys to entrust_bs values for the current market and page; it stays empty
     * while the market is unknown.
     */
    private       JSONObject                      mCurEntrustTypes = new JSONObject();
    private       StockFuzzyQueryManager          mFuzzyQueryManager;
    /**
     * Fuzzy result picked for the current code; it supplies exchange_type to the linkage query and
     * fallback step and decimals.
     */
    private       StockFuzzyBean              mCurStockFuzzData;
    private       WudangdRefresh                  mWudangdRefresh;
    /**
     * Created in init and handed to the confirm dialog; it reads presenter and view state at the
     * moment the dialog asks.
     */
    private       BuyOrSellDialog.OrderDataAdapter mAdapter;
    private       int                             mPageType;
    /**
     * Cleared by setStockInfo so that filling the code from code does not start fuzzy lookups;
     * clearing the form sets it back to true.
     */
    private       boolean                         mCanFuzzy        = true;
    /**
     * Limits the permission dialog to one showing per stock; clearing the form resets it.
     */
    private       boolean                         hasShowCDRDialog = false;

    BuyOrSellPresenter() {
        mContext = JalvirexInitializer.getInstance()
                                      .getContext();
    }

    @Override
    public void init(Bundle arg) {
        // Page type 0 is the buy page, as getDirection shows, and any other value is treated as
        // sell in most branches.
        mPageType = arg.getInt("page_type");
        mFuzzyQueryManager = new StockFuzzyQueryManager();
        mWudangdRefresh = new WudangdRefresh();
        // 设置模糊查询点击监听
        mFuzzyQueryManager.setOnItemClickListener(this);
        // The presenter registers itself as the listener for popup item clicks and for order-book
        // callbacks.
        mWudangdRefresh.setWudangRefreshListener(this);
        mEntrustBs = mPageType == 0 ? "0" : "1";
        // The adapter is built last because it is an inner class that reads the fields set above.
        mAdapter = new BuyOrSellOrderAdapter();
    }

    /**
     * 股票联动接口
     */
    @Override
    public void queryStockLink() {
        // When no view is attached the method does nothing. Writing the new timestamp to
        // mStockLinkTime makes any linkage response still in flight count as stale.
        if (isViewAttached()) {
            final long time = System.currentTimeMillis();
            mStockLinkTime = time;
            HashMap<String, String> params = new HashMap<>();
            String entrustPrice = getView().getEntrustPrice();
            // Market-type entrust_bs values carry no user price, so a fixed 0.01 is sent in their
            // place.
            if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1")) {
                entrustPrice = "0.01";
            }
            // 获取用户输入的交易市场
            if (mCurStockFuzzData != null && !TextUtils.isEmpty(mCurStockFuzzData.getExchange_type())) {
                params.put("exchange_type", mCurStockFuzzData.getExchange_type());
            }
            params.put("stock_code", getView().getStockCode());
            params.put("entrust_bs", mEntrustBs);
            params.put("entrust_price", entrustPrice);
            QueryRepository.getInstance()
                           .queryStockLinkage(params, new TKValueCallback<List<StockLinkageBean>>() {

                @Override
                public void onSuccess(List<StockLinkageBean> dataList) {
                    if (isViewAttached()) {
                        if (dataList == null || dataList.size() <= 0) {
                            // 空数据或者异常不处理
                        }else {
                            // Results pass three gates: an empty list is ignored, a response older
                            // than the latest request is ignored, and nothing happens if the field
                            // no longer holds a six-character code.
                            if (mStockLinkTime != time) {
                                // 请求被覆盖不执行操作
                                Log4Trade.d("debug_>>>>请求被覆盖，不执行操作");
                            }else if (getView().getStockCode().length() != 6) {
                                // 股票代码已删除不执行操作
                                Log4Trade.d("debug_>>>>输入框股票代码已删除，不执行操作");
                            }else {
                                // 查询到多个时弹出选择框
                                if (dataList.size() > 1) {
                                    // Several matches open the choice popup; the beans are marked
                                    // as coming from trade, so picking one calls linkage again
                                    // instead of starting a quote refresh.
                                    showStockFuzzyPop(dataList);
                                }else { // 查询到一个时
                                    // A single match becomes the current linkage data that later
                                    // amount, price and order calls depend on.
                                    StockLinkageBean stockLinkageBean = dataList.get(0);
                                    mCurStockLinkageData = stockLinkageBean;
                                    getView().setEntrustAmountHint(stockLinkageBean.getStock_max_amount());

                                    getView().setStockName(stockLinkageBean.getStock_name());
                                    String unitName = StockInfoTool.getTradeStockUnitName(
                                            stockLinkageBean.getStock_type(),
                                            stockLinkageBean.getExchange_type());
                                    if (unitName != null) {
                                        getView().setStockUnit(unitName);
                                    }

                                    // Example: price_step "10" gives a step of 0.01, and point "2"
                                    // switches prices to two decimals.
                                    try {
                                        String priceStep = stockLinkageBean.getPrice_step();
                                        String point = stockLinkageBean.getPoint();
                                        if (!TextUtils.isEmpty(priceStep)) {
                                            mCurStockStep = Double.parseDouble(priceStep) / 1000;
                                        }
                                        if (!TextUtils.isEmpty(point)) {
                                            mCurStockPoint = Integer.parseInt(point);
                                        }
                                    }catch (Exception e) {
                                        // 防止服务端数据错误时出问题
                                        e.printStackTrace();
                                        // On bad server values the step and decimals fall back to
                                        // tables keyed by the fuzzy stock type; without fuzzy data
                                        // the previous values stay.
                                        if (mCurStockFuzzData != null) {
                                            mCurStockStep = StockInfoTool.getStockStep(mCurStockFuzzData.getStktype(),
                                                    mCurStockFuzzData.getCode());
                                            mCurStockPoint = StockInfoTool.getStockPoint(
                                                    mCurStockFuzzData.getStktype());
                                        }
                                    }

                                    // The price is filled only when empty, so a typed price or one
                                    // taken from the order book is kept.
                                    String nowPrice = getView().getEntrustPrice();
                                    // 委托价格为空时填入联动返回的价格
                                    if (nowPrice == null || "".equals(nowPrice)) {
                                        getView().setEntrustPrice(
                                                formatPointPrice(stockLinkageBean.getPrice()));
                                    }

                                    // 设置市场对应的委托类型
                                    if (mHqException) {
                                        // In quote-failure mode the market types can only be found
                                        // now, once linkage has supplied exchange_type.
                                        setMarketLimitInfo();
                                    }

                                    getView().hideStockKeyboard();

                                    // cdr_rights "1" opens dialog 0, otherwise innovate_rights "1"
                                    // opens dialog 1, and the flag keeps either one to a single
                                    // showing per stock.
                                    if ("1".equals(stockLinkageBean.getCdr_rights())) {
                                        if (!hasShowCDRDialog) {
                                            hasShowCDRDialog = true;
                                            getView().showCDRDialog(0);
                                        }
                                    }else if ("1".equals(stockLinkageBean.getInnovate_rights())) {
                                        if (!hasShowCDRDialog) {
                                            hasShowCDRDialog = true;
                                            getView().showCDRDialog(1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        // Errors from replaced requests are logged and dropped; only the latest
                        // request's error is shown.
                        if (mStockLinkTime != time) {
                            // 请求被覆盖不执行操作
                            Log4Trade.d("debug_>>>>请求被覆盖，不执行操作");
                        }else {
                            Toast.makeText(JalvirexInitializer.getInstance()
                                                              .getContext(), error.getMessage(), Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示股票查询选择框
     *
     * @param dataList 数据集合
     */
    private void showStockFuzzyPop(List<StockLinkageBean> dataList) {
        if (isViewAttached()) {
            // Linkage rows are copied into fuzzy beans with only code, name and exchange type, so
            // stock type and market stay unset on them.
            ArrayList<StockFuzzyBean> results = new ArrayList<>();
            for (StockLinkageBean stockLinkageBean : dataList) {
                StockFuzzyBean fuzzyBean = new StockFuzzyBean();
                fuzzyBean.setCode(stockLinkageBean.getStock_code());
                fuzzyBean.setName(stockLinkageBean.getStock_name());
                fuzzyBean.setExchange_type(stockLinkageBean.getExchange_type());
                fuzzyBean.setFromTrade(true);
                results.add(fuzzyBean);
            }
            mFuzzyQueryManager.setDataList(results);
            // The popup is anchored to the code field, and a pick returns through onItemClick.
            mFuzzyQueryManager.showPopwindow(getView().getStockCodeView());
        }
    }

    /**
     * 行情异常时根据股票联动返回的市场获取委托类型，否则根据模糊查询得到的市场获取委托类型
     */
    private void setMarketLimitInfo() {
        // Example: exchange_type "3" maps to SH and "0" to SZ; any other value leaves
        // mCurEntrustTypes as it was.
        if (mHqException) {
            String market = null;
            if (mCurStockLinkageData != null) {
                switch (mCurStockLinkageData.getExchange_type()) {
                    case "0":
                    case "1":
                        market = "SZ";
                        break;
                    case "2":
                    case "3":
                        market = "SH";
                        break;
                    default:
                        break;
                }
                if (market != null) {
                    mCurEntrustTypes = obtainMarketEntrustTypes(market, mPageType);
                }
            }
        }else {
            // The normal path uses the market string from the picked fuzzy result.
            if (mCurStockFuzzData != null) {
                mCurEntrustTypes = obtainMarketEntrustTypes(mCurStockFuzzData.getMarket(), mPageType);
            }
        }
    }

    /**
     * 获取对应操作类型的委托类型
     *
     * @param market   市场编号
     * @param pageType 页面类型
     */
    private JSONObject obtainMarketEntrustTypes(String market, int pageType) {
        // SZ with page 0 or 1 gives types 0 or 1, and SH gives 2 or 3; any other market or page
        // returns an empty object, which leaves the market type list empty.
        int type = -1;
        if ("SZ".equals(market)) {
            if (pageType == 0) {
                type = 0;
            }else if (pageType == 1) {
                type = 1;
            }
        }else if ("SH".equals(market)) {
            if (pageType == 0) {
                type = 2;
            }else if (pageType == 1) {
                type = 3;
            }
        }
        return type != -1 ? TradeEntrustTypeManager.getInstance()
                                                   .getEntrustType(type) : new JSONObject();
    }

    /**
     * 清空表单除了股票代码之外的所有数据
     */
    @Override
    public void clearViewWithoutStockCode() {
        // Resets the view and every per-stock field to the same defaults init sets, and stops the
        // order-book refresh; the code field and mCurEntrustType are left as they are.
        if (isViewAttached()) {
            getView().setDownLimit("");
            getView().setStockName("");
            getView().setUpLimit("");
            getView().setEntrustPrice("");
            getView().setEntrustAmount("");
            getView().releaseWudangView();
            getView().resetAmountHint();
            getView().setStockUnit(getResString(R.string.tn_buy_or_sell_gu));
            getView().setEntrustType("");
            mWudangdRefresh.cancel();
            mCurStockFuzzData = null;
            mCurStockLinkageData = null;
            mCurStockStep = 0.001;
            mCurStockPoint = 3;
            mHqException = false;
            mCurEntrustTypes = new JSONObject();
            mLastStockLength = 0;
            mEntrustBs = mPageType == 0 ? "0" : "1";
            getView().setTotleBalance(null);
            mCanFuzzy = true;
            mTip = "";
            hasShowCDRDialog = false;
        }
    }

    @Override
    public void refreshWudang(String stockCode, String market) {
        // 启动盘口刷新
        int refreshInterval = TradeConfigManager.getInstance()
                                                .getItemConfig()
                                                .getWudangRefreshInterval();
        // The configured interval is multiplied by 1000 before use, so a setting of 3 becomes
        // 3000.
        mWudangdRefresh.startRefreshWudang(stockCode, market, refreshInterval * 1000);
    }

    @Override
    public void cancelRefreshWudang() {
        // The null check covers calls made before init has created the refresher.
        if (mWudangdRefresh != null) {
            mWudangdRefresh.cancel();
        }
    }

    /**
     * 切换委托类型
     *
     * @param entrustType 委托类型 0：限价委托 1：市价委托
     */
    @Override
    public void changeEntrustType(int entrustType) {
        getView().switchEntrustType(entrustType);
        if (entrustType == 0) {

            // In limit mode entrust_bs returns to the page default, and linkage is re-queried only
            // if a stock is already linked.
            mEntrustBs = mPageType == 0 ? "0" : "1";
            if (mCurStockLinkageData != null) {
                queryStockLink();
            }
        }else {
            if (!TextUtils.isEmpty(getView().getEntrustType())) {
                // In market mode an already chosen type is mapped to its entrust_bs; a key missing
                // from the map gives "". With no choice yet, entrust_bs keeps its old value.
                mEntrustBs = mCurEntrustTypes.optString(getView().getEntrustType(), "");
                queryStockLink();
            }
        }
        mCurEntrustType = entrustType;
    }

    /**
     * 提交委托
     */
    @Override
    public void submitEntrust() {
        // The dialog opens only when validation passes; validation also sets mTip, which the
        // dialog shows.
        if (checkEntrustInfo()) {
            getView().hideAllKeyboard();
            getView().showOrderDialog(mAdapter);
        }
    }

    @Override
    public int getStockPoint() {
        return mCurStockPoint;
    }

    @Override
    public void orderEntrust() {
        HashMap<String, String> params = new HashMap<>();
        String entrustPrice = getView().getEntrustPrice();
        if (!mEntrustBs.equals("0") && !mEntrustBs.equals("1")) {
            entrustPrice = "0.01";
        }
        params.put("entrust_bs", mEntrustBs);
        // Without linkage data exchange_type and stock_account are sent as empty strings.
        params.put("exchange_type", mCurStockLinkageData == null ? "" : mCurStockLinkageData.getExchange_type());
        params.put("stock_account", mCurStockLinkageData == null ? "" : mCurStockLinkageData.getStock_account());
        params.put("entrust_price", entrustPrice);
        params.put("entrust_amount", getView().getEntrustAmount());
        params.put("stock_code", getView().getStockCode());
        OrderRepository.getInstance()
                       .submitEntrust(params, new TKValueCallback<List<EntrustResultBean>>() {
                           @Override
                           public void onSuccess(List<EntrustResultBean> data) {
                               if (isViewAttached()) {
                                   // 委托成功后更新仓位
                                   queryPositionList(mPageType + "");
                                   // 清空表单

                                   getView().setStockCode("");
                                   getView().resetEntrustType();

                                   if (data != null && data.size() > 0) {
                                       getView().showToast(data.get(0)
                                                               .getTip());
                                   }
                               }
                           }

                           @Override
                           public void onError(Throwable error) {
                               if (isViewAttached()) {
                                   Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT)
                                        .show();
                               }
                           }
                       });
    }

    @Override
    public void selectEntrustAmount(int pos) {
        // pos is the divisor of the maximum amount, for example 1 for all and 2 for half. Without
        // linkage data the call does nothing.
        if (mCurStockLinkageData != null) {
            double maxAmount = 0;
            try {
                // An unparseable maximum leaves 0, so the amount written is 0.
                maxAmount = Double.parseDouble(mCurStockLinkageData.getStock_max_amount());
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The lot size is looked up in order: linkage buy_unit, then the table for the fuzzy
            // stock type, then the unit name ("张" gives 10, "手" gives 1), else 100.
            int buyUnit = 100;
            String buyUnitStr = mCurStockLinkageData.getBuy_unit();
            // 从股票联动接口上获取最小委托单位
            if (buyUnitStr != null && !"".equals(buyUnitStr)) {
                buyUnit = Integer.parseInt(buyUnitStr);
            }else {
                // 如果股票联动数据里没有，则从fuzzy实体类中获取
                if (mCurStockFuzzData != null) {
                    buyUnit = StockInfoTool.getEachHandUnit(mCurStockFuzzData.getStktype(),
                            mCurStockLinkageData.getStock_code());
                }else {
                    // 最后从交易返回的stock_type转换
                    String stockUnitName = StockInfoTool.getTradeStockUnitName(mCurStockLinkageData.getStock_type(),
                            mCurStockLinkageData.getExchange_type());
                    if (stockUnitName != null) {
                        if ("张".equals(stockUnitName)) {
                            buyUnit = 10;
                        }else if ("手".equals(stockUnitName)) {
                            buyUnit = 1;
                        }
                    }
                }
            }

            // Example: maximum 1234 with pos 2 gives 617 after truncation, and rounding down to a
            // lot of 100 gives 600.
            long selectAmount = (long) (maxAmount / pos);

            // 若为卖，并且全仓卖出则不需要转换成buyUnit的倍数
            if (!(mPageType == 1 && pos == 1)) {
                selectAmount = selectAmount / buyUnit * buyUnit;
            }

            getView().setEntrustAmount(selectAmount + "");
        }
    }

    /**
     * 点击所持仓位刷新时使用此方法（输入了代码、市场，但未请求到股票联动时使用）
     */
    @Override
    public void updataMaxAmount() {
        // Linkage is re-queried unless nothing is known about the stock and quotes did not fail,
        // or a sell page already has linkage data.
        if ((mCurStockLinkageData == null && mCurStockFuzzData == null && !mHqException) || (mPageType != 0 && mCurStockLinkageData != null)) {
        }else {
            queryStockLink();
        }
    }

    /**
     * 计算托比
     */
    @Override
    public void calculateTotalBalance() {
        if (mCurStockLinkageData != null && isViewAttached()) {
        }
    }

    @Override
    public String[] getEntrustTypeData() {
        // Limit mode returns one entry, the page type as text; market mode returns the keys of
        // mCurEntrustTypes in iterator order; any other mode returns an empty array.
        String[] entrustTypes = null;
        if (mCurEntrustType == 0) {
            entrustTypes = new String[]{mPageType + ""};
        }else if (mCurEntrustType == 1) {
            Iterator<String> keys = mCurEntrustTypes.keys();
            entrustTypes = new String[mCurEntrustTypes.length()];
            for (int i = 0; i < entrustTypes.length; i++) {
                entrustTypes[i] = keys.next();
            }
        }else {
            entrustTypes = new String[0];
        }
        return entrustTypes;
    }

    @Override
    public void selectEntrustType(String entrustType) {
        // A key not in the map gives entrust_bs "", and linkage is then re-queried with that
        // value.
        mEntrustBs = mCurEntrustTypes.optString(entrustType, "");
        getView().setEntrustType(entrustType);
        queryStockLink();
    }

    @Override
    public void queryPositionList(String type) {
        // The list or the error message goes straight to the view while it is attached.
        QueryRepository.getInstance()
                       .queryPositionList(type, new TKValueCallback<List<PositionBean>>() {
                           @Override
                           public void onSuccess(List<PositionBean> data) {
                               if (isViewAttached()) {
                                   getView().onGetPositionList(data);
                               }
                           }

                           @Override
                           public void onError(Throwable error) {
                               if (isViewAttached()) {
                                   getView().onPositionError(error.getMessage());
                               }
                           }
                       });
    }

    /**
     * 校验是否遗漏或者输入为非法数值
     *
     * @return false表示校验未通过，不可进行下一步操作。true表示校验通过
     */
    private boolean checkEntrustInfo() {
        // Checks run in order and the first failure toasts and returns false: a six-character
        // code, a price above 0 in limit mode, a chosen market type, and an amount above 0.
        boolean result;
        String stockCode = getView().getStockCode();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        if (TextUtils.isEmpty(stockCode) || stockCode.length() != 6) {
            Toast.makeText(mContext, "请输入正确的证券代码", Toast.LENGTH_SHORT)
                 .show();
            result = false;
        }else if (mCurEntrustType == 0 && (TextUtils.isEmpty(
                entrustPrice) || Double.parseDouble(entrustPrice) <= 0)) {
            Toast.makeText(mContext, "请输入正确的委托价格", Toast.LENGTH_SHORT)
                 .show();
            result = false;
        }else if ((mCurEntrustType == 1) && ("0".equals(mEntrustBs) || "1".equals(
                mEntrustBs))) {
            Toast.makeText(mContext, "请选择市价委托类型", Toast.LENGTH_SHORT)
                 .show();
            result = false;
        }else if (TextUtils.isEmpty(entrustAmount) || Long.parseLong(entrustAmount) <= 0) {
            Toast.makeText(mContext, "请输入正确的委托数量", Toast.LENGTH_SHORT)
                 .show();
            result = false;
        }else {
            result = true;
            // The tip is computed only after every check passes, right before the dialog reads it.
            checkWarnTips(entrustPrice, entrustAmount);
        }
        return result;
    }

    /**
     * 校验是否应该给"温馨提示"赋值为固定值
     *
     * @param entrustPrice  委托价格
     * @param entrustAmount 委托数量
     */
    private void checkWarnTips(String entrustPrice, String entrustAmount) {
        // Combined messages come first. Example: limit up 10.00, price 10.50, amount 2000 and
        // maximum 1000 in limit mode give the two-part message. A limit of 0 counts as unknown,
        // price checks apply only in limit mode, and unparseable numbers clear the tip.
        try {
            if (mCurStockLinkageData == null) {
                mTip = null;
            }else {
                String type;
                if (mPageType == 0) {
                    type = "买";
                }else {
                    type = "卖";
                }
                double maxAmount = Double.parseDouble(mCurStockLinkageData.getStock_max_amount());
                double amount = Double.parseDouble(entrustAmount);
                double price = Double.parseDouble(entrustPrice);
                double limitDown = getView().getLimitDown();
                double limitUp = getView().getLimitUp();
                if (limitUp != 0 && price > limitUp && amount > maxAmount &&
                        mCurEntrustType == 0) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格超过涨停价", type);
                }else if (limitDown != 0 && price < limitDown && amount > maxAmount &&
                        mCurEntrustType == 0) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格低于跌停价", type);
                }else {
                    if (amount > maxAmount) {
                        mTip = String.format("温馨提示：最大可%s数量不足", type);
                    }else if (limitUp != 0 && price > limitUp && mCurEntrustType == 0) {
                        mTip = "温馨提示：委托价格超过涨停价";
                    }else if (limitDown != 0 && price < limitDown && mCurEntrustType == 0) {
                        mTip = "温馨提示：委托价格低于跌停价";
                    }else {
                        mTip = null;
                    }
                }
            }
        }catch (NumberFormatException e) {
            e.printStackTrace();
            mTip = null;
        }
    }

    @Override
    public void onStockCodeChange(CharSequence s, View view) {
        if (isViewAttached()) {
            // With fuzzy off, only a length other than 6 clears the form. With fuzzy on: 0 clears
            // and closes the popup; other non-six lengths run a live query and clear; 6 with no
            // selection queries once if the last length was 5 or 3. Six with a selection does
            // nothing.
            final int curSotckLength = getView().getStockCode()
                                                .length();
            if (!mCanFuzzy) {
                if (curSotckLength != 6) {
                    clearViewWithoutStockCode();
                }
            }else {
                if (curSotckLength == 0) {
                    mFuzzyQueryManager.dismissPopwindow();
                    clearViewWithoutStockCode();
                }else if (curSotckLength != 6 && curSotckLength > 0) {
                    mFuzzyQueryManager.execQuery(s, view);
                    clearViewWithoutStockCode();
                }else if (curSotckLength == 6 && mCurStockFuzzData == null) {
                    mFuzzyQueryManager.dismissPopwindow();
                    // 模糊查询已开启，上次股票代码长度为5或3时获取一次数据
                    if (mLastStockLength == 5 || mLastStockLength == 3) {
                        queryStock(s, view, null);
                    }
                }
                // The previous length is tracked only while fuzzy mode is on.
                mLastStockLength = curSotckLength;
            }
        }
    }

    @Override
    public void queryStock(CharSequence s, final View view, String exchangeType) {
        final long time = System.currentTimeMillis();
        mFuzzyTime = time;
        // The exchange type is converted to the market form the fuzzy manager expects.
        mFuzzyQueryManager.execQuery(s, view, StockInfoTool.transferMarket(exchangeType),
                new StockFuzzyQueryManager.FuzzyQueryCallback() {
                    @Override
                    public void onSuccess(String searchKey, List<StockFuzzyBean> dataList) {
                        if (isViewAttached()) {
                            // A result is applied only if it is still the latest request and its
                            // search key equals the code now in the field.
                            if (mFuzzyTime != time) {
                                // 请求被覆盖不执行操作
                                Log4Trade.d("debug_>>>>请求被覆盖，不执行操作");
                            }else {
                                // 请求有效
                                if (searchKey.equals(getView().getStockCode())) {
                                    // 当模糊查询数据多于一个时显示
                                    if (dataList.size() > 1) {
                                        mFuzzyQueryManager.setDataList(dataList);
                                        mFuzzyQueryManager.showPopwindow(view);
                                    }else if (dataList.size() == 1) {
                                        setStockData(dataList.get(0));
                                        mFuzzyQueryManager.dismissPopwindow();
                                    }else {
                                        // 股票查询结果为空，则获取股票联动
                                        queryStockLink();
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorNo, Throwable e) {
                        if (isViewAttached()) {
                            if (mFuzzyTime != time) {
                                // 请求被覆盖不执行操作
                                Log4Trade.d("debug_请求被覆盖，不执行操作");
                            }else {
                                mFuzzyQueryManager.dismissPopwindow();

                                clearViewWithoutStockCode();
                                // The flag is set after the clear, because clearing resets it to
                                // false; linkage then acts as the fallback source.
                                mHqException = true;
                                queryStockLink();
                            }
                        }
                    }
                });
    }

    @Override
    public void setStockInfo(final String stockCode, String stockName, final String market, String stockType,
                             final EditText edtStockCode) {

        // Fuzzy is turned off before the code is written, so the text change does not open a popup
        // query.
        mCanFuzzy = false;
        getView().setStockCode(stockCode);
        final long time = System.currentTimeMillis();
        mFuzzyTime = time;
        mFuzzyQueryManager.execQuery(stockCode, edtStockCode, market, new StockFuzzyQueryManager.FuzzyQueryCallback() {
            @Override
            public void onSuccess(String searchKey, List<StockFuzzyBean> dataList) {
                if (isViewAttached()) {
                    if (mFuzzyTime != time) {
                        // 请求被覆盖不执行操作
                        Log4Trade.d("debug_>>>>请求被覆盖，不执行操作");
                    }else {
                        // 当模糊查询数据多于一个 时根据市场判定结果
                        if (dataList.size() > 1) {
                            // 判定出结果后便不会再显示堆栈，即不出现选择框。
                            for (StockFuzzyBean queryBean : dataList) {
                                // When several results come back, the first one whose market
                                // equals the given market is picked; if none match, nothing is
                                // selected.
                                if (market.equals(queryBean.getMarket())) {
                                    setStockData(queryBean);
                                    break;
                                }
                            }
                        }else if (dataList.size() == 1) {
                            setStockData(dataList.get(0));
                        }else {
                            // 根据股票信息查询不到任何结果，获取股票联动备用
                            queryStockLink();
                        }
                    }
                }
            }

            @Override
            public void onError(String errorNo, Throwable e) {
                if (isViewAttached()) {
                    if (mFuzzyTime != time) {
                        // 请求被覆盖不执行操作
                        Log4Trade.d("debug_请求被覆盖，不执行操作");
                    }else {
                        // The same order as in queryStock applies: clear first, then set the
                        // quote-failure flag so the clear does not reset it.
                        clearViewWithoutStockCode();
                        mHqException = true;
                        queryStockLink();
                    }
                }
            }
        });
    }

    @Override
    public boolean canFuzzy() {
        return mCanFuzzy;
    }

    @Override
    public void setCanFuzzy(boolean canFuzzy) {
        mCanFuzzy = canFuzzy;
    }

    @Override
    public String formatPrice() {
        // Formats with the current decimals and returns "" while no view is attached.
        return !isViewAttached() ? "" : formatPointPrice(getView().getEntrustPrice());
    }

    @Override
    public void openPermission(int permission) {
        // Permission 0 or 1 maps to the same type, and any other value gives -1.
        int type = -1;
        if (permission == 0) {
            type = 0;
        }else if (permission == 1) {
            type = 1;
        }

        HashMap<String, String> params = new HashMap<>();
        // Account and exchange come from the current linkage data, so this depends on a linkage
        // result having been stored.
        params.put("stock_account", mCurStockLinkageData.getStock_account());
        params.put("exchange_type", mCurStockLinkageData.getExchange_type());


        // Account type "A" is fixed, and the request is passed on with no callback.
        CDRCard cdrCard = new CDRCard();
        cdrCard.setAccountType("A");
        cdrCard.setType(type);
        cdrCard.setParams(params);
        TradeCDRPermissionHelper.getInstance()
                                .getTradeCDRPermissionHandler()
                                .openPermission(cdrCard, null);
    }

    @Override
    public void addEntrustPrice() {
        String entrustPrice = getView().getEntrustPrice();
        if (!TextUtils.isEmpty(entrustPrice) && mCurStockLinkageData != null) {
            // Example: 10.00 plus a step of 0.01 becomes "10.01" after formatting, and formatting
            // also removes floating-point noise from the sum.
            double price = Double.parseDouble(entrustPrice);
            double nextPrice = price + mCurStockStep;
            getView().setEntrustPrice(formatPointPrice(String.valueOf(nextPrice)));
        }
    }

    @Override
    public void subtractEntrustPrice() {
        String entrustPrice = getView().getEntrustPrice();
        if (!TextUtils.isEmpty(entrustPrice) && mCurStockLinkageData != null) {
            double price = Double.parseDouble(entrustPrice);
            double nextPrice = price - mCurStockStep;
            // A step that would go below zero leaves the price unchanged, for example 0.005 minus
            // 0.01.
            if (nextPrice < 0) {
                return;
            }
            getView().setEntrustPrice(formatPointPrice(String.valueOf(nextPrice)));
        }
    }

    /**
     * 获取到盘口信息，首次获取将默认显示一档的价格
     *
     * @param data 盘口实体类
     */
    @Override
    public void onGetWudangData(String stockCode, String market, WudangBean data) {
        // First order-book data sets decimals and step from the quote stock type; the linkage call
        // at the end may then replace them with price_step and point.
        if (isViewAttached()) {
            getView().onGetWudangData(data);
            mCurStockPoint = StockInfoTool.getStockPoint(data.getStktype());
            mCurStockStep = StockInfoTool.getStockStep(data.getStktype(), stockCode);
            // The NoData formatter variants are used for the limit prices.
            getView().setUpLimit(formatPointPriceWithNoData(data.getLimitUp()));
            getView().setDownLimit(formatPointPriceWithNoData(data.getLimitDown()));
            // 初始化委托价格

            if (mPageType == 0) {
                // 买入初始化委托价格为卖1，如果卖1价格为空则取买1价格，依然为空则取现价
                String sellprice1 = data.getSellprice1();
                String buyprice1 = data.getBuyprice1();
                if (sellprice1 == null || "".equals(sellprice1)) {
                    if (buyprice1 == null || "".equals(buyprice1)) {
                        sellprice1 = data.getNow();
                    }else {
                        sellprice1 = buyprice1;
                    }
                }
                // Buy starts at sell 1, then buy 1, then the current price. Sell uses the reverse
                // order. Because a price is now filled, the later linkage result will not
                // overwrite it.
                getView().setEntrustPrice(sellprice1);
            }else if (mPageType == 1) {
                // 卖出初始化委托价格为买1，如果买1价格为空则取卖1价格，依然为空则取现价
                String buyprice1 = data.getBuyprice1();
                String sellprice1 = data.getSellprice1();
                if (buyprice1 == null || "".equals(buyprice1)) {
                    if (sellprice1 == null || "".equals(sellprice1)) {
                        buyprice1 = data.getNow();
                    }else {
                        buyprice1 = sellprice1;
                    }
                }
                getView().setEntrustPrice(buyprice1);
            }

            // 获取盘口信息之后便获取股票联动
            queryStockLink();
        }
    }

    @Override
    public void onWudangRefresh(String stockCode, String market, WudangBean data) {
        if (isViewAttached()) {
            // 防止切换股票时刷新异常的自我保护
            if (stockCode.equals(getView().getStockCode())) {
                getView().onGetWudangData(data);
            }
        }
    }

    @Override
    public void onWudangError(Bundle error) {
        // Any error stops the periodic refresh and toasts the error_info value from the bundle.
        mWudangdRefresh.cancel();
        Toast.makeText(JalvirexInitializer.getInstance()
                                          .getContext(), error.getString("error_info"),
                Toast.LENGTH_SHORT)
             .show();
    }

    @Override
    public void onItemClick(View view, StockFuzzyBean item, int position) {
        if (isViewAttached()) {
            // A popup pick closes the popup and is handled like a single fuzzy match.
            mFuzzyQueryManager.dismissPopwindow();
            setStockData(item);
        }
    }

    private String formatPointPrice(String price) {
        // Uses two decimals when mCurStockPoint is 2 and three decimals for any other value.
        return mCurStockPoint == 2 ? DataFormatUtil.formatDouble2(price) : DataFormatUtil.formatDouble3(
                price);
    }

    private String formatPointPriceWithNoData(String price) {
        // The same rule, applied with the NoData variants of the formatters.
        return mCurStockPoint == 2 ? DataFormatUtil.formatDouble2NoData(price) : DataFormatUtil.formatDouble3NoData(
                price);
    }

    private void setStockData(StockFuzzyBean item) {
        // The selection is stored before the code is written, so if the field's change handler
        // reaches onStockCodeChange with six characters, the no-selection branch does not fire.
        mCurStockFuzzData = item;
        getView().setStockCode(item.getCode());
        getView().setStockName(item.getName());
        setMarketLimitInfo();
        // 如果是调用股票联动接口返回的值，则直接查询股票联动，否则根据行情数据设置单位并刷新盘口
        if (item.isFromTrade()) {
            queryStockLink();
        }else {
            getView().setStockUnit(StockInfoTool.getStockUnitName(item.getStktype(), item.getCode()));
            if (item.getSuspendMark()
                    .equals("1")) {
                Toast.makeText(mContext, "该股票已停牌", Toast.LENGTH_SHORT)
                     .show();
            }
            refreshWudang(item.getCode(), item.getMarket());
            // 显示股票类型图标
            getView().setStockIcon(StockInfoTool.getStockType(item.getStktype()));
        }
    }

    /**
     * Each getter reads live state when the dialog calls it, so the values match the form at the
     * time the dialog is shown.
     */
    private class BuyOrSellOrderAdapter implements BuyOrSellDialog.OrderDataAdapter {

        @Override
        public String getStockName() {
            // The linkage name is preferred, with the name in the field as fallback.
            return mCurStockLinkageData == null ? getView().getStockName() : mCurStockLinkageData.getStock_name();
        }

        @Override
        public String getStockCode() {
            return getView().getStockCode();
        }

        @Override
        public String getDirection() {
            return mPageType == 0 ? "委托买入" : "委托卖出";
        }

        @Override
        public String getEntrustPrice() {
            // Limit mode shows the typed price formatted to the current decimals; market mode
            // shows a fixed label instead.
            return mCurEntrustType == 0 ? formatPointPriceWithNoData(
                    getView().getEntrustPrice()) : "市价委托";
        }

        @Override
        public String getEntrustAmount() {
            return getView().getEntrustAmount();
        }

        @Override
        public String getTip() {
            // Returns the tip from the last validation, or null when there is none.
            return mTip;
        }
    }
}
