package com.jalvirex.android.quotation.utils.handler;

import com.android.thinkive.framework.module.ModuleCallback;

/**
 * 行情模块请求外部（交易、登录、首页）完成的操作
 */
public interface ExternalInteraction {

    /**
     * 创业板（注册制后）买入
     */
    void cybAfterBuyStockEx(String... params);

    /**
     * 创业板（注册制后）卖出
     */
    void cybAfterSellStockEx(String... params);

    /**
     * 买入，参数：市场、代码、名称、类型、科创板标志、交易状态
     */
    void buyStockEx(String... params);

    /**
     * 卖出，参数同买入
     */
    void sellStockEx(String... params);

    /**
     * 撤单
     */
    void cancelStockEx(String... params);

    /**
     * 融资融券撤单
     */
    void rongCancelStockEx(String... params);

    /**
     * 融资买入
     */
    void financingBuyEx(String... params);

    /**
     * 融券卖出
     */
    void financingSellEx(String... params);

    /**
     * 新三板买入
     */
    void thirdBoardBuyEx(String... params);

    /**
     * 新三板卖出
     */
    void thirdBoardSellEx(String... params);

    /**
     * 新股申购
     */
    void toPurchase();

    /**
     * 新股查询
     */
    void newStockQuery();

    /**
     * 新债查询
     */
    void newBoundQuery();

    /**
     * 开通深港通权限
     */
    void openSGTPermission();

    /**
     * 开通 Level-2 权限
     */
    void openLevel2Permission();

    /**
     * Level-2 续费
     */
    void renewFeeLevel2Permission();

    /**
     * Level-2 订单查询
     */
    void level2OrderQuery();

    /**
     * 登录，登录后按 key/value 继续原来的操作
     */
    void toLogin(String[] key, String[] value);

    /**
     * 改变底部导航栏的颜色
     */
    void changeBottomNavigationColor(int navigationId);

    /**
     * 闪电买入
     */
    void shanBuy(String stockName, String stockCode, String stockMarket, String entrustType, String entrustPrice, String upLimitPrice, String downLimitPrice, String entrustAmount, String yxmmlst, String yxgpjia, String num, String kcbFlag, String shortSellingStatus, String isChaVenture);

    /**
     * 闪电卖出
     */
    void shanSell(String booleans, String s, String stockMarket, String entrustType, String s1, String upLimitPrice, String downLimitPrice, String s2, String yxmmlst, String yxgpjia, String num, String kcbFlag, String shortSellingStatus);

    /**
     * 闪电下单刷新可买卖数量，结果由回调返回
     */
    void shanFresh(String name, String code, String market, String stockType, String type, String nowPrice, String price, String limitUp, String limitDown, String num, ModuleCallback moduleCallback);

    /**
     * 闪电撤单
     */
    void shanCancle(String upLoadMsgJson);

    /**
     * 同步持仓数据
     */
    void toSynCCData();
}
