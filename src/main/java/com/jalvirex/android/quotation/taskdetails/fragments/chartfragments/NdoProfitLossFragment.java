/*
 * Draws an option profit-and-loss chart (ChartType.PROFIT) with clicks turned off. The constructor
 * fixes the service type at 19, and initData passes it to the presenter before loading. The
 * underlying's current price arrives as a sticky EventBus event: onStart registers, getNdoNow
 * filters by tagNumber, stores the parsed price and redraws the main view, and onDestroy removes
 * the sticky event and unregisters. A failed request other than "-1" shows an empty chart.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.text.TextUtils;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.message.NdoUnderlyingPriBean;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 期权盈亏分析
 */

public class NdoProfitLossFragment extends BaseStockTimeLineFragment {

    /**
     * Stays 0.0 until an event with a matching tag and a non-empty price arrives.
     */
    private double mNdoPri;//NDO的价格

    public static NdoProfitLossFragment newInstance(BasicStockBean basicStockBean) {
        NdoProfitLossFragment ndoProfitLossFragment = new NdoProfitLossFragment();
        ndoProfitLossFragment.basicStockBean = basicStockBean;
        return ndoProfitLossFragment;
    }

    public static NdoProfitLossFragment newInstance(BasicStockBean basicStockBean, int tagNumber) {
        NdoProfitLossFragment ndoProfitLossFragment = new NdoProfitLossFragment();
        ndoProfitLossFragment.basicStockBean = basicStockBean;
        ndoProfitLossFragment.tagNumber = tagNumber;
        return ndoProfitLossFragment;
    }

    public NdoProfitLossFragment() {
        // Set in the constructor, so 19 is in place before initData reads getServiceType.
        setServiceType(19);
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_profit_loss_chart_layout;
    }

    @Override
    public void initObject() {
        super.initObject();

    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
    }

    @Override
    public void showChartDateOnError(String errorCode, String errorInfo) {
        // "-1" keeps the loading display; any other code shows the empty chart, and nothing
        // happens while the chart view is null.
        if ("-1".equals(errorCode)) {
            showLoading();
        } else {
            if (mSimpleChartView != null) {
                mSimpleChartView.setFiveSimpleChartViewEmpty();
                showChartData();
            }
        }
    }

    @Override
    public void showChartLoading() {
    }

    @Override
    public void closeChartLoading() {

    }

    @Override
    public void findViews() {
        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_profit_loss_chartview);
        if (mSimpleChartView != null) {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.PROFIT);
            mSimpleChartView.isNeedSupportClick(false);
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends the constructor's service type, 19, to the presenter; the index fragment sends 0
        // from onRefresh.
        presenter.setLoadServiceType(getServiceType());
        getChartData();
    }

    @Override
    protected boolean isLoadPanKou() {
        return false;
    }

    /**
     * Being sticky, a price posted before registration is delivered as soon as the fragment
     * registers, on the main thread so the view can be updated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getNdoNow(NdoUnderlyingPriBean ndoNowPrice) {
        // Events for other tags and empty price strings are ignored, so mNdoPri keeps its last
        // value.
        if (ndoNowPrice.getTagNumber() == tagNumber) {//标签号不同的事件直接略过
            if (!TextUtils.isEmpty(ndoNowPrice.getNowPri())) {
                mNdoPri = NumberUtils.parseDouble(ndoNowPrice.getNowPri());
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNdoNowPrice(mNdoPri);
                    mSimpleChartView.invalidateMainView();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check lets onStart run again without registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the last sticky price on destroy, whatever its tag, so it is not delivered to a
        // fragment that registers later.
        NdoUnderlyingPriBean ndoNowPrice = EventBus.getDefault().getStickyEvent(NdoUnderlyingPriBean.class);
        if (ndoNowPrice != null) {
            EventBus.getDefault().removeStickyEvent(ndoNowPrice);
        }
        EventBus.getDefault().unregister(this);
    }

    public double getNdoPri() {
        return mNdoPri;
    }

    @Override
    public int getPushServiceType() {
        // Push service type 0, unlike the index fragment's 1.
        return 0;
    }

}
