package com.jalvirex.android.trade_offering.module.query;

import com.jalvirex.android.trade_base.base.TBPresenter;

/**
 * 数据操作部分
 */

public class OfferingQueryPresenter extends TBPresenter<IOfferingQueryContract.IView> implements IOfferingQueryContract.IPresenter{

}
