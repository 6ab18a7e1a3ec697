package com.jalvirex.android.trade_entrust.base.processor;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Input callbacks take the raw typed text. The POSITION_TYPE values are plain ints 1 to 4, for the
 * full, half, one-third and one-fourth position.
 */
public interface IEntrustService {

    /**
     * Kept in source only, so it marks setPosition's argument but lists no allowed values. Any int
     * compiles, and nothing checks for 1 to 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PositionType {
    }

    /**
     * 按照全仓买出
     */
    int POSITION_TYPE_ALL = 1;

    /**
     * 按照半仓数量买出
     */
    int POSITION_TYPE_HALF = 2;

    /**
     * 按照三分之一仓位数量买出
     */
    int POSITION_TYPE_ONE_THIRD = 3;

    /**
     * 按照四分之一仓位数量买出
     */
    int POSITION_TYPE_ONE_FOURTH = 4;

    /**
     * 初始化
     */
    void init();

    /**
     * 恢复刷新五档
     */
    void returnRefreshWudang();

    /**
     * 设置当前页面为闲置状态
     */
    void hangupWudang();

    /**
     * 输入K C 切换买五买一最大委托量
     *
     * @return 是否是K C <p>true:展示最大买一委托量 false:展示最大委托量</p>
     */
    boolean isKCState();

    /**
     * 刷新页面数据
     */
    void updatePageData();

    /**
     * 设置仓位 需要手动触发
     *
     * @param type 仓位类型
     */
    void setPosition(@PositionType int type);

    /**
     * 切换买卖类型
     *
     * @param bsType 买卖类型
     */
    void onChangeEntrustBs(String bsType);

    /**
     * 输入股票代码
     *
     * @param stockCode 股票代码
     */
    void onStockCodeChange(String stockCode);

    /**
     * 输入委托价格
     *
     * @param entrustPrice 委托价格
     */
    void onEntrustPriceChange(String entrustPrice);

    /**
     * 输入委托数量
     *
     * @param entrustAmount 委托数量
     */
    void onEntrustAmountChange(String entrustAmount);

    /**
     * 模糊下单 -- 选择模糊搜索结果
     *
     * @param stockFuzzy 模糊搜索项
     */
    void selectFuzzyStock(StockFuzzyBean stockFuzzy);

    /**
     * 下单 -- 手动触发
     */
    void submit();

    /**
     * 更新最大量 -- 手动触发
     */
    void updateMaxAmount();

    /**
     * 分时图视图
     */
    View getTimeSharingPlan(Context context);

    /**
     * 分时图刷新头
     */
    RefreshHeader getTimeSharingPlanHeader(Context context, RefreshLayout refreshLayout, View levelView);

    /**
     * Query Stock by code
     */
    void queryStock(String code, String marketType);

    /**
     * get MarketOrder type
     */
    List<EntrustType> getMarketOrderType();

    /**
     * 增加委托量(1手)
     */
    void addEntrustAmount();

    /**
     * 减去委托量(1手)
     */
    void reduceEntrustAmount();

    /**
     * 增加委托价格(1个价位)
     */
    void addEntrustPrice();

    /**
     * 减去委托价格(1个价位)
     */
    void reduceEntrustPrice();

}
