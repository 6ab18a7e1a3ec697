/*
 * Adapter that hands both item binding and view-holder creation to an optional ConvertCallBack, so
 * a list can be built without subclassing BaseQuickAdapter. Each constructor forwards to the base
 * constructor with the same arguments. setConvertCallBack should be called before holders are
 * created and items are bound, because with no callback convert does nothing and every holder
 * comes from the base class.
 */
package com.jalvirex.android.quotation.views.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import java.util.List;

public class SimpleListAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T,K>{

    public static interface ConvertCallBack<T,K extends BaseViewHolder>{
        void convert(BaseViewHolder baseViewHolder,T item);
        K createBaseViewHolder(ViewGroup parent, int layoutResId);
    }

    private ConvertCallBack<T,K> callBack;

    public SimpleListAdapter(int layoutResId, @Nullable List<T> data, @Nullable Context mContext) {
        super(layoutResId, data, mContext);
    }

    public SimpleListAdapter(@Nullable List<T> data, @Nullable Context mContext) {
        super(data, mContext);
    }

    public SimpleListAdapter(int layoutResId, @Nullable Context mContext) {
        super(layoutResId, mContext);
    }

    public void setConvertCallBack(ConvertCallBack<T, K> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(K helper, T item) {
        if(callBack != null){
            callBack.convert(helper,item);
        }

    }

    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        K baseViewHolder = null;
        if(callBack != null){
            baseViewHolder = callBack.createBaseViewHolder(parent,layoutResId);
        }
        // A null result from the callback falls back to the base class, so a callback may handle
        // binding alone.
        if(baseViewHolder == null){
            baseViewHolder = super.createBaseViewHolder(parent,layoutResId);
        }
        return baseViewHolder;
    }
}
