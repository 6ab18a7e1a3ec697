package com.jalvirex.android.trade_entrust;

import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

/**
 * Pairs the entrust page's view and presenter. The constants are plain ints, and the two groups
 * share values (0 and 1 exist in both), so passing an entrust type where a page type is expected
 * still compiles and selects another page.
 */
public interface EntrustContract {

    /**
     * 限价委托
     */
    int ENTRUST_TYPE_LIMIT = 0;
    /**
     * 市价委托
     */
    int ENTRUST_TYPE_MARKET = 1;

    /**
     * 普通买入
     */
    int PAGE_TYPE_NORMAL_BUY = 0;
    /**
     * 普通卖出
     */
    int PAGE_TYPE_NORMAL_SELL = 1;
    /**
     * Credit page types continue the numbering after PAGE_TYPE_NORMAL_SELL, giving 2 to 7. Every
     * page type must stay distinct because init(int) receives only this number.
     */
    int PAGE_TYPE_CREDIT_BUY = 2;
    int PAGE_TYPE_CREDIT_SELL = 3;
    int PAGE_TYPE_CREDIT_FINANCING_BUY = 4;
    int PAGE_TYPE_CREDIT_MARGIN_SELL = 5;
    int PAGE_TYPE_CREDIT_VOUCHER_REPAYMENT = 6;
    int PAGE_TYPE_CREDIT_BUY_COUPONS = 7;

    /**
     * The view is typed by its presenter and the presenter by its view, so one pair of
     * implementations binds to each other through IBaseView and IBasePresenter.
     */
    interface IView<P extends IPresenter> extends IBaseView<P> {
        /**
         * 展示确认对话框
         *
         * @param confirmData 委托对话框数据
         */
        void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData confirmData);

        /**
         * 设置总金额
         *
         * @param balance 总金额
         */
        void setTotleBalance(String balance);

        /**
         * 设置股票代码
         *
         * @param stockCode 股票代码
         */
        void setStockCode(String stockCode);

        /**
         * 设置股票名称
         *
         * @param stockName 股票名称
         */
        void setStockName(String stockName);

        /**
         * 设置委托价格
         *
         * @param price 委托价格
         */
        void setEntrustPrice(String price);

        /**
         * 设置委托数量
         *
         * @param amount 委托数量
         */
        void setEntrustAmount(String amount);

        /**
         * 获取委托数量
         *
         * @return 委托数量
         */
        String getEntrustAmount();

        /**
         * 获取股票代码
         *
         * @return 股票代码
         */
        String getStockCode();

        /**
         * 获取股票名称
         *
         * @return 股票名称
         */
        String getStockName();

        /**
         * 获取委托价格
         *
         * @return 委托价格
         */
        String getEntrustPrice();

        /**
         * 获取委托方式
         *
         * @return 委托方式
         */
        String getEntrustType();

        /**
         * 显示提示信息
         *
         * @param msg 提示信息
         */
        void showToast(String msg);

        /**
         * 设置股票单位
         *
         * @param unit 单位
         */
        void setStockUnit(String unit);

        /**
         * 设置委托数量文本
         *
         * @param amountHint 文本
         */
        void setEntrustAmountHint(String amountHint);

        /**
         * 恢复数量文本
         */
        void resetAmountHint();

        /**
         * 设置涨停金额
         *
         * @param limitUp 涨停
         */
        void setUpLimit(String limitUp);

        /**
         * 设置跌停金额
         *
         * @param limitDown 跌停
         */
        void setDownLimit(String limitDown);

        /**
         * 获取涨停数量
         *
         * @return 涨停数量
         */
        double getLimitUp();

        /**
         * 获取跌停数量
         *
         * @return 跌停数量
         */
        double getLimitDown();

        /**
         * 显示模糊查询pop
         *
         * @param fuzzQueryBeens 股票数据
         */
        void showFuzzyPop(List<StockFuzzyBean> fuzzQueryBeens);

        /**
         * 重置是否可以模糊查询
         */
        void resetCanFuzzy();

        /**
         * 交易下单成功
         */
        void onOrderSuccess();

        /**
         * 隐藏股票键盘
         */
        void hideStockKeyboard();

        /**
         * 隐藏所有键盘
         */
        void hideAllKeyboard();

        /**
         * 清除上一次获取的股票信息的长度
         */
        void clearLastStockLength();

        /**
         * 切换委托方式
         *
         * @param direct 切换目标
         */
        void switchEntrustType(int direct);

        /**
         * 重置至默认的委托方式
         */
        void resetEntrustType();

        /**
         * 设置一当前委托方式
         *
         * @param entrustTypeDataValue 委托方式
         */
        void setEntrustType(String entrustTypeDataValue);

        /**
         * 刷新五档数据
         *
         * @param stockCode 股票代码
         * @param market    市场代码
         */
        void refreshWudang(String stockCode,String market);

        /**
         * 释放五档数据
         */
        void releaseWudangView();

        /**
         * 通知股票信息
         *
         * @param stockName 股票名称
         * @param stockCode 股票代码
         * @param marketNo 市场代码
         * @param type 委托方式
         */
        void onTransmitStockInfo(String stockName, String stockCode, String marketNo, String type);

        /**
         * 取消刷新五档
         */
        void cancelWudangRefresh();

    }

    /**
     * The bound names IView without a type argument, so the presenter type a view declares is not
     * checked from this side.
     */
    interface IPresenter<V extends IView> extends IBasePresenter<V> {
        /**
         * 初始化调用
         *
         * @param pageType 页面类型
         */
        void init(int pageType);

        /**
         * 计算委托总额
         */
        void calculateTotalBalance();

        /**
         * 递减委托价格
         */

        void subtractEntrustPrice();

        /**
         * 递增委托价格
         */
        void addEntrustPrice();

        /**
         * 格式化股票委托价格,不能超过涨价跌价范围
         */
        String formatPrice();

        /**
         * 提交委托
         */
        void submitEntrust();

        /**
         * 委托列表选择
         *
         * @param data 选中的委托数量选项
         */
        void selectEntrustAmount(int data);

        /**
         * 是否为买入
         */
        boolean isBuy();

        /**
         * 获取证券信息，并且填充相关界面
         */
        void queryStockLink();

        /**
         * 下单委托
         */
        void orderEntrust();

        /**
         * 查询最大可买数量
         */
        void updateMaxAmount();

        /**
         * 选择市价报价方式
         *
         * @param typeData 市价报价方式
         */
        void selectMarketEntrustType(String typeData);

        /**
         * 切换委托方式
         *
         * @param entrustType 0：限价委托，1：市价委托
         */
        void changeEntrustType(int entrustType);

        /**
         * 模糊查询失败
         */
        void onStockFuzzyError();

        /**
         * 清除数据，除了证券代码
         */
        void clearViewWithoutStockCode();

        /***
         * 设置选中的证券
         * @param stockFuzzQueryBean  选中的证券信息
         */
        void setStockData(StockFuzzyBean stockFuzzQueryBean);

        /**
         * 获取选中的证券信息
         * @return 选中的证券信息
         */
        StockFuzzyBean getStockFuzzyData();

        /**
         * 获取原始股票代码小数点
         *
         * @return 小数点位置
         */
        int getStockPoint();

        /**
         * There is no stated rule for a null or empty result, so callers that index into the array
         * should check its length first.
         */
        String[] getEntrustTypeData();

        /**
         *  设置五档数据
         *
         * @param stockCode   证券代码
         * @param isShangHai  是否是上海
         * @param jsonObject  五档返回数据
         */
        void setWudangData(String stockCode, String isShangHai, WudangBean jsonObject);
    }
}
