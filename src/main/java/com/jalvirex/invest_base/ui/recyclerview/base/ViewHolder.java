/*
 * Adapts the recyclerviewlib ViewHolder to this package. Each holder takes its Context from the
 * item view, and one factory inflates a layout id into a new holder.
 */
package com.jalvirex.invest_base.ui.recyclerview.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * invest_base 列表用的 ViewHolder，取 View、设值的方法同 recyclerviewlib 的 ViewHolder。
 */
public class ViewHolder extends com.jalvirex.android.recyclerviewlib.base.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView.getContext(), itemView);
    }

    public static ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static ViewHolder createViewHolder(ViewGroup parent, int layoutId) {
        // Inflating with the parent but with attachToRoot false applies the layout's LayoutParams
        // and leaves adding the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
