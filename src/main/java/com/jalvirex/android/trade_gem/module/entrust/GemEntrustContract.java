/*
 * Declares a presenter and a view for the order entry screen, split on top of TradeQueryContract,
 * with the query view typed to GemPositionBean. The presenter side declares price and quantity
 * steps, position percentages, five-level quote and position refreshes, stock lookup, and order
 * submission. The view side takes results through setters such as setEntrustPrice and
 * setMaxAmount. It gives back user input through getters such as getEntrustPrice and
 * getEntrustAmount. Quote and position refreshes come in hang-up and refresh-again pairs, so the
 * screen can pause them and start them again.
 */
package com.jalvirex.android.trade_gem.module.entrust;

import android.app.Activity;

import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

import io.reactivex.FlowableEmitter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface GemEntrustContract {
    /**
     * Typed by IView below, which pairs each presenter with this contract's view.
     */
    interface IPresenter extends TradeQueryContract.IPresenter<IView> {

        /**
         * 加买价
         */
        void addEntrustPrice();

        /**
         * 减买价
         */
        void reduceEntrustPrice();

        /**
         * 根据五档盘口价格填充买价
         */
        void setPriceByWuDang(StockWudangBean wuDangBean);

        /**
         * 加买量
         */
        void addEntrustAmount();

        /**
         * 减买量
         */
        void reduceEntrustAmount();

        /**
         * 计算持仓数量
         */
        void calculatePosition(int position);

        /**
         * 点击具体百分比
         */
        void setPosition(int type);

        /**
         * 填充五档盘口数据
         *
         * @param stockWudangBean
         */
        void showWudangInfo(StockWudangBean stockWudangBean);

        /**
         * 重刷五档盘口
         *
         * @param stockCode
         * @param exchange_type
         */
        void refreshWudang(String stockCode, String exchange_type);


        /**
         * 挂起报价请求
         */
        void hangupWudang();

        /**
         * 重刷报价请求
         */
        void returnRefreshWudang();

        /**
         * 更换图标
         */
        void refreshPositionByIcon();

        /**
         * 重刷
         */
        void returnRefreshPosition();

        /**
         * 暂停持仓比请求
         */
        void hangupPosition();

        /**
         * 请求证券数据
         * @param stockCode
         * @param type
         * @param stockAccountInfo
         */
        void queryStock(String stockCode, String type, StockAccountInfo stockAccountInfo);

        /**
         * Returns the StockAccountInfo for an exchange type, the same kind of value that
         * queryStock, fuzzyQuery and updateEntrustInfo accept.
         */
        StockAccountInfo filterStockAccountByExchangeType(String exchangeType);
        /**
         * Gives a boolean verdict on the entered order data; it sits beside submit and
         * orderEntrust.
         */
        boolean checkEntrustInfo();
        void init();
        void checkWarnTips();

        /**
         * 设置买卖方向
         */
        void  setIsBuy(boolean isBuy);
        void  orderEntrust();
        String getAccountType();

        void calculateTotalPrice();

        void clearEntrustData();

        /**
         * Takes a FlowableEmitter of JSONObject, so implementations push results into an RxJava
         * stream instead of returning them.
         */
        void dealZhengQuanData(JSONArray dataList, FlowableEmitter<JSONObject> emitter);

        /**
         * Takes the same code, type and account as queryStock, plus a StockFuzzyBean, the type
         * that the view's showStockList and setReferData also use.
         */
        void fuzzyQuery(String stockCode, String type, StockFuzzyBean stockFuzzyBean, StockAccountInfo stockAccountInfo);

        /**
         * Request parameters are returned as a map of string keys to string values.
         */
        HashMap<String, String> getEntrustParam();

        String getEntrustUnit();

        /**
         * Returns EntrustType entries, the same type the view returns from getEntrustType.
         */
        List<EntrustType> getMarketOrderType();

        boolean isKCState();

        void selectFuzzyStock(StockFuzzyBean stockFuzzyBean);

        /**
         * Both this and updateMaxBuyOrSellData take a raw JSONArray rather than typed beans.
         */
        void setStockFuzzyPop(JSONArray dataList);

        /**
         * 提交委托
         */
        void submit();

        void updateEntrustInfo(StockAccountInfo stockAccountInfo);

        void updateMaxAmount();

        void updateMaxBuyOrSellData(JSONArray dataList);

        void updatePageData();
    }

    /**
     * The view's query base is typed to GemPositionBean rows and to the IPresenter above.
     */
    interface IView extends TradeQueryContract.IView<GemPositionBean, IPresenter> {
        /**
         * 填充五档盘口数据
         *
         * @param wudangData
         */
        void showWudangInfo(List<WudangView.WudangData> wudangData, double upOrDownPrice);


        void refreshNowPrice(int code, String price);

        void setEntrustPrice(String price, boolean isHasFocus);

        void setTimeSharingPlanViewData(String min_data, String prince, String avg_prince);

        void setEntrustAmountByButton(String amount);
        /**
         * 重置五档
         */
        void clearWudang();

        List<EntrustType> getEntrustType();
        //设置最大可交易数量
        void setMaxAmount(String amount);
        //获取委托价格
        String getEntrustPrice();
        //获取委托数量
        String getEntrustAmount();
        //设置股东账户数据
        void onGetStockAccount(List<StockAccountInfo> account);
        //请求焦点准备数据
        void setReferData(int pop_style, StockFuzzyBean stockBean);
        //模糊查询股票列表
        void showStockList(List<StockFuzzyBean> result);
        //设置股票名称
        void setStockName(String name);
        //设置股票代码
        void setStockCode(String code);
        //设置涨跌停价
        void setUpOrDownLimit(String up_price,String down_price);
        //总金额
        void setTotalBalance(String balance);

        void requestFocusAmount();
        void setStockUnitName(String units);
        //展示风险提示
        void showRiskDialog(String stockCode);
        //展示用户信息提示
        void showDialogTips(String wranTips, int type);
        //关闭隐藏虚拟键盘
        void closeKeyboard();
        void clearEntrustView();
        /**
         * Gives the presenter an Activity for calls that need a screen context.
         */
        Activity getViewContext();
        void showToast(String message);
        void showLoading(String message);
        void closeLoading();

        /**
         * A second setter for the quantity field, beside setEntrustAmountByButton.
         */
        void setEntrustAmount(String s);

        /**
         * With these getters the presenter reads back what the view currently shows, so it does
         * not keep its own copy.
         */
        String getMaxAmount();

        String getStockName();

        String getStockCode();
    }
}
