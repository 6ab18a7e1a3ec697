package com.jalvirex.android.trade_base.base;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.invest_base.mvp.BasePresenter;

/**
 * Resources come from the JalvirexInitializer context, so these helpers do not depend on an
 * attached view.
 */
public abstract class TBPresenter<T> extends BasePresenter<T> {

    /**获取对应资源字符串*/
    protected final String getResString(@StringRes int resId){
        return JalvirexInitializer.getInstance().getContext().getString(resId);
    }

    /**获取对应资源颜色值*/
    protected final int getColor(@ColorRes int resId){
        return ContextCompat.getColor(JalvirexInitializer.getInstance().getContext(),resId);
    }
}
