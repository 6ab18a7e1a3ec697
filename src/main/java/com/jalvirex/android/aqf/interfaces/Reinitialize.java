/*
 * Contract for a reusable view component: create, reinitialize, set primary, initialize and
 * release, plus setters for stock data and visibility.
 */
package com.jalvirex.android.aqf.interfaces;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public interface Reinitialize {
    void instantiate(int count);

    void reInitView();

    void setPrimary(int purpose);

    void initialization();

    void release();

    void setBasicStockBean(BasicStockBean basicStockBean);

    void setVisible(boolean visible);
}
