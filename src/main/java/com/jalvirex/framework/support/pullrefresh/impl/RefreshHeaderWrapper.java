/*
 * Lets any existing View act as a RefreshHeader by passing it to the InternalAbstract constructor;
 * the class adds no members or behaviour of its own.
 */
package com.jalvirex.framework.support.pullrefresh.impl;

import android.annotation.SuppressLint;
import android.view.View;

import com.jalvirex.framework.support.pullrefresh.api.RefreshHeader;
import com.jalvirex.framework.support.pullrefresh.internal.InternalAbstract;

/**
 * 刷新头部包装
 */
@SuppressLint("ViewConstructor")
public class RefreshHeaderWrapper extends InternalAbstract implements RefreshHeader {

    public RefreshHeaderWrapper(View wrapper) {
        super(wrapper);
    }
}
