package com.jalvirex.android.trade_science_creation.processor;

import android.content.Context;
import android.support.annotation.IntDef;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Operations behind the order-entry screen: account and stock lookup, price and amount changes,
 * five-level quote refresh, the time-sharing chart and submission.
 */
public interface IEntrustService {

    /**
     * Each position type's value equals the denominator in its name: 1 whole, 2 half, 3 one third,
     * 4 one fourth.
     */
    int POSITION_TYPE_ALL = 1;
    int POSITION_TYPE_HALF = 2;
    int POSITION_TYPE_ONE_THIRD = 3;
    int POSITION_TYPE_ONE_FOURTH = 4;

    /**
     * IntDef with SOURCE retention only lets lint check arguments to setPosition. Nothing is
     * enforced at runtime, so any int can still be passed.
     */
    @IntDef({POSITION_TYPE_ALL, POSITION_TYPE_HALF, POSITION_TYPE_ONE_THIRD, POSITION_TYPE_ONE_FOURTH})
    @Retention(RetentionPolicy.SOURCE)
    @interface PositionType {
    }

    /**
     * 初始化
     */
    void init();

    /**
     * 获取交易账户列表
     */
    List<StockAccountInfo> getStockAccountList();

    /**
     * 获取市价委托类型
     */
    List<EntrustType> getMarketOrderType();

    /**
     * 返回五档刷新
     */
    void returnRefreshWudang();

    /**
     * 返回五档挂起
     */
    void hangupWudang();

    /**
     * 清空交易数据
     */
    void clearTradeData();

    /**
     * 查询股票
     *
     * @param stockCode 股票代码
     * @param entrustPS 委托属性
     */
    void queryStock(String stockCode, String entrustPS);

    /**
     * 获取散户账号状态
     */
    boolean checkSupportStockAccountState();

    /**
     * 打开权限申请
     *
     * @param rightType 权限类型
     */
    void openPermission(int rightType);

    /**
     * 委托BS切换
     *
     * @param entrustBS   BS
     * @param entrustProp 委托属性
     */
    void onChangeEntrustBs(String entrustBS, String entrustProp);

    /**
     * 委托证券代码变化
     *
     * @param stockcode 股票代码
     */
    void onStockCodeChange(String stockcode);

    /**
     * 委托账户变化
     *
     * @param info 委托账户信息
     */
    void updateStockAccount(StockAccountInfo info);

    /**
     * 委托价格变更
     *
     * @param price 委托价格
     */
    void onEntrustPriceChange(String price);

    /**
     * 委托数量变更
     *
     * @param amount 委托数量
     */
    void onEntrustAmountChange(String amount);

    /**
     * 设置委托数量
     */
    void setPosition(@PositionType int type);

    /**
     * 增加委托价格
     */
    void addEntrustPrice();

    /**
     * 减少委托价格
     */
    void reduceEntrustPrice();

    /**
     * 增加委托数量
     */
    void addEntrustAmount();

    /**
     * 减少委托数量
     */
    void reduceEntrustAmount();

    /**
     * 模糊查询股票结果回调
     *
     * @param rs 被选中的股票
     */
    void selectFuzzyStock(StockFuzzyBean rs);

    /**
     * 获取分时图类
     *
     * @return 分时图
     */
    View getTimeSharingPlan(Context context);

    /**
     * 分时图刷新
     */
    RefreshHeader getTimeSharingPlanHeader(Context context, RefreshLayout layout,View wudangRootView);

    /**
     * 获取股票精度
     *
     * @return 股票精度
     */
    int getStockPoint();

    /**
     * 更新最大可委托数量
     */
    void updateMaxAmount();

    /**
     * 委托
     */
    void submit();
}
