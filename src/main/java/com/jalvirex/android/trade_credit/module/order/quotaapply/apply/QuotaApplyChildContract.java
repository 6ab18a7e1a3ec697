/*
 * Defines the view and presenter pair for a quota-change request screen: the presenter reads the
 * entered and available amounts through the view's getters, pushes fetched quota figures back
 * through the setters, and drives the view's dialogs, loading indicator and toasts. QuotaMode
 * picks between requesting one total amount and requesting separate fin and slo amounts.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.apply;

import com.jalvirex.invest_base.mvp.IBasePresenter;
import com.jalvirex.invest_base.mvp.IBaseView;

import org.json.JSONObject;

public interface QuotaApplyChildContract {
    interface IView extends IBaseView<IPresenter>{
        String getTotalQuota();
        String getFinQuota();
        String getAvailableQuota();
        String getSloQuota();
        void showDialog(String message);
        void showLoading(String tip);
        void closeLoading();
        void showToast(String message);
        void showConfirmDialog(JSONObject content);
        void setTotalQuato(String totalQuato);
        void setCurFinQuota(String finQuato);
        void setCurSloQuota(String sloQuota);
        void setMaxQuato(String maxQuato);
    }
    interface IPresenter extends IBasePresenter<IView>{
        void queryQuota();
        void submit();
        void updateMode(QuotaMode mode);
        void confirm();
    }
    public enum QuotaMode{
        MODE_TOTAL,
        MODE_SPLIT
    }
}
