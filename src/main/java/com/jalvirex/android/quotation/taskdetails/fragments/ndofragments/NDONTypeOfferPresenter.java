/*
 * Connects a list view of type offers to a list module. The constructor gives the view this
 * presenter. Each checked change on the registered radio group sets a contract type and the filter
 * visibility, then reloads. loadData sends the view's parameters to the module and passes the
 * results or the error back to the view. Between onResume and onPause, refresh-helper ticks repeat
 * the last load, and onDestroy releases the module.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTTypeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDONTypeOfferListModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;

public class NDONTypeOfferPresenter implements NDONTypeOfferTaskContract.NTypeOfferViewPresenter, RadioGroup.OnCheckedChangeListener, RxRefreshMangerHelper.RxRefreshCall {

    private NDONTypeOfferTaskContract.NTypeOfferView nTypeOfferView;
    private NDONTypeOfferListModuleImpl typeOfferList;
    /**
     * Last type passed to loadData; -1 means nothing has been loaded yet, which keeps refreshable
     * from reloading before the first request.
     */
    private int mType = -1;

    public NDONTypeOfferPresenter(NDONTypeOfferTaskContract.NTypeOfferView nTypeOfferView) {
        this.nTypeOfferView = nTypeOfferView;
        this.nTypeOfferView.setPresenter(this);
        init();
    }

    private void init() {
        typeOfferList = new NDONTypeOfferListModuleImpl();
    }

    @Override
    public void registerListener(int flag, View view) {
        // Only flag 2 is handled, and its view must be a RadioGroup or the cast throws; other
        // flags are ignored.
        switch (flag) {
            case 2:
                RadioGroup radioGroup = (RadioGroup) view;
                radioGroup.setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void loadData(int type) {
        mType = type;
        // onDestroy nulls the module, so a later load builds a fresh one instead of failing.
        if (typeOfferList == null) {
            init();
        }
        if (nTypeOfferView != null) {
            typeOfferList.getDataList(nTypeOfferView.getBasicServiceParameter(), new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    @SuppressWarnings("unchecked")
                    HighEfficiencyAnalysisObjectBean<NDOTTypeBean> efficiencyAnalysisObjectBean = (HighEfficiencyAnalysisObjectBean) obj;
                    nTypeOfferView.showLoadData(efficiencyAnalysisObjectBean.getResults());
                }

                @Override
                public void failCallBack(String errorCode, String error_info) {
                    nTypeOfferView.showLoadDataError(errorCode, error_info);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (typeOfferList != null) {
            typeOfferList.onRelease();
        }
        typeOfferList = null;
    }

    @Override
    public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onPause() {
        RxRefreshMangerHelper.getInstance().unRegister(this);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every branch sets a contract type, shows the loading message and reloads with type 0;
        // only the all button shows the filter, and the last button reuses the all contract type
        // with the filter hidden.
        if (checkedId == R.id.fragment_ndo_n_type_offer_list_layout_all) {
            nTypeOfferView.changeContractType(NDONTypeOfferTaskContract.NDO_TYPE_CONTRACT_ALL);
            nTypeOfferView.changeFilterState(true);
            nTypeOfferView.showLoading("正在加载数据");
            loadData(0);
        } else if (checkedId == R.id.fragment_ndo_n_type_offer_list_layout_rengou) {
            nTypeOfferView.changeContractType(NDONTypeOfferTaskContract.NDO_TYPE_CONTRACT_SUBSCRIPTION);
            nTypeOfferView.changeFilterState(false);
            nTypeOfferView.showLoading("正在加载数据");
            loadData(0);
        } else if (checkedId == R.id.fragment_ndo_n_type_offer_list_layout_rengu) {
            nTypeOfferView.changeContractType(NDONTypeOfferTaskContract.NDO_TYPE_CONTRACT_PUTTING);
            nTypeOfferView.changeFilterState(false);
            nTypeOfferView.showLoading("正在加载数据");
            loadData(0);
        } else if (checkedId == R.id.fragment_ndo_n_type_offer_list_layout_rchy) {
            nTypeOfferView.changeContractType(NDONTypeOfferTaskContract.NDO_TYPE_CONTRACT_ALL);
            nTypeOfferView.changeFilterState(false);
            nTypeOfferView.showLoading("正在加载数据");
            loadData(0);
        }
    }

    @Override
    public void refreshable(long currentTimes, long timeNow) {
        // A tick reloads with the stored type only after a first load and only when
        // DateUtils.isRefreshTime accepts timeNow.
        if (mType != -1 && DateUtils.isRefreshTime(timeNow, "SH", false)) {
            loadData(mType);
        }
    }
}
