/*
 * Runs the buy/sell order screen. It sends quote, linkage, holdings, order and trading-time
 * requests, then passes each reply back to the owning fragment after reformatting it. A code
 * lookup normally starts at request26000ForHqData. On success that sets the decimal count and
 * fetches the five-level order book; on failure or an empty reply it falls back to
 * requestLinkageData. The first matching order-book reply starts a 3-second timer that keeps
 * re-requesting the book until stopRefreshWuDang cancels it. mCount, mCurStockStep, mEntrust_bs
 * and mTimer are shared across callbacks, so each reply sees whatever the previous ones left
 * there.
 */
package com.jalvirex.android.trade_bz.a_stock.bll;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.CodeTableBean;
import com.jalvirex.android.trade_bz.a_stock.bean.MyStoreStockBean;
import com.jalvirex.android.trade_bz.a_stock.bean.StockBuySellDish;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.a_stock.fragment.BuyOrSellFragment;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeTools;
import com.jalvirex.android.trade_bz.request.Request301501;
import com.jalvirex.android.trade_bz.request.Request301503;
import com.jalvirex.android.trade_bz.request.Request301514_2;
import com.jalvirex.android.trade_bz.request.Request301566;
import com.jalvirex.android.trade_bz.request.RequestHQ20003;
import com.jalvirex.android.trade_bz.request.RequestHQ26000;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 买入卖出BLL
 */
public class BuyOrSellServiceImpl extends BasicServiceImpl {

    /**
     * Dialog codes passed to showTechnologyDialog from the linkage callback. Stock types 15 and 16
     * use these two, while the GEM and risk-warning checks pass the literal codes 5, 6, 7 and 8.
     */
    public final static int PERMISSION_KCB = 2;//开通科创板权限
    public final static int PERMISSION_KCB_CDR = 3;

    /**
     * Receives every result and UI action from the callbacks; all of them dereference it without a
     * null check.
     */
    private BuyOrSellFragment mFragment = null;

    // 委托买入、卖出标识
    private String mEntrust_bs;
    // 委托类型
    private String mEntrustType;

    /**
     * Stores the fragment and type only. The entrust direction is not chosen here; it is derived
     * on the first requestLinkageData call or set through setEntrust_bs.
     */
    public BuyOrSellServiceImpl(BuyOrSellFragment fragment, String entrustType) {
        mFragment = fragment;
        mEntrustType = entrustType;
    }


    /**
     * Starts at 3. It is overwritten from the quote's decimal digits and, for stock types 15 and
     * 16, from the linkage reply's point field. Every later price formatting in this class rounds
     * with this value.
     */
    public int mCount = 3;//股票价格小数点位数
    /**
     * Price step. For types 15 and 16 it comes from step_price: "10" becomes 10/1000 = 0.01, "1"
     * becomes 0.001, and any other text is parsed as-is, so "0.05" stays 0.05.
     */
    public double mCurStockStep = 0.01d;
    /**
     * Set from the quote's stock type via TradeTools.isSHBuyBack each time a quote reply arrives.
     */
    public boolean isShBuyBack = false;
    /**
     * Not assigned in this class. When a linkage request fails, its value is what the STAR icon is
     * reset to.
     */
    public boolean isKCFromHQ;// 是否从hq科创板识别的股票

    /**
     * Non-null only while the order-book refresh is running. mTimer != null is passed to the
     * fragment so it can tell a timed refresh from a first load, and it also stops a second timer
     * from being started.
     */
    private Timer mTimer;

