/*
 * Base class for holders that own one content view, look up its child views once, and redraw the
 * view whenever data is set. Each constructor gets the view, either built by the subclass or
 * passed in, and then calls onAssignViews on it. It then stores the holder as the view's tag, so
 * code that has only the view can get the holder back. setData stores the item in mData before
 * calling onRefreshView. attachView swaps an existing view in a layout for this holder's view.
 */
package com.jalvirex.investdtzq.push.core.mvc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class BaseViewHolder<T> {
    protected Context mContext;
    protected View mContentView;
    protected T mData;

    /**
     * These hooks run from the superclass constructor, so subclass field initializers have not yet
     * run when onCreateContentView and onAssignViews are called.
     */
    public BaseViewHolder(Context context){
        this.mContext = context;
        this.mContentView = onCreateContentView();
        onAssignViews(mContentView);
        mContentView.setTag(this);
    }

    public BaseViewHolder(Context context,View view){
        this.mContext = context;
        this.mContentView = view;
        onAssignViews(mContentView);
        mContentView.setTag(this);
    }

    protected View findViewById(int resId) {
        return mContentView.findViewById(resId);
    }

    protected abstract View onCreateContentView();

    protected abstract void onRefreshView(T data);

    /**
     * The default ignores the position and refreshes from the data alone; override it to use the
     * position.
     */
    protected void onRefreshView(T data, int position) {
        onRefreshView(data);
    }

    protected abstract void onAssignViews(View rootView);

    public void setData(T data){
        this.mData = data;
        onRefreshView(mData);
    }

    public void setData(final T data, final int position) {
        mData = data;
        onRefreshView(mData, position);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * 将holder的contentView 直接挂接到已有的View中的位置上
     * 如果传入的view的父没有，或者父不是ViewGroup，将抛出异常
     * @param view 传入的view的父不能为null
     * @return 返回挂接后contentView
     */
    public View attachView(View view){
        ViewParent viewParent = view.getParent();
        if(mContentView == null){
            throw new RuntimeException("The ContentView of this holder is null!");
        }
        // A view can have only one parent, so adding a content view that is already attached would
        // fail in addView.
        if(this.mContentView.getParent() != null){
            throw  new RuntimeException("The ContentView already has a parent!");
        }

        if(viewParent == null || ! (viewParent instanceof ViewGroup)){
            throw  new RuntimeException("Can't attach to a view without parent. or the parent is not instanceof ViewGroup");
        }
        ViewGroup parentViewGroup = (ViewGroup)viewParent;
        // The index and layout params are read before removal so the content view takes the old
        // view's exact slot and sizing; e.g. replacing the child at index 2 puts the content view
        // at index 2 with the same params.
        ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
        int index = parentViewGroup.indexOfChild(view);
        parentViewGroup.removeView(view);
        parentViewGroup.addView(this.mContentView,index,viewLayoutParams);

        return mContentView;
    }
}
