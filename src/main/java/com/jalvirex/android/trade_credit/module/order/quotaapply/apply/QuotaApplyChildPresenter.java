/*
 * Drives the quota-change form: queryQuota fetches quota figures and writes the first record into
 * the view, submit validates the entered amount against the displayed maximum and shows a
 * confirmation summary, and confirm sends the request and re-queries on success. mCurQuotaMode,
 * shared by all three, decides which view getters are read; it starts at MODE_TOTAL and changes
 * only through updateMode. The network callbacks touch the view only while it is attached.
 */
package com.jalvirex.android.trade_credit.module.order.quotaapply.apply;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;
import com.jalvirex.android.trade_credit.data.source.OrderRepository;
import com.jalvirex.android.trade_credit.data.source.QueryRepository;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotaApplyChildPresenter extends TBPresenter<QuotaApplyChildContract.IView> implements QuotaApplyChildContract.IPresenter {
    /**
     * Selects which amounts checkLegal, submit and confirm read.
     */
    private QuotaApplyChildContract.QuotaMode mCurQuotaMode = QuotaApplyChildContract.QuotaMode.MODE_TOTAL;

    @Override
    public void queryQuota() {
        // Called with an empty string argument; only the first element of the result list is used.
        new QueryRepository().queryZiCangFuZhai2("").subscribe(new TradeBaseDisposableSubscriber<List<ZiCangFuZhaiBean>>() {
            @Override
            public void onNext(List<ZiCangFuZhaiBean> dataList) {
                // A null or empty list leaves the labels unchanged.
                if (isViewAttached() && dataList != null && dataList.size() > 0) {
                    ZiCangFuZhaiBean data = dataList.get(0);
                    getView().setTotalQuato(data.getTotal_max_quota());
                    getView().setCurFinQuota(data.getFin_max_quota());
                    getView().setCurSloQuota(data.getSlo_max_quota());
                    // The maximum label gets the enable quota rather than the max quota shown in
                    // the total label; checkLegal later compares input against this label.
                    getView().setMaxQuato(data.getTotal_enable_quota());
                }
            }

            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().showToast(e.getError_info());
                }
            }
        });
    }

    @Override
    public void submit() {
        // On failure checkLegal has already shown a toast or dialog, so nothing more happens here.
        if (checkLegal()) {
            JSONObject obj = new JSONObject();
            // Keys are display labels because the object becomes the confirmation dialog's
            // content.
            switch (mCurQuotaMode) {
                case MODE_TOTAL:
                    try {
                        obj.put("总申请额度", getView().getTotalQuota());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MODE_SPLIT:
                    try {
                        obj.put("融资申请额度", getView().getFinQuota());
                        obj.put("融券申请额度", getView().getSloQuota());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            getView().showConfirmDialog(obj);
        }
    }

    /**
     * Returns false after telling the user why. Example: input "500" with available "300" gives
     * 500 > 0 and 500 > 300, so the over-limit dialog appears; input "0" passes because the limit
     * check needs a positive value; an empty available label counts as 0, so any positive input is
     * rejected.
     */
    private boolean checkLegal() {
        if (QuotaApplyChildContract.QuotaMode.MODE_TOTAL.equals(mCurQuotaMode)) {
            String totalQuota = getView().getTotalQuota();
            if (totalQuota == null || "".equals(totalQuota) || ".".equals(totalQuota)) {
                getView().showToast("请输入申请调额额度");
                return false;
            }
            double inputQuotaDouble = DataFormatUtil.formatCommDouble(totalQuota);
            String totalStr = getView().getAvailableQuota();
            double d = TextUtils.isEmpty(totalStr)?0:DataFormatUtil.formatCommDouble(totalStr);
            if (inputQuotaDouble > 0 && inputQuotaDouble > d) {
                getView().showDialog("申请的总额度不可超过最高可授信额度，请重新输入");
                return false;
            }
        }
        if (QuotaApplyChildContract.QuotaMode.MODE_SPLIT.equals(mCurQuotaMode)) {
            String finQuota = getView().getFinQuota();
            String sloQuota = getView().getSloQuota();
            // Both split amounts must be present; fin is checked first, so only its toast appears
            // when both are missing.
            if (finQuota == null || "".equals(finQuota) || ".".equals(finQuota)) {
                getView().showToast("请输入融资调额额度");
                return false;
            }
            if (sloQuota == null || "".equals(sloQuota) || ".".equals(sloQuota)) {
                getView().showToast("请输入融券调额额度");
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateMode(QuotaApplyChildContract.QuotaMode mode) {
        mCurQuotaMode = mode;
    }

    @Override
    public void confirm() {
        // Loading is shown before the request and closed in both callbacks.
        getView().showLoading("");
        // The amounts of the inactive mode stay empty strings, so the request carries only the
        // chosen mode's values.
        String total = "";
        String fin = "";
        String slo = "";
        switch (mCurQuotaMode) {
            case MODE_TOTAL:
                total = getView().getTotalQuota();
                break;
            case MODE_SPLIT:
                fin = getView().getFinQuota();
                slo = getView().getSloQuota();
                break;
        }
        // On success the server's message string is shown as a toast.
        new OrderRepository().applyQuota(total, fin, slo).subscribe(new TradeBaseDisposableSubscriber<String>() {
            @Override
            public void onFailed(NetResultErrorException e) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(e.getError_info());
                }
            }

            @Override
            public void onNext(String s) {
                if (isViewAttached()) {
                    getView().closeLoading();
                    getView().showToast(s);
                    // Re-queries so the labels show the updated quota.
                    queryQuota();
                }
            }
        });
    }
}
