/*
 * Drives the company-behavior order screen, which loads linkage for a chosen company, collects a
 * business type and a report type, validates them and then sends the order. queryStockLink stores
 * the chosen company, fetches its linkage and fills the view's stock code, stock name, exchange
 * type and behavior code from the first returned entry. setBusinessType and setReportType record
 * the user's choices. submit checks them and passes labelled view values to a confirm dialog.
 * order sends the request through the repository. Both network calls show loading first and update
 * the view only while it is still attached.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import com.jalvirex.android.hksc.data.bean.CompanyLinkageBean;
import com.jalvirex.android.hksc.data.bean.CompanyRegistrationBean;
import com.jalvirex.android.hksc.data.source.HKSCRepository;
import com.jalvirex.android.hksc.module.order.select.HKSCSimpleData;
import com.jalvirex.android.hksc.utils.HKSCTools;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HKSCCompanyBehaviorPresenter extends BasePresenter<HKSCCompanyBehaviorContract.IView> implements HKSCCompanyBehaviorContract.IPresenter {

    /**
     * First entry of the latest linkage response. It stays null until queryStockLink gets a
     * non-empty list, and clearData resets it. It gates type selection and supplies the stock
     * account and exchange type for order().
     */
    private CompanyLinkageBean mCurLinkageData;
    /**
     * Codes recorded by setBusinessType and setReportType; checkLegal requires both to be
     * non-empty before submit continues.
     */
    private String mCurBusinessType;
    private String mCurReportType;
    /**
     * Company passed to queryStockLink. clearData leaves it set, so order() can still fall back to
     * its exchange type.
     */
    private CompanyRegistrationBean mCurSelectedCompanyData;

    @Override
    public void queryStockLink(CompanyRegistrationBean companyRegistrationBean) {
        // Loading is closed in both the failure and the success callback, but only while the view
        // is attached.
        getView().showLoding("");
        mCurSelectedCompanyData = companyRegistrationBean;
        HKSCRepository.getInstance().queryCompanyLinkage(companyRegistrationBean.getStock_code(), companyRegistrationBean.getExchange_type())
                .subscribe(new TradeBaseDisposableSubscriber<List<CompanyLinkageBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()){
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(List<CompanyLinkageBean> companyLinkageBeans) {
                        if (isViewAttached()){
                            getView().closeLoading();
                            // Only the first entry is used. A null or empty list leaves the
                            // earlier linkage data and view fields as they were.
                            if (companyLinkageBeans != null && companyLinkageBeans.size()>0){
                                mCurLinkageData = companyLinkageBeans.get(0);
                                getView().setStockCode(mCurLinkageData.getStock_code());
                                getView().setStockName(mCurLinkageData.getStock_name());
                                getView().setExchangeType(mCurLinkageData.getExchange_type());
                                getView().setBehaviorCode(mCurLinkageData.getHkdc_corpbehavior_code());
                            }
                        }
                    }
                });
    }


    @Override
    public void clearData() {
        mCurLinkageData = null;
        mCurBusinessType = null;
        mCurReportType = null;
    }

    @Override
    public void submit() {
        if (!checkLegal()) return;
        // Keys are Chinese display labels (security code, name, business type, report type,
        // behavior code, entrust quantity). Values are read from the view, so the dialog shows the
        // displayed names rather than the stored type codes.
        JSONObject submitData = new JSONObject();
        try {
            submitData.put("证券代码",getView().getStockCode());
            submitData.put("证券名称",getView().getStockName());
            submitData.put("业务类型",getView().getBusinessTypeName());
            submitData.put("申报类型",getView().getReportTypeName());
            submitData.put("行为代码",getView().getBehaviorCode());
            submitData.put("委托数量",getView().getEntrustAmount());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getView().showConfirmDialog(submitData);
    }

    private boolean checkLegal() {
        if (mCurBusinessType == null || "".equals(mCurBusinessType)){
            getView().showToast("请选择业务类型");
            return false;
        }
        if (mCurReportType == null || "".equals(mCurReportType)){
            getView().showToast("请选择申报类型");
            return false;
        }
        // Report type "0" is the only case that skips the quantity check. For example, report type
        // "1" with an empty entrust amount stops submit with a toast.
        if (!"0".equals(mCurReportType)){
            if (getView().getEntrustAmount() == null || "".equals(getView().getEntrustAmount())){
                getView().showToast("请输入委托数量");
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canSelectBusinessTypeAndReportType() {
        return mCurLinkageData != null;
    }

    @Override
    public ArrayList<HKSCSimpleData> getBusinessTypeDataList() {
        if (mCurLinkageData != null){
            // Business types depend on the linked exchange type, and this returns null until
            // linkage is loaded, which canSelectBusinessTypeAndReportType reports.
            return HKSCTools.getHKSCBusinessTypes(mCurLinkageData.getExchange_type());
        }
        return null;
    }

    @Override
    public ArrayList<HKSCSimpleData> getReportTypeDataList() {
        // Report types do not depend on linkage and are available even before it loads.
        return HKSCTools.getHKSCReportTypes();
    }

    @Override
    public void setBusinessType(String businessType) {
        this.mCurBusinessType = businessType;
    }

    @Override
    public void setReportType(String reportType) {
        this.mCurReportType = reportType;
    }

    @Override
    public void order() {
        getView().showLoding("");
        // Defaults are an empty stock account and the selected company's exchange type. Each is
        // replaced by the linkage value when linkage data exists.
        String stockAccount = "";
        if (mCurLinkageData != null){
            stockAccount = mCurLinkageData.getStock_account();
        }
        String exchangeType = mCurSelectedCompanyData.getExchange_type();
        if (mCurLinkageData != null){
            exchangeType = mCurLinkageData.getExchange_type();
        }
        // Behavior code, stock code and amount are read from the view at send time. On success the
        // returned string is shown as a toast.
        HKSCRepository.getInstance().submitCompanyBehavior(getView().getBehaviorCode(),mCurBusinessType,stockAccount,getView().getStockCode(),getView().getEntrustAmount(),mCurReportType,exchangeType)
                .subscribe(new TradeBaseDisposableSubscriber<String>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()){
                            getView().closeLoading();
                            getView().showToast(e.getError_info());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        if (isViewAttached()){
                            getView().closeLoading();
                            getView().showToast(s);
                        }
                    }
                });
    }
}
