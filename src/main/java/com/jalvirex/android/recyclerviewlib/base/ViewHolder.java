/*
 * Wraps one RecyclerView item view and caches child views looked up by id in a SparseArray, so
 * repeated binds skip findViewById. Each setter returns the holder, so calls can be chained. A
 * holder is built either around an existing view or by inflating a layout into the parent without
 * attaching it. Setters that take an id go through getView(int) and assume the view exists and has
 * the right type. Setters that take a tag search the tree on every call and do nothing when no
 * match is found.
 */
package com.jalvirex.android.recyclerviewlib.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用 ViewHolder：按 id 缓存子 View，setXxx 方法返回自身以便链式调用。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache filled lazily by getView(int). When findViewById also misses, null is
     * stored, so the next call for that id searches the tree again.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /** 取 id 对应的子 View，第一次查找后缓存 */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong T shows up as a ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    /** 取 tag 为 key 的子 View：查询列表的视图按模板字段名设 tag（见 trade_base 的 viewbuilder），找不到时为 null */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(String key) {
        // Nothing is cached here: every call searches the whole item tree and returns the first
        // view whose tag equals key.
        return (T) mConvertView.findViewWithTag(key);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        // Throws NullPointerException when the id is not in this item view, because getView
        // returns null then.
        tv.setText(text);
        return this;
    }

    /** 按 tag 查找文本控件并设置文字（查询列表的模板以数据字段名为 tag），找不到时不做处理 */
    public ViewHolder setText(String tag, CharSequence text) {
        View view = mConvertView.findViewWithTag(tag);
        // instanceof is false for null, so a missing tag and a view that is not a TextView are
        // both skipped silently.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // Resources.getColor resolves a resource id to a color int and throws
        // Resources.NotFoundException when given something that is not a color resource id.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    /** 按 tag 设置文字颜色资源，找不到时不做处理 */
    public ViewHolder setTextColorRes(String tag, int textColorRes) {
        View view = getView(tag);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(mContext.getResources().getColor(textColorRes));
        }
        return this;
    }

    /** 按 tag 设置背景资源，找不到时不做处理 */
    public ViewHolder setBackgroundRes(String tag, int backgroundRes) {
        View view = getView(tag);
        if (view != null) {
            view.setBackgroundResource(backgroundRes);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** true 为 VISIBLE，false 为 GONE */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
