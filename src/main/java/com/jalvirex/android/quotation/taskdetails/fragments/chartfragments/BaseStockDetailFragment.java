/*
 * Holds the identity and quote snapshot of one stock for the detail fragments: name, code, market,
 * type, a combined market-code key, yesterday's close, intraday high and low, and several
 * per-share figures, all exposed through getters and setters. Identity can come from the fragment
 * arguments or from a BasicStockBean passed in through setStockData. When both are present, the
 * bean wins. initBundle recomputes the numeric type and the market code each time either source
 * changes. The identity keys are written in onSaveInstanceState and read back by getInstanceState.
 * Subclasses supply getFragmentName and the initData that onRefresh calls.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.parameter.BasicServiceParameter;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.bases.BaseTkHqFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments.StockDetailsFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;
import com.jalvirex.skin.content.SkinLayoutInflaterHelper;

public abstract class BaseStockDetailFragment extends BaseTkHqFragment implements FragmentSlidingLifeCycle {

    /**
     * Set in onAttach and cleared in onDestroy, so it is null before attachment and after
     * destruction.
     */
    protected TKFragmentActivity mActivity = null;

    /**
     * 股票名称
     */
    protected String mName = "";
    /**
     * Preferred by getName over mName whenever it is non-empty. Only a BasicStockBean sets it,
     * apart from state restored by getInstanceState.
     */
    protected String mLongName = "";

    /**
     * 股票代码
     */
    protected String mCode = "";

    /**
     * 股票市场
     */
    protected String mMarket = "";

    /**
     * 股票类型
     */
    protected String mType = "";
    /**
     * Derived in initBundle from mMarket and mCode. It is never assigned directly.
     */
    protected String mMarketCode = "";


    protected String stockUPorDown;

    /**
     * 昨收
     */
    protected float yesterdayPrice;
    /**
     * 最高价
     */
    protected float panKouMaxPrice = -1;
    /**
     * 最低价
     */
    protected float panKouMiniPrice = -1;

    /**
     * 每股收益
     */
    protected String mgsy_f4;
    /**
     * 每股净资产
     */
    protected String mgjz;
    protected String zbnb;
    protected String jly;

    /**
     * 总股本
     */
    protected String zgb;
    protected String zsz;

    public boolean isHaveData = false;

    public boolean isHaveShow = false;

    protected String ltag;

    /**
     * Stays -1 until initBundle resolves a type from the arguments or the bean.
     */
    protected int typeInt = -1;

    /**
     * Stays -1 until setStockData or setTagNumber supplies a value.
     */
    protected int tagNumber = -1;

    protected BasicStockBean basicStockBean;

    protected StockDetailPanKouBean bean;

    protected boolean preLoading = true;

    protected StockDetailsFragment stockDetailsFragment;

    /**
     * Peer fragment reference. onDestroy drops it so this fragment does not keep the other alive.
     */
    protected BaseStockDetailFragment stockChartFragment;

    protected SkinLayoutInflaterHelper skinLayoutInflaterHelper;

    /**
     * Reads two sources in order, so bean values overwrite argument values field by field. With
     * neither source, the fields keep their previous contents, but the market code is still
     * rebuilt from them.
     */
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mName = bundle.getString("stockName");
            mMarket = bundle.getString("stockMarket");
            mCode = bundle.getString("stockCode");
            mType = bundle.getString("stockType");
            typeInt = StockTypeUtils.type2int(mType);
        }
        // The bean's own integer type is used directly here instead of converting the string
        // through StockTypeUtils.
        if (basicStockBean != null) {
            mName = basicStockBean.getName();
            mLongName = basicStockBean.getStockLongName();
            mMarket = basicStockBean.getMarket();
            mCode = basicStockBean.getCode();
            mType = basicStockBean.getType() + "";
            typeInt = basicStockBean.getType();
        }

        //港股通的市场代码和其他不一样
        if (StockTypeUtils.isGGT(mType)) {
            mMarketCode = mMarket + "0" + mCode;
        } else {
            mMarketCode = mMarket + mCode;
        }
    }

    @Override
    public void initObject() {
        initBundle();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a TKFragmentActivity.
        mActivity = (TKFragmentActivity) activity;
    }


    @Override
    public void onDestroy() {
        mActivity = null;
        stockDetailsFragment = null;
        stockChartFragment = null;
        // Unregisters the skin helper before dropping it, so the helper does not keep receiving
        // skin changes for a destroyed fragment.
        if (skinLayoutInflaterHelper != null) {
            skinLayoutInflaterHelper.unRegister();
        }
        skinLayoutInflaterHelper = null;
        super.onDestroy();
    }

    @Override
    public void onCurrentPageLoading(int curPosition) {

    }

    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        // Stores the bean first so that initBundle picks it up and overrides any argument values.
        this.basicStockBean = basicStockBean;
        this.tagNumber = tagNumber;
        initBundle();
    }

    @Override
    public void fragmentOnPause() {
        // Puts the intraday high and low back to their -1 "unset" value whenever the fragment
        // pauses.
        setPanKouMaxPrice(-1);
        setPanKouMiniPrice(-1);
        super.fragmentOnPause();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The name, market, code and type use the same keys as the fragment arguments, so a saved
        // bundle has the same shape as the arguments.
        outState.putString("stockName", mName);
        outState.putString("stockLongName", mLongName);
        outState.putString("stockMarket", mMarket);
        outState.putString("stockCode", mCode);
        outState.putString("stockType", mType);
        outState.putInt("stockTypeInt", typeInt);

    }

    /**
     * Does nothing for a null bundle. It is not part of initBundle, so the caller must invoke it
     * and choose the order relative to initBundle.
     */
    public void getInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            mName = savedInstanceState.getString("stockName");
            mLongName = savedInstanceState.getString("stockLongName");
            mMarket = savedInstanceState.getString("stockMarket");
            mCode = savedInstanceState.getString("stockCode");
            mType = savedInstanceState.getString("stockType");
            // getInt yields 0 if the key is missing, not the -1 default of the field.
            typeInt = savedInstanceState.getInt("stockTypeInt");

        }
    }


    public StockDetailPanKouBean getBean() {
        return bean;
    }

    public float getYesterdayPrice() {
        return yesterdayPrice;
    }

    public String getZbnb() {
        return zbnb;
    }

    public String getJly() {
        return jly;
    }

    public String getZgb() {
        return zgb;
    }

    /**
     * Empty hook. Subclasses override it to render a response, with isPush flagging pushed
     * updates.
     */
    public void showData(Object obj, boolean isPush) {

    }

    @Override
    public void onRefresh() {
        initData();
    }

    public abstract String getFragmentName();

    public boolean isHaveData() {
        return isHaveData;
    }

    public int getTagNumber() {
        return tagNumber;
    }

    @Override
    public void setTagNumber(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    public void setHaveData(boolean haveData) {
        isHaveData = haveData;
    }

    public boolean isHaveShow() {
        return isHaveShow;
    }

    public void setHaveShow(boolean haveShow) {
        isHaveShow = haveShow;
    }

    /**
     * Empty hook for subclasses that load this data.
     */
    public void loadROR(BasicServiceParameter stockRORParameter) {

    }

    public String getLtag() {
        return ltag;
    }

    public void setLtag(String ltag) {
        this.ltag = ltag;
    }

    public String getMgjz() {
        return mgjz;
    }

    public String getZsz() {
        return zsz;
    }

    public String getMgsy_f4() {
        return mgsy_f4;
    }

    public void setMgjz(String mgjz) {
        this.mgjz = mgjz;
    }

    public float getPanKouMaxPrice() {
        return panKouMaxPrice;
    }

    public void setPanKouMaxPrice(float panKouMaxPrice) {
        this.panKouMaxPrice = panKouMaxPrice;
    }

    public float getPanKouMiniPrice() {
        return panKouMiniPrice;
    }

    public void setPanKouMiniPrice(float panKouMiniPrice) {
        this.panKouMiniPrice = panKouMiniPrice;
    }

    public void setYesterdayPrice(float yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    public String getName() {
        return !TextUtils.isEmpty(mLongName) ? mLongName : mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    public String getType() {
        return mType;
    }

    public int getTypeInt() {
        return typeInt;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public BasicStockBean getBasicStockBean() {
        return basicStockBean;
    }

    public StockDetailsFragment getStockDetailsFragment() {
        return stockDetailsFragment;
    }

    public void setStockDetailsFragment(StockDetailsFragment stockDetailsFragment) {
        this.stockDetailsFragment = stockDetailsFragment;
    }

    public BaseStockDetailFragment getStockChartFragment() {
        return stockChartFragment;
    }

    public void setStockChartFragment(BaseStockDetailFragment stockChartFragment) {
        this.stockChartFragment = stockChartFragment;
    }

    public void setPreLoading(boolean preLoading) {
        this.preLoading = preLoading;
    }

}
