/*
 * Forwards every trading and account action of the ExternalInteraction interface to one delegate
 * given at construction, so callers can hold a non-null object even when no delegate exists. Each
 * method checks the delegate for null. If it is present, the method passes its arguments through
 * unchanged and in the same order. If it is absent, the call does nothing and returns. No state is
 * kept besides the delegate, and nothing is returned or transformed on the way.
 */
package com.jalvirex.android.quotation.utils.handler;

import com.android.thinkive.framework.module.ModuleCallback;

/**
 * 交易所需要的所有交易事务
 */

public class ExternalInteractionImpl implements ExternalInteraction {

    /**
     * Target of all forwarded calls. It is set only by the constructor and may be null, in which
     * case every method of this class silently drops its call.
     */
    private ExternalInteraction interaction;

    /**
     * Accepts null without complaint. This class has no setter, so a wrapper built with a null
     * delegate stays inert for its whole life.
     */
    public ExternalInteractionImpl(ExternalInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * The varargs array is passed on as the same array object, so the delegate sees exactly the
     * strings the caller supplied, including an empty array when none are given.
     */
    @Override
    public void cybAfterBuyStockEx(String... params) {
        if (interaction != null) {
            interaction.cybAfterBuyStockEx(params);
        }
    }

    @Override
    public void cybAfterSellStockEx(String... params) {
        if (interaction != null) {
            interaction.cybAfterSellStockEx(params);
        }
    }

    @Override
    public void buyStockEx(String... params) {
        if (interaction != null) {
            interaction.buyStockEx(params);
        }
    }

    @Override
    public void sellStockEx(String... params) {
        if (interaction != null) {
            interaction.sellStockEx(params);
        }
    }

    @Override
    public void cancelStockEx(String... params) {
        if (interaction != null) {
            interaction.cancelStockEx(params);
        }
    }

    @Override
    public void rongCancelStockEx(String... params) {
        if (interaction != null) {
            interaction.rongCancelStockEx(params);
        }
    }

    @Override
    public void financingBuyEx(String... params) {
        if (interaction != null) {
            interaction.financingBuyEx(params);
        }
    }

    @Override
    public void financingSellEx(String... params) {
        if (interaction != null) {
            interaction.financingSellEx(params);
        }
    }

    @Override
    public void thirdBoardBuyEx(String... params) {
        if (interaction != null) {
            interaction.thirdBoardBuyEx(params);
        }
    }

    @Override
    public void thirdBoardSellEx(String... params) {
        if (interaction != null) {
            interaction.thirdBoardSellEx(params);
        }
    }

    @Override
    public void toPurchase() {
        if (interaction != null) {
            interaction.toPurchase();
        }
    }

    @Override
    public void newStockQuery() {
        if (interaction != null) {
            interaction.newStockQuery();
        }
    }

    @Override
    public void newBoundQuery() {
        if (interaction != null) {
            interaction.newBoundQuery();
        }
    }

    @Override
    public void openSGTPermission() {
        if (interaction != null) {
            interaction.openSGTPermission();
        }
    }

    @Override
    public void openLevel2Permission() {
        if (interaction != null) {
            interaction.openLevel2Permission();
        }
    }

    @Override
    public void renewFeeLevel2Permission() {
        if (interaction != null) {
            interaction.renewFeeLevel2Permission();
        }
    }

    @Override
    public void level2OrderQuery() {
        if (interaction != null) {
            interaction.level2OrderQuery();
        }
    }

    /**
     * Keys and values travel as two parallel arrays. This wrapper does not check that they have
     * equal length or are non-null.
     */
    @Override
    public void toLogin(String[] key, String[] value) {
        if (interaction != null) {
            interaction.toLogin(key, value);
        }
    }

    @Override
    public void changeBottomNavigationColor(int navigationId) {
        if (interaction != null) {
            interaction.changeBottomNavigationColor(navigationId);
        }
    }

    /**
     * The long positional list must be passed in the declared order. Every argument is a String,
     * so a swap would still compile but would reach the delegate in the wrong slot.
     */
    @Override
    public void shanBuy(String stockName, String stockCode, String stockMarket, String entrustType, String entrustPrice, String upLimitPrice, String downLimitPrice, String entrustAmount, String yxmmlst, String yxgpjia, String num, String kcbFlag, String shortSellingStatus, String isChaVenture) {
        if (interaction != null) {
            interaction.shanBuy(stockName, stockCode, stockMarket, entrustType, entrustPrice, upLimitPrice, downLimitPrice, entrustAmount, yxmmlst, yxgpjia, num, kcbFlag, shortSellingStatus, isChaVenture);
        }
    }

    @Override
    public void shanSell(String booleans, String s, String stockMarket, String entrustType, String s1, String upLimitPrice, String downLimitPrice, String s2, String yxmmlst, String yxgpjia, String num, String kcbFlag, String shortSellingStatus) {
        if (interaction != null) {
            interaction.shanSell(booleans, s, stockMarket, entrustType, s1, upLimitPrice, downLimitPrice, s2, yxmmlst, yxgpjia, num, kcbFlag, shortSellingStatus);
        }
    }

    /**
     * The ModuleCallback is handed over untouched. When the delegate is null it is never invoked,
     * so a caller waiting on it gets no reply.
     */
    @Override
    public void shanFresh(String name, String code, String market, String stockType, String type, String nowPrice, String price, String limitUp, String limitDown, String num, ModuleCallback moduleCallback) {
        if (interaction != null) {
            interaction.shanFresh(name, code, market, stockType, type, nowPrice, price, limitUp, limitDown, num, moduleCallback);
        }
    }

    @Override
    public void shanCancle(String upLoadMsgJson) {
        if (interaction != null) {
            interaction.shanCancle(upLoadMsgJson);
        }
    }

    @Override
    public void toSynCCData() {
        if (interaction != null) {
            interaction.toSynCCData();
        }
    }
}
