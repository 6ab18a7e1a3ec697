/*
 * Callback through which fresh assets and liabilities data, held in a ZiCangFuZhaiBean, is pushed
 * to a view such as CreditAssetsFragment.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position.assets;

import com.jalvirex.android.trade_science_creation.credit.data.bean.ZiCangFuZhaiBean;

public interface OnAssetsInfoRefresh {
    void onRefresh(ZiCangFuZhaiBean bean);
}
