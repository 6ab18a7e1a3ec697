/*
 * Defines the MVP contract for a buy-or-sell order screen. IView exposes the stock code, name,
 * entrust price and amount as strings, and takes pushed results such as WudangBean data, position
 * lists, toasts and the order confirmation dialog. IPresenter takes the screen's input events
 * (code changes, price steps, entrust type choice, submit) and answers through those IView
 * methods. The constants fix the int codes for the two entrust types and the two permission kinds.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.List;

public interface BuyOrSellConstract {
    /**
     * Entrust type codes as ints. Interface fields are implicitly public static final, so they are
     * compile-time constants that can serve as switch labels.
     */
    int ENTRUST_TYPE_LIMIT = 0;
    int ENTRUST_TYPE_MARKET = 1;



    /**
     * Permission kind codes. They reuse the values 0 and 1, the same values as the entrust type
     * codes above, so an int alone does not say which set it belongs to.
     */
    public static final int PERMISSION_CDR=0;
    public static final int PERMISSION_INNOVATE=1;

    /**
     * The view is bound to IPresenter through IBaseView's type parameter. The presenter reads the
     * form through these getters and writes it back through the setters, so field values travel as
     * strings.
     */
    interface IView extends IBaseView<IPresenter> {
        String getStockCode();

        void setStockCode(String stockCode);

        String getStockName();

        void setStockName(String stockName);

        String getEntrustPrice();

        void setEntrustPrice(String entrustPrice);

        String getEntrustAmount();

        void setEntrustAmount(String entrustAmount);

        void setUpLimit(String upLimit);

        void setDownLimit(String downLimit);

        void setStockIcon(int res);

        void setStockUnit(String stockUnit);

        /**
         * Price limits come back as doubles, while setUpLimit and setDownLimit take strings. The
         * view therefore converts the text it was given when asked for these numbers.
         */
        double getLimitUp();

        double getLimitDown();

        String getEntrustType();

        void setEntrustType(String entrustType);

        void resetEntrustType();

        void switchEntrustType(int entrustType);

        void setTotleBalance(String totalBalance);

        void onGetWudangData(WudangBean wudangBean);

        void releaseWudangView();

        View getStockCodeView();

        void hideStockKeyboard();

        void onPositionError(String errMsg);

        void onGetPositionList(List<PositionBean> data);

        void setEntrustAmountHint(String hint);

        void resetAmountHint();

        void showToast(String message);

        void onTransmitStockInfo(String stockCode, String stockName, String exchangeType,String accountCode);

        /**
         * The dialog reads its text from this adapter when it is shown, so the adapter must be
         * complete before this call.
         */
        void showOrderDialog(BuyOrSellDialog.OrderDataAdapter orderAdapter);

        void showCDRDialog(int permissionType);

        void hideAllKeyboard();
    }

    /**
     * Presenter bound back to IView through IBasePresenter's type parameter. init receives the
     * screen's Bundle arguments before the other calls use its state.
     */
    interface IPresenter extends IBasePresenter<IView> {
        void init(Bundle argument);

        boolean canFuzzy();

        void setCanFuzzy(boolean canFuzzy);

        void onStockCodeChange(CharSequence text, View v);

        void refreshWudang(String stockCode, String exchangeType);

        void cancelRefreshWudang();

        void selectEntrustAmount(int termId);

        void updataMaxAmount();

        void submitEntrust();

        void orderEntrust();

        void queryStockLink();

        void queryStock(CharSequence text, View v,String sideTypeName);

        void queryPositionList(String accountCode);

        int getStockPoint();

        String formatPrice();

        String[] getEntrustTypeData();

        void changeEntrustType(int select);

        void addEntrustPrice();

        void subtractEntrustPrice();

        void calculateTotalBalance();

        /**
         * Takes the amount EditText directly, so the presenter can act on that widget as well as
         * going through IView setters.
         */
        void setStockInfo(String stockCode, String stockName, String exchangeType, String stockUnit, EditText etEntrustAmount);


        void clearViewWithoutStockCode();

        void selectEntrustType(String entrustTypeCode);

        void openPermission(int permissionIndex);
    }
}
