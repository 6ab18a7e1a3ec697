/*
 * Abstract base for stock info fragments: initObject runs initBundle, and showData and
 * setIndexConstStockVisibility are empty hooks that subclasses override.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;

/**
 * [ 功能描述 ]：个股基础数据Fragment基类
 */
public abstract class BaseStockInfoFragment extends BaseTkDetailFragment {

    @Override
    public void initObject() {
        initBundle();
    }

    public void showData(Object listData) {

    }

    public void setIndexConstStockVisibility(int visibility) {
    }

}
