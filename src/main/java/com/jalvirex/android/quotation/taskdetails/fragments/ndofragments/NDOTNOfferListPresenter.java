/*
 * Loads and refreshes the quote of the underlying shown by the offer list fragment, and turns that
 * fragment's clicks into navigation. loadData sends one socket request for the jump market and
 * code, reduces the reply to a single StockFieldBean and passes it to showData on the UI thread.
 * onResume registers with the refresh manager, whose refreshable callback reloads when a
 * trading-time check passes, and onStop unregisters and disposes the request in flight. The
 * constructor sets itself on the view, so building it wires both sides.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments;

import android.app.Activity;
import android.view.View;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.tk_hq_quotation.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class NDOTNOfferListPresenter implements NDONTypeOfferTaskContract.NTTypeOfferPresenter, View.OnClickListener, RxRefreshMangerHelper.RxRefreshCall {
    private NDONTypeOfferTaskContract.NTTypeOfferView iView;
    /**
     * Only the latest request is held, so onStop can dispose it.
     */
    private Disposable disposable;
    private Parameter param;
    private int[] fields;

    public NDOTNOfferListPresenter(NDONTypeOfferTaskContract.NTTypeOfferView view) {
        this.iView = view;
        view.setPresenter(this);
    }

    @Override
    public void registerListener(int code, View view) {
        switch (code) {
            case 1:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void loadData() {
        // Without a market or code there is nothing to quote, so no request is made.
        if (VerifyUtils.isEmptyStr(iView.getJumpMarket()) || VerifyUtils.isEmptyStr(iView.getJumpCode())) {
            return;
        }

        // The parameter and field array are built once and reused, so stock_list keeps the market
        // and code seen on the first load; the same fields array drives the type adapter below.
        if (param == null) {
            // quote field ids requested for the underlying
            fields = new int[]{22, 24, 23, 21, 12, 2, 3, 1};
            param = new Parameter();
            param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
            param.addParameter("funcno", "26000");
            param.addParameter("stock_list", iView.getJumpMarket() + iView.getJumpCode());
            param.addParameter("urlName", "HQ_URL_SOCKET");
        }

        // Parsing runs on the io scheduler and showData runs on the UI thread; firstElement takes
        // one emission, so each call delivers at most one quote.
        disposable = RequestObservableHelper.requestGson(false, false, null, param,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType()).map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean =
                        (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) o;
                HighEfficiencyAnalysisObjectBean<StockFieldBean> t = responseBean.getT();

                // A null payload, null results or an empty result list each yield a blank
                // StockFieldBean; otherwise only the first result is kept.
                return (t == null ? new StockFieldBean() : (t.getResults() == null ? new StockFieldBean() : (t.getResults().size() > 0 ? t.getResults().get(0) :
                        new StockFieldBean())));
            }
        }).firstElement().subscribeOn(SchedulerProvider.getInstance().io()).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(o -> iView.showData((StockFieldBean) o));
    }

    @Override
    public void onResume() {
        RxRefreshMangerHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering first stops refreshable from starting a new load while the current request
        // is disposed.
        RxRefreshMangerHelper.getInstance().unRegister(this);

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        this.disposable = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_ndo_nt_type_offer_list_layout_filter) {
            iView.openChooseFragment();
        } else if (v.getId() == R.id.fragment_ndo_nt_type_offer_list_layout_search_img) {
            iView.openSearchFragment();
        } else if (v.getId() == R.id.fragment_ndo_nt_type_offer_list_layout_selectRl) {
            iView.openStockUnderlying();
        } else if (v.getId() == R.id.fragment_ndo_t_type_offer_list_layout_back) {
            // The back control finishes the host only when the view's context is an Activity.
            if (iView.getActivityContext() != null && iView.getActivityContext() instanceof Activity) {
                ((Activity)iView.getActivityContext()).finish();
            }
        } else if (v.getId() == R.id.fragment_ndo_nt_type_offer_list_layout_TRB) {
            iView.showTFragment();
        } else if (v.getId() == R.id.fragment_ndo_nt_type_offer_list_layout_NRB) {
            iView.showNFragment();
        }
    }

    @Override
    public void refreshable(long refreshTime, long timeNow) {
        // Each tick from the refresh manager reloads only when the SH refresh-time check passes
        // for timeNow; refreshTime is not used.
        if (DateUtils.isRefreshTime(timeNow, "SH", false)) {
            loadData();
        }
    }
}