    /**
     * Empty hook; the refresh timer is not stopped here, only stopRefreshWuDang cancels it.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    /**
     * 请求持仓列表
     */
    public void getHoldList() {
        // 请求数据组包
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // 数据请求类
        Request301503 request301503 = new Request301503(paramMap, new IRequestAction() {

            @Override
            public void onSuccess(Context context, Bundle resultData) {
                //成功回调
                ArrayList<MyStoreStockBean> datas = resultData.getParcelableArrayList("Request301503_result");
                // Rounds the market value, cost price, last price and floating profit/loss of each
                // holding to three decimals via formatDouble3 before the list goes to the
                // fragment. Other fields are left as returned.
                for(MyStoreStockBean bean : datas) {
                    bean.setMarket_value(TradeUtils.formatDouble3(bean.getMarket_value()));
                    bean.setCost_price(TradeUtils.formatDouble3(bean.getCost_price()));
                    bean.setLast_price(TradeUtils.formatDouble3(bean.getLast_price()));
                    bean.setFloat_yk(TradeUtils.formatDouble3(bean.getFloat_yk()));
                }
                mFragment.getStoreData(datas);
            }

            // On failure only the server's error_info is toasted; the fragment's current holdings
            // list is left unchanged.
            @Override
            public void onFailed(Context context, Bundle resultData) {
                //失败回调
                ToastUtils.toast(context, resultData.getString("error_info"));
            }
        });

        // The request is asynchronous; results arrive only through the callbacks above.
        request301503.request();
    }


    /**
     * Fetches the quote record for one code. stock_list is built as market + ":" + code, so market
     * "1" with code "600000" gives "1:600000". On failure, or when no record comes back, it falls
     * back to requestLinkageData with an empty price.
     */
    public void request26000ForHqData(final String stock_code, final String market, final String exchange_type) {
        // 请求数据组包
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("version", "1");
        paramMap.put("stock_list", market + ":" + stock_code);
        paramMap.put("field", "22:23:24:45:46:48:21:2:146");

        // 数据请求类
        RequestHQ26000 request26000 = new RequestHQ26000(paramMap, new IRequestAction() {

            @Override
            public void onSuccess(Context context, Bundle resultData) {
                //成功回调
                CodeTableBean codeTableBean = (CodeTableBean) resultData.getSerializable("RequestHQ26000");
                if (codeTableBean != null) {
                    // A suspended stock only triggers a toast; the rest of the reply is still
                    // applied.
                    if(codeTableBean.getIssuspend().equals("1")) {
                        // 停牌
                        ToastUtils.toast(context, R.string.trade_stock_has_suspend);
                    }
                    isShBuyBack = TradeTools.isSHBuyBack(codeTableBean.getStockType());
                    // mCount must be updated before the limits are rounded and before
                    // requestStockWuDangPan runs, so that the limits and the order book use the
                    // stock's own decimal count.
                    mCount = codeTableBean.getDecimalDigits();

                    // 将涨跌幅度四舍五入保留小数位
                    codeTableBean.setDownLimit(TradeUtils.formatDoubleByCount(codeTableBean.getDownLimit(), mCount));
                    codeTableBean.setUpLimit(TradeUtils.formatDoubleByCount(codeTableBean.getUpLimit(), mCount));
                    mFragment.onGetHqData(codeTableBean);
                    String exchange_type = codeTableBean.getExchange_type();
                    // Chains the order-book request using the code, market and exchange type from
                    // the quote reply rather than from the method's parameters.
                    requestStockWuDangPan(codeTableBean.getCode(), codeTableBean.getMarket(), exchange_type);
                    // 设置股票icon
                    mFragment.setStockIcon(StockInfoTool.getStockType(codeTableBean.getStockType()));
                    //初始化分时图
                    mFragment.initTimeSharingPlanData(stock_code, market, codeTableBean.getName(), codeTableBean.getStockType());

                    //买入  风险提示
                    a_risk_warning(codeTableBean);
                } else {
                    // No record came back: the code is looked up through the trade-side linkage
                    // request instead.
                    requestLinkageData(stock_code, "", market, exchange_type);
                }

            }

            // Marks the quote path as failed on the fragment, then falls back to linkage with the
            // exchange type the caller passed in.
            @Override
            public void onFailed(Context context, Bundle resultData) {
                //失败回调
                mFragment.setHqExceptionStatus(true);
                requestLinkageData(stock_code, "", market, exchange_type);
            }
        });

        request26000.request();
    }

