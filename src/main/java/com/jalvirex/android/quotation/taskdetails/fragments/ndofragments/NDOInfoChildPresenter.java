/*
 * Fetches data for a child view through one NDOContractDealDetailsModuleImpl and passes every
 * result to the view's showData on the UI scheduler. The constructor registers itself with the
 * view and runs init. init creates the module, registers three service types and attaches an
 * observer for pushed refreshes. All subscriptions go into one CompositeDisposable, which onStop
 * clears. onDestroy releases the module and drops it, after which the next getData call runs init
 * again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.INDOInfoTaskContract.INDOInfoChildPresenter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.bean.parameter.HandicapDetailsParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module.NDOContractDealDetailsModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class NDOInfoChildPresenter implements INDOInfoTaskContract.INDOInfoChildPresenter {

    private INDOInfoTaskContract.INDOInfoChildView mView;

    private HandicapDetailsParam mProfitParam;

    private NDOContractDealDetailsModuleImpl mDetailService;

    /**
     * 1-based page for the detail request; it changes only through setPage.
     */
    private int page = 1;

    /**
     * Rows per page, fixed at 20; it is also multiplied by page to get the requested size.
     */
    private int pageCount = 20;

    /**
     * Holds every subscription made here, both from getData and from pushed refreshes.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    public NDOInfoChildPresenter(INDOInfoTaskContract.INDOInfoChildView view){
        mView = view;
        view.setPresenter(this);
        init();
    }

    /**
     * Each run creates a new HandicapDetailsParam and a new module, so after onDestroy the next
     * getData rebuilds both and attaches a fresh observer. Service types 6, 1 and 8 are the ones
     * the getData branches request.
     */
    private void init(){
        mProfitParam = new HandicapDetailsParam();
        //服务类型初始化
        int []detailserviceTypes = {6, 1, 8};
        mDetailService = new NDOContractDealDetailsModuleImpl();
        for(int flag : detailserviceTypes){
            mDetailService.addServiceType(flag);
        }
        mDetailService.addDataObserver(new BaseModule.RefreshDataObserver() {
            @Override
            @SuppressLint("CheckResult")
            public void refresh(int serviceType, @NonNull Flowable flowable) {
                // Each pushed refresh adds a subscription that stays in the set after it
                // completes. Once more than 200 have built up, the set is cleared, which disposes
                // any still running, to cap its growth.
                if(disposable.size() > 200){
                    disposable.clear();
                }

                disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.showData(o);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }
                ));
            }
        });


    }

    @Override
    public void getData(int dataType) {
        // Delegates with a null callback.
        getData(dataType, null);
    }

    @Override
    public void getData(int dataType, ICallBack callback) {
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();

        switch (dataType) {
            case INDOInfoChildPresenter.DETAIL_RATION_SERVICE_TYPE://明细估值
               // Rebuilds the module if onDestroy has nulled it, before it is used.
               if(mProfitParam == null || mDetailService == null){
                   init();
               }

                parameter.setStockCode(mView.getCode());
                parameter.setStockMarket(mView.getMarket());


                // Only NDOInfoDetailsFragment views send a current page. Size is pageCount times
                // page, so page 3 requests a size of 60.
                if(mView instanceof NDOInfoDetailsFragment){
                    parameter.setCurPage(page+"");
                }
                parameter.setPageNum(pageCount+"");
                parameter.setSize(pageCount*page);
                // DETAIL_RATION_SERVICE_TYPE is 1 and is passed straight through as the module
                // service type, matching the 1 registered in init.
                disposable.add(mDetailService.getPanKouData(DETAIL_RATION_SERVICE_TYPE,parameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(o -> {
                                   mView.showData(o);
                               },
                                throwable -> {
                                }
                ));
                break;
            case INDOInfoChildPresenter.HAND_SERVICE_TYPE://挂牌
                if(mProfitParam == null || mDetailService == null){
                    init();
                }
                // This branch maps its dataType 3 to module service type 6 through mProfitParam.
                mProfitParam.setServiceType(6);
                // The code and market are the view's current values.
                parameter.setStockCode(mView.getCode());
                parameter.setStockMarket(mView.getMarket());

                disposable.add(mDetailService.getPanKouData(mProfitParam.getServiceType(), parameter)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(obj -> mView.showData(obj),
                                throwable -> {
                                }));
                break;
            case INDOInfoChildPresenter.PROFIT_LOSS_SERVICE_TYPE://总盈亏
                if(mProfitParam == null || mDetailService == null){
                    init();
                }
                // Uses service type 8 and stores the code and market in mProfitParam, plus the
                // price change ratio and price level for NDOInfoProfitLossFragment views, then
                // copies them into the request. For other views, the ratio and level keep whatever
                // mProfitParam last held.
                mProfitParam.setServiceType(8);
                mProfitParam.setStockCode(mView.getCode());
                mProfitParam.setMarket(mView.getMarket());
                if(mView instanceof NDOInfoProfitLossFragment){
                    mProfitParam.setPriceRatioChange(((NDOInfoProfitLossFragment) mView).getPriceChangeRatio());
                    mProfitParam.setPriceLevel(((NDOInfoProfitLossFragment) mView).getPriceLevel());
                }

                parameter.setStockCode(mProfitParam.getStockCode());
                parameter.setStockMarket(mProfitParam.getMarket());
                parameter.setPriceRatioChange(mProfitParam.getPriceRatioChange());
                parameter.setPriceLevel(mProfitParam.getPriceLevel());

                disposable.add(mDetailService.getPanKouData(mProfitParam.getServiceType(), parameter)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(obj -> mView.showData(obj),
                                throwable -> {
                                }));
                break;
            default:
                break;
        }

    }

    @Override
    public void registerListener(int type, View view) {
    }

    @Override
    public void onResume() {
        if(mDetailService != null){
            mDetailService.onResume();
        }

    }

    @Override
    public void onStop() {
        // Pauses the module and disposes every subscription. The CompositeDisposable stays usable
        // after clear, so later getData calls can subscribe again.
        if(mDetailService != null){
            mDetailService.onStop();
        }
        if(disposable != null){
            disposable.clear();
        }

    }

    @Override
    public void onDestroy() {
        // After this, onResume and onStop do nothing until a getData call runs init again.
        if(mDetailService != null){
            mDetailService.onRelease();
        }
        mDetailService = null;

    }

    public int getPage() {
        return page;
    }

    /**
     * Sets which page the next detail request asks for; the value is used as given, with no range
     * check.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }
}
