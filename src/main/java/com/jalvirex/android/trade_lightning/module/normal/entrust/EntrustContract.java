/*
 * Declares the view–presenter contract for the ordinary entrust page, plus integer codes for
 * trading permissions. IView exposes the page's inputs and labels as string getters and setters,
 * so the presenter can read the user's price and amount and write back limits, maximum amount,
 * total and account text. IPresenter receives the user's actions: stepping a price or amount,
 * picking list entries by index, checking and submitting.
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

import com.jalvirex.android.trade_lightning.module.normal.PageType;
import com.jalvirex.android.trade_lightning.module.normal.confirm.ConfirmData;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import org.json.JSONObject;

/**
 * 普通委托合同类
 */

public interface EntrustContract {

    /**
     * 科创板股票
     */
    int PERMISSION_KCB = 2;
    /**
     * 科创板对应的科创存托凭证
     */
    int PERMISSION_KCB_CDR = 3;
    /**
     * 科创存托凭证
     */
    int PERMISSION_CDR = 0;
    /**
     * 创新板
     */
    int PERMISSION_INNOVATE = 1;
    /**
     * 创业板
     */
    int PERMISSION_GEM = 4;
    /**
     * 创业板注册制
     */
    int PERMISSION_GEM_REG = 5;
    /**
     * 深圳风险警示
     */
    int PERMISSION_RISK_WARNING_SZ = 7;
    /**
     * 上海风险警示
     */
    int PERMISSION_RISK_WARNING_SH = 8;

    /**
     * Limits are exposed two ways: as text through getUpLimit and getDownLimit, and as doubles
     * through getLimitUp and getLimitDown.
     */
    interface IView extends IBaseView<IPresenter> {


        String getUpLimit();

        void setUpLimit(String upLimit);

        String getDownLimit();

        void setDownLimit(String downLimit);

        void setMaxAmount(String maxAmount);

        void setTotalPrice(String totalPrice);

        void setAccount(String account);

        PageType getPageType();

        String getEntrustPrice();

        void setEntrustPrice(String price);

        String getEntrustAmount();

        void setEntrustAmount(String amount);

        void setEntrustType(String type);

        String getMaxAmount();

        void setPriceInputEnable(boolean enable);


        void setStockUnit(String stockUnit);

        void showToast(String message);


        void showConfirmPage();

        void setKCProtectPrice(boolean show);

        void setProtectPrice(String price);

        double getLimitDown();

        double getLimitUp();

        String getProtectPrice();

        void showCDRDialog(int type);
    }

    /**
     * The permission codes above are plain ints, the same type as openPermission's parameter, and
     * their values are not in declaration order, so callers should compare against the named
     * constants rather than positions.
     */
    interface IPresenter extends IBasePresenter<IView> {

        int getStockPoint();

        /**
         * Selection here goes by list index, not by value, so the index must match the order of
         * the list the view shows.
         */
        void selectEntrustAmount(int index);

        void selectEntrustType(int index);

        void initPageInfo(PageType pageType);

        /**
         * Whether the stock is a depositary receipt is passed as its own flag instead of being
         * read from stockInfo.
         */
        void updateEntrustStockInfo(EntrustStockInfo stockInfo, boolean isCDR);

        void addEntrustAmount();

        void reduceEntrustAmount();

        void addEntrustPrice();

        void reduceEntrustPrice();

        void updateMaxAmount();

        void computeTotalPrice();

        void queryStockLink();

        String[] getEntrustTypeData();

        void initAccount();

        void submit();

        JSONObject getTradeInfo();

        ConfirmData getEntrustInfo();

        boolean isLimitEntrust();

        boolean checkLegal();

        void openPermission(int type);

        void addProtectPrice();

        void reduceProtectPrice();
    }
}
