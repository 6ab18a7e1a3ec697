/*
 * Declares the MVP pair for the company-behavior form. The presenter fills the view through the
 * set methods and reads the user's entries back through the get methods, so the text on screen is
 * what gets submitted.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.module.order.select.HKSCSimpleData;
import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import java.util.ArrayList;

import org.json.JSONObject;

public interface HKSCCompanyBehaviorContract {

    interface IView extends IBaseView<IPresenter> {
        /**
         * 显示加载对话框
         */
        void showLoding(String msg);

        /**
         * 关闭加载对话框
         */
        void closeLoading();

        /**
         * Toast提示
         */
        void showToast(String msg);

        void setStockCode(String stockCode);
        void setStockName(String stockName);
        /**
         * The fragment treats this argument as an exchange code, not a display name: "G" and "S"
         * each get their own label, and any other value hides the label.
         */
        void setExchangeType(String exchangeTypeName);
        void setBehaviorCode(String behaviorCode);

        void setBusinessTypeName(String businessTypeName);

        void setReportTypeName(String reportTypeName);

        void showConfirmDialog(JSONObject attribute);

        String getBusinessTypeName();

        String getReportTypeName();

        String getEntrustAmount();

        String getStockCode();

        String getStockName();

        String getBehaviorCode();

    }

    interface IPresenter extends IBasePresenter<IView> {

        /**
         * In the fragment, the submit button calls submit, and only the confirm button of the
         * dialog opened by showConfirmDialog calls order.
         */
        void order();
        void clearData();
        void queryStockLink(CompanyRegistrationBean data);
        void setBusinessType(String businessType);
        void setReportType(String reportType);

        /**
         * Gates both type pickers; when it returns false, tapping either type field does nothing.
         */
        boolean canSelectBusinessTypeAndReportType();
        ArrayList<HKSCSimpleData> getBusinessTypeDataList();
        ArrayList<HKSCSimpleData> getReportTypeDataList();
        void submit();
    }
}
