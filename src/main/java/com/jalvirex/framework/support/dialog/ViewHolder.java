/*
 * Wraps one inflated layout and caches findViewById results by id in a SparseArray, so repeated
 * getView calls for the same id skip the tree search. setText and setOnClickListener go through
 * the same cache.
 */
package com.jalvirex.framework.support.dialog;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 对话框布局的 View 容器：按 id 查找并缓存子 View。
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null, so it is searched again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener clickListener) {
        getView(viewId).setOnClickListener(clickListener);
    }
}
