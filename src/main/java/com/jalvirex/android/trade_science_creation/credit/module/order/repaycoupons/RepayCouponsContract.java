/*
 * Defines what the repay page's view and presenter ask of each other. The view exposes its amount
 * fields and display setters. The presenter owns the position, linkage and compact data and
 * reports their load status. The constants are read by both sides and by the page host, so their
 * values have to stay in step across all three.
 */
package com.jalvirex.android.trade_science_creation.credit.module.order.repaycoupons;

import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_credit.data.bean.ZhiJieHuanQuanLianDongBean;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface RepayCouponsContract {

    /**
     * Argument key for the page type; RepayCouponsFragment.newFragment writes it and initData
     * reads it back.
     */
    String TYPE_COMPACT_KEY = "type_compact_key";
    /**
     * Page types; RepayCouponsMainFragment also uses these values as ViewPager positions, so
     * normal must stay 0 and assign 1.
     */
    int TYPE_COMPACT_ENTRUST_NORMAL = 0;
    int TYPE_COMPACT_ENTRUST_ASSIGN = 1;

    /**
     * Load status codes returned by getStockStatus and getCompactStatus. The fragment's selector
     * clicks react only to STATUS_ERROR (retry the query) and STATUS_SELECTED (open the picker),
     * so a click during the other two states does nothing.
     */
    int STATUS_REQUEST = 0;
    int STATUS_NO_DATA = 1;
    int STATUS_ERROR = 2;
    int STATUS_SELECTED = 3;


    interface IView extends IBaseView<IPresenter> {
        int getCompactType();

        String getEntrustAmount();

        void setEntrustAmount(String amount);

        void setRealAmount(String realAmount);

        void setMaxAmount(String maxAmount);

        String getMaxAmount();

        void showToast(String errorInfo);

        void setStockCode(String stockCode);

        void setCompactId(String compactId);

        void showEntrustDialog(EntrustConfirmDialog.EntrustConfirmData data);

        void showLoading(String s);

        void closeLoading();

        void refreshPage();
    }

    interface IPresenter extends IBasePresenter<IView> {

        void setCurStockData(ZhengQuanChiCangBean bean);

        void queryPosition();

        void queryLinkage();

        List<ZhengQuanChiCangBean> getStockDataList();

        int getStockStatus();

        ZhiJieHuanQuanLianDongBean getCurLinkageData();

        int getCompactStatus();

        void queryCompact();

        List<HeYueXinXiBean> getCompactDataList();

        /**
         * May be null, in which case the fragment opens the compact picker without a preselection.
         */
        ArrayList<Integer> getSelectedIndex();

        void submit();

        void setCurCompactDataList(ArrayList<HeYueXinXiBean> data, ArrayList<Integer> indexList);

        void orderEntrust();
    }
}