    /**
     * Checks only apply when buying (mBuyOrSell == 0), and only the first stock-account permission
     * entry of the "A" user is used. Shenzhen is checked first, so if both market checks would
     * match, only dialog 7 is shown.
     */
    private void a_risk_warning(CodeTableBean codeTableBean) {
        if (mFragment.mBuyOrSell == 0) {
            TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
            if (userInfo != null && userInfo.getStockAccountAuthList() != null && userInfo.getStockAccountAuthList().size() > 0) {
                // 取股东权限
                StockAccountAuthBean stockAccountAuthBean = userInfo.getStockAccountAuthList().get(0);
                if (codeTableBean != null && StockInfoTool.isSZMarket(codeTableBean.getChaVentureFlag(), stockAccountAuthBean.getRisk_warning_rights_sz())) {
                    // 深圳市场的风险警示
                    mFragment.showTechnologyDialog(7);
                } else if (codeTableBean != null && StockInfoTool.isSHMarket(codeTableBean.getChaVentureFlag(), stockAccountAuthBean.getRisk_warning_rights_sh())) {
                    // 上海市场的风险警示
                    mFragment.showTechnologyDialog(8);
                }
            }
        }
    }

    /**
     * 通过股票代码请求联动数据
     *
     * @param stock_code    股票代码
     */
    public void requestLinkageData(String stock_code, String entrustPrice, final String market, final String exchange_type) {
        // 请求数据组包
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The direction is fixed once, from mBuyOrSell, the first time it is empty ("0" buy, "1"
        // sell). Later calls keep it unless setEntrust_bs replaces it.
        if(TextUtils.isEmpty(mEntrust_bs)) {
            if (mFragment.mBuyOrSell == 0) {
                // 买入
                mEntrust_bs = "0";
            } else {
                // 卖出
                mEntrust_bs = "1";
            }
        }

        paramMap.put("entrust_bs", mEntrust_bs);
        paramMap.put("stock_code", stock_code);

        // 卖出时传入证券账号，买入时不传
        String stock_account_str = mFragment.getStockAccountString();
        // The account list is sent only when selling with a non-empty account string, prefixed
        // "0:0:"; account "X" becomes "0:0:X".
        if (!TextUtils.isEmpty(stock_account_str) && mFragment.mBuyOrSell == 1) {
            paramMap.put("stock_accounts", "0:0:" + stock_account_str);
        }
        if (!TextUtils.isEmpty(exchange_type)) {
            paramMap.put("exchange_type", exchange_type);
        }
        // An empty or non-numeric price, such as the "" passed from the quote path, throws
        // NumberFormatException and is caught, leaving 0. Zero or negative values are not sent; a
        // positive value is sent as the original string, not the parsed float.
        float entrustPriceFloat = 0;
        try {
            entrustPriceFloat = Float.parseFloat(entrustPrice);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (entrustPriceFloat > 0) {
            paramMap.put("entrust_price", entrustPrice);
        }

        // 数据请求类
        Request301514_2 request301514_2 = new Request301514_2(paramMap, new IRequestAction() {
            @Override
            public void onSuccess(Context context, Bundle resultData) {
                //成功回调
                List<StockLinkageBean> list = (ArrayList<StockLinkageBean>) resultData.getSerializable("Request301514_2_key");

                // Several matches: each one is converted into a code-table entry, with its market
                // derived from the exchange type, and shown as a fuzzy-pick list. A null or empty
                // list does nothing.
                if (list != null && list.size() > 1) {
                    ArrayList<CodeTableBean> codeTableBeans = new ArrayList<>();
                    CodeTableBean codeTableBean = null;

                    for (StockLinkageBean stockLinkageBean : list) {
                        codeTableBean = new CodeTableBean();
                        codeTableBean.setCode(stockLinkageBean.getStock_code());
                        codeTableBean.setName(stockLinkageBean.getStock_name());
                        codeTableBean.setExchange_type(stockLinkageBean.getExchange_type());
                        codeTableBean.setMarket(TradeTools.transferMarket(stockLinkageBean.getExchange_type()));
                        codeTableBeans.add(codeTableBean);
                    }
                    mFragment.showFuzzyQueryList(codeTableBeans, System.currentTimeMillis());

                } else if (list != null && list.size() == 1) {
                    // Exactly one match fills the order form.
                    StockLinkageBean stockLinkageBean = list.get(0);
                    if (stockLinkageBean != null) {

                        // The price is rounded with mCount as it stands when the reply arrives;
                        // the type 15/16 update of mCount below happens after this line.
                        stockLinkageBean.setPrice(TradeUtils.formatDoubleByCount(stockLinkageBean.getPrice(), mCount));
                        // The maximum tradable amount is rounded to a whole number.
                        stockLinkageBean.setStock_max_amount(TradeUtils.formatDouble0(stockLinkageBean.getStock_max_amount()));
                        // 将市场值置为请求时的市场
                        stockLinkageBean.setMarket(market);

                        // 设置数据
                        mFragment.onGetStockLinkAgeData(stockLinkageBean, mTimer != null);

                        //科创板
                        if ("16".equals(stockLinkageBean.getStock_type())
                                || "15".equals(stockLinkageBean.getStock_type())) {
                            // Types 15 and 16 get the STAR icon, and take their price step and
                            // decimal count from this reply.
                            mFragment.setKCStockIcon(true);

                            String priceStep = stockLinkageBean.getStep_price();
                            if (!TextUtils.isEmpty(priceStep)) {
                                // Values "10" and "1" are scaled down by 1000; any other value is
                                // used as the step directly.
                                if (priceStep.equals("10") || priceStep.equals("1")) {
                                    mCurStockStep = (Double.parseDouble(priceStep)) / 1000;
                                } else {
                                    mCurStockStep = Double.parseDouble(priceStep);
                                }
                            }
                            //根据价格位数设置小数点数
                            if ("2".equals(stockLinkageBean.getPoint())) {
                                // A point value of "2" gives two decimals; anything else,
                                // including null, gives three.
                                mCount = 2;
                            } else {
                                mCount = 3;
                            }
                        }

                        String stockType = stockLinkageBean.getStock_type();

                        // The checks run in order. Type 15 shows PERMISSION_KCB unless the rights
                        // field equals "0". Type 16 shows PERMISSION_KCB in that case, and
                        // otherwise checks the CDR rights for PERMISSION_KCB_CDR. A null rights
                        // field also counts as not "0".
                        if ("15".equals(stockType)) {
                            //科创企业
                            String tech_innovation_rights = stockLinkageBean.getTechnology_innovation_rights();
                            if(!"0".equals(tech_innovation_rights)) {
                                // 1普通投资者 科创板
                                mFragment.showTechnologyDialog(PERMISSION_KCB);
                            }
                        } else {
                            //科创CDR
                            if ("16".equals(stockType)) {
                                String tech_innovation_rights = stockLinkageBean.getTechnology_innovation_rights();
                                if(!"0".equals(tech_innovation_rights)) {
                                    // 1普通投资者 科创板
                                    mFragment.showTechnologyDialog(PERMISSION_KCB);
                                }else{
                                    String tech_innovation_cdr_rights = stockLinkageBean.getTechnologyInnovation_cdr_rights();
                                    if(!"0".equals(tech_innovation_cdr_rights)) {
                                        // 2普通投资者 科创板CDR
                                        mFragment.showTechnologyDialog(PERMISSION_KCB_CDR);
                                    }
                                }
                            } else if (mFragment.mBuyOrSell == 0) { //A股
                                // For other stock types, permissions are only checked when buying,
                                // and only against the first stock-account permission entry of the
                                // "A" user.
                                TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
                                if (userInfo != null && userInfo.getStockAccountAuthList() != null && userInfo.getStockAccountAuthList().size() > 0) {
                                    // 取股东权限
                                    StockAccountAuthBean stockAccountAuthBean = userInfo.getStockAccountAuthList().get(0);
                                    //创业板
                                    if (StockInfoTool.isGemType(stockType)) {
                                        // A GEM stock clears the STAR icon. Buys of other types,
                                        // outside 15 and 16, leave the icon untouched.
                                        mFragment.setKCStockIcon(false);
                                        if (stockAccountAuthBean != null) {

                                            // Checks only run when the GEM rights switch is "1"
                                            // and the professional flag is not "1".
                                            if("1".equals(stockAccountAuthBean.getGem_rights_switch())
                                                    && !"1".equals(stockAccountAuthBean.getProf_flag()) ) {

                                                // An approved-type GEM stock shows dialog 5 only
                                                // when both the GEM rights and the register rights
                                                // equal "0".
                                                if(StockInfoTool.isGemApprovedStock(stockType)) {//创业板普通股
                                                    if("0".equals(stockAccountAuthBean.getGem_rights()) && "0".equals(stockAccountAuthBean.getGem_register_rights())) {
                                                        mFragment.showTechnologyDialog(5);
                                                    }
                                                } else if (StockInfoTool.isGemRegisterStock(stockType)){ //注册制
                                                    // A registration-type GEM stock without register
                                                    // rights shows dialog 5 if GEM rights are also "0",
                                                    // otherwise dialog 6.
                                                    if("0".equals(stockAccountAuthBean.getGem_register_rights())) {
                                                        if("0".equals(stockAccountAuthBean.getGem_rights())) {
                                                            mFragment.showTechnologyDialog(5);
                                                        } else {
                                                            // 创业板注册制股票弹窗提示
                                                            mFragment.showTechnologyDialog(6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Selling a stock of any other type clears the STAR icon.
                                mFragment.setKCStockIcon(false);
                            }
                        }
                    }
                }
            }

            // On failure the icon falls back to the quote-based flag, and everything except the
            // code field is cleared.
            @Override
            public void onFailed(Context context, Bundle resultData) {
                //失败回调
                mFragment.setKCStockIcon(isKCFromHQ);

                // 清除除股票代码输入框外的界面数据
                mFragment.clearDataInViewsExpectStockCodeEd(1);

                if (resultData.containsKey("error_no")) {
                    String errorCode = resultData.getString("error_no");
                    // These three error numbers also clear the code field and show a dialog
                    // instead of a toast. The return stops a second message being toasted below.
                    if ("-30151408".equals(errorCode) || "-30151409".equals(errorCode) || "-30151410".equals(errorCode)) {
                        mFragment.clearEditStockCode();
                        mFragment.showError(resultData.getString("error_info"));
                        return;
                    }
                }

                ToastUtils.toast(context, resultData.getString("error_info"));
            }
        });

        request301514_2.request();
    }

    /**
     * 请求HQ的买卖五档行情
     *
     * @param stockCode 股票代码
     * @param market    市场id
     */
    public void requestStockWuDangPan(final String stockCode, final String market, final String exchange_type) {

        // 请求数据组包
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Uses the same market:code format as the quote request.
        paramMap.put("stock_list", market + ":" + stockCode);
        paramMap.put("version", "1");

        // 数据请求类
        RequestHQ20003 requestHQ20003 = new RequestHQ20003(paramMap, new IRequestAction() {

            @Override
            public void onSuccess(Context context, Bundle resultData) {
                //成功回调
                StockBuySellDish model = (StockBuySellDish) resultData.getSerializable("RequestHQ20003_wudang_result");
                if (model != null) {
                    // The list must hold at least 20 entries. Indexes 0–4 and 10–14 are prices
                    // rounded to mCount, and 5–9 and 15–19 are volumes formatted with a unit.
                    ArrayList<String> valuesList = model.getValueBuySale();

                    //五档价格四舍五入并保留指定位数
                    for (int i = 0; i <= 4; i++) {
                        valuesList.set(i, TradeUtils.formatDoubleByCount(valuesList.get(i), mCount));
                    }
                    for (int i = 5; i <= 9; i++) {
                        valuesList.set(i, TradeUtils.formateDataWithQUnit(valuesList.get(i)));
                    }
                    for (int i = 10; i <= 14; i++) {
                        valuesList.set(i, TradeUtils.formatDoubleByCount(valuesList.get(i), mCount));
                    }
                    for (int i = 15; i <= 19; i++) {
                        valuesList.set(i, TradeUtils.formateDataWithQUnit(valuesList.get(i)));
                    }
                    // 设置数据
                    mFragment.onGetWuDangDishData(model, stockCode, market, exchange_type, mTimer != null);
                    // 刷新五挡行情
                    if (mTimer == null && stockCode.equals(mFragment.getEntrustCode())) {//排除已经有定时器在跑时
                        startRefreshWuDang(stockCode, market, exchange_type);
                    }
                }
            }

            // Failures are ignored; a running timer keeps polling.
            @Override
            public void onFailed(Context context, Bundle resultData) {
            }
        });

        requestHQ20003.request();
    }

    /**
     * 请求买入或卖出
     */
    public void requestBuyOrSell() {
        // 请求数据组包
        HashMap<String, String> paramMap = new HashMap<String, String>();

        // Exchange type and account come from the last single-match linkage bean, or empty strings
        // if none is held. entrust_bs is whatever requestLinkageData or setEntrust_bs last left in
        // mEntrust_bs.
        StockLinkageBean bean = mFragment.getStockLinkageBean();
        String exchange_type = "";
        String stock_account = "";
        if (bean != null) {
            exchange_type = bean.getExchange_type();
            stock_account = bean.getStock_account();
        }

        paramMap.put("entrust_bs", mEntrust_bs);
        paramMap.put("exchange_type", exchange_type);
        paramMap.put("stock_account", stock_account);
        paramMap.put("stock_code", mFragment.getEntrustCode());
        // Price and amount are sent as the fragment's raw strings; no checks are made here.
        paramMap.put("entrust_price", mFragment.getEntrustPrice());
        paramMap.put("entrust_amount", mFragment.getEntrustAmount());

        // 显示等待进度条。
        mFragment.showLoadingDialog();

        // 数据请求类
        Request301501 request301501 = new Request301501(paramMap, new IRequestAction() {

            // Success closes the progress dialog, shows the server message, then clears the form.
            @Override
            public void onSuccess(Context context, Bundle resultData) {
                //成功回调
                mFragment.dismissLoadingDialog();

                String resultMessage = resultData.getString("bundle_key_result");

                mFragment.onSuccessEntrustTrade(resultMessage);

                // 清除数据
                mFragment.clearDataInViews();
            }

            // Failure closes the progress dialog and shows the error, leaving the inputs in place.
            @Override
            public void onFailed(Context context, Bundle resultData) {
                //失败回调
                mFragment.dismissLoadingDialog();

                mFragment.showError(resultData.getString("error_info"));

            }
        });

        request301501.request();
    }

    public String getEntrust_bs() {
        return mEntrust_bs;
    }

    /**
     * Overrides the derived direction. Passing null or empty makes the next linkage request derive
     * it again from mBuyOrSell.
     */
    public void setEntrust_bs(String entrust_bs) {
        mEntrust_bs = entrust_bs;
    }

    /**
     * 启动定时器刷新五档行情
     */
    private void startRefreshWuDang(final String stockCode, final String market, final String stockType) {
        // The timer thread first fires 3000 ms after scheduling and then every 3000 ms. Each tick
        // hops onto the UI thread to issue the request. The stockType parameter receives the
        // exchange type. Ticks are skipped while the fragment has no activity, but the timer keeps
        // running.
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mFragment.getActivity() == null) {
                    return;
                }
                mFragment.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // 请求行情数据
                        requestStockWuDangPan(stockCode, market, stockType);
                    }
                });
            }
        };
        mTimer.schedule(timerTask, 3000, 3000);
    }

    /**
     * Cancels the timer and nulls the field, so the next matching order-book reply can start a
     * fresh one.
     */
    public void stopRefreshWuDang() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Sends a parameterless query; a non-empty reply message is shown as a dialog, and failures
     * are ignored.
     */
    public void remindNotTradeTime() {
        // 请求数据组包
        final HashMap<String, String> map = new HashMap<String, String>();

        //数据请求类
        Request301566 request301566 = new Request301566(map, new IRequestAction() {

            @Override
            public void onSuccess(Context context, Bundle resultData) {
                String message = resultData.getString("Request301566_result");

                if (!TextUtils.isEmpty(message)) {
                    mFragment.showDialog(message);
                }
            }

            @Override
            public void onFailed(Context context, Bundle resultData) {
            }
        });

        request301566.request();
    }

}
