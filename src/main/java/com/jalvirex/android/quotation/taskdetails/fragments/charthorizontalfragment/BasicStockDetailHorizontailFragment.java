/*
 * Holds the stock identity (name, code, market, type, subType) and the chart service type for a
 * landscape detail fragment. resetStockInfo switches to another stock in three steps: it stores
 * the new values, mirrors them into the host activity, then has the subclass rebuild through
 * cleanBsChartData, resetObject, initData and initViews, in that order.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;

public abstract class BasicStockDetailHorizontailFragment extends BaseTkHqFragment {

    private String mName = "";
    private String mCode = "";
    private String mMarket = "";
    private String mType = "";
    /**
     * Starts as null, unlike the identity fields above that start as empty strings.
     */
    private String subType;
    private int serviceType = -1;

    protected boolean isRequestRealTime = true;
    protected String dbQuotationTime;// 收盘时间


    public void resetStockInfo(String name, String code, String market, String type, String subType) {
        mName = name;
        mCode = code;
        mMarket = market;
        mType = type;
        this.subType = subType;
        //同步StockDetailsHorizontalFragmentActivity里面的股票参数
        ((StockDetailsHorizontalFragmentActivity) getContext()).resetStockInfo(name, code, market, type, subType);
        // The old chart state is cleared and reset before initData loads with the fields set
        // above.
        cleanBsChartData();
        resetObject();
        initData();
        initViews();
    }

    public String getStockName() {
        return mName;
    }

    public void setStockName(String name) {
        this.mName = name;
    }

    public String getStockMarket() {
        return mMarket;
    }

    public void setStockMarket(String market) {
        this.mMarket = market;
    }

    public String getStockCode() {
        return mCode;
    }

    public void setStockCode(String code) {
        this.mCode = code;
    }

    public String getStockType() {
        return mType;
    }

    public void setStockType(String type) {
        this.mType = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int type) {
        // The cache and the message are updated before the field, with no check against the
        // current value.
        DetailStateCache.getInstance().putDetailServiceType(type);
        HqWidgetMsgSender.send_w015(type);
        this.serviceType = type;
    }

    protected abstract void cleanBsChartData();

    protected abstract void resetObject();
}
