/*
 * Declares the actions a menu can trigger, one void method per action, so nothing is returned to
 * the menu. Every method receives the MenuBean of the chosen entry followed by the stock code and
 * name. openStockDetailsSet takes a buy amount where the others take market and keys.
 * callEventHelper also receives a map of string parameters, placed before the stock fields. The
 * interface holds no state and fixes no order of calls, so implementations decide what each action
 * opens.
 */
package com.jalvirex.android.aqf.interfaces;

import com.jalvirex.android.aqf.bean.MenuBean;

import java.util.Map;

/**
 * All twelve methods are void, so an implementation must report any result through its own
 * channels rather than to the caller.
 */
public interface IMenuClickCallBack {
    /**
     * 图文操盘
     *
     * @param code
     * @param name
     * @param buyAmount
     */
    void openStockDetailsSet(MenuBean menuBean,String code, String name, String buyAmount);
    /**
     * 个股快速诊断
      */
    void openDiagnose(MenuBean menuBean,String code, String name, String market, String keys);
    /**--------------------------------------------------------------
     ---------------- 万能理财师 三个按钮事件-----------------------
     --------------------------------------------------------------*/
    /**
     * 打开，编辑个股
     * key        QT_YHQX_BJFL_B
     */
    void openEditClass(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 任意止赚
     * key        QT_YHQX_YYZZ_B
     */
    void openRZZJ(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 止盈
     * key        QT_YHQX_ZY_B
     */
    void openZNZG(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 卖出
     * key        QT_YHQX_MC_B
     */
    void openCMFB(MenuBean menuBean,String code, String name, String market, String keys);
    /**--------------------------------------------------------------
     ---------------- 通道上下轨两方面的加仓减仓-----------------------
     --------------------------------------------------------------*/
    /**
     * 买入信号
     * key        QT_YHQX_XSJC_B
     */
    void openXSKX(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 涨跌预警
     * QT_YHQX_ZDYJ_B
     */
    void openWarn(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 智能预警
     * QT_YHQX_ZNYJ_B
     */
    void openSmartWarn(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 历史统计
     * QT_YHQX_LSKH_B
     */
    void openLSHK(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 个股对比（多功能键）
     * QT_YHQX_GGDB_B
     */
    void openStockContrast(MenuBean menuBean,String code, String name, String market, String keys);
    /**
     * 事件触发
     * QT_YHQX_SJCF_B
     */
    void callEventHelper(MenuBean menuBean,Map<String, String> venvParams, String code, String name, String market, String keys);
}
