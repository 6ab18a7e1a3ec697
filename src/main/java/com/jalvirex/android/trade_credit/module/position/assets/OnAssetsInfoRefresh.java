/*
 * Lets a page receive one asset-and-liability record to display.
 */
package com.jalvirex.android.trade_credit.module.position.assets;

import com.jalvirex.android.trade_credit.data.bean.ZiCangFuZhaiBean;

public interface OnAssetsInfoRefresh {
    void onRefresh(ZiCangFuZhaiBean bean);
}
