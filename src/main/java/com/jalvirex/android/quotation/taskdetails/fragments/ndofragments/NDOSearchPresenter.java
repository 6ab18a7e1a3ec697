/*
 * Drives the option search screen: it builds a market-code request from the view's checked stock
 * or from its stock list, loads the contract time list, loads the offer list, and routes clicks
 * and list item taps back to the view. The time list arrives through an RxJava stream observed on
 * the UI thread and is held in a CompositeDisposable that onRelease clears, while the offer list
 * arrives through an ICallBack. The view supplies every input, so it must be ready before
 * loadTimeList or loadData runs.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.NDOTargetContractTimeListServiceParam;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOTargetContractTimeBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDONTypeOfferListModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDOTargetContractTimeListModuleImpl;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NDOSearchPresenter implements INDOSearchTaskContract.INDOSearchPresenter, View.OnClickListener, AdapterView.OnItemClickListener {
    private INDOSearchTaskContract.INDOSearchView iView;
    private NDOTargetContractTimeListModuleImpl timeListService;
    private NDONTypeOfferListModuleImpl listImpl;
    /**
     * Holds the time list subscription; clear() in onRelease disposes it but leaves the container
     * usable for a later loadTimeList.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public NDOSearchPresenter(INDOSearchTaskContract.INDOSearchView iView) {
        this.iView = iView;
        timeListService = new NDOTargetContractTimeListModuleImpl();
        listImpl = new NDONTypeOfferListModuleImpl();
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTimeList() {
        NDOTargetContractTimeListServiceParam param = new NDOTargetContractTimeListServiceParam();
        // A checked market and code take priority over the stock list. The value is market
        // followed by code with no separator, e.g. "SH" + "510050" gives "SH510050".
        // Otherwise every listed stock with a market and code is sent, joined by "|".
        if (!VerifyUtils.isEmptyStr(iView.getCheckCode()) && !VerifyUtils.isEmptyStr(iView.getCheckMarket())) {
            param.setMarketCodes(iView.getCheckMarket() + iView.getCheckCode());
        } else {
            String marketCodes = "";
            for (BasicStockBean bean : iView.getAllStocks()) {
                if (!VerifyUtils.isEmptyStr(bean.getCode()) && !VerifyUtils.isEmptyStr(bean.getMarket())) {
                    // The separator is added only once marketCodes is non-empty, so two stocks
                    // give "SH510050|SZ159919" with no leading bar; stocks missing either part are
                    // skipped, and if none qualify an empty string is sent.
                    marketCodes = marketCodes + (VerifyUtils.isEmptyStr(marketCodes) ? "" : "|") + bean.getMarket() + bean.getCode();
                }
            }
            param.setMarketCodes(marketCodes);
        }

        timeListService.setNDOTargetContractTimeListParam(param);

        disposable.add(timeListService.getDataList(1).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                ArrayList<NDOTargetContractTimeBean> list;
                // A null response or a null payload falls back to an empty list, so the view
                // always receives a list.
                ResponseBean<ArrayList<NDOTargetContractTimeBean>> responseBeanX = (ResponseBean<ArrayList<NDOTargetContractTimeBean>>) o;
                if (responseBeanX != null && responseBeanX.getT() != null) {
                    list = responseBeanX.getT();
                } else {
                    list = new ArrayList<>();
                }
                // A blank bean is inserted at position 0 on every load, so the view's list always
                // has at least one entry and the returned times start at index 1.
                NDOTargetContractTimeBean all = new NDOTargetContractTimeBean();
                list.add(0, all);
                iView.setTimeList(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    public void loadData() {
        // The offer list request takes its parameters from the view and is not tracked by the
        // CompositeDisposable; the cast assumes the success payload is a
        // HighEfficiencyAnalysisObjectBean.
        listImpl.getDataList(iView.getBasicServiceParameter(), new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                iView.showDataList(((HighEfficiencyAnalysisObjectBean) o).getResults());
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
            }
        });
    }

    @Override
    public void onRelease() {
        if (disposable != null) {
            disposable.clear();
        }
    }

    @Override
    public void registerListener(int code, View view) {
        // Code 1 attaches this presenter as a click listener and code 4 attaches it as a
        // ListView's item listener; any other code registers nothing.
        switch (code) {
            case 1:
                view.setOnClickListener(this);
                break;

            case 4:
                ((ListView) view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only these four view ids react; clicks on any other view registered here are ignored.
        if (v.getId() == R.id.hq_ndo_search_bdTv) {
            iView.showStockPop();
        } else if (v.getId() == R.id.hq_ndo_search_timeTv) {
            iView.showTimePop();
        } else if (v.getId() == R.id.hq_ndo_search_rengouRl) {
            iView.changeGGState(true);
        } else if (v.getId() == R.id.hq_ndo_search_renguRl) {
            iView.changeGGState(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is passed straight through, so the view resolves it against whatever
        // list it is showing.
        if (iView != null) {
            iView.itemClick(position);
        }
    }
}
