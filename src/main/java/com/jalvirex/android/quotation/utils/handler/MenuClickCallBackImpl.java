/*
 * Routes every menu action to one replaceable target, so menu code can call a single shared entry
 * point while the real behaviour can be swapped at runtime. The lazily created singleton starts
 * with a MenuClickCallBackHandler as its target. setMenuClickCallBack replaces that target, and
 * each interface method forwards its arguments unchanged to whatever target is current, or does
 * nothing when the target is null.
 */
package com.jalvirex.android.quotation.utils.handler;

import com.jalvirex.android.aqf.bean.MenuBean;
import com.jalvirex.android.aqf.interfaces.IMenuClickCallBack;

import java.util.Map;

/**
 * 全局菜单按钮点击事件处理控制中心
 *
 */
public class MenuClickCallBackImpl implements IMenuClickCallBack {

    /**
     * Current target. It is read on each call, so a replacement takes effect on the next menu
     * action.
     */
    private IMenuClickCallBack doingCallBack;

    /**
     * The field is always null at this point, so the check always passes and the default handler
     * is installed.
     */
    private MenuClickCallBackImpl() {
        if (doingCallBack == null) {
            doingCallBack = new MenuClickCallBackHandler();
        }
    }

    /**
     * Passing null turns every forwarded method into a no-op rather than restoring the default
     * handler.
     */
    public void setMenuClickCallBack(IMenuClickCallBack pMenuClickCallBack) {
        this.doingCallBack = pMenuClickCallBack;
    }

    private static MenuClickCallBackImpl instance;

    /**
     * Created on the first call and reused afterwards, so a target set through
     * setMenuClickCallBack persists for later callers.
     */
    public static MenuClickCallBackImpl getInstance() {
        if (instance == null) {
            instance = new MenuClickCallBackImpl();
        }
        return instance;
    }

    /**
     * This layer checks only the target itself, not the bean or the map; any null handling for
     * those is left to the target.
     */
    @Override
    public void callEventHelper(MenuBean menuBean, Map<String, String> mapParams, String stockMarket, String stockCode, String
            stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.callEventHelper(menuBean, mapParams, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openDiagnose(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openDiagnose(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openWarn(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openWarn(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openSmartWarn(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openSmartWarn(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openCMFB(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openCMFB(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openStockContrast(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openStockContrast(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openXSKX(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openXSKX(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openRZZJ(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openRZZJ(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openZNZG(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openZNZG(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    @Override
    public void openLSHK(MenuBean menuBean, String stockMarket, String stockCode, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openLSHK(menuBean, stockMarket, stockCode, stockName, stockType);
        }
    }

    /**
     * This signature differs from the others, taking code and type instead of market and name, and
     * the arguments pass through in that order.
     */
    @Override
    public void openStockDetailsSet(MenuBean pMenuBean, String code, String type, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openStockDetailsSet(pMenuBean, code, type, stockType);
        }
    }

    @Override
    public void openEditClass(MenuBean pMenuBean, String code, String type, String stockName, String stockType) {
        if (doingCallBack != null) {
            doingCallBack.openEditClass(pMenuBean, code, type, stockName, stockType);
        }
    }
}
