/*
 * Base fragment that holds the stock a detail page shows and the flags derived from its type.
 * setStockData stores the bean and tag number, then initBundle copies name, code, market and type
 * out of the bean and asks StockTypeUtils for stockInfoType and the isIndex, isQQQH, isHK, isGGT,
 * isNDO, isBk, isKCB and isCYB flags. onSaveInstanceState writes the identity fields, and onCreate
 * reads them back through getInstanceState. The bean, mSzyMarket and the flags are not saved, so
 * after a restore they stay at their defaults until initBundle runs again.
 */
package com.jalvirex.android.quotation.bases;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.interfaces.FragmentSlidingLifeCycle;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;

public abstract class BaseTkDetailFragment extends BaseTkHqFragment implements FragmentSlidingLifeCycle {

    protected Activity mActivity;

    protected LayoutInflater inflater;
    protected ViewGroup container;

    protected String mName = "";
    protected String mLongName = "";
    protected String mCode = "";
    protected String mMarket = "";
    protected String mType = "";
    protected String mSzyMarket = "";

    protected String subType;
    /**
     * Default type 9 is what initBundle classifies when no bean has been set.
     */
    protected int mTypeInt = 9;
    protected int stockInfoType;
    /**
     * -1 lies outside the 0 to 3 range given for the four-screen case and stays until setStockData
     * or setTagNumber supplies a value.
     */
    protected int tagNumber = -1;    //针对多屏(除一页轮询4屏幕分别对应0,1,2,3)
    protected boolean isIndex = false;
    protected boolean isQQQH = false;  //是否是期权期货
    protected boolean isHK = false;
    protected boolean isGGT = false;
    protected boolean isNDO = false;
    protected boolean isBk = false;
    protected boolean isKCB = false;
    protected boolean isCYB = false;
    /**
     * True by default; this class only stores it and returns it through setPreLoading and
     * isPreLoading.
     */
    protected boolean preLoading = true;
    protected boolean isPh = false;// 是否是品种
    protected boolean isCanTrade = true;   //是否可以交易，默认是可以交易的

    protected BasicStockBean basicStockBean;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int serviceType;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that subclasses can inflate views later with the same inflater and parent.
        this.inflater = inflater;
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCurrentPageLoading(int curPosition) {

    }

    /**
     * 初始化股票信息
     */
    public void initBundle() {
        // With no bean, the name, code and type fields keep their current values, whether defaults
        // or restored ones, and the flags below are still recomputed from mTypeInt and subType.
        if (basicStockBean != null) {
            mName = basicStockBean.getName();
            mLongName = basicStockBean.getStockLongName();
            mMarket = basicStockBean.getMarket();
            mCode = basicStockBean.getCode();
            // mType is the decimal text of the int type, so type 9 becomes "9".
            mType = basicStockBean.getType() + "";
            mTypeInt = basicStockBean.getType();
            subType = basicStockBean.getSubType();
            mSzyMarket = SzyTransUtil.transMarketToSzy(mType, mMarket);
        }
        stockInfoType = StockTypeUtils.getStockInfoType(mTypeInt);
        isQQQH = StockTypeUtils.isQH(mTypeInt);
        isHK = StockTypeUtils.isHK(mTypeInt);
        isGGT = StockTypeUtils.isGGT(mTypeInt);
        isNDO = StockTypeUtils.isNDO(mTypeInt);
        isBk = StockTypeUtils.isBk(mTypeInt);
        isIndex = StockTypeUtils.isIndex(mTypeInt);
        isKCB = StockTypeUtils.isKCB(mTypeInt, subType);
        isCYB = StockTypeUtils.isCYB(mTypeInt, subType);
    }

    /**
     * @return the hashCode
     */
    public String toHashCode() {
        // Class name plus hashCode in hex; for example, a hashCode of 255 gives "<class name>_ff".
        return this.getClass().getName() + "_" + Integer.toHexString(hashCode());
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stockName", mName);
        outState.putString("stockLongName", mLongName);
        outState.putString("stockMarket", mMarket);
        outState.putString("stockCode", mCode);
        outState.putString("stockType", mType);
        outState.putInt("stockTypeInt", mTypeInt);
        outState.putString("subType", subType);
    }

    public void getInstanceState(Bundle inState) {
        if (inState != null) {
            // Bundle.getString returns null for an absent key, and a name saved as null comes back
            // null, replacing the empty-string defaults; getInt gives 0 when the key is absent.
            mName = inState.getString("stockName");
            mLongName = inState.getString("stockLongName");
            mMarket = inState.getString("stockMarket");
            mCode = inState.getString("stockCode");
            mType = inState.getString("stockType");
            mTypeInt = inState.getInt("stockTypeInt");
            subType = inState.getString("subType");
        }
    }

    public void setPreLoading(boolean preLoading) {
        this.preLoading = preLoading;
    }

    public boolean isPreLoading() {
        return preLoading;
    }

    public String getLongName() {
        return mLongName;
    }

    public void setLongName(String mLongName) {
        this.mLongName = mLongName;
    }

    public String getName() {
        // TextUtils.isEmpty treats null and "" alike, so a long name of "" falls back to mName.
        if (!TextUtils.isEmpty(mLongName)) {
            return mLongName;
        } else {
            return mName;
        }
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public BasicStockBean getBasicStockBean() {
        return basicStockBean;
    }

    public int getTypeInt() {
        return mTypeInt;
    }

    public boolean isQQQH() {
        return isQQQH;
    }

    public boolean isHK() {
        return isHK;
    }

    public boolean isBk() {
        return isBk;
    }

    public boolean isNDO() {
        return isNDO;
    }

    public int getTagNumber() {
        return tagNumber;
    }

    @Override
    public void setTagNumber(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    public Activity getMainActivity() {
        return mActivity;
    }

    public boolean isCanTrade() {
        return isCanTrade;
    }

    public void setCanTrade(boolean canTrade) {
        isCanTrade = canTrade;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
        // The bean is kept in step, but isKCB and isCYB, which depend on subType, change only when
        // initBundle runs again.
        if (basicStockBean != null) {
            basicStockBean.setSubType(subType);
        }
    }

    @Override
    public void setStockData(BasicStockBean basicStockBean, int tagNumber) {
        // The bean must be assigned before initBundle, which reads it; with a null bean,
        // initBundle leaves the identity fields as they were.
        this.basicStockBean = basicStockBean;
        this.tagNumber = tagNumber;

        initBundle();
    }

    public boolean isKCB() {
        return isKCB;
    }

    public void setKCB(boolean KCB) {
        // Overrides the derived flag only until the next initBundle, which recomputes it from the
        // type and subType.
        isKCB= KCB;
    }

    public boolean isCYB() {
        return isCYB;
    }

    public void setCYB(boolean CYB) {
        isCYB= CYB;
    }
}
