package com.jalvirex.android.aqf.interfaces;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public interface FragmentSlidingLifeCycle {
    /**
     * The tag number and the flag in setStockData have no fixed meaning here; each implementation
     * and its host must agree on them.
     */
    void setTagNumber(int tagNumber);

    /**
     * only use Implement slide page recycle
     * If your ZXYCQuotationActivity like it & Implement ViewPagerSlidingFragment which has behavior
     * like quotation format-set page
     * @param count the current onCurrentPageLoading count
     */
    void onCurrentPageLoading(int count);

    void setStockData(BasicStockBean basicStockBean, int flag);
}
